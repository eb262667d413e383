/*
 * Lists attendances through AttendanceListAdapter, which SearchWatcher filters as the user types.
 * Loading runs through AttendanceListService with the filter kept in the activity-scoped
 * SharedFilterViewModel. load resets the rows, and onResult merges each tagged page and applies
 * the search text again. The filterApplied flag decides who loads: the first, unfiltered load
 * happens directly, and after that the flag's observer does.
 */
package app.attendance.report;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.model.FullFilterModel;

import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

import service.AttendanceListService;

import utils.CommonUtils;

import helper.SearchWatcher;

/**
 * The attendance list: rows from the server with details shown, a text search, and a filter
 * dialog whose Apply reloads the list with the activity-shared filter.
 */
public class AttendanceListFragment extends Fragment implements RetrofitResponseListener {

  /**
   * Fragment-manager tag under which the filter dialog is shown in the child fragment manager.
   */
  public static final String FILTER_TAG = "attendance_filter";

  /**
   * Kept from onAttach and used to build the adapter, the layout manager and each service.
   */
  private Context context;
  private EditText search;
  private AttendanceListAdapter adapter;
  private SharedFilterViewModel sharedViewModel;
  /**
   * Rows gathered for the current load; load replaces the list with a new one each time.
   */
  private List<UserAttendanceDTO> attendances = new ArrayList<>();

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.filtered_list_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    adapter = new AttendanceListAdapter(context);
    adapter.setMode(3);
    RecyclerView list = view.findViewById(R.id.rv_list);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    search = view.findViewById(R.id.et_search);
    search.addTextChangedListener(new SearchWatcher(adapter));
    view.findViewById(R.id.btn_filter).setOnClickListener(
        v -> AttendanceFilterDialogFragment.newInstance().show(getChildFragmentManager(), FILTER_TAG));
    // Activity scope makes the filter outlive this view, so returning to the list keeps the last
    // filter.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedFilterViewModel.class);
    // Once a filter has been applied, the observer below does the loading, also on the way back.
    if (!CommonUtils.isTrue(sharedViewModel.getFilterApplied().getValue())) load(sharedViewModel.getFilter());
    // LiveData hands its current value to a new observer once the view is started, so a flag that
    // is already true loads here rather than above; a false or null flag never loads.
    sharedViewModel.getFilterApplied().observe(getViewLifecycleOwner(), applied -> {
      if (CommonUtils.isTrue(applied)) load(sharedViewModel.getFilter());
    });
  }

  private void load(FullFilterModel filter) {
    // A fresh list for each load, so pages for a new filter are not merged into the old rows.
    attendances = new ArrayList<>();
    AttendanceListService service = new AttendanceListService(context, this);
    service.setFilter(filter);
    service.request();
  }

  /** Each page's rows are added to those already shown, narrowed again by the search field's text. */
  @Override
  public void onResult(RetrofitResult retrofitResult) {
    // The tag check ignores answers to other requests; a non-list payload leaves the rows as they
    // are.
    if (CommonUtils.isEqual(retrofitResult.getTag(), AttendanceListService.requestTag)
        && retrofitResult.getData() instanceof List) {
      attendances = CommonUtils.mergeList(attendances, (List<UserAttendanceDTO>) retrofitResult.getData());
      adapter.setAllAttendances(attendances);
      // Applies the current search text again, so the rows shown stay narrowed after new rows
      // arrive.
      adapter.getFilter().filter(search.getText());
    }
  }
}
