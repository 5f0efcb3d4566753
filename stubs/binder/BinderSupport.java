// Stand-in for play-services-base's internal parcel helper (com.google.android.gms.internal.base.zac),
// whose static field the sign-in proxy reads and never uses.
package binder;

public final class BinderSupport {
    public static int marker;
}
