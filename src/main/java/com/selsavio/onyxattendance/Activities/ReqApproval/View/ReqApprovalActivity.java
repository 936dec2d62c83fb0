/*
 * Shows the approval requests page by page and lets the user select records, approve or reject
 * them, filter by date and pull to refresh. The view model holds the shared state: the records
 * list, each record's selected flag, the selected count, the page numbers and the filter dates.
 * The adapter works on that same list and reports back through LiveData. initRecords runs once the
 * user arrives from the database, and the approvals LiveData then rebinds the rows. refreshActions
 * recounts the selection after each change and shows or hides the approve and reject buttons.
 */
package com.selsavio.onyxattendance.Activities.ReqApproval.View;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel.ReqApprovalViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.Approvals;
import com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalDetails.ApprovalDetailsDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalFilter.ApprovalFilterDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess.ChangeApprovalSuccessDialog;
import com.selsavio.onyxattendance.databinding.ActivityReqApprovalBinding;

import java.util.Calendar;
import java.util.List;

public class ReqApprovalActivity extends BaseActivity {

    private ActivityReqApprovalBinding binding;
    private ReqApprovalViewModel viewModel;
    private AdapterReqApproval adapterReqApproval;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReqApprovalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model must already be set here, because the adapter takes its list and LiveData
        // from it. The listeners added next also use adapterReqApproval.
        initRecyclerView();
        initListeners();
    }

    private void initListeners() {
        binding.ivFilter.setOnClickListener(v -> openFilterDialog());

        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.llNext.setOnClickListener(v -> {
            // Paging is ignored while the progress bar is visible, so a page move cannot start
            // during a load.
            if (binding.progressRecordsLoading.getVisibility() == View.GONE) {
                viewModel.moveToNextPage();
                refreshActions();
            }
        });

        binding.llPrev.setOnClickListener(v -> {
            if (binding.progressRecordsLoading.getVisibility() == View.GONE) {
                viewModel.moveToPrevPage();
                refreshActions();
            }
        });

        // Sets every record in the current list to the header's state, then rebinds all rows and
        // recounts. The success observer unchecks the header, and if it was checked, that also
        // runs this listener and clears the whole selection.
        binding.chbxHeaderDocNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (int i = 0; i < viewModel.getApprovalsList().size(); i++) {
                viewModel.getApprovalsList().get(i).setSelected(isChecked);
            }

            adapterReqApproval.notifyDataSetChanged();
            refreshActions();
        });

        binding.btnApprove.setOnClickListener(v -> {
            // With exactly one record selected, approve opens the details dialog, where either
            // approval or rejection is chosen. With more than one, it sends flag "3" straight
            // away.
            if (viewModel.getSelectedRecordsCount() == 1) {
                openReasonsDialog();
            } else if (viewModel.getSelectedRecordsCount() > 1) {
                viewModel.setChangeToApprovalFlag("3");
                viewModel.changeApprovalStatus();
            }
        });


        binding.btnReject.setOnClickListener(v -> {
            // Reject acts only when more than one record is selected. With one selected,
            // refreshActions hides this button, and rejection goes through the dialog's negative
            // button.
            if (viewModel.getSelectedRecordsCount() > 1) {
                viewModel.setChangeToApprovalFlag("2");
                viewModel.changeApprovalStatus();
            }
        });

        binding.swipeRefreshRecords.setOnRefreshListener(() -> {
            viewModel.refreshRecords();
        });
    }

    private void openReasonsDialog() {
        // The positive button sends flag "3", the negative button sends flag "2", and the overload
        // that takes a list does nothing.
        new ApprovalDetailsDialog(context, viewModel, new OnDialogActionResponse<List<Approvals>>() {
            @Override
            public void onPositiveButton() {
                viewModel.setChangeToApprovalFlag("3");
                viewModel.changeApprovalStatus();
            }

            @Override
            public void onNegativeButton() {
                viewModel.setChangeToApprovalFlag("2");
                viewModel.changeApprovalStatus();
            }

            @Override
            public void onPositiveButton(List<Approvals> obj) {
            }
        });
    }

    private void openFilterDialog() {
        // The positive button loads the filtered list, and the negative button reloads the records
        // through initRecords.
        new ApprovalFilterDialog(context, viewModel, new OnDialogActionResponse<Boolean>() {
            @Override
            public void onPositiveButton() {
                viewModel.getFilteredApprovalsDataList();
            }

            @Override
            public void onNegativeButton() {
                viewModel.initRecords();
            }

            @Override
            public void onPositiveButton(Boolean obj) {
            }
        });
    }

    private void refreshActions() {
        // The count is rebuilt from scratch each time: reset to 0, then 1 added per selected
        // record. For example, two selected out of five gives 2, and both buttons are shown. The
        // count cannot go below 0, so the three branches cover every case.
        viewModel.setSelectedRecordsCount(0);

        for (int i = 0; i < viewModel.getApprovalsList().size(); i++) {
            if (viewModel.getApprovalsList().get(i).isSelected()) {
                viewModel.setSelectedRecordsCount(viewModel.getSelectedRecordsCount() + 1);
            }
        }

        if (viewModel.getSelectedRecordsCount() == 1) {
            binding.btnApprove.setVisibility(View.VISIBLE);
            binding.btnReject.setVisibility(View.GONE);
        } else if (viewModel.getSelectedRecordsCount() > 1) {
            binding.btnApprove.setVisibility(View.VISIBLE);
            binding.btnReject.setVisibility(View.VISIBLE);
        } else if (viewModel.getSelectedRecordsCount() == 0) {
            binding.btnApprove.setVisibility(View.GONE);
            binding.btnReject.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        binding.rvRequestsList.setLayoutManager(new LinearLayoutManager(this));
        adapterReqApproval = new AdapterReqApproval(context, viewModel.getApprovalsList(), viewModel);
        binding.rvRequestsList.setAdapter(adapterReqApproval);
    }

    @Override
    public void initViewModel() {
        // ViewModelProvider scoped to this activity returns the same view model instance across
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(ReqApprovalViewModel.class);
        setViewModel(this.viewModel);
    }

    @Override
    public void initObservers() {

        viewModel.getUserFrmDbMutableLiveData().observe(ReqApprovalActivity.this, user -> {
            // Records load only after a non-null user arrives; a null value is ignored.
            if (user != null) {
                viewModel.setUser(user);
                viewModel.initRecords();
            }
        });

        viewModel.getApprovalsListMutableLiveData().observe(ReqApprovalActivity.this, approvals -> {
            adapterReqApproval.notifyDataSetChanged();
            stopSwipeRefresh();
        });

        viewModel.getPageChangedMutableLiveData().observe(ReqApprovalActivity.this, aBoolean -> refreshPagesCounter());

        // Each header column gets the widest row text plus a fixed margin. The header as a whole
        // is then matched to the list's width after a delay.
        viewModel.getWidthsMutableLiveData().observe(ReqApprovalActivity.this, approvalScreenWidths -> {
            setViewsWidths(approvalScreenWidths);
            setHeaderWidth();
        });

        viewModel.getRecordSelectedMutableLiveData().observe(ReqApprovalActivity.this, aBoolean ->
                refreshActions());

        viewModel.getChangeFromDateMutableLiveData().observe(ReqApprovalActivity.this,
                aBoolean -> openFromDateCalender());

        viewModel.getChangeToDateMutableLiveData().observe(ReqApprovalActivity.this,
                aBoolean -> openToDateCalender());

        viewModel.getChangeApproveSuccessMutableLiveData().observe(ReqApprovalActivity.this,
                aBoolean -> {
                    // This uncheck also runs the header listener, which deselects every record
                    // when the header was checked.
                    binding.chbxHeaderDocNo.setChecked(false);
                    showSuccessDialog();
                });

        viewModel.getRetrySendFailsMutableLiveData().observe(ReqApprovalActivity.this,
                aBoolean -> viewModel.changeApprovalStatus());

    }

    private void showSuccessDialog() {
        // None of this dialog's callbacks act here; the dialog only informs the user.
        new ChangeApprovalSuccessDialog(context, viewModel, new OnDialogActionResponse<String>() {
            @Override
            public void onPositiveButton() {

            }

            @Override
            public void onNegativeButton() {

            }

            @Override
            public void onPositiveButton(String obj) {

            }
        });
    }

    private void refreshPagesCounter() {
        // Shows the current page over the total, so page 2 of 5 reads "2/5".
        binding.txtPageCounter.setText(viewModel.getCurrentPageNo() + "/" + viewModel.getTotalPagesNo());
    }

    private void openFromDateCalender() {
        String dateText = viewModel.getFromDate();
        // The stored date is split on "/" as day, month and year. The month is reduced by 1
        // because DatePickerDialog counts months from 0, so a month part of 3 becomes 2. A part
        // that is not a number throws NumberFormatException, and fewer than three parts throw
        // ArrayIndexOutOfBoundsException.
        int dayOfMonth = Integer.parseInt(dateText.split("/")[0]);
        int month = Integer.parseInt(dateText.split("/")[1]) - 1;
        int year = Integer.parseInt(dateText.split("/")[2]);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth1) -> {
            String dayOfMonth2 = dayOfMonth1 + "";
            String monthOfYear2 = monthOfYear + 1 + "";

            // The day and month are padded to two digits, so day 5 picked in month index 8 gives
            // "05" and "09".
            if (dayOfMonth1 < 10) {
                dayOfMonth2 = "0" + dayOfMonth1;
            }

            if ((monthOfYear + 1) < 10) {
                monthOfYear2 = "0" + (monthOfYear + 1);
            }

            String date = dayOfMonth2 + "/" + monthOfYear2 + "/" + year1;
            viewModel.setFromDate(date);

            // After a pick, the filter dialog is opened again.
            openFilterDialog();

        }, year, month, dayOfMonth);

        long todayDateMilliseconds = Calendar.getInstance().getTimeInMillis();
        // The latest day that can be picked is the current day.
        datePickerDialog.getDatePicker().setMaxDate(todayDateMilliseconds);
        datePickerDialog.show();
    }

    private void openToDateCalender() {
        String dateText = viewModel.getToDate();
        // Works like openFromDateCalender, but reads and writes the to-date.
        int dayOfMonth = Integer.parseInt(dateText.split("/")[0]);
        int month = Integer.parseInt(dateText.split("/")[1]) - 1;
        int year = Integer.parseInt(dateText.split("/")[2]);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year1, monthOfYear, dayOfMonth1) -> {
            String dayOfMonth2 = dayOfMonth1 + "";
            String monthOfYear2 = monthOfYear + 1 + "";

            if (dayOfMonth1 < 10) {
                dayOfMonth2 = "0" + dayOfMonth1;
            }

            if ((monthOfYear + 1) < 10) {
                monthOfYear2 = "0" + (monthOfYear + 1);
            }

            String date = dayOfMonth2 + "/" + monthOfYear2 + "/" + year1;
            viewModel.setToDate(date);

            openFilterDialog();

        }, year, month, dayOfMonth);

        long todayDateMilliseconds = Calendar.getInstance().getTimeInMillis();
        datePickerDialog.getDatePicker().setMaxDate(todayDateMilliseconds);
        datePickerDialog.show();
    }

    private void setViewsWidths(ReqApprovalScreenWidths approvalScreenWidths) {
        // The margins differ per column, with the time and status headers getting more room than
        // the first three.
        binding.chbxHeaderDocNo.setMinimumWidth(approvalScreenWidths.getChkbxDocNoWidth() + 10);
        binding.txtHeaderEmployee.setMinimumWidth(approvalScreenWidths.getTxtEmployeeWidth() + 10);
        binding.txtHeaderDate.setMinimumWidth(approvalScreenWidths.getTxtDateWidth() + 10);
        binding.txtHeaderTime.setMinimumWidth(approvalScreenWidths.getTxtTimeWidth() + 30);
        binding.txtHeaderStatus.setMinimumWidth(approvalScreenWidths.getTxtStatusWidth() + 40);
    }

    private void stopSwipeRefresh() {
        // The spinner is switched off only when it is showing.
        if (binding.swipeRefreshRecords.isRefreshing()) {
            binding.swipeRefreshRecords.setRefreshing(false);
        }
    }

    @Override
    public void initLoading() {
        // A page load shows the inline progress bar, which also blocks paging. When the load ends,
        // the bar is hidden, the swipe spinner stops and the selection is recounted.
        viewModel.getIsLoadingMutableLiveData().observe(ReqApprovalActivity.this, isRecordsLoading -> {
            if (isRecordsLoading) {
                binding.progressRecordsLoading.setVisibility(View.VISIBLE);
            } else {
                binding.progressRecordsLoading.setVisibility(View.GONE);
                binding.swipeRefreshRecords.setRefreshing(false);
                refreshActions();
            }
        });

        // A status change shows a modal progress dialog. When it ends, the dialog is hidden, the
        // swipe spinner stops and the selection is recounted.
        viewModel.getLoadingChangeApprovalMutableLiveData().observe(ReqApprovalActivity.this, isApprovalLoading -> {
            if (isApprovalLoading) {
                ShowProgress(context.getString(R.string.approval_loading), getString(R.string.loading_progress), context);
            } else {
                HideProgress();
                binding.swipeRefreshRecords.setRefreshing(false);
                refreshActions();
            }
        });
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getErrorMutableLiveData().observe(this, s -> {
            Toast.makeText(ReqApprovalActivity.this, s, Toast.LENGTH_SHORT).show();

            // All rows are rebound and the page counter is rewritten, so both match the view
            // model's state after the error.
            adapterReqApproval.notifyDataSetChanged();
            refreshPagesCounter();
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Whenever focus changes, the header and the list are given at least the scroll
        // container's width, so they fill it even when the columns are narrow.
        binding.llHeader.setMinimumWidth(binding.horizontalScrollRecords.getWidth());
        binding.rvRequestsList.setMinimumWidth(binding.horizontalScrollRecords.getWidth());
    }

    /*
     * The list may not have its width yet when the widths change,
     * so the header width is taken from it after a short delay.
     */
    private void setHeaderWidth() {
        new Handler().postDelayed(() -> binding.llHeader.setMinimumWidth(binding.rvRequestsList.getWidth()), 400);
    }

}
