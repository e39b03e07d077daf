// Stand-in for Play Core's internal parcel helper (outside internal, not served).
package playcore;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    /** Reads a presence flag, then the object when the flag is set. */
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
