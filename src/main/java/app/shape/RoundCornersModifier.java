/*
 * Rounds the sharp corners of a Lottie shape by a radius that is animated per frame. modifyShape
 * first counts the output vertices: two for each sharp interior corner and one for any other
 * vertex. It then reuses or reallocates a cached ShapeData of that size and fills it. Each sharp
 * corner is cut back along both adjoining edges and joined by a cubic curve, and other vertices
 * keep their control points. The same cached object is returned on every call while the count
 * stays the same, so callers must finish with it before the next call. Radius changes invalidate
 * the drawable.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public final class RoundCornersModifier implements ShapeModifier, BaseKeyframeAnimation.AnimationListener {
    public final String name;
    public final BaseKeyframeAnimation<Float, Float> radiusAnimation;
    public final LottieDrawable drawable;

    /**
     * This output shape is reused and recreated only when the vertex count changes, so repeated
     * frames create no new curves.
     */
    public ShapeData cachedShape;

    public RoundCornersModifier(LottieDrawable drawable, BaseLayer layer, RoundedCorners roundedCorners) {
        this.name = roundedCorners.getName();
        this.drawable = drawable;
        // Registering the animation with the layer lets the layer advance it, and updates come
        // back through onValueChanged.
        this.radiusAnimation = roundedCorners.getCornerRadius().createAnimation();
        layer.addAnimation(this.radiusAnimation);
        this.radiusAnimation.addUpdateListener(this);
    }

    @Override
    public final ShapeData modifyShape(ShapeData shapeData) {
        List curves = shapeData.getCurves();
        // A shape with two or fewer curves is returned unchanged. So is any shape when the radius
        // is zero.
        if (curves.size() <= 2) {
            return shapeData;
        } else {
            float radius = this.radiusAnimation.getValue().floatValue();
            if (radius == 0.0F) {
                return shapeData;
            } else {
                List startCurves = shapeData.getCurves();
                boolean closed = shapeData.isClosed();
                int vertexCount = 0;

                int previousIndex;
                // This counting pass walks backwards, but only the total matters. It repeats the
                // vertex, in-point and out-point choices of the filling pass, so both passes agree
                // on the size.
                for (int index = startCurves.size() - 1; index >= 0; index = previousIndex) {
                    CubicCurveData current = (CubicCurveData) startCurves.get(index);
                    previousIndex = index - 1;
                    CubicCurveData previous = (CubicCurveData) startCurves.get(wrapIndex(previousIndex, startCurves.size()));
                    PointF vertex;
                    // In an open path, the vertex at index 0 is the initial point and has no
                    // incoming control point. In a closed path, index 0 wraps to the last curve's
                    // vertex.
                    if (index == 0 && !closed) {
                        vertex = shapeData.getInitialPoint();
                    } else {
                        vertex = previous.getVertex();
                    }
                    PointF inPoint = index == 0 && !closed ? vertex : previous.getControlPoint2();
                    PointF outPoint = current.getControlPoint1();
                    int isEndOfCurve;
                    // In an open path, indices 0 and size minus one count as ends and are never
                    // rounded. A closed path has no ends.
                    if (shapeData.isClosed()) {
                        isEndOfCurve = 0;
                    } else if (index == 0 || index == startCurves.size() - 1) {
                        isEndOfCurve = 1;
                    } else {
                        isEndOfCurve = 0;
                    }

                    // a sharp corner is replaced by two vertices
                    if (inPoint.equals(vertex) && outPoint.equals(vertex) && isEndOfCurve == 0) {
                        // Example: a closed square of 4 curves, with every control point on its
                        // vertex, counts 8 output curves.
                        vertexCount += 2;
                    } else {
                        ++vertexCount;
                    }
                }

                ShapeData result = this.cachedShape;
                // The shape is recreated when absent or when the count differs. New curves start
                // empty, and the initial point and closed flag are overwritten just below.
                if (result == null || result.getCurves().size() != vertexCount) {
                    ArrayList<CubicCurveData> newCurves = new ArrayList<>(vertexCount);

                    for (int i = 0; i < vertexCount; ++i) {
                        newCurves.add(new CubicCurveData());
                    }

                    result = new ShapeData(new PointF(0.0F, 0.0F), false, newCurves);
                    this.cachedShape = result;
                }

                result.setClosed(closed);
                PointF initialPoint = shapeData.getInitialPoint();
                result.setInitialPoint(initialPoint.x, initialPoint.y);
                List resultCurves = result.getCurves();
                closed = shapeData.isClosed();
                int resultIndex = 0;

                // resultIndex advances once per input vertex, plus once more for each rounded
                // corner. It therefore ends equal to vertexCount.
                for (int index = 0; index < curves.size(); ++index) {
                    CubicCurveData current = (CubicCurveData) curves.get(index);
                    CubicCurveData previous = (CubicCurveData) curves.get(wrapIndex(index - 1, curves.size()));
                    // previous's vertex is the corner, beforePrevious's vertex lies before it and
                    // current's vertex after it. Together they give the two edges that meet at the
                    // corner.
                    CubicCurveData beforePrevious = (CubicCurveData) curves.get(wrapIndex(index - 2, curves.size()));
                    PointF vertex;
                    if (index == 0 && !closed) {
                        vertex = shapeData.getInitialPoint();
                    } else {
                        vertex = previous.getVertex();
                    }
                    PointF inPoint = index == 0 && !closed ? vertex : previous.getControlPoint2();
                    PointF outPoint = current.getControlPoint1();
                    PointF previousVertex = beforePrevious.getVertex();
                    PointF nextVertex = current.getVertex();
                    int isEndOfCurve;
                    if (shapeData.isClosed()) {
                        isEndOfCurve = 0;
                    } else if (index == 0 || index == curves.size() - 1) {
                        isEndOfCurve = 1;
                    } else {
                        isEndOfCurve = 0;
                    }

                    if (inPoint.equals(vertex) && outPoint.equals(vertex) && isEndOfCurve == 0) {
                        float vertexX = vertex.x;
                        float dxToPrevious = vertexX - previousVertex.x;
                        float vertexY = vertex.y;
                        float dyToPrevious = vertexY - previousVertex.y;
                        float dxToNext = nextVertex.x - vertexX;
                        float dyToNext = nextVertex.y - vertexY;
                        float distanceToPrevious = (float) Math.hypot(dxToPrevious, dyToPrevious);
                        float distanceToNext = (float) Math.hypot(dxToNext, dyToNext);
                        // Each cut is the radius as a fraction of the edge length, capped at half,
                        // so two cuts on one short edge never cross. Example: radius 10 on an edge
                        // of 40 gives 0.25, and on an edge of 12 it gives 0.5.
                        float previousFraction = Math.min(radius / distanceToPrevious, 0.5F);
                        float nextFraction = Math.min(radius / distanceToNext, 0.5F);
                        float cornerX = vertex.x;
                        // lerp moves from the corner toward a neighbour by the fraction.
                        // newVertex1 lies on the incoming edge and newVertex2 on the outgoing
                        // edge.
                        float newVertex1X = MiscUtils.lerp(cornerX, previousVertex.x, previousFraction);
                        float cornerY = vertex.y;
                        float newVertex1Y = MiscUtils.lerp(cornerY, previousVertex.y, previousFraction);
                        float newVertex2X = MiscUtils.lerp(cornerX, nextVertex.x, nextFraction);
                        float newVertex2Y = MiscUtils.lerp(cornerY, nextVertex.y, nextFraction);
                        // control points at this fraction approximate a circular arc
                        float controlPoint1X = newVertex1X - (newVertex1X - cornerX) * 0.5519F;
                        float controlPoint1Y = newVertex1Y - (newVertex1Y - cornerY) * 0.5519F;
                        float controlPoint2X = newVertex2X - (newVertex2X - cornerX) * 0.5519F;
                        float controlPoint2Y = newVertex2Y - (newVertex2Y - cornerY) * 0.5519F;
                        // The curve ending at the corner now ends at newVertex1, with control
                        // point 2 on that vertex. The current output curve becomes the arc to
                        // newVertex2, and the next one starts from newVertex2.
                        CubicCurveData previousResult = (CubicCurveData) resultCurves.get(wrapIndex(resultIndex - 1, resultCurves.size()));
                        CubicCurveData currentResult = (CubicCurveData) resultCurves.get(resultIndex);
                        previousResult.setControlPoint2(newVertex1X, newVertex1Y);
                        previousResult.setVertex(newVertex1X, newVertex1Y);
                        // At index 0, the path's start moves to the first cut point, because that
                        // corner's incoming curve is the last output curve.
                        if (index == 0) {
                            result.setInitialPoint(newVertex1X, newVertex1Y);
                        }

                        currentResult.setControlPoint1(controlPoint1X, controlPoint1Y);
                        ++resultIndex;
                        // This slot always exists, because each rounded corner reserved two places
                        // in the count.
                        CubicCurveData nextResult = (CubicCurveData) resultCurves.get(resultIndex);
                        currentResult.setControlPoint2(controlPoint2X, controlPoint2Y);
                        currentResult.setVertex(newVertex2X, newVertex2Y);
                        nextResult.setControlPoint1(newVertex2X, newVertex2Y);
                    } else {
                        // Other vertices are copied with their own control points, so a curved
                        // segment stays curved.
                        CubicCurveData previousResult = (CubicCurveData) resultCurves.get(wrapIndex(resultIndex - 1, resultCurves.size()));
                        CubicCurveData currentResult = (CubicCurveData) resultCurves.get(resultIndex);
                        PointF point = previous.getControlPoint2();
                        previousResult.setControlPoint2(point.x, point.y);
                        point = previous.getVertex();
                        previousResult.setVertex(point.x, point.y);
                        point = current.getControlPoint1();
                        currentResult.setControlPoint1(point.x, point.y);
                    }

                    ++resultIndex;
                }

                return result;
            }
        }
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
        // Any change of the radius requests a redraw of the drawable.
        this.drawable.invalidateSelf();
    }

    // floor modulo, so that negative indices wrap around to the end
    public static int wrapIndex(int index, int size) {
        // Example: wrapIndex(-1, 4) has quotient 0. The signs differ and 0 times 4 is not -1, so
        // the floor quotient is -1 and the result is -1 + 4 = 3. wrapIndex(5, 4) gives 1. size
        // must be non-zero, because integer division by zero throws ArithmeticException.
        int quotient = index / size;
        int floorQuotient = quotient;
        if ((index ^ size) < 0) {
            floorQuotient = quotient;
            if (size * quotient != index) {
                floorQuotient = quotient - 1;
            }
        }

        return index - floorQuotient * size;
    }
}
