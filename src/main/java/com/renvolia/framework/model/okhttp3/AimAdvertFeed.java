package com.renvolia.framework.model.okhttp3;

import java.util.Observable;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The advert feed, a JSON document {"adverts": [{"id": …, "adUnitId": …, …}, …]}. Each load
 * replaces the adverts and notifies the observers with them.
 */
public class AimAdvertFeed extends Observable {

    private JSONArray adverts = new JSONArray();

    /** Fetches and parses the feed; on failure the adverts stay as they were. */
    public void load(String url) {
        try (Response response = Feed.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) throw new Exception("HTTP " + response.code() + " from " + url);
            adverts = new JSONObject(response.body().string()).getJSONArray("adverts");
            setChanged();
            notifyObservers(adverts);
        } catch (Exception e) {
            setChanged();
            notifyObservers(new Exception(e.getMessage()));
        }
    }

    /** The adverts of one ad unit, in feed order; empty when it has none. */
    public JSONArray getAdvertsById(String adUnitId) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < adverts.length(); i++) {
            JSONObject advert = adverts.optJSONObject(i);
            if (advert != null && advert.optString("adUnitId").equals(adUnitId)) found.put(advert);
        }
        return found;
    }
}
