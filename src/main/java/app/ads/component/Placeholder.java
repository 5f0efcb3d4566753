/*
 * Declares an empty final class with no state or behavior.
 */
package app.ads.component;

public final class Placeholder {}
