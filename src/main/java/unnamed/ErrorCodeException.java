/*
 * Checked exception whose only constructor always sets errorCode to 9.
 */
package unnamed;

public final class ErrorCodeException
        extends Exception {
    public final int errorCode;

    public ErrorCodeException() {
        this.errorCode = 9;
    }
}
