package com.bizmotion.generic.response;

import java.util.List;

/** One page of a paged list, and whether it was the last page. */
public class CustomPaginatedListResponse<T> {

  private List<T> list;
  /**
   * Defaults to false, so a list counts as unfinished until this is set to true.
   */
  private boolean allDataFetched;

  public List<T> getList() {
    return list;
  }

  public void setList(List<T> list) {
    this.list = list;
  }

  public boolean isAllDataFetched() {
    return allDataFetched;
  }

  public void setAllDataFetched(boolean allDataFetched) {
    this.allDataFetched = allDataFetched;
  }
}
