/*
 * One catalogue entry, filled by Gson from the JSON keys app_link, app_icon and app_name.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class AppInfo {
    @Expose
    @SerializedName("app_link")
    public String appLink;
    @Expose
    @SerializedName("app_icon")
    public String appIcon;
    @Expose
    @SerializedName("app_name")
    public String appName;

}
