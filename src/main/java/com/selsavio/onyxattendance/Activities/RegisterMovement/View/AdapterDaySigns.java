/*
 * Binds a list of employee log events into RecyclerView rows, each showing the event's time and
 * date plus a label and colour chosen from the event's FP_FUNC_BTN code. Every position reports
 * the same TODAY_SIGNS view type, so onBindViewHolder can treat each holder as a
 * TodayEventsHolder. The row count is read from the list on each call.
 */
package com.selsavio.onyxattendance.Activities.RegisterMovement.View;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Utilities.RecyclerAdapter;
import com.selsavio.onyxattendance.Utilities.RecyclerViewHolders;

import java.util.List;

public class AdapterDaySigns extends RecyclerAdapter {

    List<EmployeeLogEvents> eventsList;
    Context context;

    public AdapterDaySigns(Context context, List<EmployeeLogEvents> eventsList) {
        // The base adapter gets the size as it is at construction, but getItemCount below reads
        // the list afresh each time.
        super(context,eventsList.size());
        this.context=context;
        this.eventsList=eventsList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only if the holder made for view type TODAY_SIGNS is a TodayEventsHolder.
        RecyclerViewHolders.TodayEventsHolder viewHolder=(RecyclerViewHolders.TodayEventsHolder)holder;
        // The row is read at the holder's current adapter position rather than the bound position
        // argument.
        viewHolder.txtSignTime.setText(eventsList.get(viewHolder.getAdapterPosition()).getATTNDNC_TIME());
        viewHolder.txtSignDate.setText(eventsList.get(viewHolder.getAdapterPosition()).getATTNDNC_DATE());

        // Code "1" gives the sign-in label and primary colour, and "2" gives the sign-out label
        // and colour. Any other code leaves the label and colours that the recycled view last had.
        // A null code throws a NullPointerException.
        if(eventsList.get(viewHolder.getAdapterPosition()).getFP_FUNC_BTN().equalsIgnoreCase("1")){
            viewHolder.txtEventName.setText(context.getString(R.string.sign_in_event));
            viewHolder.txtEventName.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            viewHolder.txtSignTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.txtSignDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }else if(eventsList.get(viewHolder.getAdapterPosition()).getFP_FUNC_BTN().equalsIgnoreCase("2")){
            viewHolder.txtEventName.setText(context.getString(R.string.sign_out_event));
            viewHolder.txtEventName.setBackgroundColor(context.getResources().getColor(R.color.txt_log_sign_out_color));

            viewHolder.txtSignTime.setTextColor(context.getResources().getColor(R.color.txt_log_sign_out_color));
            viewHolder.txtSignDate.setTextColor(context.getResources().getColor(R.color.txt_log_sign_out_color));
        }

    }

    @Override
    public int getItemCount() {
        return eventsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // view type of the today-event row
        return TODAY_SIGNS;
    }


}
