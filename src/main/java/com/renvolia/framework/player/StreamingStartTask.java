/*
 * Runs on its own thread. It picks a stream URL and MIME type from the binder's quality settings,
 * builds an ExoPlayer media source over an OkHttp client limited to HTTP/1.1, and posts the player
 * setup to the binder's main-thread handler. HLS streams get an HLS source, DASH MIME types get a
 * DASH source, and anything else gets a progressive source with AimExtractorsFactory. A pre-roll
 * can come first and can stop the start. Any exception logs, calls retryOnError and clears the
 * binder's stopping flag.
 */
package com.renvolia.framework.player;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.renvolia.framework.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

class StreamingStartTask implements Runnable {
    private static final String TAG = "StreamingServiceBdrExo";

    /**
     * Reads the binder's quality fields and writes its mimeType and exoPlayerPaused.
     */
    final StreamingServiceBinderExo binder;


    StreamingStartTask(StreamingServiceBinderExo binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        try {
            String mediaURL;
            // The high-quality stream is used when no low-quality URL exists or the highQuality
            // flag is set; for example, a null low URL with highQuality false still picks the high
            // URL.
            if ((binder.mediaUrlLowQuality == null) || (binder.highQuality)) {
                Log.d(TAG, "EXO Selected high quality stream (" + binder.mediaUrlHighQuality + ")");
                // mimeType is overwritten here so that the HLS and DASH checks below test the
                // chosen stream's type.
                binder.mimeType = binder.mimeTypeHighQuality;
                // HLS URLs are used as given; other URLs go through getStreamingUrl with the
                // binder's playlistIdx.
                if (Utils.isHLS(binder.mimeType, binder.mediaUrlHighQuality)) {
                    mediaURL = binder.mediaUrlHighQuality;
                } else {
                    mediaURL = binder.getStreamingUrl(binder.mediaUrlHighQuality, binder.playlistIdx, true);
                }
            } else {
                Log.d(TAG, "EXO Selected low quality stream (" + binder.mediaUrlLowQuality + ")");
                binder.mimeType = binder.mimeTypeLowQuality;
                if (Utils.isHLS(binder.mimeType, binder.mediaUrlLowQuality)) {
                    mediaURL = binder.mediaUrlLowQuality;
                } else {
                    mediaURL = binder.getStreamingUrl(binder.mediaUrlLowQuality, binder.playlistIdx, true);
                }
            }
            Log.d(TAG, "EXO mediaURL (" + mediaURL + ")");

            Log.d(TAG, "EXO mimeType: " + binder.mimeType);

            MediaSource mediaSource;

            List<Protocol> protocols = new ArrayList<>();
            protocols.add(Protocol.HTTP_1_1);

            // newBuilder keeps the shared client's settings, and only the protocol list changes
            // for this stream.
            OkHttpClient.Builder builder = StreamingServiceBinder.okHttpClient.newBuilder().protocols(protocols);

            // The HLS check runs again on the final URL, which can differ from the stored one
            // after getStreamingUrl.
            if (Utils.isHLS(binder.mimeType, mediaURL)) {
                Log.d(TAG, "EXO HLS");
                DataSource.Factory dataSourceFactory = new OkHttpDataSourceFactory(builder.build(), binder.getUserAgent(), binder.headers);
                // Create a HLS media source pointing to a playlist uri.
                Log.d(TAG, "EXO HLS");
                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(mediaURL));
            } else {
                // This is the MediaSource representing the media to be played.
                if (Utils.isDASHMimeType(binder.mimeType)) {
                    // DASH
                    DataSource.Factory dataSourceFactory = new OkHttpDataSourceFactory(builder.build(), binder.getUserAgent(), binder.headers);
                    mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
                            dataSourceFactory).createMediaSource(Uri.parse(mediaURL));
                } else {
                    // Other (AAC+, MP3)
                    Log.d(TAG, "EXO Other (AAC+, MP3)");
                    DataSource.Factory dataSourceFactory = new OkHttpDataSourceFactory(builder.build(), binder.getUserAgent(), binder.headers);
                    AimExtractorsFactory extractorsFactory = new AimExtractorsFactory();
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                            .createMediaSource(Uri.parse(mediaURL));
                }
            }

            // When stopStreamDuringPreRoll is set, the task returns after starting the pre-roll,
            // so the player is not prepared here.
            if (binder.preRollUrl != null) {
                binder.startPreRoll();
                if (binder.stopStreamDuringPreRoll) return;
            }

            // Player calls must run on the main thread, and exoPlayer is read only when this
            // Runnable runs.
            binder.mainThreadHandler.post(() -> {
                binder.exoPlayer.addListener(binder);
                binder.exoPlayer.setPlayWhenReady(true);
                // The callback may wrap or replace the source, and the player plays whatever it
                // returns.
                if (StreamingServiceBinderExo.mediaSourceUpdateCallback != null) {
                    binder.exoPlayer.setMediaSource(StreamingServiceBinderExo.mediaSourceUpdateCallback
                            .updateStreamingMediaSource(mediaSource, binder.exoPlayer));
                } else {
                    binder.exoPlayer.setMediaSource(mediaSource);
                }
                // playWhenReady is already true, so playback begins as soon as preparation reaches
                // READY.
                binder.exoPlayer.prepare();
                binder.exoPlayerPaused = false;
            });

        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
            // retryOnError runs first, and only then is stopping cleared, the same order
            // onPlayerError uses.
            binder.retryOnError();
            binder.stopping = false;
        }
    }
}
