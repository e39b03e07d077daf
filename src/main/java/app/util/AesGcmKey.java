/*
 * Empty final subclass of Key; other code refers to its class object.
 */
package app.util;

public final class AesGcmKey extends Key {
}
