/* Stand-in for Google's SafeParcel reader, which can't be had here: it reads what
 * SafeParcelWriter writes. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class SafeParcelReader {
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    /** Reads the object's header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel source) {
        // The size here is a bare int checked against no header id, unlike Google's reader, which
        // throws when the object header's id is wrong.
        int size = source.readInt();
        int end = source.dataPosition() + size;
        if (size < 0 || end > source.dataSize()) {
            throw new ParseException("Size read is invalid start=" + source.dataPosition() + " end=" + end, source);
        }
        return end;
    }

    public static int readHeader(Parcel source) {
        return source.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int getFieldSize(int header) {
        return header >>> 16;
    }

    public static int readInt(Parcel source, int header) {
        if (getFieldSize(header) != 4) {
            throw new ParseException("Expected size 4 got " + getFieldSize(header), source);
        }
        return source.readInt();
    }

    public static void skipUnknownField(Parcel source, int header) {
        source.setDataPosition(source.dataPosition() + getFieldSize(header));
    }
}
