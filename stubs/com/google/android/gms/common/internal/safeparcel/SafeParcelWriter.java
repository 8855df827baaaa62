/* Stand-in for Google's SafeParcel writer, which can't be had here, in a format of its own: an
 * object is an int giving its size, then its fields, each an int header (size << 16 | id) and
 * the value. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelWriter {
    /** Returns where the object's fields start. */
    public static int beginObjectHeader(Parcel dest) {
        dest.writeInt(0);
        return dest.dataPosition();
    }

    public static void writeInt(Parcel dest, int id, int value) {
        dest.writeInt(4 << 16 | id);
        dest.writeInt(value);
    }

    /** Writes the object's size into the header that begins at start. */
    public static void finishObjectHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }
}
