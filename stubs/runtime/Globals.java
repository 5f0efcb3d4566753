// Stand-in for the ad SDK's holder of global singletons (obfuscated internal), reduced to the settings
// source that ProviderFactory reads.
package runtime;

public final class Globals {
    public static final Globals instance = new Globals();
    public final Settings settings = new Settings();

    public static final class Settings {
        /** The settings in force; the stand-in has no settings of its own and answers with itself. */
        public Object current() {
            return this;
        }
    }
}
