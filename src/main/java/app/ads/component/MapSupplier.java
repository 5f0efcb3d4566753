/*
 * Returns the inherited contributions field from get; the given map goes straight to
 * AbstractMapBinding.
 */
package app.ads.component;

import java.util.Map;

public final class MapSupplier extends AbstractMapBinding implements MapSource {

    public MapSupplier(Map map) {
        super(map);
    }

    @Override
    public final Object get() {
        return contributions;
    }
}
