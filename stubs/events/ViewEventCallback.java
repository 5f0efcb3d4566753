// Stand-in for the ad SDK's view event callback (outside code no registry here serves), which
// DeleteDialogBinding's ad click gate implements: a click on the ad view, and the view's pause and
// destroy.
package events;

import android.view.View;

public interface ViewEventCallback {
    void onClick(View view);

    void onDestroy();

    void onPause();
}
