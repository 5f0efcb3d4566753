package app.image;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * Styles a row's image once: its pixels are multiplied by color, so -1 (white) keeps the art's
 * own colours.
 */
public final class ImageRequest {
    public ImageView target;

    public int color;

    public final void apply(Context context) {
        // target must be set before apply; the context argument is not used.
        this.target.setColorFilter(this.color, PorterDuff.Mode.MULTIPLY);
    }
}
