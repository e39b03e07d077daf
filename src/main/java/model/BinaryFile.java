/*
 * Pairs a MIME type with raw bytes, and its equality, hashing and text form work on the array's
 * contents rather than its identity.
 */
package model;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class BinaryFile {

    public final String mimeType;

    public final byte[] bytes;

    public BinaryFile(String mimeType, byte[] bytes) {
        // The given array is stored as is, not copied, so later changes made by the caller show
        // through this object.
        this.bytes = bytes;
        this.mimeType = mimeType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BinaryFile)) {
            return false;
        }
        BinaryFile binaryFile = (BinaryFile) obj;
        // areEqual treats two null MIME types as equal, and Arrays.equals matches arrays byte by
        // byte.
        return Arrays.equals(this.bytes, binaryFile.bytes) && Intrinsics.areEqual(this.mimeType, binaryFile.mimeType);
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.bytes;
        return this.mimeType.hashCode() + ((bytes == null ? 0 : Arrays.hashCode(bytes)) * 31);
    }

    @Override
    public final String toString() {
        return "BinaryFile(byteArray=" + Arrays.toString(this.bytes) + ", mimeType=" + this.mimeType + ")";
    }
}
