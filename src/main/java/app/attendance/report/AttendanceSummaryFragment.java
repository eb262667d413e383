package app.attendance.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResponseListener;
import com.bizmotion.generic.retrofitServiceImpl.RetrofitResult;
import com.bizmotion.seliconPlus.albion.R;

import java.util.List;

import service.AttendanceSummaryByMarketService;

import tabs.TabItem;

/**
 * The attendance summary: each tab item's title above its fragment, and a filter button. Raised
 * loading clears the market list and asks the server again with the applied filter.
 */
public class AttendanceSummaryFragment extends Fragment implements RetrofitResponseListener {

  private AttendanceSummaryViewModel viewModel;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.attendance_summary_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    // The activity scope keeps the tab items, the filter and the loading flag across visits to
    // this screen.
    viewModel = new ViewModelProvider(requireActivity()).get(AttendanceSummaryViewModel.class);
    LinearLayout tabs = view.findViewById(R.id.tab_container);
    for (TabItem item : viewModel.getMarketItems()) {
      TextView title = new TextView(requireContext());
      title.setText(item.getTitle());
      tabs.addView(title);
      FrameLayout frame = new FrameLayout(requireContext());
      // Each frame needs a unique id, because the transaction below looks up its container by id.
      frame.setId(View.generateViewId());
      tabs.addView(frame);
      Fragment fragment = item.getFragment();
      // The tab fragments live in the activity-scoped view model, so the screen of an earlier visit
      // may still hold this one: it is taken from there first.
      if (fragment.isAdded()) {
        // commitNow finishes the removal before the add below. Adding a fragment that is still
        // added throws IllegalStateException.
        fragment.getParentFragmentManager().beginTransaction().remove(fragment)
            .commitNowAllowingStateLoss();
      }
      // A plain commit: the tab fragments are attached after this method returns.
      getChildFragmentManager().beginTransaction().add(frame.getId(), fragment).commit();
    }
    view.findViewById(R.id.btn_filter).setOnClickListener(
        v -> AttendanceSummaryFilterDialog.newInstance().show(getChildFragmentManager(), null));
    // Only true starts a load.
    viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
      if (Boolean.TRUE.equals(loading)) loadMarketList();
    });
    // Raising the flag makes the observer above start the first load once the view is started.
    viewModel.setLoading(Boolean.TRUE);
  }

  /** Clearing also lowers loading (see the view model); the answer then fills the list again. */
  private void loadMarketList() {
    viewModel.clearMarketList();
    new AttendanceSummaryByMarketService(requireContext(), viewModel.getFilter().getValue(), this)
        .request();
  }

  /** An error answer leaves the list empty. */
  @Override
  @SuppressWarnings("unchecked")
  public void onResult(RetrofitResult result) {
    if (result.getData() instanceof List) {
      viewModel.updateMarketList((List<AttendanceSummaryByMarketDTO>) result.getData());
    }
  }
}
