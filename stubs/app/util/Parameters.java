// Stand-in for Tink's Parameters base class as the first commit's Tink copies extend it (the real one
// has abstract members those copies never implement).
package app.util;

public abstract class Parameters {
}
