/*
 * Shows a list of locations as tappable cards. The selected card gets a primary background and
 * white text, and every card gets an icon chosen by its CONN_TYP code. Selection lives in the
 * flags on the Locations objects themselves, so any other holder of the same list sees it. A tap
 * on a name clears every flag, sets the tapped one and posts a LocationPickedEvent on the default
 * EventBus. The adapter never refreshes rows itself, so the redraw depends on whoever handles that
 * event.
 */
package com.selsavio.onyxattendance.Activities.RegisterMovement.View;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.Activities.RegisterMovement.ViewModel.RegisterMovementViewModel;
import com.selsavio.onyxattendance.EventBus.LocationPickedEvent;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Utilities.RecyclerAdapter;
import com.selsavio.onyxattendance.Utilities.RecyclerViewHolders;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AdapterPickLocation extends RecyclerAdapter {

    private List<Locations> locationsList;
    private Context context;
    RegisterMovementViewModel viewModel ;


    public AdapterPickLocation(Context context, List<Locations> locationsList, RegisterMovementViewModel viewModel) {
        // The base adapter gets the size as it is at construction, while getItemCount reads the
        // list on each call.
        super(context, locationsList.size());
        this.context=context;
        this.locationsList=locationsList;
        this.viewModel=viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds only if the holder made for view type LOCATIONS_LIST is a
        // LocationsHolder.
        RecyclerViewHolders.LocationsHolder viewHolder=(RecyclerViewHolders.LocationsHolder)holder;

        viewHolder.txtLocationName.setText(locationsList.get(viewHolder.getAdapterPosition()).getLOC_NM());

        // Both branches set the background and text colour, so a recycled card never keeps the
        // previous row's colours. If CONN_TYP is none of "1", "2" or "3", the old icon stays.
        if(locationsList.get(viewHolder.getAdapterPosition()).isSelected()){
            viewHolder.layoutBackground.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            viewHolder.txtLocationName.setTextColor(context.getResources().getColor(R.color.white));

            // Codes "1", "2" and "3" each map to their own selected icon. A null CONN_TYP throws a
            // NullPointerException.
            if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("1")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_gps_selected);
            }else if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("2")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_wifi_selected);
            }else if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("3")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_wifi_gps_selected);
            }

        }else{
            viewHolder.layoutBackground.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.txtLocationName.setTextColor(context.getResources().getColor(R.color.colorPrimary));


            // These are the unselected counterparts of the three icons above, chosen by the same
            // codes.
            if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("1")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_gps_unselected);
            }else if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("2")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_wifi_unselected);
            }else if(locationsList.get(viewHolder.getAdapterPosition()).getCONN_TYP().equalsIgnoreCase("3")){
                viewHolder.imgIcon.setImageResource(R.drawable.ic_wifi_gps_unselected);
            }

        }

        // Each bind attaches a new listener, which replaces the one left from the row this view
        // showed before. The listener reads the holder's position at tap time.
        viewHolder.txtLocationName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the next layout pass has no row yet, and then changes nothing.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Clearing first means exactly one location is selected after a tap. For example,
                // with three items and item 0 selected, tapping item 2 leaves only item 2 true.
                resetSelected();
                locationsList.get(viewHolder.getAdapterPosition()).setSelected(true);
                // The event carries no data, so which location was picked can only be learned from
                // the selected flags in the list.
                EventBus.getDefault().post(new LocationPickedEvent());
            }
        });


    }

    private void resetSelected(){
        // Clears every flag in the list, including those of rows not on screen.
        for (int i = 0; i <locationsList.size() ; i++) {
            locationsList.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return locationsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // view type of the location row
        return LOCATIONS_LIST;
    }
}
