/*
 * Lets the user narrow the history log by date and by sign-in or sign-out action. The date row
 * shows the view model's from-date; tapping it posts an OpenDateFragment event and closes the
 * dialog. The spinner writes each pick straight into HistoryLogsViewModel. Filter hands the
 * currently selected MovementType to the positive callback, while Cancel calls the negative one,
 * and both buttons dismiss the dialog.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.HistoryFilter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.HistoryLogs.ViewModel.HistoryLogsViewModel;
import com.selsavio.onyxattendance.EventBus.OpenDateFragment;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.BaseDialogHelper;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handle history filter dialog
 */
public class HistoryFilterDialog  extends BaseDialogHelper {

    /**
     * Assigned only in setupDialogView, from the view model passed to the base class.
     */
    HistoryLogsViewModel viewModel;
    UltimateSpinner spActionType;

    public HistoryFilterDialog(Context context, HistoryLogsViewModel baseViewModel, OnDialogActionResponse<MovementType> onDialogActionResponse) {
        super(context, baseViewModel, onDialogActionResponse);
    }

    @Override
    protected void setupDialogView(BaseViewModel baseViewModel) {
        this.viewModel = (HistoryLogsViewModel) baseViewModel;

        //init view
        Button btnFilter = findViewById(R.id.btn_filter);
        Button btnCancel = findViewById(R.id.btn_cancel);

        //handle events
        defineDateLayout(viewModel.getFromDate());
        defineActionTypeSpinner(viewModel.getMovementType());
        // The selection may still be the placeholder entry with type id 0, which is passed on like
        // any other.
        btnFilter.setOnClickListener(view -> {
            MovementType movementType = (MovementType) spActionType.getSpinner().getSelectedItem();
            //response
            onDialogActionResponse.onPositiveButton(movementType);
            dismiss();
        });

        // Spinner picks already written to the view model are not undone here.
        btnCancel.setOnClickListener(view -> {
            //send response
            onDialogActionResponse.onNegativeButton();
            dismiss();
        });

    }


    @Override
    protected int getContentViewById() {
        return R.layout.history_filter_layout;
    }


    private void defineDateLayout(String date){
        TextView tvDate = findViewById(R.id.tv_date);
        RelativeLayout dateLayout = findViewById(R.id.date_layout);
        tvDate.setText(date);

        // Posts to the default EventBus so a subscriber elsewhere can react, then closes this
        // dialog without calling either callback.
        dateLayout.setOnClickListener(v -> {
            EventBus.getDefault().post(new OpenDateFragment());
            dismiss();
        });
    }

    private void defineActionTypeSpinner(MovementType movementType) {
        spActionType = findViewById(R.id.sp_action_type);

        // Type ids equal list positions (0 placeholder, 1 sign-in, 2 sign-out), which the
        // setSelection call below depends on.
        List<MovementType> movementTypes = new ArrayList<>();
        movementTypes.add(new MovementType(context.getString(R.string.choose_action_type), 0));
        movementTypes.add(new MovementType(context.getString(R.string.sign_in_event), 1));
        movementTypes.add(new MovementType(context.getString(R.string.sign_out_event), 2));

        spActionType.DefineSpinner(new ArrayList(movementTypes), 1, false);
        // Restores the previous pick by using its type id as the spinner position; for example, a
        // saved sign-out type (id 2) selects index 2.
        if (movementType != null) spActionType.getSpinner().setSelection(movementType.getTypeId());

        spActionType.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each pick is stored in the view model immediately, so it persists even if the
                // dialog is then cancelled.
                MovementType movement = (MovementType) spActionType.getSpinner().getSelectedItem();
                viewModel.setMovementType(movement);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Spinner item pairing a display name with a numeric type id; toString returns the name so
     * list-based widgets display it.
     */
    public static class MovementType {
        String name;
        int typeId;

        public MovementType(String name, int typeId) {
            this.name = name;
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public int getTypeId() {
            return typeId;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
