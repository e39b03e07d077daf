// Stand-in for the GMS measurement consent types (play-services-measurement internal, not served).
package j4;

public enum f_2 {
    ANALYTICS_STORAGE
}
