/*
 * Supplies ExoPlayer with data sources that fetch over a shared OkHttp client. open sends one
 * blocking request for the DataSpec's byte range. It turns a non-2xx response into
 * InvalidResponseCodeException and works out how many bytes remain. read then streams the body,
 * never past that count. close releases the response. BaseDataSource's transfer callbacks are
 * called in order: initializing, then started, then per-read counts, then ended.
 */
package com.renvolia.framework.player;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ExoPlayer data sources over the given OkHttp client. Each request sends the user agent, the
 * given headers and the headers of ExoPlayer's DataSpec, and asks for the spec's byte range.
 */
public class OkHttpDataSourceFactory implements DataSource.Factory {

    private final OkHttpClient client;
    private final String userAgent;
    private final Map<String, String> headers;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent, Map<String, String> headers) {
        this.client = client;
        this.userAgent = userAgent;
        // Null headers become an empty map, so open can loop over them without a check.
        this.headers = headers != null ? headers : Collections.emptyMap();
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    private class OkHttpDataSource extends BaseDataSource {
        private DataSpec dataSpec;
        private Response response;
        private InputStream body;
        private long bytesRemaining;

        OkHttpDataSource() {
            // The true argument marks the source as a network source for the transfer listeners.
            super(true);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.dataSpec = dataSpec;
            transferInitializing(dataSpec);
            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            if (userAgent != null) request.header("User-Agent", userAgent);
            // OkHttp's header() replaces any earlier value with the same name. So the DataSpec's
            // headers override the given headers, and both override the user agent.
            for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) request.header(header.getKey(), header.getValue());
            // A range is sent only for a partial request. For example, position 100 and length 50
            // give "bytes=100-149", and position 100 with no length gives "bytes=100-".
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length != C.LENGTH_UNSET ? String.valueOf(dataSpec.position + dataSpec.length - 1) : "";
                request.header("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            response = client.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                int code = response.code();
                Map<String, List<String>> responseHeaders = response.headers().toMultimap();
                // The status code and headers are read before the response is closed. Closing also
                // sets response to null, so a later close() does not call transferEnded.
                closeResponse();
                throw new HttpDataSource.InvalidResponseCodeException(code, null, responseHeaders, dataSpec, new byte[0]);
            }
            body = response.body().byteStream();
            // A server that ignored the range sends the whole resource: skip to the position.
            if (response.code() == 200 && dataSpec.position > 0 && body.skip(dataSpec.position) != dataSpec.position) {
                throw new IOException("cannot skip to " + dataSpec.position);
            }
            // With a 200 response, contentLength counts the whole resource, so the skipped
            // position is subtracted. For example, 1000 bytes at position 100 leave 900. A 206
            // response's length already covers only the range. An unknown length (-1) makes the
            // count unbounded.
            long contentLength = response.body().contentLength();
            if (dataSpec.length != C.LENGTH_UNSET) bytesRemaining = dataSpec.length;
            else bytesRemaining = contentLength >= 0 ? contentLength - (response.code() == 200 ? dataSpec.position : 0) : C.LENGTH_UNSET;
            transferStarted(dataSpec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) return 0;
            if (bytesRemaining == 0) return C.RESULT_END_OF_INPUT;
            // The cast is in range because the minimum is at most length, which is an int. An
            // unbounded count reads whatever length allows.
            int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
            int read = body.read(buffer, offset, toRead);
            if (read == -1) return C.RESULT_END_OF_INPUT;
            if (bytesRemaining != C.LENGTH_UNSET) bytesRemaining -= read;
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            // The response's request holds the URL after OkHttp has followed any redirects.
            return response != null ? Uri.parse(response.request().url().toString()) : null;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response != null ? response.headers().toMultimap() : Collections.emptyMap();
        }

        @Override
        public void close() {
            // Without an open response, close does nothing, so a second call is harmless.
            if (response != null) {
                closeResponse();
                transferEnded();
            }
        }

        private void closeResponse() {
            response.close();
            response = null;
            body = null;
        }
    }
}
