package unnamed;

public final class ResourceIds {
    public static final class StringIds {
        public static final int common_google_play_services_unknown_issue;

        static {
            // Hard-coded value that has to equal the id the build assigns to this string.
            common_google_play_services_unknown_issue = 2131558470;
        }
    }

}
