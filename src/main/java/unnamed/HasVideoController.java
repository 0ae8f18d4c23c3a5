/*
 * Contract for types that expose a VideoControllerCompat.
 */
package unnamed;

public interface HasVideoController {
  VideoControllerCompat getVideoController();
}
