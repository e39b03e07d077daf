// Stand-in for the Play Core asset-pack service a dagger factory provides (real or local-testing
// one; not served).
package module;

public class IdentifiedReport {
}
