/*
 * ServiceException subtype that adds no fields or behaviour.
 */
package unnamed;

public final class DefaultServiceException extends ServiceException {
}
