/*
 * Draws a Lottie shape stroke whose color comes from an animation, with an optional color filter
 * from a value callback. The constructor passes cap, join, miter, opacity, width and dash settings
 * to BaseStrokeContent, then registers the color animation with the layer. addValueCallback routes
 * color and color-filter callbacks. draw sets the paint's color and filter before the base class
 * draws, and hidden strokes are skipped entirely.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

public final class StrokeContent extends BaseStrokeContent {
   public final BaseLayer layer;
   public final String name;
   public final boolean hidden;
   public final ColorKeyframeAnimation colorAnimation;
   public ValueCallbackKeyframeAnimation colorFilterAnimation;

   public StrokeContent(LottieDrawable drawable, BaseLayer layer, ShapeStroke stroke) {
      super(drawable, layer, toPaintCap(stroke.getCapType()), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(),
              stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
      this.layer = layer;
      this.name = stroke.getName();
      this.hidden = stroke.isHidden();
      BaseKeyframeAnimation<Integer, Integer> animation = stroke.getColor().createAnimation();
      this.colorAnimation = (ColorKeyframeAnimation) animation;
      animation.addUpdateListener(this);
      // Registering the color animation with the layer lets the layer advance it, and this object
      // is notified of its changes.
      layer.addAnimation(animation);
   }

   // ordinal 0 is BUTT, 1 is ROUND, anything else SQUARE
   private static Paint.Cap toPaintCap(ShapeStroke.LineCapType capType) {
      int ordinal = capType.ordinal();
      return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
   }

   @Override
   public final <T> void addValueCallback(T property, LottieValueCallback callback) {
      // The base class sees every callback first. Color and color filter get the extra handling
      // below.
      super.addValueCallback(property, callback);
      if (property == LottieProperty.COLOR) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == LottieProperty.COLOR_FILTER) {
         // The previous filter animation is removed from the layer before it is replaced, so at
         // most one is registered at a time.
         ValueCallbackKeyframeAnimation previousAnimation = this.colorFilterAnimation;
         if (previousAnimation != null) {
            this.layer.removeAnimation(previousAnimation);
         }

         if (callback == null) {
            // A null callback drops the filter animation without creating a new one.
            this.colorFilterAnimation = null;
         } else {
            // The new animation takes every value from the callback and is registered with the
            // layer so it updates per frame.
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorFilterAnimation);
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha) {
      if (!this.hidden) {
         Paint paint = this.paint;
         // Color is read on every draw, so the paint matches the current frame.
         paint.setColor(this.colorAnimation.getIntValue());
         ValueCallbackKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
         if (colorFilterAnimation != null) {
            this.paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
         }

         super.draw(canvas, matrix, alpha);
      }
   }

   @Override
   public final String getName() {
      return this.name;
   }
}
