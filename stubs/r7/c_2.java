// Stand-in for Firebase's inject.Provider (not served).
package r7;

public interface c_2 {
    Object get();
}
