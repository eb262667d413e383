package service;

import android.content.Context;

import api.AttendanceApi;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.response.PageData;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

import java.util.Calendar;

import utils.DateUtils;

/** Asks the server for today's attendances, all in one page; the list goes to the listener. */
public class TodayAttendanceService extends BaseRetrofitService {

  public static Integer requestTag = TodayAttendanceService.class.getName().hashCode();

  public TodayAttendanceService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  @Override
  public void request() {
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    String today = DateUtils.toApiDateString(Calendar.getInstance());
    criteria.setFromDate(today);
    criteria.setToDate(today);
    AttendanceApi api = RetrofitClient.getRetrofit(context).create(AttendanceApi.class);
    enqueue(api.getList(criteria), requestTag);
  }

  @Override
  protected void onData(Object data, Integer tag) {
    deliver(((PageData<?>) data).getContent(), tag);
  }
}
