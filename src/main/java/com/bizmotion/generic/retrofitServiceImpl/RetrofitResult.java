/*
 * Immutable pair of a delivered payload, data or RetrofitError, and the request tag that lets one
 * listener tell services apart.
 */
package com.bizmotion.generic.retrofitServiceImpl;

public class RetrofitResult {

  private final Object data;
  private final Integer tag;

  public RetrofitResult(Object data, Integer tag) {
    this.data = data;
    this.tag = tag;
  }

  public Object getData() {
    return data;
  }

  public Integer getTag() {
    return tag;
  }
}
