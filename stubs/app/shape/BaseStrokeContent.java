// Stand-in for Lottie's BaseStrokeContent (com.airbnb.lottie.animation.content.BaseStrokeContent), whose
// constructor and paint are package-private: strokes the paths of the path contents that follow it
// with the animated width, opacity and dash pattern.
package app.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes, in one pass, the path contents that follow it with a paint that the constructor's
 * animations keep up to date, and asks the drawable to repaint whenever one of them changes. Trim
 * paths are ignored here, unlike Lottie, which trims the stroked paths by a trim path content
 * placed before or after the stroke.
 */
public abstract class BaseStrokeContent implements Content, BaseKeyframeAnimation.AnimationListener {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final LottieDrawable drawable;
    public final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    public final BaseKeyframeAnimation<?, Float> widthAnimation;
    public final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    public final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    public final List<PathContent> paths = new ArrayList<>();
    private final Path path = new Path();

    public BaseStrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue dashOffset) {
        this.drawable = drawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableFloatValue dash : dashPattern) {
            dashAnimations.add(dash.createAnimation());
        }
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        if (dashOffsetAnimation != null) {
            animations.add(dashOffsetAnimation);
        }
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (Content content : contentsAfter) {
            if (content instanceof PathContent) {
                paths.add((PathContent) content);
            }
        }
    }

    /**
     * Only opacity and stroke width reach an animation here; any other property, colour filter
     * included, is ignored, unlike Lottie's stroke, which also takes a colour filter callback.
     */
    public <T> void addValueCallback(T property, LottieValueCallback callback) {
        if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback(callback);
        } else if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback(callback);
        }
    }

    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        float scale = Utils.getScale(matrix);
        // Opacity is a percentage of the parent's alpha.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255f);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        if (dashAnimations.size() >= 2) {
            float[] intervals = new float[dashAnimations.size() & ~1];
            for (int i = 0; i < intervals.length; i++) {
                // Zero-length dashes or gaps are widened slightly, since Android ignores them.
                intervals[i] = Math.max(dashAnimations.get(i).getValue() * scale, 0.01f);
            }
            float offset = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(intervals, offset));
        }
        path.reset();
        for (PathContent content : paths) {
            path.addPath(content.getPath(), matrix);
        }
        canvas.drawPath(path, paint);
    }
}
