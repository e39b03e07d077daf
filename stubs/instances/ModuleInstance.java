// Stand-in for an outside class the R8-merged MultiFactory creates (not identified, not served).
package instances;

public final class ModuleInstance {
}
