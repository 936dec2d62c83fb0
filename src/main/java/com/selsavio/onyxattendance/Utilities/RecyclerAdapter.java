/*
 * Shared base adapter for four list screens. onCreateViewHolder turns a view-type constant into
 * the matching layout and holder, while subclasses supply the binding and the item count.
 * ItemsCount is stored here for subclasses to read in getItemCount.
 */
package com.selsavio.onyxattendance.Utilities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.databinding.ReqApprovalItemBinding;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Subclasses must return one of these four constants from getItemViewType; any other value,
     * including the adapter default of 0, matches no case and leaves the returned holder null.
     */
    public static final int LOCATIONS_LIST = 1001;
    public static final int EVENTS_LIST = 1002;
    public static final int TODAY_SIGNS = 1003;
    public static final int APPROVALS_LIST = 1004;
    private Context context;
    int ItemsCount;

    public RecyclerAdapter(Context context, int itemsCount) {
        this.context = context;
        this.ItemsCount = itemsCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case LOCATIONS_LIST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_current_location_item, parent, false);
                viewHolder = new RecyclerViewHolders.LocationsHolder(view);
                break;

            case EVENTS_LIST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_logs_item, parent, false);
                viewHolder = new RecyclerViewHolders.EventsHolder(view);
                break;

            case TODAY_SIGNS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_signs_item, parent, false);
                viewHolder = new RecyclerViewHolders.TodayEventsHolder(view);
                break;

            // This type inflates through ReqApprovalItemBinding and hands the binding to its
            // holder, whereas the other three inflate a layout id and let the holder bind its own
            // views.
            case APPROVALS_LIST:
                ReqApprovalItemBinding binding = ReqApprovalItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RecyclerViewHolders.ReqApprovalHolder(binding);
                break;
        }
        return viewHolder;
    }

    @Override
    public abstract void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    /**
     * Only replaces the stored count; the caller still has to notify the adapter for the list to
     * redraw.
     */
    public void updateItemCount(int itemCount) {
        ItemsCount = itemCount;
    }

    public abstract int getItemCount();
}
