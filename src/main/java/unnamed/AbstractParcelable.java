/*
 * Supplies the zero describeContents that each Parcelable subclass would otherwise repeat.
 */
package unnamed;

import android.os.Parcelable;

/**
 * Base for the package's parcelables; none of them holds file descriptors.
 */
public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
