/*
 * Builds search criteria from the current page counter and the optional filter, then hands the
 * call to the base's enqueue. The base calls request again for each following page, so request
 * must read pageNumber afresh each time.
 */
package service;

import android.content.Context;

import api.AttendanceApi;

import app.filter.model.FullFilterModel;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

import utils.DateUtils;

/**
 * Asks the server for the attendances matching the filter (status, dates, region, team), page by
 * page; each page's rows go to the listener.
 */
public class AttendanceListService extends BaseRetrofitService {

  /**
   * Derived from the class name's hash, so it stays the same for a given class name and lets
   * listeners pick out this service's results.
   */
  public static Integer requestTag = AttendanceListService.class.getName().hashCode();

  private FullFilterModel filter;

  public AttendanceListService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  public void setFilter(FullFilterModel filter) {
    this.filter = filter;
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    criteria.setPageNumber(pageNumber);
    criteria.setRecordsPerPage(recordPerPage);
    // Without a filter, only paging is sent.
    if (filter != null) {
      // The filter's name holds the ApprovalStatus name.
      criteria.setStatus(filter.getName());
      criteria.setFromDate(DateUtils.toApiDateString(filter.getStartDate()));
      criteria.setToDate(DateUtils.toApiDateString(filter.getEndDate()));
      // Region and team are optional; when absent, their ids are left unset.
      if (filter.getRegion() != null) criteria.setRegionId(filter.getRegion().getId());
      if (filter.getTeam() != null) criteria.setTeamId(filter.getTeam().getId());
    }
    // A new client is built on each request, reading the base_url setting as stored at that
    // moment.
    AttendanceApi api = RetrofitClient.getRetrofit(context).create(AttendanceApi.class);
    enqueue(api.getList(criteria), requestTag);
  }
}
