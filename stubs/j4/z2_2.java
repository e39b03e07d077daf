// Stand-in for the GMS measurement service log holder (play-services-measurement internal, not
// served): o logs errors, w logs warnings.
package j4;

public final class z2_2 {
    public final Level o = new Level();
    public final Level w = new Level();

    public static final class Level {
        public void a(String message) {
        }

        public void b(String message, Object value) {
        }
    }
}
