/*
 * Shows the employee's attendance history in a list, with refresh, a movement-type filter and a
 * from-date picker. When the view model emits the stored user, its employee number is saved and
 * logs are requested. The returned events are then filtered by the chosen movement type into a
 * list shared with the adapter. Refresh taps, filter dialog results and EventBus refresh events
 * all go through OnRefreshClicked, which clears the list and fetches again. The view model keeps
 * the filter and from-date between dialog openings.
 */
package com.selsavio.onyxattendance.Activities.HistoryLogs.View;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.EventBus.refreshHistoryEvent;
import com.selsavio.onyxattendance.Activities.HistoryLogs.ViewModel.HistoryLogsViewModel;
import com.selsavio.onyxattendance.EventBus.OpenDateFragment;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.HistoryFilter.HistoryFilterDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HistoryLogsFragment extends BaseFragment {

    @BindView(R.id.rv_history_logs)        RecyclerView rvHistoryLogs;
    @BindView(R.id.tv_error)               TextView tvError;
    @BindView(R.id.events_progress)        ProgressBar eventProgress;

    HistoryLogsViewModel viewModel;
    /**
     * Passed by reference to the adapter and only ever cleared and refilled in place, never
     * reassigned, so the adapter keeps seeing it.
     */
    private List<EmployeeLogEvents> eventsList = new ArrayList<>();
    private AdapterHistoryLogs adapterHistoryLogs;

    public HistoryLogsFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mView = inflater.inflate(R.layout.fragment_history_logs, container, false);
        ButterKnife.bind(this, mView);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers below run
        // only while the bound widgets exist.
        EventBus.getDefault().register(this);
        initRecyclerView();
        return mView;
    }

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        rvHistoryLogs.setLayoutManager(layoutManager);
        rvHistoryLogs.setHasFixedSize(true);
        adapterHistoryLogs =  new AdapterHistoryLogs(context, eventsList);
        rvHistoryLogs.setAdapter(adapterHistoryLogs);
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(HistoryLogsViewModel.class);
        setViewModel(viewModel);
    }

    @Subscribe
    public void refreshHistoryEvent(refreshHistoryEvent eventBus) {
        OnRefreshClicked();
    }

    @Override
    public void initObservers() {
        viewModel.getEventsMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<EmployeeLogEvents>>() {
            @Override
            public void onChanged(List<EmployeeLogEvents> employeeLogEvents) {
                eventsList.clear();

                // With no movement type chosen, or a type id of 0, every event is kept. Any other
                // id keeps only the events whose FP_FUNC_BTN equals it as text; for example, id 2
                // keeps only the rows the adapter draws as sign-outs.
                if (viewModel.getMovementType()!=null){
                    String filterValue = viewModel.getMovementType().getTypeId() + "";
                    if (!filterValue.equalsIgnoreCase("0")){
                        for (int i = 0; i < employeeLogEvents.size(); i++) {
                            if(employeeLogEvents.get(i).getFP_FUNC_BTN().equalsIgnoreCase(filterValue)){
                                eventsList.add(employeeLogEvents.get(i));
                            }
                        }
                    }else{
                        eventsList.addAll(employeeLogEvents);
                    }
                }else {
                    eventsList.addAll(employeeLogEvents);
                }

                // One notify after refilling is enough, because the adapter holds this same list.
                adapterHistoryLogs.notifyDataSetChanged();
            }
        });

        viewModel.getUserFrmDbMutableLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                // The employee number is stored before the fetch, and each user emission starts a
                // new request.
                viewModel.setEmployeeNo(user.getEmployeeNo());
                getEmployeeLogs();
            }
        });
    }

    private void getEmployeeLogs(){
        viewModel.getEmployeeLogs();
    }

    @Override
    public void initLoading() {
        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading) {
                    eventProgress.setVisibility(View.VISIBLE);
                } else {
                    eventProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getLogsErrorMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                String error;
                // A positive error number maps to a default message built from the context; zero
                // or below shows the message text carried in the result itself.
                if (result.getErrorNumber()>0){
                    error = ErrorMessages.getDefaultMessage(context,result);
                }else{
                    error = result.getErrorMessage();
                }
                tvError.setText(error);
                tvError.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.iv_history_refresh)
    void OnRefreshClicked(){
        tvError.setVisibility(View.GONE);
        // Hides any earlier error and empties the rows before the new request starts, so stale
        // events are not shown while loading.
        eventsList.clear();
        adapterHistoryLogs.notifyDataSetChanged();
        getEmployeeLogs();
    }

    @OnClick(R.id.iv_filter)
    void OnFilterClick(){
        showFilterDialog();
    }

    private void showFilterDialog(){
        new HistoryFilterDialog(context, viewModel, new OnDialogActionResponse<HistoryFilterDialog.MovementType>() {
            @Override
            public void onPositiveButton(HistoryFilterDialog.MovementType movementType) {
                // Confirming stores the chosen type and reloads, and cancelling resets the filter
                // and reloads. The no-argument positive callback does nothing.
                viewModel.setMovementType(movementType);
                OnRefreshClicked();
            }

            @Override
            public void onPositiveButton() {

            }

            @Override
            public void onNegativeButton() {
                viewModel.resetFilter();
                OnRefreshClicked();
            }
        });
    }


    @Subscribe
    public void openDateFragment(OpenDateFragment event) {
        String currentFromDate = viewModel.getFromDate();
        // The stored from-date must be day/month/year separated by '/', or parsing throws. The
        // month is lowered by one because the picker counts months from zero.
        int currentDay = Integer.parseInt(currentFromDate.split("/")[0]);
        int currentMonth = Integer.parseInt(currentFromDate.split("/")[1]) - 1;
        int currentYear = Integer.parseInt(currentFromDate.split("/")[2]);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Day and month are zero-padded back into the same form: dayOfMonth 5, monthOfYear
                // 2 and year Y give "05/03/Y".
                String day = dayOfMonth + "";
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                }
                int monthIndex = monthOfYear + 1;
                String month = monthIndex + "";
                if (monthIndex < 10) {
                    month = "0" + monthIndex;
                }
                String date = day + "/" + month + "/" + year;
                viewModel.setFromDate(date);
                // Once the new date is stored in the view model, the filter dialog is shown again.
                showFilterDialog();
            }
        }, currentYear, currentMonth, currentDay);
        // Caps the picker at the current moment, so no future from-date can be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

}
