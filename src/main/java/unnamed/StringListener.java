package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Makes paramString non-null by default.
 */
@ParametersAreNonnullByDefault
public interface StringListener {
  void onStringReceived(String paramString);
}
