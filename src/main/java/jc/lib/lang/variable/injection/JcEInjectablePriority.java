/*
 * Ranks registrations from NONE to ULTRA. isHigherThan compares the numbers strictly and treats a
 * null other as lower.
 */
package jc.lib.lang.variable.injection;

public enum JcEInjectablePriority {
  NONE  (0), LOW(1), MEDIUM(2), HIGH(3), ULTRA(4);

  private final int mNumber;

  private JcEInjectablePriority (final int pNumber) {
    this.mNumber = pNumber;
  }
  public boolean isHigherThan (final JcEInjectablePriority pOther) {
    if (pOther == null) return true;
    if (this.mNumber > pOther.mNumber) return true;
    return false;
  }



}
