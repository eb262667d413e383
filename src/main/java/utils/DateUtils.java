package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Formats calendars for labels and the API, and parses the API's date strings; null gives null. */
public class DateUtils {

  public static final String API_DATE = "yyyy-MM-dd";
  public static final String API_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
  /**
   * 12-hour clock with AM/PM, e.g. "01 Dec 2026, 09:05 PM".
   */
  private static final String DISPLAY_DATE_TIME = "dd MMM yyyy, hh:mm aa";

  private static String format(Calendar calendar, String pattern) {
    if (calendar == null) return null;
    // A new SimpleDateFormat per call, as the class is not thread-safe; the US locale keeps month
    // names and AM/PM in English. The device's default time zone applies.
    return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
  }

  public static String formatMonth(Calendar calendar) {
    return format(calendar, "MMMM");
  }

  public static String formatHour(Calendar calendar) {
    // 24-hour, two digits: 9 pm gives "21".
    return format(calendar, "HH");
  }

  public static String formatMinute(Calendar calendar) {
    return format(calendar, "mm");
  }

  public static String formatDate(Calendar calendar) {
    return format(calendar, "dd MMM yyyy");
  }

  public static String formatCalendar(Calendar calendar) {
    return format(calendar, DISPLAY_DATE_TIME);
  }

  public static String toApiDateString(Calendar calendar) {
    return format(calendar, API_DATE);
  }

  /** An API date-time such as "2026-12-01 09:05:00" shown as "01 Dec 2026, 09:05 AM". */
  public static String formatDateTime(String dateTime) {
    return formatCalendar(parseCalendar(dateTime));
  }

  /** Reads an API date-time, or a plain API date; anything else gives null. */
  public static Calendar parseCalendar(String text) {
    if (text == null) return null;
    // The date-time pattern must come first: parse reads only a prefix, so the date pattern would
    // accept a date-time and drop its time.
    for (String pattern : new String[] {API_DATE_TIME, API_DATE}) {
      try {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over.
        format.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(text));
        return calendar;
      } catch (ParseException ignored) {
        // try the next pattern
      }
    }
    return null;
  }
}
