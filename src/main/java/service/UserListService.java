/*
 * Enqueues one page of the user list, using the page number and page size held by the base
 * service, and tags the call with requestTag.
 */
package service;

import android.content.Context;

import api.UserApi;

import com.bizmotion.generic.dto.SearchCriteriaDTO;
import com.bizmotion.generic.retrofitServiceImpl.BaseRetrofitService;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;

import helper.RetrofitClient;

/** Asks the server for the users, page by page; each page's users go to the listener. */
public class UserListService extends BaseRetrofitService {

  public static Integer requestTag = UserListService.class.getName().hashCode();

  public UserListService(Context context, RetrofitResponseListener listener) {
    super(context, listener);
  }

  @Override
  public void request() {
    // Only the page number and size are set, so the server is asked for every user, one page per
    // call.
    SearchCriteriaDTO criteria = new SearchCriteriaDTO();
    criteria.setPageNumber(pageNumber);
    criteria.setRecordsPerPage(recordPerPage);
    UserApi api = RetrofitClient.getRetrofit(context).create(UserApi.class);
    enqueue(api.getList(criteria), requestTag);
  }
}
