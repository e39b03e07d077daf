// Stand-in for Tink's AesEaxKey (its constructor is private in the real library), as the AES-EAX
// key builder copy returns it.
package app.util;

public final class i_2 {
}
