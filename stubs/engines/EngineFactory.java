// Stand-in for an outside interface the R8-merged MultiFactory implements (not identified, not
// served): create() makes a new instance.
package engines;

public interface EngineFactory {
    Object create();
}
