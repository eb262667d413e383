/*
 * Backs a RecyclerView of user attendance records and lets the user search them. setAllAttendances
 * stores the full list and shows it. The filter from getFilter scans that full list and hands its
 * matches to showAttendances, which swaps the displayed list and refreshes every row. Binding
 * reads only the displayed list. setMode decides which optional parts of each row are shown, and
 * because it triggers no refresh it affects rows bound after the call. Tapping a row opens the
 * attendance details screen with the record as its argument.
 */
package app.attendance.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.invoice.AttendanceListItemBinding;

import com.bizmotion.generic.dto.UserAttendanceDTO;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

import utils.AmountFormatUtils;
import utils.CommonUtils;
import utils.DateUtils;

public class AttendanceListAdapter extends RecyclerView.Adapter<AttendanceListAdapter.AttendanceViewHolder>
  implements Filterable {

  /**
   * The rows currently shown. Each filter result replaces this list as a whole, and it is never
   * null after showAttendances runs.
   */
  private List<UserAttendanceDTO> attendances = new ArrayList<>();
  /**
   * The unfiltered source list that every search runs against. An empty query republishes this
   * same list object.
   */
  private List<UserAttendanceDTO> allAttendances = new ArrayList<>();
  private Context context;
  /**
   * Created lazily by getFilter and reused, so repeated searches go through one Filter instance.
   */
  private AttendanceSearchFilter searchFilter;

  private int mode;

  public AttendanceListAdapter(Context context) {
    this.context = context;
  }

  private void openDetails(UserAttendanceDTO dto, View v) {
    // Navigation needs an Activity to look up the nav host view, so with any other context a tap
    // does nothing.
    if (context instanceof Activity) {
      Bundle args = new Bundle();
      // The record is passed as a Serializable under this key for the details destination to read.
      args.putSerializable("ATTENDANCE_KEY", dto);
      Navigation
        .findNavController(((Activity) this.context).findViewById(R.id.my_nav_host_fragment))
        .navigate(R.id.dest_attendance_details,
          args
        );
    }
  }

  private void showAttendances(List<UserAttendanceDTO> attendances) {
    this.attendances = attendances;
    // A null list becomes empty, so getItemCount can call size without a check.
    if (this.attendances == null) this.attendances = new ArrayList<>();
    this.notifyDataSetChanged();
  }

  @Override
  public Filter getFilter() {
    if (this.searchFilter == null) this.searchFilter = new AttendanceSearchFilter();
    return this.searchFilter;
  }

  @Override
  public int getItemCount() {
    return attendances.size();
  }

  @Override
  public void onBindViewHolder(@NonNull AttendanceViewHolder holder, int position) {
    UserAttendanceDTO dto = attendances.get(position);
    holder.binding.setAttendance(dto);
    // set visible
    boolean detailsVisible = this.mode == 3 || this.mode == 4;
    holder.binding.setShowDetails(detailsVisible);
    holder.binding.setShowExtra(mode == 2 || mode == 3 || mode == 4);
    // Applies the bindings now rather than on the next frame, so the row has its final content
    // before it is measured.
    holder.binding.executePendingBindings();
    // setup click listener
    holder.itemView.setOnClickListener(v -> openDetails(dto, v));
  }

  @NonNull
  @Override
  public AttendanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    AttendanceListItemBinding binding = DataBindingUtil.inflate(
      LayoutInflater.from(parent.getContext()),
      R.layout.attendance_list_item,
      parent,
      false
    );
    return new AttendanceViewHolder(binding);
  }

  public void setAllAttendances(List<UserAttendanceDTO> attendances) {
    // The original argument is passed on, not the null-replaced field. showAttendances does its
    // own null check, so a null input shows an empty list.
    this.allAttendances = attendances;
    if (this.allAttendances == null) this.allAttendances = new ArrayList<>();
    this.showAttendances(attendances);
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public class AttendanceSearchFilter extends Filter {

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();

      int size = 0;
      // A null or empty query matches everything: the full list is returned as is, without
      // building a new list.
      if (constraint != null && constraint.length() != 0) {
        List<UserAttendanceDTO> filteredList = new ArrayList<>();
        String filterPattern = constraint.toString();
        for (UserAttendanceDTO item : allAttendances) {
          if (matchesSearch(item, filterPattern)) filteredList.add(item);
        }
        results.values = filteredList;
        size = filteredList.size();
      } else {
        results.values = allAttendances;
        size = allAttendances.size();
      }
      results.count = size;
      return results;
    }

    /**
     * A record matches on its creator's name or code, formatted attendance time, shift name,
     * attendance type or approval text. The checks stop at the first hit.
     */
    private boolean matchesSearch(UserAttendanceDTO dto, String filterPattern) {
      // Null entries never match, so they drop out of any non-empty search.
      if (dto == null) return false;
      if (dto.getCreatedBy() != null) {
        if (CommonUtils.containsText(dto.getCreatedBy().getName(), filterPattern)) return true;
        if (CommonUtils.containsText(dto.getCreatedBy().getCode(), filterPattern)) return true;
      }
      if (CommonUtils.containsText(DateUtils.formatDateTime(dto.getAttendanceTime()), filterPattern)) return true;

      if (dto.getShift() != null && CommonUtils.containsText(dto.getShift().getName(), filterPattern))
        return true;

      if (CommonUtils.containsText(dto.getAttendanceType(), filterPattern)) return true;

      // Approval is matched against the text that getApprovalStatus produces for this context, not
      // against the raw isApproved value.
      if (
        CommonUtils.containsText(
          AmountFormatUtils.getApprovalStatus(context, dto.getIsApproved()),
          filterPattern
        )
      ) return true;
      return false;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // Android runs this on the main thread and performFiltering on a worker thread. The result
      // list becomes the displayed list.
      showAttendances((List<UserAttendanceDTO>) results.values);
    }
  }

  public static class AttendanceViewHolder extends RecyclerView.ViewHolder {

    AttendanceListItemBinding binding;

    public AttendanceViewHolder(@NonNull AttendanceListItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
