/*
 * Holds the ad unit ID, extras bundle and raw response JSON of an ad response. The first two are
 * returned as stored, and the request ID is parsed out of the JSON each time it is asked for.
 */
package ads.client;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponseInfo {
    private final String adUnitId;
    private final Bundle extras;
    private final String responseJson;

    public AdResponseInfo(String adUnitId, Bundle extras, String responseJson) {
        this.adUnitId = adUnitId;
        this.extras = extras;
        this.responseJson = responseJson;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final String getRequestId() {
        String json = this.responseJson;
        String requestId = "";
        if (!TextUtils.isEmpty(json)) {
            try {
                // Falls back to the initial default when the JSON lacks request_id. A parse
                // failure is swallowed and gives that same default, as does an empty or null JSON
                // string.
                requestId = new JSONObject(json).optString("request_id", requestId);
            } catch (JSONException unused) {
            }
        }
        return requestId;
    }

    public final Bundle getExtras() {
        return this.extras;
    }
}
