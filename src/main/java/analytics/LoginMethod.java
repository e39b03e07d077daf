package analytics;

/** How a login was attempted; its name is the analytics "method" parameter. */
public enum LoginMethod {
    auto,
    credentials
}
