// Stand-in for the ad SDK's flag registry (outside code no registry here serves): it reads a flag's
// own value.
package client;

import internal.Flag;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Reader reader = Flag::get;

    public interface Reader {
        Object read(Flag flag);
    }
}
