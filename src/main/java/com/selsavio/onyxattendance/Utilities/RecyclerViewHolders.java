/*
 * Groups the four row holders that RecyclerAdapter creates. Three of them declare annotated view
 * fields and call ButterKnife.bind, which fills those fields from the row before the constructor
 * returns. ReqApprovalHolder instead copies the views out of a ReqApprovalItemBinding. The
 * constructors are package-private, so only code in this package can create holders.
 */
package com.selsavio.onyxattendance.Utilities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.databinding.ReqApprovalItemBinding;

public class RecyclerViewHolders {

    public static class LocationsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.location_name)
        public TextView txtLocationName;

        @BindView(R.id.layout_background)
        public CardView layoutBackground;

        /**
         * LocationsHolder and EventsHolder both bind R.id.icon, and each resolves it within its
         * own inflated row.
         */
        @BindView(R.id.icon)
        public ImageView imgIcon;

        LocationsHolder(View itemView) {
            super(itemView);
            // After this call the annotated fields are non-null; a missing view throws here
            // instead.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class EventsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_description)
        public TextView txtEventDescription;

        @BindView(R.id.icon)
        public ImageView imgActionType;

        @BindView(R.id.txt_time)
        public TextView txtEventTime;

        @BindView(R.id.txt_date)
        public TextView txtEventDate;

        @BindView(R.id.v_color_type)
        public View vColorStatus;

        EventsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TodayEventsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_event_name)
        public TextView txtEventName;

        @BindView(R.id.sign_time)
        public TextView txtSignTime;

        @BindView(R.id.sign_date)
        public TextView txtSignDate;

        TodayEventsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps no reference to the binding itself; only the six views below stay reachable through
     * the holder.
     */
    public static class ReqApprovalHolder extends RecyclerView.ViewHolder {

        public TextView txtEmployeeName, txtRecordTime, txtRecordDate, txtMovementType;
        public CheckBox chkbxDocNo;
        public LinearLayout llParent;

        ReqApprovalHolder(ReqApprovalItemBinding binding) {
            super(binding.getRoot());
            this.chkbxDocNo = binding.chbxDocNo;
            this.txtEmployeeName = binding.txtEmployeeName;
            // The binding's txtTime and txtDate views are exposed as txtRecordTime and
            // txtRecordDate.
            this.txtRecordTime = binding.txtTime;
            this.txtRecordDate = binding.txtDate;
            this.txtMovementType = binding.txtMovementType;
            this.llParent = binding.llParentApproval;
        }
    }
}
