/*
 * Reuses the list row's binding to show a single attendance: the DTO comes from the fragment
 * arguments, and both flags are set so the details and the approval status are visible.
 */
package app.attendance.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.invoice.AttendanceListItemBinding;

import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.seliconPlus.albion.R;

/** Shows the attendance handed under "ATTENDANCE_KEY" in the list's item layout, all parts shown. */
public class AttendanceDetailsFragment extends Fragment {

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    AttendanceListItemBinding binding =
        DataBindingUtil.inflate(inflater, R.layout.attendance_list_item, container, false);
    // requireArguments throws if no arguments were set; a missing key yields null, which the
    // binding shows as empty text.
    binding.setAttendance((UserAttendanceDTO) requireArguments().getSerializable("ATTENDANCE_KEY"));
    binding.setShowDetails(true);
    binding.setShowExtra(true);
    // Binds now rather than on the next frame, so the view is filled before it is returned.
    binding.executePendingBindings();
    return binding.getRoot();
  }
}
