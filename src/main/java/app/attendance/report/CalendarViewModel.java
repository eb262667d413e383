/*
 * Holds a Calendar set to the moment the view model is created.
 */
package app.attendance.report;

import androidx.lifecycle.ViewModel;

import java.util.Calendar;

public class CalendarViewModel extends ViewModel {
  private Calendar calendar;

  public CalendarViewModel() {
    calendar = Calendar.getInstance();
  }
}
