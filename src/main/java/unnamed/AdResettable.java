/*
 * Base type with a releaseResources hook that does nothing here and can be overridden.
 */
package unnamed;

public class AdResettable {
    public void releaseResources(){}
}
