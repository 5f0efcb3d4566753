// Stand-in for an ad SDK internal (obfuscated): the lock object AppComponent shares between two bindings.
package locks;

public final class ComponentLock {
}
