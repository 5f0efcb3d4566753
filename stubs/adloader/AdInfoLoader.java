// Stand-in for the ad SDK's query-info generator (obfuscated internal behind QueryInfo.generate). No ad
// SDK runs here, so no query info can be made and every request is answered with a failure.
package adloader;

import android.content.Context;

import adformat.AdFormatType;
import query.QueryInfoGenerationCallback;

public final class AdInfoLoader {
    public final AdFormatType format;

    public AdInfoLoader(Context context, AdFormatType format, Object requestData) {
        this.format = format;
    }

    public void load(QueryInfoGenerationCallback callback) {
        // Always fails, unlike QueryInfo.generate.
        callback.onFailure("No ad SDK: query info for " + format + " is not available");
    }
}
