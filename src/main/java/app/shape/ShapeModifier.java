package app.shape;

/**
 * Content that rewrites a shape's vertices before the shape becomes a path.
 */
public interface ShapeModifier extends Content {
   model.ShapeData modifyShape(model.ShapeData shapeData);
}
