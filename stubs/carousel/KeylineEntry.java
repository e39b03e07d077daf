// Stand-in for Material's carousel KeylineState.Keyline (package-private there).
package carousel;

public final class KeylineEntry {
}
