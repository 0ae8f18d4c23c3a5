package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Makes value non-null by default.
 */
@ParametersAreNonnullByDefault
public interface StringListener {
  void onStringReceived(String value);
}
