package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable name and version pair. Equality, hashing and toString use the name and the resolved
 * version, never the legacy int on its own.
 */
public final class VersionInfo extends AbstractParcelable {

    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelableCreator();
    private final String name;
    @Deprecated
    private final int legacyVersion;

    private final long version;

    public VersionInfo(String str, int i, long j) {
        this.name = str;
        this.legacyVersion = i;
        this.version = j;
    }

    // A version of -1 falls back to the legacy int version
    private long resolveVersion() {
        // For example, version 5 gives 5, while version -1 with legacyVersion 3 gives 3.
        long j = this.version;
        return j == -1 ? this.legacyVersion : j;
    }



    @Override
    public final void writeToParcel(Parcel paramParcel, int paramInt) {
        // Field ids 1 to 3 and the header must stay in step with the creator's read side. Field 3
        // holds the resolved version, not the raw one.
        paramInt = SafeParcelWriter.beginObjectHeader(paramParcel, 20293);
        SafeParcelWriter.writeString(paramParcel, 1, this.name);
        SafeParcelWriter.writeInt(paramParcel, 2, this.legacyVersion);
        SafeParcelWriter.writeLong(paramParcel, 3, resolveVersion());
        SafeParcelWriter.finishObjectHeader(paramParcel, paramInt);
    }

    @Override
    public final boolean equals(Object paramObject) {

            if (paramObject instanceof VersionInfo) {
                paramObject = (VersionInfo)paramObject;
                String str = this.name;
                // Two null names count as equal, and a null name never equals a non-null one.
                return (((str != null && str.equals(((VersionInfo)paramObject).name)) || (name == null && ((VersionInfo)paramObject).name == null)) && resolveVersion() == ((VersionInfo)paramObject).resolveVersion());
            }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[] { this.name, Long.valueOf(resolveVersion()) });
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("name", this.name).add("version", Long.valueOf(resolveVersion())).toString();
    }
}
