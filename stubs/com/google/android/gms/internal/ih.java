/* Stand-in for Google's class that holds b.a, which can't be had here: a Parcelable of three int
 * fields and the ids of those present, read back through its creator ll. */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Set;

public class ih {
    public static class b {
        public static class a implements Parcelable {
            public static final ll CREATOR = new ll();

            private final Set<Integer> ids;
            private final int field1, field2, field3;

            public a(Set<Integer> ids, int field1, int field2, int field3) {
                this.ids = ids;
                this.field1 = field1;
                this.field2 = field2;
                this.field3 = field3;
            }

            public Set<Integer> e() {
                return ids;
            }

            public int f() {
                return field1;
            }

            public int g() {
                return field2;
            }

            public int h() {
                return field3;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                ll.a(this, dest, flags);
            }
        }
    }
}
