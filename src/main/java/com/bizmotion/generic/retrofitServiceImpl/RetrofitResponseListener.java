package com.bizmotion.generic.retrofitServiceImpl;

/** Receives every result of a service, data or RetrofitError, with the service's request tag. */
public interface RetrofitResponseListener {
  /**
   * Called once per delivered page or error, so a paged list arrives as several calls with the
   * same tag.
   */
  void onResult(RetrofitResult retrofitResult);
}
