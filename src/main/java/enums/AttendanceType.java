/*
 * Attendance direction, IN or OUT; getName returns the constant's name.
 */
package enums;

public enum AttendanceType {
  IN,
  OUT;

  public String getName() {
    return name();
  }
}
