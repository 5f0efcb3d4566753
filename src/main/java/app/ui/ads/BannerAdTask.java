/*
 * Wraps one banner-format ad-info load as a Runnable, so it can be handed to a thread or executor.
 * The constructor captures the context, request info and callback, and each run builds a new
 * AdInfoLoader with the fixed BANNER format.
 */
package app.ui.ads;

import android.content.Context;

import query.QueryInfoGenerationCallback;

import adformat.AdFormatType;
import adformat.AdRequestInfo;

import adloader.AdInfoLoader;

/**
 * Runs an {@link AdInfoLoader} for the banner format.
 */
public final class BannerAdTask implements Runnable {
  public final AdFormatType bannerSize;
  public final AdRequestInfo listener;
  public final Context context;
  public final QueryInfoGenerationCallback callback;

  public BannerAdTask(Context context,
          AdRequestInfo listener,
          QueryInfoGenerationCallback callback) {
    bannerSize = AdFormatType.BANNER;
    this.context = context;
    this.listener = listener;
    this.callback = callback;
  }

  @Override
  public void run() {
    // A null listener sends a null payload instead of failing; the callback is handed to load on
    // the new loader.
    new AdInfoLoader(
            this.context,
            this.bannerSize,
            this.listener == null ? null : this.listener.payload
    ).load(this.callback);
  }
}
