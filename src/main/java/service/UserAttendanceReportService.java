/*
 * Enqueues the attendance report call with empty criteria, so no dates, page or user are sent; the
 * result goes to the listener tagged with requestTag.
 */
package service;

import android.content.Context;

import api.AttendanceApi;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

/** Asks the server for the user attendance report: present, late, ... holiday counts. */
public class UserAttendanceReportService extends BaseRetrofitService {

  public static Integer requestTag = UserAttendanceReportService.class.getName().hashCode();

  public UserAttendanceReportService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  @Override
  public void request() {
    // The AttendanceApi proxy is created on each call from the context's Retrofit client.
    AttendanceApi api = RetrofitClient.getRetrofit(context).create(AttendanceApi.class);
    enqueue(api.getReport(new SearchCriteriaDTO()), requestTag);
  }
}
