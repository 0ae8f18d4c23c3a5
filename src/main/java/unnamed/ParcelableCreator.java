/*
 * Read order mirrors SafeParcelWriter: header id, total length, then id/size/value triples until
 * the length is used up.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a VersionInfo back in SafeParcelWriter's format: fields by id, unknown ids skipped by
 * their size.
 */
final class ParcelableCreator implements Parcelable.Creator<VersionInfo> {
    @Override
    public VersionInfo createFromParcel(Parcel parcel) {
        parcel.readInt(); // header id
        int length = parcel.readInt();
        // The length counts bytes after the length int itself, so end is measured from the current
        // position.
        int end = parcel.dataPosition() + length;
        String name = null;
        int legacyVersion = 0;
        // Defaults for absent fields: name null, legacyVersion 0, version -1. A parcel holding
        // only fields 1 and 3 yields legacyVersion 0.
        long version = -1;
        while (parcel.dataPosition() < end) {
            int fieldId = parcel.readInt();
            int size = parcel.readInt();
            // Jumping to next after every field skips unknown ids. It also realigns the position
            // if a known field's size differs from what was read.
            int next = parcel.dataPosition() + size;
            switch (fieldId) {
                case 1:
                    name = parcel.readString();
                    break;
                case 2:
                    legacyVersion = parcel.readInt();
                    break;
                case 3:
                    version = parcel.readLong();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(next);
        }
        // Leaves the parcel just past this object, so data written after it can be read next.
        parcel.setDataPosition(end);
        return new VersionInfo(name, legacyVersion, version);
    }

    @Override
    public VersionInfo[] newArray(int size) {
        return new VersionInfo[size];
    }
}
