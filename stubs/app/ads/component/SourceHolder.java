// Stand-in for ExoPlayer's MediaSourceList.MediaSourceHolder, which no registry here serves: one child
// source in a playlist, its uid, the periods it has created and where its windows start.
package app.ads.component;

import java.util.ArrayList;
import java.util.List;

public final class SourceHolder {
    public final Object uid;
    public final List<MediaPeriodKey> activeMediaPeriodIds = new ArrayList<>();
    public int windowIndexOffset;

    public SourceHolder(Object uid) {
        this.uid = uid;
    }
}
