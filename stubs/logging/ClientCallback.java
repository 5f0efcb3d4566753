// Stand-in for the ad SDK's result callback (obfuscated internal) that SignalTimeoutTask completes.
package logging;

public interface ClientCallback {
    void complete(Object result);
}
