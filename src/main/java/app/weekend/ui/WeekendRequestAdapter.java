/*
 * RecyclerView adapter for weekend requests that keeps the full list in sourceItems and the
 * currently shown rows in items. setSourceItems replaces both, and the nested Filter rebuilds
 * items from sourceItems by matching the query against each request's user name, user code and
 * formatted effective-from date. Rows are bound through data binding, the last row gets an extra
 * bottom margin, and tapping a row navigates to the details destination with the request in a
 * Bundle.
 */
package app.weekend.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.invoice.WeekendRequestListItemBinding;

import utils.AmountFormatUtils;
import utils.CommonUtils;
import utils.DateUtils;

import com.bizmotion.generic.dto.WeekendRequestDTO;
import com.bizmotion.seliconPlus.albion.R;

import java.util.ArrayList;
import java.util.List;

public class WeekendRequestAdapter
    extends RecyclerView.Adapter<WeekendRequestAdapter.WeekendRequestViewHolder>
    implements Filterable {

    private Context context;
    private WeekendRequestFilter filter;
    private List<WeekendRequestDTO> items;
    private List<WeekendRequestDTO> sourceItems;

    public WeekendRequestAdapter(Context context) {
        this.items = new ArrayList<>();
        this.sourceItems = new ArrayList<>();
        this.context = context;
    }

    private void openDetails(WeekendRequestDTO item, View v) {
        // Navigation needs an Activity to find the nav host view; with any other context a tap
        // does nothing.
        if (context instanceof Activity) {
            Bundle bundle = new Bundle();
            // The request travels as a Serializable under this key for the details screen.
            bundle.putSerializable(
                "WEEKEND_REQUEST_DETAILS",
                item
            );
            Activity activity = (Activity) context;
            NavController navController = Navigation.findNavController(
                activity.findViewById(R.id.my_nav_host_fragment)
            );
            navController.navigate(
                R.id.dest_weekend_details,
                bundle
            );
        }
    }

    private void updateItemMargin(
        int position,
        WeekendRequestViewHolder holder
    ) {
        boolean isLastItem = items.size() - 1 == position;
        ViewGroup.MarginLayoutParams params =
            (RecyclerView.LayoutParams) holder.binding.container.getLayoutParams();
        if (isLastItem) {
            // Only the final row gets the margin_bottom_above_floating_add_button dimension,
            // converted by AmountFormatUtils.toPixelSize.
            params.bottomMargin =
                AmountFormatUtils.toPixelSize(
                    context,
                    context
                        .getResources()
                        .getDimension(
                            R.dimen.margin_bottom_above_floating_add_button
                        )
                );
        } else {
            // Needed because holders are recycled: a holder that was last would otherwise keep its
            // extra margin when rebound at another position.
            params.bottomMargin = 0;
        }
        holder.binding.container.setLayoutParams(params);
    }

    private void updateItems(List<WeekendRequestDTO> items) {
        this.items = items;
        // Null becomes an empty list so getItemCount and onBindViewHolder can use items without a
        // null check.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Redraws every row, since filtering can change any position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(
        WeekendRequestViewHolder holder,
        int position
    ) {
        updateItemMargin(position, holder);
        WeekendRequestDTO item = items.get(position);
        holder.binding.setWeekendRequest(item);
        // Applies the binding immediately instead of on the next frame, so a recycled row does not
        // briefly show the previous request.
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> openDetails(item, v));
    }

    @Override
    public Filter getFilter() {
        // Built lazily and reused, so repeated filter calls share one Filter instance.
        if (filter == null) {
            filter = new WeekendRequestFilter();
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WeekendRequestViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        WeekendRequestListItemBinding binding = DataBindingUtil.inflate(
            inflater,
            R.layout.weekend_request_list_item,
            parent,
            false
        );
        return new WeekendRequestViewHolder(binding);
    }

    public void setSourceItems(List<WeekendRequestDTO> items) {
        // A null list is replaced by an empty one here, and updateItems does the same for the
        // displayed list independently.
        this.sourceItems = items;
        if (this.sourceItems == null) {
            this.sourceItems = new ArrayList<>();
        }
        updateItems(items);
    }

    public class WeekendRequestFilter extends Filter {

        private boolean matchesQuery(WeekendRequestDTO item, String query) {
            // A null entry in the source list never matches.
            if (item == null) return false;
            if (item.getUser() != null) {
                if (CommonUtils.containsText(item.getUser().getName(), query)) {
                    return true;
                }
                if (CommonUtils.containsText(item.getUser().getCode(), query)) {
                    return true;
                }
            }
            // The effective-from value is parsed and reformatted with DateUtils, so the query is
            // matched against formatted date text rather than the raw field.
            if (
                CommonUtils.containsText(
                    DateUtils.formatDate(
                        DateUtils.parseCalendar(item.getEffectiveFrom())
                    ),
                    query
                )
            ) {
                return true;
            }
            return false;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            if (constraint == null || constraint.length() == 0) {
                // An empty or null query shows the source list itself, not a copy, so items and
                // sourceItems become the same List.
                result.values = sourceItems;
                result.count = sourceItems.size();
            } else {
                List<WeekendRequestDTO> filteredList = new ArrayList<>();
                String query = constraint.toString();
                for (WeekendRequestDTO item : sourceItems) {
                    if (matchesQuery(item, query)) {
                        filteredList.add(item);
                    }
                }
                result.values = filteredList;
                result.count = filteredList.size();
            }
            return result;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(
            CharSequence constraint,
            FilterResults results
        ) {
            // Results always hold a List of WeekendRequestDTO built in performFiltering, which
            // makes this unchecked cast hold.
            updateItems((List<WeekendRequestDTO>) results.values);
        }
    }

    public static class WeekendRequestViewHolder
        extends RecyclerView.ViewHolder {

        WeekendRequestListItemBinding binding;

        public WeekendRequestViewHolder(
            WeekendRequestListItemBinding binding
        ) {
            super(binding.getRoot());
            // Kept so onBindViewHolder can reach the row's views and variables.
            this.binding = binding;
        }
    }
}
