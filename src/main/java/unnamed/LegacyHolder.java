/*
 * Deprecated mutable holder of a single public text field.
 */
package unnamed;

@Deprecated
public final class LegacyHolder {
  public String text;
}
