// Stand-in for ExoPlayer's MediaSource.MediaPeriodId, which no registry here serves: a media period,
// named by its period uid and the sequence number of its window.
package app.ads.component;

import java.util.Objects;

public final class MediaPeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    public MediaPeriodKey copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this : new MediaPeriodKey(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object o) {
        // Has no ad indices, which ExoPlayer's also compares.
        return o instanceof MediaPeriodKey && periodUid.equals(((MediaPeriodKey) o).periodUid)
                && windowSequenceNumber == ((MediaPeriodKey) o).windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
