/*
 * Immutable bundle of context, native ad templates, extras and ad size, all set in the
 * constructor; only context is readable from outside.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdSize;

import java.util.List;

public final class AdConfig {
  private final AdSize adSize;
  private final List<NativeAdOption> adTemplates;
  public final Context context;
  private final Bundle extras;
  
  public AdConfig(Context context, List<NativeAdOption> adTemplates, Bundle extras, AdSize adSize) {
    this.context = context;
    this.adTemplates = adTemplates;
    this.extras = extras;
    this.adSize = adSize;
  }
}
