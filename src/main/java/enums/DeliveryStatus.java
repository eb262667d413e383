/*
 * A single delivery state; getName returns the constant name, DELIVERED.
 */
package enums;

public enum DeliveryStatus {
  DELIVERED;

  public String getName() {
    return name();
  }
}
