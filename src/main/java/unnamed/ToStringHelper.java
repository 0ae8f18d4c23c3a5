/*
 * Builds a string in a StringBuilder created from the object's simple class name. The closing
 * brace is added only in toString, which leaves the builder open for further add calls.
 */
package unnamed;

/**
 * Builds "SimpleName{key=value, key=value}" strings.
 */
final class ToStringHelper {
    private final StringBuilder sb;
    private boolean first = true;

    private ToStringHelper(Object object) {
        this.sb = new StringBuilder(object.getClass().getSimpleName()).append('{');
    }

    static ToStringHelper of(Object object) {
        return new ToStringHelper(object);
    }

    ToStringHelper add(String name, Object value) {
        if (!this.first) {
            this.sb.append(", ");
        }
        this.first = false;
        // A null value appends as "null". Example: of(versionInfo).add("name", "a").add("version",
        // 3) gives "VersionInfo{name=a, version=3}".
        this.sb.append(name).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        // The brace is added to a copy, so toString can be called repeatedly without closing the
        // builder.
        return this.sb.toString() + '}';
    }
}
