// Stand-in for an ad SDK internal service type (obfuscated) that ServiceHolder keeps.
package adclient;

public interface AdClientService {
}
