// Stand-in for an outside marker interface the merged CallBlockHelper implements (not served).
package options;

public interface OptionsAndServices {
}
