/*
 * Exposes the common_google_play_services_unknown_issue string id as a constant, copied from R
 * when StringIds is first loaded.
 */
package unnamed;

public final class ResourceIds {
    public static final class StringIds {
        public static final int common_google_play_services_unknown_issue;

        static {
            common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
        }
    }

}
