/*
 * Activity-level state for the attendance summary: the market summary rows, a loading flag and the
 * applied date-range filter. At construction it checks the market summary permission and, only if
 * it is granted, builds a single Market tab. Rows are merged in as pages arrive; clearing them
 * also resets the loading flag.
 */
package app.attendance.report;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.filter.model.DateRangeModel;

import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.seliconPlus.albion.R;

import enums.Permission;

import helper.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import tabs.TabItem;

import utils.CommonUtils;
import utils.CustomLiveData;

public class AttendanceSummaryViewModel extends AndroidViewModel {

  private final MutableLiveData<List<AttendanceSummaryByMarketDTO>> marketListLiveData;

  private MutableLiveData<Boolean> loadingLiveData;
  private CustomLiveData<DateRangeModel> filterLiveData;

  private boolean marketReportEnabled;

  private List<TabItem> marketItems;

  public AttendanceSummaryViewModel(@NonNull Application application) {
    super(application);
    // initialize
    marketListLiveData = new MutableLiveData<>();
    filterLiveData = new CustomLiveData<>();
    loadingLiveData = new MutableLiveData<>();
    // init market items
    checkMarketFeature(application.getApplicationContext());
    initMarketItems(application.getApplicationContext());
  }

  private void initMarketItems(Context context) {
    // Stays empty without the permission, so callers get a list with no tabs rather than null.
    marketItems = new ArrayList<>();
    if (marketReportEnabled) {
      TabItem item = new TabItem(
        context.getResources().getString(R.string.market),
        new AttendanceSummaryByMarketFragment()
      );
      marketItems.add(item);
    }
  }

  private void checkMarketFeature(Context context) {
    marketReportEnabled =
      PermissionUtils.hasPermission(
        context,
        Permission.REPORT_ATTENDANCE_SUMMARY_BY_MARKET
      );
  }

  public void updateMarketList(List<AttendanceSummaryByMarketDTO> list) {
    // Combines the current rows with the new ones through CommonUtils.mergeList and posts the
    // result.
    this.setMarketList(CommonUtils.mergeList(marketListLiveData.getValue(), list));
  }

  public LiveData<List<AttendanceSummaryByMarketDTO>> getMarketList() {
    return marketListLiveData;
  }

  public LiveData<Boolean> getLoading() {
    return loadingLiveData;
  }

  public LiveData<DateRangeModel> getFilter() {
    return filterLiveData;
  }

  public List<TabItem> getMarketItems() {
    return marketItems;
  }

  public boolean isMarketReportEnabled() {
    return marketReportEnabled;
  }

  public void clearMarketList() {
    setMarketList(null);
    setLoading(Boolean.FALSE);
  }

  public void setMarketList(List<AttendanceSummaryByMarketDTO> list) {
    // postValue can be called from any thread, and observers get the value later on the main
    // thread, so a read right after may still return the old list.
    marketListLiveData.postValue(list);
  }

  public void setLoading(Boolean loading) {
    loadingLiveData.postValue(loading);
  }

  public void setFilter(DateRangeModel model) {
    filterLiveData.setValue(model);
  }
}
