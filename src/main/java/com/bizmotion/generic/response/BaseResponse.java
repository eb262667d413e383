package com.bizmotion.generic.response;

/** The envelope of every API answer: a status code, a message and the data. */
public class BaseResponse<T> {

  /**
   * A missing code is null, and handleBaseResponse treats null like any code other than 200.
   */
  private Integer statusCode;
  private String message;
  private T data;

  public Integer getStatusCode() {
    return statusCode;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
