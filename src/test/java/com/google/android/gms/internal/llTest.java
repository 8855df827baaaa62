/*
 * Round-trips ih.b.a through a Parcel and its CREATOR. The tests check that only fields whose ids
 * are in its set are kept, that unknown ids are skipped and that an object size that is too short
 * fails.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class llTest {
    private static ih.b.a readBack(Parcel parcel) {
        // Writing leaves the position at the end of the data, so it is rewound before the creator
        // reads.
        parcel.setDataPosition(0);
        return (ih.b.a) ih.b.a.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void roundTripKeepsThePresentFieldsAndJustTheirIds() {
        Parcel parcel = Parcel.obtain();
        new ih.b.a(Set.of(1, 3), 7, 8, 9).writeToParcel(parcel, 0);
        ih.b.a read = readBack(parcel);
        assertEquals(Set.of(1, 3), read.e());
        assertEquals(7, read.f());
        // Id 2 is not in the set, so 8 is never written and the field reads back as 0.
        assertEquals(0, read.g());
        assertEquals(9, read.h());
    }

    @Test
    public void unknownFieldIdIsSkipped() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        // No field has id 42, so its 4-byte value must be skipped for field 3 to be read.
        SafeParcelWriter.writeInt(parcel, 42, 6);
        SafeParcelWriter.writeInt(parcel, 3, 7);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        ih.b.a read = readBack(parcel);
        assertEquals(Set.of(2, 3), read.e());
        assertEquals(5, read.g());
        assertEquals(7, read.h());
    }

    @Test
    public void headerEndingBeforeTheLastFieldThrows() {
        Parcel parcel = Parcel.obtain();
        new ih.b.a(Set.of(1, 2), 7, 8, 0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // Two int fields take 16 bytes after the size int, each 4 for the header and 4 for the
        // value; a size of 12 ends the object before field 2's value.
        parcel.writeInt(12);
        assertThrows(SafeParcelReader.ParseException.class, () -> readBack(parcel));
    }
}
