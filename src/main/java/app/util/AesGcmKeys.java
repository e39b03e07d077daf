/*
 * Creates four shared constants once, when the class loads, for the AES-GCM key type: the
 * serializer and creator fields take the type URL converted to bytes, the type-manager field takes
 * Tink's AesGcmParameters class and the key-manager field the AesGcmKey class.
 */
package app.util;

/** Objects tied to the AES-GCM key type URL and its key classes. */
public abstract class AesGcmKeys {

  public static final i6.m_2 AES_GCM_KEY_TYPE_MANAGER;
  public static final i6.l_2 AES_GCM_KEY_SERIALIZER;
  public static final i6.e_2 AES_GCM_KEY_MANAGER;
  public static final i6.c_2 AES_GCM_KEY_CREATOR;

  static {
    com.google.crypto.tink.util.Bytes typeUrl =
        com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesGcmKey");
    AES_GCM_KEY_TYPE_MANAGER =
        new i6.m_2(com.google.crypto.tink.aead.AesGcmParameters.class);
    AES_GCM_KEY_SERIALIZER =
        new i6.l_2(typeUrl);
    AES_GCM_KEY_MANAGER =
        new i6.e_2(AesGcmKey.class);
    m2.a_2 creator = new m2.a_2(23);
    AES_GCM_KEY_CREATOR =
        new i6.c_2(creator, typeUrl);
  }
}
