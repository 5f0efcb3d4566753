/*
 * Writes the held JSONObject into the target passed to contribute under the key "cache_state". If
 * put raises JSONException, it logs an error rather than throwing.
 */
package app.ads.component;

import org.json.JSONException;
import org.json.JSONObject;

import log.AdLogger;

public final class CacheStateWriter implements SignalContributor {

    public final JSONObject cacheState;

    public CacheStateWriter(JSONObject cacheState) {
        this.cacheState = cacheState;
    }

    @Override
    public final void contribute(Object target) {
        // A target that is not a JSONObject throws ClassCastException here, outside the catch.
        JSONObject object = (JSONObject) target;
        try {
            object.put("cache_state", cacheState);
        } catch (JSONException exception) {
            AdLogger.error("Unable to get cache_state");
        }
    }
}
