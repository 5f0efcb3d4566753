package app.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import render.AnimatedDrawable;
import render.AnimationProperty;

/**
 * Stroke whose color and optional color filter are animated on top of the base stroke settings.
 */
public final class StrokeContent extends BaseStrokeContent {
   public final layers.BaseLayer layer;
   public final String name;
   public final boolean hidden;
   public final keyframe.ColorKeyframeAnimation colorAnimation;
   public keyframe.ValueCallbackKeyframeAnimation colorFilterAnimation;

   public StrokeContent(AnimatedDrawable drawable, layers.BaseLayer layer, model.StrokeModel stroke) {
      super(drawable, layer, toPaintCap(stroke.capType), support.StrokeJoins.toPaintJoin(stroke.joinType), stroke.miterLimit,
              stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
      this.layer = layer;
      this.name = stroke.name;
      this.hidden = stroke.hidden;
      keyframe.BaseKeyframeAnimation<Integer, Integer> animation = stroke.color.createAnimation();
      this.colorAnimation = (keyframe.ColorKeyframeAnimation) animation;
      animation.addUpdateListener(this);
      layer.addAnimation(animation);
   }

   // ordinal 0 is BUTT, 1 is ROUND, anything else SQUARE
   private static Paint.Cap toPaintCap(int capType) {
      int ordinal = helpers.Ordinals.ordinal(capType);
      return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
   }

   @Override
   public final <T> void addValueCallback(T property, keyframe.ValueCallback callback) {
      super.addValueCallback(property, callback);
      if (property == AnimationProperty.COLOR) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == AnimationProperty.COLOR_FILTER) {
         // Any earlier filter animation is removed from the layer before it is replaced. A null
         // callback clears the filter.
         keyframe.ValueCallbackKeyframeAnimation previousAnimation = this.colorFilterAnimation;
         if (previousAnimation != null) {
            this.layer.removeAnimation(previousAnimation);
         }

         if (callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new keyframe.ValueCallbackKeyframeAnimation<>(callback, null);
            this.colorFilterAnimation.addUpdateListener(this);
            this.layer.addAnimation(this.colorAnimation);
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int alpha) {
      // A hidden stroke draws nothing at all.
      if (!this.hidden) {
         Paint paint = this.paint;
         keyframe.ColorKeyframeAnimation colorAnimation = this.colorAnimation;
         // The color is read from the current keyframe and progress on every draw.
         paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress()));
         keyframe.ValueCallbackKeyframeAnimation colorFilterAnimation = this.colorFilterAnimation;
         // Without a filter animation, the paint's existing filter is left as it is.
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
