// Stand-in for the AT Internet tracker SDK (com.atinternet.tracker), which no registry serves.
// An analytics service, so it sends nothing: each hit it would send is written to the log under
// the tag "ATInternet", where a run can read it.
package com.atinternet.tracker;

import android.util.SparseIntArray;

import java.util.ArrayList;

public class MediaPlayer {

    public class LiveAudios {
        private final ArrayList<LiveAudio> audios = new ArrayList<>();

        public LiveAudio add(String name) {
            LiveAudio audio = new LiveAudio(id, name);
            audios.add(audio);
            return audio;
        }

        public void removeAll() {
            audios.clear();
        }
    }

    public class Audios {
        private final ArrayList<Audio> audios = new ArrayList<>();

        public Audio add(String name, int durationSecs) {
            Audio audio = new Audio(id, name, durationSecs);
            audios.add(audio);
            return audio;
        }

        public void removeAll() {
            audios.clear();
        }
    }

    private final int id;
    private final LiveAudios liveAudios = new LiveAudios();
    private final Audios audios = new Audios();

    MediaPlayer(int id) {
        this.id = id;
    }

    public LiveAudios LiveAudios() {
        return liveAudios;
    }

    public Audios Audios() {
        return audios;
    }
}

/** An audio a media player tracks, with its three themes; each send is one hit. */
abstract class RichMedia {
    private final String description;
    private String mediaTheme1;
    private String mediaTheme2;
    private String mediaTheme3;

    RichMedia(String description) {
        this.description = description;
    }

    public void setMediaTheme1(String theme) {
        mediaTheme1 = theme;
    }

    public void setMediaTheme2(String theme) {
        mediaTheme2 = theme;
    }

    public void setMediaTheme3(String theme) {
        mediaTheme3 = theme;
    }

    public String getMediaTheme1() {
        return mediaTheme1;
    }

    public String getMediaTheme2() {
        return mediaTheme2;
    }

    public String getMediaTheme3() {
        return mediaTheme3;
    }

    void send(String action) {
        Tracker.hit(description + " " + action + " themes=" + mediaTheme1 + "|" + mediaTheme2 + "|" + mediaTheme3);
    }

    public void sendPlay(SparseIntArray refreshIntervals) {
        send("play");
    }

    public void sendStop() {
        send("stop");
    }
}
