package unnamed;

public final class AppInfo {
    @fsv
    @fsx(a = "app_link")
    public String appLink;
    @fsv
    @fsx(a = "app_icon")
    public String appIcon;
    @fsv
    @fsx(a = "app_name")
    public String appName;

}
