package app.tasks;

/** Which settings screen is shown: the home entries or the developer ones. */
public enum MainTab {
    HOME,
    DEVELOPER
}
