/*
 * Forwards media load events from a child source to the registry's media and DRM dispatchers,
 * rewriting the window index and period id into the registry's terms. Each on... callback calls
 * updateListeners, which may swap listener and eventListener for dispatchers bound to the new
 * window and period. The callback forwards to listener only when that call returns true. Other
 * constructors make plain holders: createSession checks an owner and type combination, and one
 * constructor keeps four layout views. Which field casts hold depends on the constructor used.
 */
package app.ui.binding;

import android.util.Pair;
import android.widget.ImageView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.IOException;

import app.ads.component.AdCreativeType;
import app.ads.component.AdEventOwner;
import app.ads.component.AdImpressionType;
import app.ads.component.CommonUtil;
import app.ads.component.DrmEventDispatcher;
import app.ads.component.DrmEventListener;
import app.ads.component.LoadData;
import app.ads.component.LoadInfo;
import app.ads.component.MediaEventDispatcher;
import app.ads.component.MediaEventListener;
import app.ads.component.MediaPeriodKey;
import app.ads.component.SourceHolder;
import app.ads.component.SourceRegistry;

public final class EventForwarder implements MediaEventListener, DrmEventListener {
  /**
   * With the registry constructor, owner is the SourceRegistry and sessionInfo the SourceHolder,
   * while listener and eventListener are the current dispatchers.
   */
  public final Object owner;
  public final Object sessionInfo;
  public Object listener;
  public Object eventListener;

  public EventForwarder(SourceRegistry registry, SourceHolder sessionInfo) {
    owner = registry;
    listener = registry.mediaEventDispatcher;
    eventListener = registry.drmEventDispatcher;
    this.sessionInfo = sessionInfo;
  }

  // Maps the child's period id to this source's ids and refreshes both dispatchers when they changed.
  public final boolean updateListeners(int i, MediaPeriodKey periodKey) {
    // Stays null when periodKey is null, so such events go out with no period id.
    MediaPeriodKey adquired = null;
    if (periodKey != null) {
      SourceHolder holder = (SourceHolder) this.sessionInfo;
      // The first active period with the same window sequence number wins. For example, active
      // numbers 3 and 5 and an event with 5 match the second, and the copy pairs the holder uid
      // with the event's period uid.
      for (int j = 0; j < holder.activeMediaPeriodIds.size(); j++) {
        MediaPeriodKey activeKey = (MediaPeriodKey) holder.activeMediaPeriodIds.get(j);
        if (activeKey.windowSequenceNumber == periodKey.windowSequenceNumber) {
          Object periodUid = periodKey.periodUid;
          Object uid = holder.uid;
          adquired = periodKey.copyWithPeriodUid(Pair.create(uid, periodUid));
          break;
        }
      }
      // A period the holder no longer lists gives false, so the event is dropped.
      if (adquired == null) {
        return false;
      }
    }
    // With offset 2, child window 1 becomes window 3.
    int windowIndex = i + ((SourceHolder) this.sessionInfo).windowIndexOffset;
    MediaEventDispatcher dispatcher = (MediaEventDispatcher) this.listener;
    // A new dispatcher is built only when the index or period changed, so repeat events for one
    // period reuse the current one.
    if (dispatcher.windowIndex != windowIndex || !CommonUtil.areEqual(dispatcher.mediaPeriodId, adquired)) {
      this.listener = ((SourceRegistry) this.owner).mediaEventDispatcher.withParameters(windowIndex, adquired);
    }
    DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.eventListener;
    // Same check for the DRM dispatcher; true is returned whether or not either dispatcher was
    // replaced.
    if (drmDispatcher.windowIndex == windowIndex && CommonUtil.areEqual(drmDispatcher.mediaPeriodId, adquired)) {
      return true;
    }
    this.eventListener = ((SourceRegistry) this.owner).drmEventDispatcher.withParameters(windowIndex, adquired);
    return true;
  }

  @Override
  public final void onDownstreamFormatChanged(int windowIndex, MediaPeriodKey periodKey, LoadData loadData) {
    if (updateListeners(windowIndex, periodKey)) {
      ((MediaEventDispatcher) this.listener).downstreamFormatChanged(loadData);
    }
  }

  @Override
  public void onLoadStarted(
          int windowIndex,
          MediaPeriodKey periodKey,
          LoadInfo loadInfo,
          LoadData loadData)
  {
    if (updateListeners(windowIndex, periodKey))
      ((MediaEventDispatcher)(listener)).loadStarted(loadInfo, loadData);
  }

  @Override
  public void onLoadCompleted(
          int windowIndex,
          MediaPeriodKey periodKey,
          LoadInfo loadInfo,
          LoadData loadData)
  {
    if (updateListeners(windowIndex, periodKey))
      ((MediaEventDispatcher)(listener)).loadCompleted(loadInfo, loadData);
  }

  @Override
  public void onLoadCanceled(
          int windowIndex,
          MediaPeriodKey periodKey,
          LoadInfo loadInfo,
          LoadData loadData)
  {
    if (updateListeners(windowIndex, periodKey))
      ((MediaEventDispatcher)(listener)).loadCanceled(loadInfo, loadData);
  }

  @Override
  public void onLoadError(
          int windowIndex,
          MediaPeriodKey periodKey,
          LoadInfo  loadInfo,
          LoadData  loadData,
          IOException error,
          boolean wasCanceled)
  {
    if (updateListeners(windowIndex, periodKey))
      ((MediaEventDispatcher)(listener)).loadError(loadInfo, loadData, error, wasCanceled);
  }

  public static EventForwarder createSession(AdCreativeType creativeType, AdImpressionType impressionType, AdEventOwner owner, AdEventOwner mediaEventsOwner) {
    // Checks run in order and the first failure throws. A NONE owner always fails, and a NATIVE
    // owner may not have a DEFINED_BY_JAVASCRIPT creative or impression type.
    if (owner == AdEventOwner.NONE) {
      throw new IllegalArgumentException("Impression owner is none");
    } else if (creativeType == AdCreativeType.DEFINED_BY_JAVASCRIPT && owner == AdEventOwner.NATIVE) {
      throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
    } else if (impressionType == AdImpressionType.DEFINED_BY_JAVASCRIPT && owner == AdEventOwner.NATIVE) {
      throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
    } else
      return new EventForwarder(creativeType, impressionType, owner, mediaEventsOwner);
  }

  /**
   * An instance built here holds views, so it must not receive media events, because
   * updateListeners would fail its casts.
   */
  public EventForwarder(RapidConstraintLayout root, RapidConstraintLayout container, ImageView imageView, ShapeableImageView shape) {
    this.sessionInfo = root;
    this.listener = container;
    this.eventListener = imageView;
    this.owner = shape;
  }

  public EventForwarder(AdCreativeType creativeType, AdImpressionType impressionType, AdEventOwner owner, AdEventOwner mediaEventsOwner) {
    this.eventListener = creativeType;
    this.owner = impressionType;
    this.sessionInfo = owner;
    this.listener = mediaEventsOwner;
  }
}
