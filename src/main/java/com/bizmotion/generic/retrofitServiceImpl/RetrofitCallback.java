/*
 * Narrows Retrofit's two-argument callback to one-argument abstract methods, so services handle
 * only the response or the throwable and never see the Call.
 */
package com.bizmotion.generic.retrofitServiceImpl;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A Retrofit callback that hands the services only the response or the failure. */
public abstract class RetrofitCallback<T> implements Callback<T> {

  protected final Context context;

  public RetrofitCallback(Context context) {
    this.context = context;
  }

  public abstract void onResponse(Response<T> response);

  public abstract void onFailure(Throwable t);

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    // The call is dropped here; an answer with an error HTTP status still arrives in this method,
    // not in onFailure.
    onResponse(response);
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    onFailure(t);
  }
}
