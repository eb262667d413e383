package com.bizmotion.generic.response;

import java.util.List;

/** One page of a list answer; pages count from 0. */
public class PageData<T> {

  private Integer pageNumber;
  /**
   * A count, so the last page's number is totalPages - 1, which is what requestNextPage compares
   * against.
   */
  private Integer totalPages;
  private List<T> content;

  public Integer getPageNumber() {
    return pageNumber;
  }

  public Integer getTotalPages() {
    return totalPages;
  }

  public List<T> getContent() {
    return content;
  }
}
