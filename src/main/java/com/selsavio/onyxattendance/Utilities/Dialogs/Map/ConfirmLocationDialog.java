/*
 * Shows the device location on a map for the user to confirm before the caller receives it. The
 * constructor stores the starting location and starts the MapView. Once the map is ready,
 * refreshAndgetLocation asks the fused location client for the last known fix and also subscribes
 * mLocationCallback, and every fix replaces currentLocation and redraws a single marker. Confirm
 * returns currentLocation to the positive callback, or retries the lookup when none is known yet,
 * and updates are removed in onStop.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.Map;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.RegisterMovement.View.RegisterMovementFragment;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;

import java.util.List;

public class ConfirmLocationDialog extends BaseDialogHelper {

    private GoogleMap mMap;
    /**
     * Seeded by the constructor and overwritten by every last-location result and update; may be
     * null until a fix arrives.
     */
    private Location currentLocation;
    private RegisterMovementFragment parentFragment;
    /**
     * One location request callback for every refresh, so a new request replaces the last one;
     * removed when the dialog is dismissed.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            List<Location> locationList = locationResult.getLocations();
            // Empty results are ignored, keeping the previous location.
            if (locationList.size() > 0) {
                //The last location in the list is the newest
                currentLocation = locationList.get(locationList.size() - 1);
                setCurrentLocationInMap();
            }
        }
    };

    public ConfirmLocationDialog(Context context, BaseViewModel baseViewModel, Location currentLocation, RegisterMovementFragment parentFrag, OnDialogActionResponse<Location> onDialogActionResponse) {
        super(context, baseViewModel, onDialogActionResponse);
        this.context = context;
        // parentFragment must be set before initMap, which uses its activity to initialize the
        // maps library.
        this.parentFragment = parentFrag;
        this.currentLocation = currentLocation;

        initMap();
    }

    /**
     * Neither back press nor an outside touch closes this dialog; only Confirm with a known
     * location or Cancel do.
     */
    @Override
    public void SetFullWidth() {
        super.SetFullWidth();

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getContentViewById() {
        return R.layout.map_confirm_dialog;
    }


    @Override
    protected void setupDialogView(BaseViewModel baseViewModel) {

        //init views
        ImageView btnChangeMapStyle = findViewById(R.id.btn_change_mapstyle);
        MaterialButton btnConfirmMap = findViewById(R.id.btn_confirm_map);
        MaterialButton btnCancelDialog = findViewById(R.id.btn_cancel_map);

        btnConfirmMap.setOnClickListener(view -> {
            // With no fix yet the dialog stays open and a new lookup starts; the user has to press
            // Confirm again.
            if (currentLocation != null) {
                // The dialog is dismissed before the caller is notified.
                dismiss();
                onDialogActionResponse.onPositiveButton(currentLocation);
            }else{
                refreshAndgetLocation();
            }
        });

        btnChangeMapStyle.setOnClickListener(view -> {
            if (mMap != null){
                // Toggles only between satellite and normal; any other current type switches to
                // satellite. Taps before the map is ready do nothing.
                if (mMap.getMapType() == GoogleMap.MAP_TYPE_SATELLITE){
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }else{
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }

            }
        });

        // Closes without calling either callback, so the caller gets no negative response.
        btnCancelDialog.setOnClickListener(view -> this.dismiss());


    }

    private void initMap() {
        MapView mMapView = findViewById(R.id.map);

        // Map setup runs asynchronously; location permission must already be granted because
        // setMyLocationEnabled needs it.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                mMap = googleMap;

                // For showing a move to my location button
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                    @Override
                    public boolean onMyLocationButtonClick() {
                        refreshAndgetLocation();
                        // Returning false keeps the map's default behaviour of centring on the
                        // user after the refresh is started.
                        return false;
                    }
                });
                refreshAndgetLocation();
            }
        });
        //init map
        MapsInitializer.initialize(parentFragment.getActivity());
        // A MapView must receive its host's lifecycle calls to render, so onCreate and onResume
        // are forwarded here by hand.
        mMapView.onCreate(onSaveInstanceState());
        mMapView.onResume();

    }


    /**
     * Does nothing until the map is ready; onMapReady then refreshes the location, which marks it.
     */
    private void setCurrentLocationInMap(){
        if(currentLocation != null && mMap != null){
            // Add a marker at the current location and move the map's camera to it.
            mMap.clear();
            mMap.addMarker(new MarkerOptions().position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude())).title(context.getString(R.string.your_location)));
            // The camera jumps without animation to zoom level 16 on the same point.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), 16));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the minute-by-minute updates so the callback no longer touches the map once the
        // dialog stops.
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(mLocationCallback);
    }

    private void refreshAndgetLocation(){
        LocationRequest mLocationRequest = new LocationRequest();
        // Both intervals are 60 * 1000 = 60000 ms, so fixes arrive at most about once a minute.
        mLocationRequest.setInterval(60 * 1000);
        mLocationRequest.setFastestInterval(60 * 1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        FusedLocationProviderClient flpc = LocationServices.getFusedLocationProviderClient(context);
        flpc.getLastLocation().addOnCompleteListener(task -> {
            // Use the last known location, or request updates if there is none.
            currentLocation = task.isSuccessful() ? task.getResult() : null;
            if (currentLocation == null) {
                flpc.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
            } else {
                setCurrentLocationInMap();
            }
        });
        //request location updates
        flpc.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }
}
