package app.weekend.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.invoice.WeekendRequestListItemBinding;

import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.seliconPlus.albion.R;

/**
 * Shows the weekend request handed under "WEEKEND_REQUEST_DETAILS" in the list's item layout,
 * bound here directly: the adapter's last-row margin needs RecyclerView layout params.
 */
public class WeekendDetailsFragment extends Fragment {

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    WeekendRequestListItemBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.weekend_request_list_item, container, false);
    // The argument must be a WeekendRequestDTO, or this throws ClassCastException; a missing one
    // passes null, which bind() handles.
    binding.setWeekendRequest(
        (WeekendRequestDTO) requireArguments().getSerializable("WEEKEND_REQUEST_DETAILS"));
    // Fills the views at once, before the root is returned, rather than on the next frame.
    binding.executePendingBindings();
    return binding.getRoot();
  }
}
