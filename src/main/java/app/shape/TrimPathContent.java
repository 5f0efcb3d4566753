package app.shape;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim with animated start, end and offset. Any change to one of them is forwarded to every
 * registered listener.
 */
public final class TrimPathContent implements Content, keyframe.BaseKeyframeAnimation.AnimationListener {
   public final keyframe.FloatKeyframeAnimation startAnimation;
   public final keyframe.FloatKeyframeAnimation endAnimation;
   public final keyframe.FloatKeyframeAnimation offsetAnimation;
   /**
    * FillContent applies only trims whose type is 1.
    */
   public final int type;
   public final boolean hidden;
   public final ArrayList listeners = new ArrayList();

   public TrimPathContent(layers.BaseLayer layer, model.TrimPathModel trimPath) {
      this.hidden = trimPath.hidden;
      this.type = trimPath.type;
      keyframe.BaseKeyframeAnimation<Float, Float> start = trimPath.start.createAnimation();
      this.startAnimation = (keyframe.FloatKeyframeAnimation) start;
      keyframe.BaseKeyframeAnimation<Float, Float> end = trimPath.end.createAnimation();
      this.endAnimation = (keyframe.FloatKeyframeAnimation) end;
      keyframe.BaseKeyframeAnimation<Float, Float> offset = trimPath.offset.createAnimation();
      this.offsetAnimation = (keyframe.FloatKeyframeAnimation) offset;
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
   public final void onValueChanged() {
      // Listeners are notified in registration order, for example so a FillContent can drop its
      // cached path.
      for (int i = 0; i < this.listeners.size(); ++i) {
         ((keyframe.BaseKeyframeAnimation.AnimationListener) this.listeners.get(i)).onValueChanged();
      }

   }

   public final void addListener(keyframe.BaseKeyframeAnimation.AnimationListener listener) {
      this.listeners.add(listener);
   }
}
