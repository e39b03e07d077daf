// Stand-in for Firebase's inject.Deferred.DeferredHandler (not served).
package r7;

public interface a_2 {
    void l(c_2 provider);
}
