/*
 * Empty view model, scoped to the market summary fragment.
 */
package app.attendance.report;

import androidx.lifecycle.ViewModel;

public class AttendanceSummaryByMarketViewModel extends ViewModel {}
