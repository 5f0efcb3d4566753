// Stand-in for the ad SDK's impression listener (outside code no registry here serves), one of the
// listeners DeleteDialogBinding's ad click gate reports to.
package app.ads.component;

public interface ImpressionListener {
    void onImpression();
}
