// Stand-in for an ad SDK internal type (obfuscated) that ExecutorProvider wraps.
package core;

public interface Origin {
}
