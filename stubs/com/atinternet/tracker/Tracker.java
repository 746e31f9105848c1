// Stand-in for the AT Internet tracker SDK (com.atinternet.tracker), which no registry serves.
// An analytics service, so it sends nothing: each hit it would send is written to the log under
// the tag "ATInternet", where a run can read it.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tracker {

    public static class Screens {
        public Screen add(String name, String chapter1) {
            return new Screen(name, chapter1, null, null);
        }

        public Screen add(String name, String chapter1, String chapter2, String chapter3) {
            return new Screen(name, chapter1, chapter2, chapter3);
        }
    }

    public static class MediaPlayers {
        private final ArrayList<MediaPlayer> players = new ArrayList<>();

        public MediaPlayer add() {
            MediaPlayer player = new MediaPlayer(players.size() + 1);
            players.add(player);
            return player;
        }
    }

    private final Map<String, Object> config = new HashMap<>();
    private final MediaPlayers players = new MediaPlayers();
    private final Screens screens = new Screens();
    private String userId;

    /** Writes one hit to the log. */
    static void hit(String text) {
        android.util.Log.i("ATInternet", text);
    }

    public void setConfig(Map<String, Object> values, SetConfigCallback callback) {
        config.putAll(values);
        hit("config " + config);
        if (callback != null) callback.setConfigEnd();
    }

    public void setParam(String key, String value, ParamOption option) {
        hit("param " + key + "=" + value + (option != null && option.persistent ? " (persistent)" : ""));
    }

    /** The visitor id, made once and kept for this tracker's life. */
    public synchronized void getUserId(UserIdCallback callback) {
        if (userId == null) userId = UUID.randomUUID().toString();
        callback.receiveUserId(userId);
    }

    public MediaPlayers Players() {
        return players;
    }

    public Screens Screens() {
        return screens;
    }
}
