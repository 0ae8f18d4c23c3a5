/*
 * Checks VersionInfo's parcel round trip, equality, hashing and toString. The third constructor
 * argument is the version unless it is -1, in which case the second is used. Otherwise the second
 * has no effect, so equality, hashing and the string depend only on the name and this resolved
 * version.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionInfoTest {

    @Test
    public void parcelRoundTripThroughCreator() {
        Parcel parcel = Parcel.obtain();
        new VersionInfo("play", 7, 12).writeToParcel(parcel, 0);
        new VersionInfo(null, 3, -1).writeToParcel(parcel, 0);
        // A plain int between objects shows that each read consumes exactly one object's bytes and
        // no more.
        parcel.writeInt(42);
        // A writer from elsewhere may add fields this one does not know; they are skipped.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 9 is unknown to the reader and is skipped; field 3 holds the version, so this
        // object reads back with a null name and version 5.
        SafeParcelWriter.writeString(parcel, 9, "unknown");
        SafeParcelWriter.writeLong(parcel, 3, 5);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        assertEquals(new VersionInfo("play", 0, 12), VersionInfo.CREATOR.createFromParcel(parcel));
        // Written as (null, 3, -1), it reads back with version 3 because -1 falls back to the
        // second argument.
        assertEquals(new VersionInfo(null, 0, 3), VersionInfo.CREATOR.createFromParcel(parcel));
        assertEquals(42, parcel.readInt());
        assertEquals(new VersionInfo(null, 0, 5), VersionInfo.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void equalityUsesNameAndResolvedVersion() {
        VersionInfo legacy = new VersionInfo("a", 3, -1);
        // 9 differs from 3 yet is ignored, since both objects resolve to version 3.
        assertEquals(new VersionInfo("a", 9, 3), legacy);
        assertEquals(new VersionInfo("a", 9, 3).hashCode(), legacy.hashCode());
        assertEquals("VersionInfo{name=a, version=3}", legacy.toString());
        // Here the third argument is 4 rather than -1, so it resolves to 4 and no longer matches.
        assertNotEquals(new VersionInfo("a", 3, 4), legacy);
        assertNotEquals(new VersionInfo("b", 3, -1), legacy);
    }

    @Test
    public void nullNames() {
        VersionInfo unnamed = new VersionInfo(null, 0, 1);
        assertEquals(new VersionInfo(null, 5, 1), unnamed);
        assertEquals(new VersionInfo(null, 5, 1).hashCode(), unnamed.hashCode());
        assertNotEquals(new VersionInfo("a", 0, 1), unnamed);
        // Checked both ways, so equals handles a null name on either side.
        assertNotEquals(unnamed, new VersionInfo("a", 0, 1));
        assertEquals("VersionInfo{name=null, version=1}", unnamed.toString());
    }
}
