/*
 * Binds attendance log events to list rows of a single view type, choosing the text, colours and
 * icon from each event's FP_FUNC_BTN code. The fragment owns the list, changes it in place and
 * then notifies this adapter. The item count is read live from that same list.
 */
package com.selsavio.onyxattendance.Activities.HistoryLogs.View;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Utilities.RecyclerAdapter;
import com.selsavio.onyxattendance.Utilities.RecyclerViewHolders;

import java.util.List;

public class AdapterHistoryLogs extends RecyclerAdapter {

    Context context;
    /**
     * Held by reference, the same list the caller passed in, so rows show whatever the caller puts
     * in it before notifying.
     */
    List<EmployeeLogEvents> eventsList;

    public AdapterHistoryLogs(Context context, List<EmployeeLogEvents> eventsList) {
        // The size given to the base class is taken once, here; getItemCount below returns the
        // live size instead, so events added later still appear.
        super(context, eventsList.size());
        this.context = context;
        this.eventsList = eventsList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the events layout, which is why onBindViewHolder always casts the holder
        // to EventsHolder.
        return EVENTS_LIST;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolders.EventsHolder holders = (RecyclerViewHolders.EventsHolder) holder;

        // Code "1", compared ignoring case, is a sign-in: the description, icon, time, date and
        // side colour bar all take sign-in styling. The event is looked up by getAdapterPosition
        // rather than the position argument.
        if (eventsList.get(holders.getAdapterPosition()).getFP_FUNC_BTN().equalsIgnoreCase("1")){ // Sign in event
            holders.txtEventDescription.setText(context.getString(R.string.sign_in_event));
            holders.txtEventDescription.setTextColor(context.getResources().getColor(R.color.txt_log_sign_in_color));
            holders.imgActionType.setImageResource(R.drawable.ic_login);
            holders.txtEventTime.setText(eventsList.get(holders.getAdapterPosition()).getATTNDNC_TIME());
            holders.txtEventTime.setTextColor(context.getResources().getColor(R.color.txt_log_sign_in_color_date));
            holders.txtEventDate.setText(eventsList.get(holders.getAdapterPosition()).getATTNDNC_DATE());
            holders.txtEventDate.setTextColor(context.getResources().getColor(R.color.txt_log_sign_in_color_date));
            holders.vColorStatus.setBackgroundColor(context.getResources().getColor(R.color.txt_log_sign_in_color));
        }else if (eventsList.get(holders.getAdapterPosition()).getFP_FUNC_BTN().equalsIgnoreCase("2")){ // Sign out event
            holders.txtEventDescription.setText(context.getString(R.string.sign_out_event));
            holders.txtEventDescription.setTextColor(context.getResources().getColor(R.color.txt_log_sign_out_color));
            holders.imgActionType.setImageResource(R.drawable.ic_logout);
            holders.txtEventTime.setText(eventsList.get(holders.getAdapterPosition()).getATTNDNC_TIME());
            holders.txtEventTime.setTextColor(context.getResources().getColor(R.color.txt_log_sign_out_color_date));
            holders.txtEventDate.setText(eventsList.get(holders.getAdapterPosition()).getATTNDNC_DATE());
            holders.txtEventDate.setTextColor(context.getResources().getColor(R.color.txt_log_sign_out_color_date));
            holders.vColorStatus.setBackgroundColor(context.getResources().getColor(R.color.txt_log_sign_out_color));
        }

    }


    @Override
    public int getItemCount() {
        return eventsList.size();
    }
}
