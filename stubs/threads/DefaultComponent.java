// Stand-in for an outside class the merged MultiFactory2 creates (not identified, not served).
package threads;

public final class DefaultComponent {
}
