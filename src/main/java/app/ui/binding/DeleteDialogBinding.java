/*
 * Serves two roles through the same Object fields. It is the delete-confirmation dialog's view
 * binding, built by inflate, and a click-gated ad callback, built by the listener constructor. In
 * the callback form, imageView holds an AtomicBoolean that the first onClick sets, and onDestroy
 * and onPause forward to their listeners only after that. The callback methods cast the fields to
 * listener types, so they hold only for instances made by the listener constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsabex.rapid.views.RapidConstraintLayout;
import com.ralnoren.pandavas.djmusicmixer.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ViewBinder;

import events.ViewEventCallback;

import app.ads.component.AdClickListener;
import app.ads.component.AdRenderListener;
import app.ads.component.AdViewHandler;
import app.ads.component.ImpressionListener;
import app.ads.component.ImpressionTracker;

public final class DeleteDialogBinding implements ViewEventCallback {

  /**
   * Object-typed so each constructor can store unrelated types; read a field by casting to what
   * the constructor that built the instance stored.
   */
  public final Object root;
  public final Object deleteText;
  public final Object noButton;
  public final Object container;
  public final Object yesButton;
  public final Object imageView;



  public static DeleteDialogBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.delete_dialog, null, false);
    int id;
    missingId: {
      id = R.id.deleteText;
      TextView deleteText = ViewBinder.findChildViewById(root, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.noImg;
      ImageView noImg = ViewBinder.findChildViewById(root, id);
      if (noImg == null) {
        break missingId;
      }

      RapidConstraintLayout rootView = (RapidConstraintLayout) root;

      id = R.id.shapeableImageView;
      ShapeableImageView shapeableImageView = ViewBinder.findChildViewById(root, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = R.id.yesImg;
      ImageView yesImg = ViewBinder.findChildViewById(root, id);
      if (yesImg == null) {
        break missingId;
      }

      // rootView fills both root and container.
      return new DeleteDialogBinding(rootView, deleteText, noImg, rootView, shapeableImageView, yesImg);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public DeleteDialogBinding(RapidConstraintLayout root, TextView deleteText, ImageView noButton, RapidConstraintLayout container, ShapeableImageView shapeImage, ImageView yesButton) {
    this.root = root;
    this.deleteText = deleteText;
    this.noButton = noButton;
    this.container = container;
    this.imageView = shapeImage;
    this.yesButton = yesButton;
  }

  public DeleteDialogBinding(AdClickListener clickListener, ImpressionListener impressionListener, ImpressionTracker impressionTracker, AdViewHandler viewHandler, AdRenderListener renderListener) {
    // The constructor fixes the routing: root receives clicks, container and deleteText receive
    // impressions, noButton gets the clicked view and yesButton gets the render call.
    imageView = new AtomicBoolean(false);
    root = clickListener;
    container = impressionListener;
    deleteText = impressionTracker;
    noButton = viewHandler;
    yesButton = renderListener;
  }

  // Only the first call gets through; the other callbacks fire only after it.
  @Override
  public final synchronized void onClick(View view) {
    // compareAndSet checks and sets in one step, so any later click returns here without rendering
    // or attaching again.
    if (!((AtomicBoolean) imageView).compareAndSet(false, true)) {
      return;
    }
    ((AdRenderListener) this.yesButton).onRendered();
    ((AdViewHandler) this.noButton).attachView(view);
  }

  @Override
  public final void onDestroy() {
    // Reports the click only if onClick ran first.
    if (((AtomicBoolean) imageView).get()) {
      ((AdClickListener) this.root).onAdClicked();
    }
  }

  @Override
  public final void onPause() {
    // The impression listener is told before the tracker records the impression.
    if (((AtomicBoolean) imageView).get()) {
      ((ImpressionListener) container).onImpression();
      ((ImpressionTracker) deleteText).recordImpression();
    }
  }

}
