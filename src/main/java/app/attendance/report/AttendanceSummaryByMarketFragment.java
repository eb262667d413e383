/*
 * Shows attendance counts per market as a list of rows followed by a bold total row. The market
 * list comes from the activity-scoped AttendanceSummaryViewModel, so any fragment of the same
 * activity that gets that model sees the same list. Every change of that list clears the container
 * and redraws all rows.
 */
package app.attendance.report;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ui.invoice.AttendanceSummaryByMarketFragmentBinding;
import app.ui.invoice.AttendanceSummaryByMarketListItemBinding;

import utils.CommonUtils;

import com.bizmotion.generic.dto.AttendanceSummaryByMarketDTO;
import com.bizmotion.seliconPlus.albion.R;

import java.util.List;
import java.util.Locale;

/** A fragment representing a list of Items. */
public class AttendanceSummaryByMarketFragment extends Fragment {

  private Context context;
  private AttendanceSummaryByMarketFragmentBinding binding;
  private AttendanceSummaryByMarketViewModel viewModel;
  private AttendanceSummaryViewModel sharedViewModel;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.attendance_summary_by_market_fragment, container, false);
    binding.setLifecycleOwner(this);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(AttendanceSummaryByMarketViewModel.class);
    // Scoped to the activity, so the summary survives this fragment's view being recreated; the
    // layout's viewModel variable is bound to it.
    sharedViewModel = new ViewModelProvider(requireActivity()).get(AttendanceSummaryViewModel.class);
    binding.setViewModel(sharedViewModel);
    subscribeToSummary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Adds one bound row per non-null market and sums user and attended counts, treating a null
   * count as zero. For example, markets with 3 users and 2 attended, and 5 users and a null
   * attended count, give a total row of 8 and 2. An empty list leaves the container empty, with no
   * total row.
   */
  private void renderSummary(List<AttendanceSummaryByMarketDTO> marketSummary) {
    binding.summaryContainer.removeAllViews();
    if (CommonUtils.isNotEmpty(marketSummary)) {
      int userCount = 0;
      int attendedCount = 0;
      for (AttendanceSummaryByMarketDTO summary : marketSummary) {
        if (summary == null) continue;
        AttendanceSummaryByMarketListItemBinding itemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.attendance_summary_by_market_list_item,
                null,
                false);
        itemBinding.setSummary(summary);
        binding.summaryContainer.addView(itemBinding.getRoot());
        if (summary.getUserCount() != null) userCount += summary.getUserCount();
        if (summary.getAttendedCount() != null) attendedCount += summary.getAttendedCount();
      }
      // The total row reuses the list item layout but is filled by hand through findViewById,
      // since it has no DTO to bind.
      LinearLayout textViewLayout =
          (LinearLayout)
              LayoutInflater.from(context)
                  .inflate(R.layout.attendance_summary_by_market_list_item, null);
      TextView tvName = textViewLayout.findViewById(R.id.tv_name);
      TextView tvUserCount = textViewLayout.findViewById(R.id.tv_user_count);
      TextView tvAttendedCount = textViewLayout.findViewById(R.id.tv_attended_count);
      tvName.setText(R.string.common_total);
      // Locale.US keeps the digits ASCII whatever the device locale.
      tvUserCount.setText(String.format(Locale.US, "%d", userCount));
      tvAttendedCount.setText(String.format(Locale.US, "%d", attendedCount));
      // Keeps each view's current typeface and only adds bold.
      tvName.setTypeface(tvName.getTypeface(), Typeface.BOLD);
      tvUserCount.setTypeface(tvUserCount.getTypeface(), Typeface.BOLD);
      tvAttendedCount.setTypeface(tvAttendedCount.getTypeface(), Typeface.BOLD);
      binding.summaryContainer.addView(textViewLayout);
    }
  }

  private void subscribeToSummary() {
    observeSummaryData(sharedViewModel.getMarketList());
  }

  private void observeSummaryData(LiveData<List<AttendanceSummaryByMarketDTO>> summary) {
    // Uses the view lifecycle, so no update reaches a destroyed view.
    summary.observe(getViewLifecycleOwner(), marketSummary -> renderSummary(marketSummary));
  }
}
