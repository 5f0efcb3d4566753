/*
 * Runs a full-screen transparent progress dialog that puts an interstitial or a rewarded ad in
 * front of a user action, then hands control back through AdsListener. show records the anchor
 * view and listener and marks the anchor selected. When the device is online and an ad is already
 * loaded, it shows the dialog and posts loadTimeout one second later; otherwise it requests a load
 * and finishes straight away. loadTimeout installs a close listener on the ad manager and shows
 * the ad, and that listener reloads and later calls finishAndDismiss. A dismiss not started by
 * finishAndDismiss instead cancels the pending show and unselects the anchor.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnoren.pandavas.djmusicmixer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.ViewBinder;

import com.google.android.gms.common.internal.Preconditions;

import request.AdRequest;
import request.RequestConfiguration;

import admanager.InterstitialAdManager;
import admanager.RewardedAdManager;

import client.FlagRegistry;

import config.AdConfig;

import interstitial.InterstitialAd;

import rewarded.BackgroundLoadTask;
import rewarded.RewardedAd;

import sdk.AdsSetup;

import internal.AdLog;
import internal.BackgroundExecutors;
import internal.Flag;
import internal.Flags;
import internal.RewardedAdLoader;
import internal.RolloutFlags;

public final class ActionPopup extends Dialog {
    /**
     * Serves as the dialog's context, as the Context for ad loads and string lookups, and as the
     * Activity the ad is shown on.
     */
    public final Activity activity;
    /**
     * The view whose tap started show. Its selected state guards against a second flow, and it is
     * passed back to the listener.
     */
    public View anchorView;
    /**
     * Taken from the static InterstitialAdManager.instance, so every popup shares one manager and
     * its loaded ad.
     */
    public InterstitialAdManager interstitialAd;

    /**
     * Built on the constructing thread's looper, so the popup must be created on a looper thread,
     * normally the UI thread, where loadTimeout is then run.
     */
    public final Handler handler = new Handler(Looper.myLooper());

    // Shows the loaded ad once the progress dialog has been visible for a moment.
    public final Runnable loadTimeout = new Runnable() {
        @Override
        public final void run() {
            ActionPopup popup = ActionPopup.this;
            // Both branches set the close listener before showing, so closing the ad reloads and
            // finishes the popup. If the manager holds no ad by now, the listener is called
            // directly so the popup still finishes.
            if (popup.rewarded) {
                RewardedAdManager rewardedManager = popup.rewardedAd;
                if (rewardedManager != null) {
                    Activity activity = popup.activity;
                    RewardedCloseListener listener = new RewardedCloseListener(popup);
                    rewardedManager.closeListener = listener;
                    RewardedAd ad = rewardedManager.ad;
                    if (ad != null) {
                        ad.setContentCallback(rewardedManager.contentCallback);
                        rewardedManager.ad.show(activity, rewardedManager.rewardListener);
                    } else {
                        listener.onAdClosed();
                    }
                } else {
                    // With no manager there is nothing to show, so the action goes ahead at once.
                    popup.finishAndDismiss();
                }
            } else {
                InterstitialAdManager interstitialManager = popup.interstitialAd;
                if (interstitialManager != null) {
                    Activity activity = popup.activity;
                    DialogCloseCallback callback = new DialogCloseCallback(popup);
                    interstitialManager.closeListener = callback;
                    InterstitialAd ad = interstitialManager.ad;
                    if (ad != null) {
                        ad.setContentCallback(interstitialManager.contentCallback);
                        interstitialManager.ad.show(activity);
                    } else {
                        callback.onAdClosed();
                    }
                } else {
                    popup.finishAndDismiss();
                }
            }
        }
    };

    /**
     * Receives the anchor when the flow completes; when it is null, no callback runs.
     */
    public ActionPopup.AdsListener dismissListener;
    /**
     * Set only by finishAndDismiss and cleared at the end of every dismiss, so it tells a
     * completed flow apart from any other dismiss call.
     */
    public boolean dismissRequested;
    /**
     * Chooses the rewarded path in loadAd, show and loadTimeout; the constructor shown sets it to
     * false.
     */
    public final boolean rewarded;
    /**
     * Read only when rewarded is true. When it is null, loadAd skips loading and loadTimeout
     * finishes at once.
     */
    public RewardedAdManager rewardedAd;

    public ActionPopup(Activity activity) {
        super(activity, R.style.Theme_Transparent);
        this.activity = activity;
        this.rewarded = false;
        // Creates the shared manager on first use, with the unit id from resources, and stores it
        // in the static instance for later popups.
        InterstitialAdManager manager = InterstitialAdManager.instance;
        if (manager == null) {
            manager = new InterstitialAdManager();
            manager.unitId = activity.getString(R.string.interstitial_unit_id);
            InterstitialAdManager.instance = manager;
        }
        this.interstitialAd = manager;
        // Loading starts at construction so an ad may already be ready when show is called.
        this.loadAd();
    }

    /**
     * Each branch needs the manager's unitId to be non-null on entry and throws otherwise, then
     * replaces it with the resource value. It registers the test devices and starts a load only
     * when no ad is held and AdConfig.adsEnabled is true.
     */
    public final void loadAd() {
        if (this.rewarded) {
            RewardedAdManager rewardedManager = this.rewardedAd;
            if (rewardedManager != null) {
                Context context = activity;
                if (rewardedManager.unitId == null) {
                    throw new IllegalArgumentException("Unit id is missing, To fix add 'setUnitID()' method.");
                }
                rewardedManager.unitId = context.getString(R.string.rewarded_unit_id);
                List testDevices = Arrays.asList(AdConfig.testDeviceIds);
                ArrayList deviceIds = new ArrayList<>();
                deviceIds.clear();
                if (testDevices != null) {
                    deviceIds.addAll(testDevices);
                }
                // The test device configuration is reapplied on every call, even when no load
                // follows.
                AdsSetup.applyConfiguration(new RequestConfiguration(deviceIds));
                if (rewardedManager.ad == null && AdConfig.adsEnabled) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest request = new AdRequest(builder);
                    String unitId = rewardedManager.unitId;
                    RewardedAdManager.LoadCallback loadCallback = rewardedManager.loadCallback;
                    // Throws if either value is null or if this is not the main thread, so loadAd
                    // must run on the UI thread.
                    Preconditions.checkNotNull(unitId, "AdUnitId cannot be null.");
                    Preconditions.checkNotNull(loadCallback, "LoadCallback cannot be null.");
                    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                    Flags.initialize(context);
                    // Load off the UI thread when both flags allow it.
                    if ((Boolean) RolloutFlags.backgroundLoading.get()) {
                        Flag flag = Flags.backgroundLoadFlag;
                        if ((Boolean) FlagRegistry.instance.reader.read(flag)) {
                            BackgroundExecutors.executor.execute(new BackgroundLoadTask(context, unitId, request, loadCallback));
                            // Returning here skips the UI-thread load below, so only one load path
                            // runs.
                            return;
                        }
                    }
                    AdLog.info("Loading on UI thread");
                    new RewardedAdLoader(context, unitId).load(request.requestData, loadCallback);
                }
            }
        } else {
            InterstitialAdManager interstitialManager = this.interstitialAd;
            if (interstitialManager != null) {
                Context context = activity;
                if (interstitialManager.unitId == null) {
                    throw new IllegalArgumentException("Unit id is missing, To fix add 'setUnitID()' method.");
                }
                interstitialManager.unitId = context.getString(R.string.interstitial_unit_id);
                List testDevices = Arrays.asList(AdConfig.testDeviceIds);
                ArrayList deviceIds = new ArrayList<>();
                deviceIds.clear();
                if (testDevices != null) {
                    deviceIds.addAll(testDevices);
                }
                AdsSetup.applyConfiguration(new RequestConfiguration(deviceIds));
                if (interstitialManager.ad == null && AdConfig.adsEnabled) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    AdRequest request = new AdRequest(builder);
                    // The interstitial path has no background option and loads through
                    // InterstitialAd.load directly.
                    InterstitialAd.load(context, interstitialManager.unitId, request, interstitialManager.loadCallback);
                }
            }
        }
    }

    /**
     * The anchor and listener are stored before any early return, so even an ignored repeat call
     * replaces the listener that a later finish will call.
     */
    public final void show(View anchorView, ActionPopup.AdsListener listener) {
        this.anchorView = anchorView;
        this.dismissListener = listener;
        // A selected anchor means a flow is already running for it, so the repeat tap is ignored.
        if (anchorView != null && anchorView.isSelected()) return;
        if (anchorView != null) anchorView.setSelected(true);

        // getActiveNetworkInfo returns null with no active network, which skips to
        // finishAndDismiss so the action runs without an ad.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
            // rewarded makes the two ready checks exclusive. Each check shows the progress dialog
            // and delays the ad by 1000 ms through loadTimeout.
            boolean rewardedReady = rewarded && rewardedAd != null && rewardedAd.ad != null;
            if (rewardedReady) {
                show();
                handler.postDelayed(loadTimeout, 1000L);
                return;
            }
            boolean interstitialReady = !rewarded && interstitialAd != null && interstitialAd.ad != null;
            if (interstitialReady) {
                show();
                handler.postDelayed(loadTimeout, 1000L);
                return;
            }
            // Online but with no ad held: a load is requested for a later call and the action goes
            // ahead now.
            loadAd();
        }
        this.finishAndDismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, which hides the status bar while the
        // dialog is shown.
        this.getWindow().addFlags(1024);
        View view = getLayoutInflater().inflate(R.layout.dialog_ads_progress, null, false);
        // Fail like a view binding when a required child view is missing.
        int id = R.id.progressBar;
        if (ViewBinder.findChildViewById(view, R.id.progressBar) != null) {
            // id follows the view being checked, so the exception names the first required view
            // that is missing.
            id = R.id.tvInfo;
            if (ViewBinder.findChildViewById(view, R.id.tvInfo) != null) {
                // The cast requires the layout's root to be a LinearLayout.
                setContentView((LinearLayout) view);
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void finishAndDismiss() {
        // Marks this dismissal as the end of the flow, so dismiss calls the listener.
        this.dismissRequested = true;
        dismiss();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        ActionPopup.AdsListener listener = this.dismissListener;
        // On the listener path the anchor, possibly null, is forwarded. Otherwise a pending
        // loadTimeout is removed so no ad appears after closing, and the anchor is unselected so
        // it can be tapped again.
        if (this.dismissRequested && listener != null) {
            listener.onClick(this.anchorView);
        } else {
            this.handler.removeCallbacks(this.loadTimeout);
            View view = this.anchorView;
            if (view != null) {
                view.setSelected(false);
            }
        }
        // Cleared so the next dismissal counts as external unless finishAndDismiss runs again.
        this.dismissRequested = false;
    }

    /**
     * Receives the anchor passed to show(View, AdsListener), which may be null.
     */
    public interface AdsListener {
        void onClick(View view);
    }
}
