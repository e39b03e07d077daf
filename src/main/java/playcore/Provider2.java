/*
 * Supplies an object on each get2 call; the delegating and caching providers here implement it.
 */
package playcore;

public interface Provider2 {
    Object get2();
}
