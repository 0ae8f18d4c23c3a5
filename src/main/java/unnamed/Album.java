package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * images starts empty; AlbumAdapter shows its first entry as the cover.
 */
public final class Album {
    private long id;
    List<String> images = new ArrayList<>();
    String name;
    String title;

    public Album(long j, String str) {
        this.id = j;
        this.title = str;
    }
}
