package app.shape;

import android.graphics.PointF;

import render.AnimatedDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces each sharp corner of a shape with a rounded corner of animated radius. The output shape
 * is reused across calls while its vertex count stays the same.
 */
public final class RoundCornersModifier implements ShapeModifier, keyframe.BaseKeyframeAnimation.AnimationListener {
    public final keyframe.BaseKeyframeAnimation<Float, Float> radiusAnimation;
    public final AnimatedDrawable drawable;

    /**
     * This is rebuilt only when the rounded vertex count changes; otherwise it is overwritten in
     * place, so a returned shape is only valid until the next call.
     */
    public model.ShapeData cachedShape;

    public RoundCornersModifier(AnimatedDrawable drawable, layers.BaseLayer layer, model.RoundedCornersModel roundedCorners) {
        this.drawable = drawable;
        this.radiusAnimation = roundedCorners.radius.createAnimation();
        layer.addAnimation(this.radiusAnimation);
        this.radiusAnimation.addUpdateListener(this);
    }

    @Override
    public final model.ShapeData modifyShape(model.ShapeData shapeData) {
        ArrayList curves = shapeData.curves;
        // Shapes with two or fewer curves come back unchanged, as does any shape when the radius
        // is zero.
        if (curves.size() <= 2) {
            return shapeData;
        } else {
            float radius = this.radiusAnimation.getValue().floatValue();
            if (radius == 0.0F) {
                return shapeData;
            } else {
                ArrayList startCurves = shapeData.curves;
                boolean closed = shapeData.closed;
                int vertexCount = 0;

                int previousIndex;
                for (int index = startCurves.size() - 1; index >= 0; index = previousIndex) {
                    curve.ShapeVertex current = (curve.ShapeVertex) startCurves.get(index);
                    previousIndex = index - 1;
                    curve.ShapeVertex previous = (curve.ShapeVertex) startCurves.get(wrapIndex(previousIndex, startCurves.size()));
                    PointF vertex;
                    // On an open path the first curve starts at the initial point, which has no
                    // incoming control point of its own.
                    if (index == 0 && !closed) {
                        vertex = shapeData.initialPoint;
                    } else {
                        vertex = previous.vertex;
                    }
                    PointF inPoint = index == 0 && !closed ? vertex : previous.controlPoint2;
                    PointF outPoint = current.controlPoint1;
                    int isEndOfCurve;
                    if (shapeData.closed) {
                        isEndOfCurve = 0;
                    } else if (index == 0 && index == startCurves.size() - 1) {
                        isEndOfCurve = 1;
                    } else {
                        isEndOfCurve = 0;
                    }

                    // a sharp corner is replaced by two vertices
                    if (inPoint.equals(vertex) && outPoint.equals(vertex) && isEndOfCurve == 0) {
                        vertexCount += 2;
                    } else {
                        ++vertexCount;
                    }
                }

                model.ShapeData result = this.cachedShape;
                // A new vertex list is built only when the count differs. Closedness and the
                // initial point are overwritten just below either way.
                if (result == null || result.curves.size() != vertexCount) {
                    ArrayList<curve.ShapeVertex> newCurves = new ArrayList<>(vertexCount);

                    for (int i = 0; i < vertexCount; ++i) {
                        newCurves.add(new curve.ShapeVertex());
                    }

                    result = new model.ShapeData(new PointF(0.0F, 0.0F), false, newCurves);
                    this.cachedShape = result;
                }

                result.closed = closed;
                PointF initialPoint = shapeData.initialPoint;
                result.setInitialPoint(initialPoint.x, initialPoint.y);
                ArrayList resultCurves = result.curves;
                closed = shapeData.closed;
                int resultIndex = 0;

                // This pass must classify every corner exactly as the counting pass did, or
                // resultIndex would run past the vertexCount slots allocated.
                for (int index = 0; index < curves.size(); ++index) {
                    curve.ShapeVertex current = (curve.ShapeVertex) curves.get(index);
                    curve.ShapeVertex previous = (curve.ShapeVertex) curves.get(wrapIndex(index - 1, curves.size()));
                    curve.ShapeVertex beforePrevious = (curve.ShapeVertex) curves.get(wrapIndex(index - 2, curves.size()));
                    PointF vertex;
                    if (index == 0 && !closed) {
                        vertex = shapeData.initialPoint;
                    } else {
                        vertex = previous.vertex;
                    }
                    PointF inPoint = index == 0 && !closed ? vertex : previous.controlPoint2;
                    PointF outPoint = current.controlPoint1;
                    PointF previousVertex = beforePrevious.vertex;
                    PointF nextVertex = current.vertex;
                    int isEndOfCurve;
                    if (shapeData.closed) {
                        isEndOfCurve = 0;
                    } else if (index == 0 && index == curves.size() - 1) {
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
                        // Each cut is capped at half of its adjacent edge, so two cuts on one edge
                        // never cross. Example: radius 10 on a 12-long edge gives 10/12, capped to
                        // 0.5, so the cut lands 6 from the corner.
                        float previousFraction = Math.min(radius / distanceToPrevious, 0.5F);
                        float nextFraction = Math.min(radius / distanceToNext, 0.5F);
                        float cornerX = vertex.x;
                        float newVertex1X = math.MathUtils.interpolate(previousVertex.x, cornerX, previousFraction, cornerX);
                        float cornerY = vertex.y;
                        float newVertex1Y = math.MathUtils.interpolate(previousVertex.y, cornerY, previousFraction, cornerY);
                        float newVertex2X = math.MathUtils.interpolate(nextVertex.x, cornerX, nextFraction, cornerX);
                        float newVertex2Y = math.MathUtils.interpolate(nextVertex.y, cornerY, nextFraction, cornerY);
                        // control points at this fraction approximate a circular arc
                        float controlPoint1X = newVertex1X - (newVertex1X - cornerX) * 0.5519F;
                        float controlPoint1Y = newVertex1Y - (newVertex1Y - cornerY) * 0.5519F;
                        float controlPoint2X = newVertex2X - (newVertex2X - cornerX) * 0.5519F;
                        float controlPoint2Y = newVertex2Y - (newVertex2Y - cornerY) * 0.5519F;
                        // The output vertex before this one, wrapping to the last on index 0, now
                        // ends at the first cut point. This makes the incoming segment stop where
                        // the arc begins.
                        curve.ShapeVertex previousResult = (curve.ShapeVertex) resultCurves.get(wrapIndex(resultIndex - 1, resultCurves.size()));
                        curve.ShapeVertex currentResult = (curve.ShapeVertex) resultCurves.get(resultIndex);
                        previousResult.setControlPoint2(newVertex1X, newVertex1Y);
                        previousResult.setVertex(newVertex1X, newVertex1Y);
                        // On the first corner, the path's start moves to the cut point as well.
                        if (index == 0) {
                            result.setInitialPoint(newVertex1X, newVertex1Y);
                        }

                        currentResult.setControlPoint1(controlPoint1X, controlPoint1Y);
                        // A rounded corner fills two output slots. The index advances once here
                        // and once more at the end of the loop.
                        ++resultIndex;
                        curve.ShapeVertex nextResult = (curve.ShapeVertex) resultCurves.get(resultIndex);
                        currentResult.setControlPoint2(controlPoint2X, controlPoint2Y);
                        currentResult.setVertex(newVertex2X, newVertex2Y);
                        nextResult.setControlPoint1(newVertex2X, newVertex2Y);
                    } else {
                        // Other vertices are copied with their control points set onto the
                        // vertices themselves, so this segment is drawn straight.
                        curve.ShapeVertex previousResult = (curve.ShapeVertex) resultCurves.get(wrapIndex(resultIndex - 1, resultCurves.size()));
                        curve.ShapeVertex currentResult = (curve.ShapeVertex) resultCurves.get(resultIndex);
                        PointF point = previous.vertex;
                        previousResult.setControlPoint2(point.x, point.y);
                        point = previous.vertex;
                        previousResult.setVertex(point.x, point.y);
                        point = current.vertex;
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
    public final void onValueChanged() {
        // A radius change only repaints. The shape is recomputed on the next modifyShape.
        this.drawable.invalidateSelf();
    }

    // floor modulo, so that negative indices wrap around to the end
    public static int wrapIndex(int index, int size) {
        // Example: wrapIndex(-1, 5) has quotient 0; the signs differ and 0*5 != -1, so the floor
        // is -1 and the result is 4. wrapIndex(7, 5) is 2. A size of zero throws
        // ArithmeticException.
        int quotient = index / size;
        int floorQuotient = quotient;
        // The XOR is negative exactly when index and size have opposite signs.
        if ((index ^ size) < 0) {
            floorQuotient = quotient;
            if (size * quotient != index) {
                floorQuotient = quotient - 1;
            }
        }

        return index - floorQuotient * size;
    }
}
