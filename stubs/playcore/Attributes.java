// Stand-in for dagger.Lazy as Play Core's internal copy of dagger has it (outside internal, not served).
package playcore;

public interface Attributes {
}
