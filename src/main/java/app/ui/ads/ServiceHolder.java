/*
 * Holds a single AdClientService reference, fixed at construction.
 */
package app.ui.ads;

import adclient.AdClientService;

public final class ServiceHolder {
  public final AdClientService service;

  public ServiceHolder(AdClientService service) {
    this.service = service;
  }
}
