/*
 * Shows the weekend requests in a RecyclerView, narrowed by the search field's text and reloaded
 * through the month and year filter dialog. onViewCreated wires the adapter, the search watcher
 * and the filter button. It then either loads at once or leaves loading to the observer of the
 * activity-shared filterApplied flag. Each load starts an empty list, and onResult merges every
 * reply into it and reapplies the search text.
 */
package app.weekend.ui;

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

import app.filter.model.FilterCriteria;

import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

import service.WeekendRequestListService;

import utils.CommonUtils;

import helper.SearchWatcher;

/**
 * The weekend requests: rows from the server, a text search, and a month and year filter dialog
 * whose Apply reloads the list with the activity-shared filter.
 */
public class WeekendRequestListFragment extends Fragment implements RetrofitResponseListener {

  /**
   * The tag under which the filter dialog is shown in the child fragment manager.
   */
  public static final String FILTER_TAG = "weekend_filter";

  private Context context;
  private EditText search;
  private WeekendRequestAdapter adapter;
  private SharedViewModel sharedViewModel;
  /**
   * Holds every reply merged since the last load; the adapter is given this whole list each time.
   */
  private List<WeekendRequestDTO> requests = new ArrayList<>();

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
    adapter = new WeekendRequestAdapter(context);
    RecyclerView list = view.findViewById(R.id.rv_list);
    list.setLayoutManager(new LinearLayoutManager(context));
    list.setAdapter(adapter);
    search = view.findViewById(R.id.et_search);
    search.addTextChangedListener(new SearchWatcher(adapter));
    view.findViewById(R.id.btn_filter).setOnClickListener(
        v -> WeekendFilterDialog.newInstance().show(getChildFragmentManager(), FILTER_TAG));
    sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
    // Once a filter has been applied, the observer below does the loading, also on the way back.
    if (!CommonUtils.isTrue(sharedViewModel.getFilterApplied().getValue())) load(sharedViewModel.getFilter());
    // LiveData delivers its current value to a new observer, so on return with applied true this
    // observer does the load and the guarded call above is skipped. This keeps the list from
    // loading twice.
    sharedViewModel.getFilterApplied().observe(getViewLifecycleOwner(), applied -> {
      if (CommonUtils.isTrue(applied)) load(sharedViewModel.getFilter());
    });
  }

  private void load(FilterCriteria filter) {
    // Starting from an empty list drops the previous filter's rows before the new replies are
    // merged.
    requests = new ArrayList<>();
    WeekendRequestListService service = new WeekendRequestListService(context, this);
    service.setFilter(filter);
    service.request();
  }

  /** Each page's rows are added to those already shown, narrowed again by the search field's text. */
  @Override
  public void onResult(RetrofitResult retrofitResult) {
    // Only replies tagged with the list service's request tag and carrying a List are used; any
    // other reply is ignored.
    if (CommonUtils.isEqual(retrofitResult.getTag(), WeekendRequestListService.requestTag)
        && retrofitResult.getData() instanceof List) {
      requests = CommonUtils.mergeList(requests, (List<WeekendRequestDTO>) retrofitResult.getData());
      adapter.setSourceItems(requests);
      // Filtering again with the current search text keeps the shown rows matched to the field
      // after new rows arrive.
      adapter.getFilter().filter(search.getText());
    }
  }
}
