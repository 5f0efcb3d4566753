// Stand-in for the ad SDK's rollout flags (outside code no registry here serves).
package internal;

public final class RolloutFlags {
    public static final Flag backgroundLoading = new Flag(false);
}
