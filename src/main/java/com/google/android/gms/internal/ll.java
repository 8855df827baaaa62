/*
 * Reads and writes ih.b.a objects in the SafeParcel format as up to three int fields with ids 1, 2
 * and 3. The writer emits a field only if its id is in the set returned by e(), and the reader
 * rebuilds such a set from the ids it actually finds, so presence survives the round trip.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.HashSet;
import java.util.Set;

public class ll implements Parcelable.Creator {
    /**
     * e.g. a set of {1, 3} writes f() under id 1 and h() under id 3 and omits id 2. The object
     * header brackets the fields so the reader knows where they end.
     */
    static void a(ih.b.a object, Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        Set<Integer> set = object.e();
        if (set.contains(1)) {
            SafeParcelWriter.writeInt(dest, 1, object.f());
        }
        if (set.contains(2)) {
            SafeParcelWriter.writeInt(dest, 2, object.g());
        }
        if (set.contains(3)) {
            SafeParcelWriter.writeInt(dest, 3, object.h());
        }
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    /**
     * Fields may arrive in any order; an absent id keeps its local at 0 and stays out of the set,
     * and unknown ids are skipped.
     */
    public ih.b.a a(Parcel source) {
        int field1 = 0;
        int end = SafeParcelReader.validateObjectHeader(source);
        Set<Integer> set = new HashSet<>();
        int field3 = 0;
        int field2 = 0;
        while (source.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(source);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(source, header);
                    set.add(1);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(source, header);
                    set.add(2);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(source, header);
                    set.add(3);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Stopping exactly at end is required; reading past it throws ParseException.
        if (source.dataPosition() == end) {
            // The argument order is (set, field 1, field 2, field 3), which differs from the local
            // declaration order of field1, field3 and field2.
            return new ih.b.a(set, field1, field2, field3);
        }
        throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    /**
     * Returns an array of the requested size with every entry null.
     */
    public ih.b.a[] a(int size) {
        return new ih.b.a[size];
    }

    /**
     * Both Creator entry points delegate to the typed a overloads.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        return a(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return a(i);
    }
}
