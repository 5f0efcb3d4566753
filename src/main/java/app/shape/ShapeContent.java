/*
 * Supplies the Android Path for one Lottie shape, built from an animated shape value. It applies
 * the preceding shape modifiers and simultaneous trims. setContents wires the contents that come
 * before this one: simultaneous trims go to a trim helper and notify this object, and other
 * ShapeModifiers go to the shape animation. getPath caches its result until onValueChanged clears
 * the flag. That happens when the shape animation or a registered trim changes.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements PathContent, BaseKeyframeAnimation.AnimationListener {
   public boolean pathCached;
   public final String name;
   public final boolean hidden;
   public final LottieDrawable drawable;
   public final ShapeKeyframeAnimation shapeAnimation;
   public final Path path = new Path();
   /**
    * Collects the simultaneous trims and applies them to the finished path in getPath.
    */
   public final trim.CompoundTrimPath pathHelper = new trim.CompoundTrimPath();

   public ShapeContent(LottieDrawable drawable, BaseLayer layer, ShapePath shapeModel) {
      this.name = shapeModel.getName();
      this.hidden = shapeModel.isHidden();
      this.drawable = drawable;
      this.shapeAnimation = shapeModel.getShapePath().createAnimation();
      // Registering the animation with the layer lets the layer advance it, and this object
      // listens for its updates.
      layer.addAnimation(this.shapeAnimation);
      this.shapeAnimation.addUpdateListener(this);
   }

   @Override
   public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      // Only simultaneous trims go to the path helper. All other preceding modifiers go to the shape
      // animation, and the list stays null when there are none.
      List<ShapeModifierContent> modifiers = null;
      for (int i = 0; i < contentsBefore.size(); ++i) {
         Content content = contentsBefore.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent) content;
            if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
               this.pathHelper.addTrimPath(trimPath);
               trimPath.addListener(this);
               continue;
            }
         }

         if (content instanceof ShapeModifier) {
            if (modifiers == null) {
               modifiers = new ArrayList<>();
            }

            modifiers.add((ShapeModifier) content);
         }
      }

      this.shapeAnimation.setShapeModifiers(modifiers);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void onValueChanged() {
      // Dropping the cache flag makes the next getPath rebuild the path.
      this.pathCached = false;
      this.drawable.invalidateSelf();
   }

   @Override
   public final Path getPath() {
      if (this.pathCached) {
         return this.path;
      } else {
         this.path.reset();
         // A hidden shape caches an empty path.
         if (this.hidden) {
            this.pathCached = true;
            return this.path;
         } else {
            Path shapePath = (Path) this.shapeAnimation.getValue();
            // A null shape value leaves the path empty and uncached, so the next call tries again.
            if (shapePath == null) {
               return this.path;
            } else {
               this.path.set(shapePath);
               // Even-odd fill is set on every rebuild. Trims are applied after the shape is
               // copied in.
               this.path.setFillType(Path.FillType.EVEN_ODD);
               this.pathHelper.apply(this.path);
               this.pathCached = true;
               return this.path;
            }
         }
      }
   }
}
