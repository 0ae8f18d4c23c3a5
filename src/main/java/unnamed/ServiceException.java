package unnamed;

/**
 * Base of the exceptions a service call can end with.
 */
public abstract class ServiceException extends Exception {
}
