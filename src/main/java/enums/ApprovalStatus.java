/*
 * Each status carries a label. The two static helpers map a list of statuses, in the given order,
 * to either constant names or labels.
 */
package enums;

import java.util.ArrayList;
import java.util.List;

/** Approval states of an attendance; ALL is the filter's "any" choice. */
public enum ApprovalStatus {
  ALL("All"),
  PENDING("Pending"),
  APPROVED("Approved"),
  REJECTED("Rejected");

  private final String displayName;

  ApprovalStatus(String displayName) {
    this.displayName = displayName;
  }

  public String getDisplayName() {
    return displayName;
  }

  /**
   * Gives constant names such as PENDING in input order, so index i here matches index i of
   * getDisplayList.
   */
  public static List<String> getNameList(List<ApprovalStatus> statuses) {
    List<String> names = new ArrayList<>();
    for (ApprovalStatus status : statuses) names.add(status.name());
    return names;
  }

  /**
   * Gives labels such as "Pending"; a null list fails on iteration.
   */
  public static List<String> getDisplayList(List<ApprovalStatus> statuses) {
    List<String> names = new ArrayList<>();
    for (ApprovalStatus status : statuses) names.add(status.getDisplayName());
    return names;
  }
}
