/*
 * Creates four shared constants once, when the class loads, for the AES-GCM-SIV key type: the
 * serializer and creator fields take the type URL converted to bytes, the type-manager field takes
 * this package's AesGcmSivParameters class and the key-manager field the AesGcmSivKey class.
 */
package app.util;

/** Objects tied to the AES-GCM-SIV key type URL and its key classes. */
public abstract class AesGcmSivKeys {

  public static final i6.m_2
      AES_GCM_SIV_KEY_TYPE_MANAGER;

  public static final i6.l_2
      AES_GCM_SIV_KEY_SERIALIZER;

  public static final i6.e_2
      AES_GCM_SIV_KEY_MANAGER;

  public static final i6.c_2 AES_GCM_SIV_KEY_CREATOR;

  static {
    com.google.crypto.tink.util.Bytes typeUrl =
        com.google.crypto.tink.internal.Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    AES_GCM_SIV_KEY_TYPE_MANAGER =
        new i6.m_2(AesGcmSivParameters.class);
    AES_GCM_SIV_KEY_SERIALIZER =
        new i6.l_2(typeUrl);
    AES_GCM_SIV_KEY_MANAGER =
        new i6.e_2(AesGcmSivKey.class);
    m2.a_2 creator = new m2.a_2(27);
    AES_GCM_SIV_KEY_CREATOR =
        new i6.c_2(creator, typeUrl);
  }
}
