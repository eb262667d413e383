package utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/** Null-safe comparisons and checks shared by the screens and filter forms. */
public class CommonUtils {

  /** True when text contains query, ignoring case; null text or query never matches. */
  public static boolean containsText(String text, String query) {
    if (text == null || query == null) return false;
    // The ROOT locale keeps case folding the same whatever the device locale, e.g. Turkish dotted
    // i.
    return text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
  }

  /** Names compare ignoring case; two nulls are the same. */
  public static boolean isSameName(String first, String second) {
    if (first == null || second == null) return first == second;
    return first.equalsIgnoreCase(second);
  }

  public static boolean isSameText(String first, String second) {
    // Case-sensitive, unlike isSameName; two nulls are equal.
    return Objects.equals(first, second);
  }

  public static boolean isEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }

  public static boolean isNotEmpty(List<?> list) {
    return list != null && !list.isEmpty();
  }

  public static boolean isTrue(Boolean value) {
    // Null counts as false.
    return Boolean.TRUE.equals(value);
  }

  public static boolean isEmpty(String text) {
    // Whitespace-only text is not empty.
    return text == null || text.isEmpty();
  }

  /** A new list with the items of first, then those of second; null lists add nothing. */
  public static <T> List<T> mergeList(List<T> first, List<T> second) {
    // Always a new list, empty when both inputs are null.
    List<T> merged = new ArrayList<>();
    if (first != null) merged.addAll(first);
    if (second != null) merged.addAll(second);
    return merged;
  }
}
