// Stand-in for Lottie's CompoundTrimPathContent, whose addTrimPath is package-private and takes Lottie's
// own TrimPathContent: trims a path by each added app.shape.TrimPathContent through Lottie's Utils.
package trim;

import android.graphics.Path;

import app.shape.TrimPathContent;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CompoundTrimPath {
    private final List<TrimPathContent> trims = new ArrayList<>();

    public void addTrimPath(TrimPathContent trim) {
        trims.add(trim);
    }

    public void apply(Path path) {
        for (int i = trims.size() - 1; i >= 0; i--) {
            TrimPathContent trim = trims.get(i);
            if (!trim.hidden) {
                // Start and end are percentages, the offset is in degrees.
                Utils.applyTrimPathIfNeeded(path, trim.startAnimation.getFloatValue() / 100f,
                        trim.endAnimation.getFloatValue() / 100f, trim.offsetAnimation.getFloatValue() / 360f);
            }
        }
    }
}
