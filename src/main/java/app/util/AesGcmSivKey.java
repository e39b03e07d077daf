package app.util;

/** Represents a Aes Gcm Siv Key. */
public final class AesGcmSivKey extends Key {
}
