// Stand-in for Lottie's PathContent (com.airbnb.lottie.animation.content.PathContent), which is
// package-private there: a content that yields a path.
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathContent extends Content {
    Path getPath();
}
