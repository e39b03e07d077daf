// Stand-in for a GMS play-services-base internal of its API-call machinery (not served).
package gmsapi;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
