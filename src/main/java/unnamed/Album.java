/*
 * Holds an album's id, title and optional name, plus a mutable list of image paths that is filled
 * in after construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Album {
    private long id;
    List<String> images = new ArrayList<>();
    String name;
    String title;

    public Album(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
