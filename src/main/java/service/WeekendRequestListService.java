/*
 * Enqueues one page of weekend requests, optionally narrowed to a month and year taken from a
 * filter set beforehand with setFilter.
 */
package service;

import android.content.Context;

import api.WeekendApi;

import app.filter.model.FilterCriteria;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

import java.util.Calendar;

/** Asks the server for the weekend requests of the filter's month and year, page by page. */
public class WeekendRequestListService extends BaseRetrofitService {

  public static Integer requestTag = WeekendRequestListService.class.getName().hashCode();

  private FilterCriteria filter;

  public WeekendRequestListService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  /**
   * Must be called before request() to take effect, because the filter is read only when a request
   * is built.
   */
  public void setFilter(FilterCriteria filter) {
    this.filter = filter;
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    criteria.setPageNumber(pageNumber);
    criteria.setRecordsPerPage(recordPerPage);
    if (filter != null) {
      criteria.setMonth(filter.getMonth());
      // The year is a Calendar in the filter, so only its YEAR field is sent. The month goes as
      // the filter returns it, even when null.
      if (filter.getYear() != null) criteria.setYear(filter.getYear().get(Calendar.YEAR));
    }
    WeekendApi api = RetrofitClient.getRetrofit(context).create(WeekendApi.class);
    enqueue(api.getList(criteria), requestTag);
  }
}
