// Stand-in for an ad SDK's native ad option type that AdConfig names; nothing uses it.
package unnamed;

public abstract class NativeAdOption {
}
