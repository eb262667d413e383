package com.bizmotion.generic.retrofitServiceImpl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.bizmotion.generic.response.BaseResponse;
import com.bizmotion.generic.response.PageData;

import com.bizmotion.seliconPlus.albion.R;

import exception.DataNotFoundException;

import retrofit2.Call;
import retrofit2.Response;

import utils.AmountFormatUtils;

/**
 * Base of the services: the listener, the page to ask for, the progress dialog and the check of the
 * answer's envelope.
 */
public abstract class BaseRetrofitService {

  /**
   * Rows asked for per page, unless a service changes recordPerPage.
   */
  public static final int RECORDS_PER_PAGE = 10;

  protected Context context;
  protected RetrofitResponseListener retrofitResponseListener;
  protected String apiName;
  /**
   * Starts at page 0. requestNextPage moves it on before calling request() again.
   */
  protected Integer pageNumber = 0;
  protected Integer recordPerPage = RECORDS_PER_PAGE;
  /**
   * At most one dialog per service at a time.
   */
  private ProgressDialog progressDialog;

  public BaseRetrofitService(Context context, RetrofitResponseListener retrofitResponseListener) {
    this.context = context;
    this.retrofitResponseListener = retrofitResponseListener;
  }

  /**
   * requestNextPage calls this again after moving pageNumber, so it must build the call from the
   * current fields.
   */
  public abstract void request();

  /** Throws when the answer is missing or its status code is not 200. */
  protected void handleBaseResponse(BaseResponse<?> response) throws Exception {
    // Retrofit gives a null body for a non-2xx answer, so such an answer fails here with the API's
    // path in the message.
    if (response == null) throw new DataNotFoundException(apiName, "Response");
    Integer statusCode = response.getStatusCode();
    // The null check comes first, because comparing a null Integer with 200 would unbox it and
    // throw NullPointerException.
    if (statusCode == null || statusCode != 200) throw new Exception(response.getMessage());
  }

  /** Asks for the page after this one, unless this one is the last. */
  protected void requestNextPage(PageData<?> data) {
    // Example: current 0 and total 3 asks for page 1. Current 2 and total 3 is the last page,
    // since 2 < 2 fails. A missing number, or a total of 0, asks for nothing.
    Integer current = data.getPageNumber();
    Integer total = data.getTotalPages();
    if (current != null && total != null && current < total - 1) {
      pageNumber = current + 1;
      // This only queues the next call, so the current page still reaches the listener first.
      request();
    }
  }

  protected void setApiName(Call<?> call) {
    // Only the encoded path, without host or query, names the API in error messages.
    apiName = call.request().url().encodedPath();
  }

  protected void startProgressDialog() {
    // A dialog needs an Activity context; with any other Context nothing is shown. The null check
    // stops a second call from stacking a second dialog.
    if (context instanceof Activity && progressDialog == null) {
      // No title and no message; true makes the dialog indeterminate.
      progressDialog = ProgressDialog.show(context, null, null, true);
    }
  }

  protected void stopProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      // Cleared so the next request can show a new dialog.
      progressDialog = null;
    }
  }

  /**
   * Sends the call and hands its data to the listener under tag; an error status or missing data
   * shows the error dialog; these and a failure hand on a RetrofitError.
   */
  protected <T> void enqueue(Call<BaseResponse<T>> call, Integer tag) {
    // Both callbacks below dismiss the dialog before doing anything else.
    startProgressDialog();
    setApiName(call);
    call.enqueue(
        new RetrofitCallback<BaseResponse<T>>(context) {
          @Override
          public void onResponse(Response<BaseResponse<T>> response) {
            stopProgressDialog();
            try {
              // Checked before the body is read, so the next line cannot meet a null body.
              handleBaseResponse(response.body());
              T data = response.body().getData();
              // A good status with no data is also an error, reported as missing Data.
              if (data == null) throw new DataNotFoundException(apiName, "Data");
              onData(data, tag);
            } catch (Exception ex) {
              // Every failure of a received answer is shown to the user. A transport failure in
              // onFailure is not.
              AmountFormatUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
              // The listener still hears of the failure under the same tag, with a RetrofitError
              // as data.
              deliver(new RetrofitError(), tag);
            }
          }

          @Override
          public void onFailure(Throwable t) {
            stopProgressDialog();
            // No dialog here; only the listener learns of the failure.
            deliver(new RetrofitError(), tag);
          }
        });
  }

  /** Hands the data of a good answer on; of a page, its rows, after asking for the next page. */
  protected void onData(Object data, Integer tag) {
    // A page answer is unwrapped, so the listener receives the List of rows, not the PageData.
    if (data instanceof PageData) {
      requestNextPage((PageData<?>) data);
      data = ((PageData<?>) data).getContent();
    }
    deliver(data, tag);
  }

  protected void deliver(Object data, Integer tag) {
    // With no listener the result is dropped; nothing else keeps it.
    if (retrofitResponseListener != null) retrofitResponseListener.onResult(new RetrofitResult(data, tag));
  }
}
