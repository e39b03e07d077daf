package constants;

/** Root keys of preference XMLs. */
public final class PreferenceRoots {
    /** The key of the PreferenceScreen that each services sub-screen XML is rooted at. */
    public static final String SUBSCREEN_KEY = "services_subscreen";

    private PreferenceRoots() {
    }
}
