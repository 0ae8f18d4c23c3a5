/*
 * Gson wrapper for the catalogue response, whose "data" array becomes apps; apps stays null when
 * that key is absent.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AppsResponse {
    @Expose
    @SerializedName("data")
    public List<AppInfo> apps = null;

}
