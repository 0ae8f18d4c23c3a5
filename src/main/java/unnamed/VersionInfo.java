/*
 * Parcelable pairing a name with a version, kept as a long plus a deprecated int. A long version
 * of -1 means the int value is used. Parcelling, equality, hashing and toString all go through
 * resolveVersion, so the int matters only through that fallback.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionInfo extends AbstractParcelable {

    /**
     * Parcelable requires this static CREATOR to rebuild instances read from a Parcel.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelableCreator();
    private final String name;
    @Deprecated
    private final int legacyVersion;

    private final long version;

    public VersionInfo(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    // A version of -1 falls back to the legacy int version
    private long resolveVersion() {
        // Example: (name, 7, -1) resolves to 7, while (name, 7, 12) resolves to 12.
        return this.version == -1 ? this.legacyVersion : this.version;
    }



    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Returns the header's start position, which finishObjectHeader needs to complete the
        // header, so the two calls must be paired around the fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeString(parcel, 1, this.name);
        // Field 2 holds the raw int and field 3 the resolved long, so a -1 version is written as
        // the int value.
        SafeParcelWriter.writeInt(parcel, 2, this.legacyVersion);
        SafeParcelWriter.writeLong(parcel, 3, resolveVersion());
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final boolean equals(Object other) {

            if (other instanceof VersionInfo) {
                VersionInfo that = (VersionInfo) other;
                // Names match when both are null or equal. ("a", 5, -1) equals ("a", 0, 5) because
                // both resolve to version 5.
                return (((name != null && name.equals(that.name)) || (name == null && that.name == null)) && resolveVersion() == that.resolveVersion());
            }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two values that equals compares, so equal objects hash alike; the long
        // is boxed to Long.
        return Arrays.hashCode(new Object[] { this.name, resolveVersion() });
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("name", this.name).add("version", resolveVersion()).toString();
    }
}
