/*
 * Checks that the two hand-built components construct from plain modules and that their scoped
 * getters return one shared instance, while request components are made anew on each call.
 */
package app.ads.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AdComponentsTest {

    @Test
    public void bothComponentsBuildAndAnswer() {
        // ListenerModule is given twice and the last two arguments are null, so building needs
        // neither of those two.
        AdsComponent ads = new AdsComponent(new ParentComponent(), new ListenerModule(), new ClientModule(),
                new AdsModule(), new ListenerModule(), new CoreModule(), new DeviceInfoModule(),
                new WrapperModule(), null, null);
        // The manager and loader are scoped: every call hands out the same one.
        assertNotNull(ads.adManager());
        assertSame(ads.adManager(), ads.adManager());
        assertSame(ads.adLoader(), ads.adLoader());
        RequestParams params = new RequestParams();
        RequestCallbacks callbacks = new RequestCallbacks();
        // The same params and callbacks still give two distinct request components.
        assertNotSame(ads.newRequestComponent(params, callbacks), ads.newRequestComponent(params, callbacks));

        AppComponent app = new AppComponent(new AppModule(null), new ConfigModule(), new ModuleContext(),
                new Scheduler(), new ComponentContext());
        // The app component is built with a null AppModule argument and must still hand out a
        // coordinator.
        assertNotNull(app.coordinator());
        assertSame(app.coordinator(), app.coordinator());
    }
}
