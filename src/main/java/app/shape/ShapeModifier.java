/*
 * A Lottie shape modifier content that maps given shape data to modified shape data.
 */
package app.shape;

import com.airbnb.lottie.animation.content.ShapeModifierContent;
import com.airbnb.lottie.model.content.ShapeData;

public interface ShapeModifier extends ShapeModifierContent {
   ShapeData modifyShape(ShapeData shapeData);
}
