// Stand-in for the ad SDK's ad request (outside code no registry here serves); it carries no data.
package request;

public final class AdRequest {
    public final Builder requestData;

    public AdRequest(Builder builder) {
        this.requestData = builder;
    }

    public static final class Builder {
    }
}
