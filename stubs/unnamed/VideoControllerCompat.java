// Stand-in for an ad SDK's video controller type that HasVideoController names; nothing uses it.
package unnamed;

public abstract class VideoControllerCompat {
}
