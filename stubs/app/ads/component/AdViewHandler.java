// Stand-in for the ad SDK's ad view handler (outside code no registry here serves), one of the
// listeners DeleteDialogBinding's ad click gate reports to.
package app.ads.component;

import android.view.View;

public interface AdViewHandler {
    void attachView(View view);
}
