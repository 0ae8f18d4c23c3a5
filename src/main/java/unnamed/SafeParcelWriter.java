/*
 * Writes a header and fields in the layout ParcelableCreator reads. Callers must call
 * beginObjectHeader, write the fields, then pass the returned position to finishObjectHeader,
 * which fills in the header's length.
 */
package unnamed;

import android.os.Parcel;

/**
 * Writes an object as a header (its id and the length of what follows) and then fields, each
 * tagged with its id and its size in bytes, so a reader can skip the ids it does not know.
 */
final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    // Writes the id and a length to be patched; returns the position where the fields start.
    static int beginObjectHeader(Parcel parcel, int headerId) {
        parcel.writeInt(headerId);
        // A 0 placeholder that patchSize overwrites once the content's size is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    static void finishObjectHeader(Parcel parcel, int start) {
        // Must come after the last field; otherwise the length leaves later fields outside the
        // object.
        patchSize(parcel, start);
    }

    static void writeString(Parcel parcel, int fieldId, String value) {
        int start = beginField(parcel, fieldId);
        parcel.writeString(value);
        patchSize(parcel, start);
    }

    static void writeInt(Parcel parcel, int fieldId, int value) {
        // Int and long fields have fixed sizes of 4 and 8, so their size is written directly with
        // no patch step.
        parcel.writeInt(fieldId);
        parcel.writeInt(4);
        parcel.writeInt(value);
    }

    static void writeLong(Parcel parcel, int fieldId, long value) {
        parcel.writeInt(fieldId);
        parcel.writeInt(8);
        parcel.writeLong(value);
    }

    private static int beginField(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Writes the number of bytes since start into the int just before start.
    private static void patchSize(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start. Example: a string field spanning 20 bytes
        // from position p gets 20 written at p - 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
