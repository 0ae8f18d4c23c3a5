package unnamed;

import java.util.List;

public final class AppsResponse {
    @fsv
    @fsx(a = "data")
    public List<AppInfo> apps = null;

}
