/*
 * Builds a search from an optional date range and region and enqueues the attendance
 * summary-by-market call. The listener given to the constructor receives the result, tagged with
 * requestTag.
 */
package service;

import android.content.Context;

import api.AttendanceApi;

import app.filter.model.DateRangeModel;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

import utils.DateUtils;

/** Asks the server for the users and attended users per market in the filter's dates and region. */
public class AttendanceSummaryByMarketService extends BaseRetrofitService {

  public static Integer requestTag = AttendanceSummaryByMarketService.class.getName().hashCode();

  private final DateRangeModel filter;

  public AttendanceSummaryByMarketService(
      Context context, DateRangeModel filter, RetrofitResponseListener listener) {
    super(context, listener);
    this.filter = filter;
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    // With no filter the criteria go out empty, so no dates or region are sent. Dates are
    // formatted as yyyy-MM-dd, and a null start or end date stays null.
    if (filter != null) {
      criteria.setFromDate(DateUtils.toApiDateString(filter.getStartDate()));
      criteria.setToDate(DateUtils.toApiDateString(filter.getEndDate()));
      if (filter.getRegion() != null) criteria.setRegionId(filter.getRegion().getId());
    }
    AttendanceApi api = RetrofitClient.getRetrofit(context).create(AttendanceApi.class);
    enqueue(api.getSummaryByMarket(criteria), requestTag);
  }
}
