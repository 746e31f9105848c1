package com.renvolia.framework.model.okhttp3;

import org.json.JSONObject;

/**
 * One advert from the advert feed: an id, optional audio, image and link URLs, tracking URLs by
 * event name, and an optional companion advert.
 */
public class AimAdvert {

    private final JSONObject json;

    public AimAdvert(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id", null);
    }

    public String getAudioUrl() {
        return json.optString("audioUrl", null);
    }

    public String getImageUrl() {
        return json.optString("imageUrl", null);
    }

    public String getLinkUrl() {
        return json.optString("linkUrl", null);
    }

    /** Tracking URLs by event name, e.g. {"click": ["http://…"]}; never null. */
    public JSONObject getTrackingEvents() {
        JSONObject events = json.optJSONObject("trackingEvents");
        return events != null ? events : new JSONObject();
    }

    public AimAdvert getCompanion() {
        JSONObject companion = json.optJSONObject("companion");
        return companion != null ? new AimAdvert(companion) : null;
    }
}
