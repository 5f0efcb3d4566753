/*
 * Holds the animated start, end and offset of one Lottie trim path and forwards any change in them
 * to its listeners. The three animations are registered with the layer and report to this object.
 * Listeners such as ShapeContent are added through addListener, and each one then hears every
 * change.
 */
package app.shape;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
   public final FloatKeyframeAnimation startAnimation;
   public final FloatKeyframeAnimation endAnimation;
   public final FloatKeyframeAnimation offsetAnimation;
   /**
    * ShapeContent applies only trims whose type is SIMULTANEOUSLY.
    */
   public final ShapeTrimPath.Type type;
   public final String name;
   public final boolean hidden;
   /**
    * A raw list of AnimationListener that grows with each addListener call, keeping duplicates.
    */
   public final ArrayList listeners = new ArrayList();

   public TrimPathContent(BaseLayer layer, ShapeTrimPath trimPath) {
      this.name = trimPath.getName();
      this.hidden = trimPath.isHidden();
      this.type = trimPath.getType();
      BaseKeyframeAnimation<Float, Float> start = trimPath.getStart().createAnimation();
      this.startAnimation = (FloatKeyframeAnimation) start;
      BaseKeyframeAnimation<Float, Float> end = trimPath.getEnd().createAnimation();
      this.endAnimation = (FloatKeyframeAnimation) end;
      BaseKeyframeAnimation<Float, Float> offset = trimPath.getOffset().createAnimation();
      this.offsetAnimation = (FloatKeyframeAnimation) offset;
      // Adding the animations to the layer lets it advance them together with the layer's
      // progress.
      layer.addAnimation(start);
      layer.addAnimation(end);
      layer.addAnimation(offset);
      start.addUpdateListener(this);
      end.addUpdateListener(this);
      offset.addUpdateListener(this);
   }

   @Override
   public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void onValueChanged() {
      // Listeners are notified in registration order, for example so a ShapeContent can drop its
      // cached path.
      for (int i = 0; i < this.listeners.size(); ++i) {
         ((BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
      }

   }

   public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      // The shown code offers no removal, so a listener stays notified for the life of this
      // object.
      this.listeners.add(listener);
   }
}
