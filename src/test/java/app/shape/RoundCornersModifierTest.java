/*
 * Tests RoundCornersModifier.modifyShape on straight-edged square paths. Each sharp corner is cut
 * into two vertices at the radius, a zero radius returns the input as is, and a radius past half
 * an edge is capped. The ends of an open path stay as they are, and vertices beside a curved edge
 * keep that curve. The corners helper builds the smallest Lottie drawable, composition and layer
 * the modifier needs, with the radius as a single keyframe.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.value.Keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoundCornersModifierTest {

    private static RoundCornersModifier corners(float radius) {
        LottieDrawable drawable = new LottieDrawable();
        LottieComposition composition = new LottieComposition();
        // A 100 x 100 composition running frames 0 to 30 at 30 frames per second, with no layers,
        // images, fonts or markers.
        composition.init(new Rect(0, 0, 100, 100), 0, 30, 30, Collections.emptyList(), new LongSparseArray<>(),
                Collections.emptyMap(), Collections.emptyMap(), new SparseArrayCompat<>(), Collections.emptyMap(),
                Collections.emptyList());
        Layer model = new Layer(Collections.emptyList(), composition, "layer", 0, Layer.LayerType.PRE_COMP, -1,
                null, Collections.emptyList(), new AnimatableTransform(), 0, 0, 0, 1, 0, 0, 0, null, null,
                Collections.emptyList(), Layer.MatteType.NONE, null, false, null, null);
        CompositionLayer layer = new CompositionLayer(drawable, model, composition.getLayers(), composition);
        // A single keyframe holds the radius, so it is the same at every frame.
        AnimatableFloatValue value = new AnimatableFloatValue(Collections.singletonList(new Keyframe<>(radius)));
        return new RoundCornersModifier(drawable, layer, new RoundedCorners("corners", value));
    }

    // A closed 100 x 100 square from (0, 0), drawn with straight lines.
    private static ShapeData square() {
        float[][] points = {{0, 0}, {100, 0}, {100, 100}, {0, 100}};
        List<CubicCurveData> curves = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            PointF from = new PointF(points[i][0], points[i][1]);
            PointF to = new PointF(points[(i + 1) % 4][0], points[(i + 1) % 4][1]);
            // The first control point sits at the edge's start and the second at its end, which
            // makes each curve a straight line.
            curves.add(new CubicCurveData(from, to, to));
        }
        // The path starts at (0, 0) and is closed, so the last edge runs from (0, 100) back to the
        // start.
        return new ShapeData(new PointF(0, 0), true, curves);
    }

    @Test
    public void roundsEachCornerOfASquare() {
        ShapeData rounded = corners(10).modifyShape(square());
        // Each sharp corner becomes two vertices, cut 10 away from it along both edges.
        assertEquals(8, rounded.getCurves().size());
        // The start corner (0, 0) becomes (0, 10) on the left edge, where the path now begins, and
        // (10, 0) on the top edge.
        assertEquals(new PointF(0, 10), rounded.getInitialPoint());
        assertEquals(new PointF(10, 0), rounded.getCurves().get(0).getVertex());
        // The top edge runs straight on to 10 short of the next corner, (100, 0).
        assertEquals(new PointF(90, 0), rounded.getCurves().get(1).getVertex());
        assertEquals(new PointF(100, 10), rounded.getCurves().get(2).getVertex());
        // The last curve returns to the new start point, closing the path.
        assertEquals(new PointF(0, 10), rounded.getCurves().get(7).getVertex());
    }

    @Test
    public void zeroRadiusAndLargeRadiusEdges() {
        ShapeData square = square();
        // The very same object comes back when the radius is 0.
        assertSame(square, corners(0).modifyShape(square));
        // A radius past half an edge is capped there, so neighbouring cuts meet in the middle.
        ShapeData rounded = corners(80).modifyShape(square);
        // With both cuts placed at 50, the piece of top edge left between them has zero length.
        assertEquals(new PointF(50, 0), rounded.getCurves().get(0).getVertex());
        assertEquals(new PointF(50, 0), rounded.getCurves().get(1).getVertex());
    }

    @Test
    public void openPathEndsAndCurvedVerticesKeepTheirShape() {
        // An open path of three edges from (0, 0): the vertices of its first and last curves are
        // path ends, left sharp, so only (100, 0) is cut in two and the start stays.
        ShapeData open = square();
        // Drops the edge from (0, 100) back to (0, 0), leaving three edges.
        open.getCurves().remove(3);
        open.setClosed(false);
        ShapeData rounded = corners(10).modifyShape(open);
        // Splitting one vertex adds one curve, so the three curves become four.
        assertEquals(4, rounded.getCurves().size());
        assertEquals(new PointF(0, 0), rounded.getInitialPoint());

        // The right edge bulges out; the vertices at its ends are not sharp and keep its curve.
        ShapeData bulge = square();
        // Replaces the right edge with one whose control points sit at x = 120, making it bulge
        // out.
        bulge.getCurves().set(1, new CubicCurveData(new PointF(120, 30), new PointF(120, 70), new PointF(100, 100)));
        // The split start corner adds one curve ahead of this edge, moving it from index 1 to
        // index 2.
        CubicCurveData edge = corners(10).modifyShape(bulge).getCurves().get(2);
        assertEquals(new PointF(120, 30), edge.getControlPoint1());
        assertEquals(new PointF(120, 70), edge.getControlPoint2());
        assertEquals(new PointF(100, 100), edge.getVertex());
    }
}
