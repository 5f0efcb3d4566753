package app.shape;

import android.graphics.Path;

import render.AnimatedDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill path built from an animated shape and kept cached until the shape or an applied trim
 * changes.
 */
public final class FillContent implements PathContent, keyframe.BaseKeyframeAnimation.AnimationListener {
   public boolean pathCached;
   public final boolean hidden;
   public final AnimatedDrawable drawable;
   public final keyframe.ShapeKeyframeAnimation shapeAnimation;
   public final Path path = new Path();
   public final trim.CompoundTrimPath pathHelper = new trim.CompoundTrimPath();

   public FillContent(AnimatedDrawable drawable, layers.BaseLayer layer, model.ShapePathModel shapeModel) {
      this.hidden = shapeModel.hidden;
      this.drawable = drawable;
      this.shapeAnimation = shapeModel.shape.createAnimation();
      layer.addAnimation(this.shapeAnimation);
      this.shapeAnimation.addUpdateListener(this);
   }

   @Override
   public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
      // Only trims of type 1 go to the path helper. All other preceding modifiers go to the shape
      // animation, and the list stays null when there are none.
      List<ShapeModifier> modifiers = null;
      for (int i = 0; i < contentsBefore.size(); ++i) {
         Content content = contentsBefore.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent) content;
            if (trimPath.type == 1) {
               this.pathHelper.addTrimPath(trimPath);
               // Registers for trim changes so they clear the cached path.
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

      this.shapeAnimation.shapeModifiers = modifiers;
   }

   @Override
   public final void onValueChanged() {
      this.pathCached = false;
      this.drawable.invalidateSelf();
   }

   @Override
   public final Path getPath() {
      if (this.pathCached) {
         return this.path;
      } else {
         this.path.reset();
         // A hidden fill caches an empty path.
         if (this.hidden) {
            this.pathCached = true;
            return this.path;
         } else {
            Path shapePath = (Path) this.shapeAnimation.getValue();
            // A null shape value is not cached, so the next call tries again.
            if (shapePath == null) {
               return this.path;
            } else {
               this.path.set(shapePath);
               this.path.setFillType(Path.FillType.EVEN_ODD);
               this.pathHelper.apply(this.path);
               this.pathCached = true;
               return this.path;
            }
         }
      }
   }
}
