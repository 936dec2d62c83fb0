/*
 * Drives a paged list of approval records for the signed-in user and sends status changes for the
 * records the user selects. Each load first asks the server for a record count, works out the page
 * count, then fetches one window of rows. The filters (date range, employee code range, approval
 * flag), the current page and the row window are string fields shared by every request, so setUser
 * must run before initRecords, filtering or paging. The screen is told of results mostly through
 * Boolean LiveData signals and then reads the list and page numbers through getters. Records that
 * failed to change are remembered in resultsList and marked on the list after the next load.
 */
package com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalScreenWidths;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals.ApprovalsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals.ApprovalsValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount.ApprovalsCountPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount.ApprovalsCountValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus.ChangeApprovalStatusPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus.ChangeApprovalStatusValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus.ChangeApprovals;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ApprovalsCount.ApprovalsCountResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval.ChangeApprovalResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval.ChangeResults;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.Approvals;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.ApprovalsResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.ChangeApprovalSuccess.ChangeApprovalSuccessDialog;

import java.util.ArrayList;
import java.util.List;

public class ReqApprovalViewModel extends BaseViewModel {

    private MutableLiveData<ReqApprovalScreenWidths> widthsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> pageChangedMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> approvalsListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> isLoadingMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> recordSelectedMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> changeFromDateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> changeToDateMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> changeApproveSuccessMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> retrySendFailsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingChangeApprovalMutableLiveData = new MutableLiveData<>();

    private User user;

    /**
     * Page numbers are whole-number strings. totalPagesNo stays null until the first count result
     * or error arrives, so paging before then would make Double.parseDouble fail.
     */
    private String currentPageNo = "1", totalPagesNo;

    /**
     * approval_flag filters which records are listed. changeToApprovalFlag is the status written
     * onto every selected record by changeApprovalStatus.
     */
    private String approval_flag = "0", changeToApprovalFlag = "0";

    /**
     * recordPerPage sets both the page size and the width of the row window. With the default
     * "50", each page spans 50 rows.
     */
    private String fromDate, toDate, fromEmpCode, toEmpCode, recordPerPage = "50";

    /**
     * Both bounds are 1-based and inclusive. After arithmetic they hold decimal text such as
     * "51.0", and they are sent to the server in that form.
     */
    private String startRow = "1", endRow;

    private int selectedRecordsCount = 0;

    /**
     * Holds the per-record failures from the last change call. It survives reloads until
     * refreshRecords runs or a later change call reports no failures.
     */
    private List<ChangeResults> resultsList = new ArrayList<>();

    private List<Approvals> approvalsList = new ArrayList<>();

    /**
     * Holds ChangeApprovalSuccessDialog.FAILED_TYPE or SUCCESS_TYPE from the last change response.
     * It is read once changeApproveSuccessMutableLiveData fires.
     */
    private int approvalStatus;

    public ReqApprovalViewModel(Application application) {
        super(application);
    }

    /**
     * Makes two requests in a row: the count, then, only if the count is not "0", the list for the
     * current startRow/endRow window. It does not reset the window or currentPageNo itself;
     * callers do that first when they need page 1.
     */
    private void getInitialApprovalsList(String fromDate, String toDate, String fromEmpCode, String toEmpCode, String approved) {
        isLoadingMutableLiveData.setValue(true);
        ApprovalsCountPost approvalsCountPost = getApprovalsCountPost(fromDate, toDate, fromEmpCode, toEmpCode, approved);
        getApprovalsDataProvider().getApprovalsCount(approvalsCountPost, new OnDataProviderResponseListener<ApprovalsCountResponse>() {
            @Override
            public void onSuccess(ApprovalsCountResponse response) {
                // The count arrives as text, so zero is caught by comparing the string before any
                // parsing. A count of "0" skips the list request entirely.
                if (!response.getApprovalsCountData().getApprovalCount().equalsIgnoreCase("0")) {
                    double approvalsCount = Double.parseDouble(response.getApprovalsCountData().getApprovalCount());
                    reLoadPagesNo(approvalsCount);
                    pageChangedMutableLiveData.setValue(true);
                    // The window fields are passed unchanged here. After a change call with
                    // failures, this means the same page is reloaded.
                    getApprovalsDataList(startRow, endRow, fromDate, toDate, fromEmpCode, toEmpCode, approved);
                } else {
                    // An empty result puts the pager back on page 1 with an empty list, stops the
                    // spinner and reports the "no data" text as an error message.
                    currentPageNo = "1";
                    totalPagesNo = "1";
                    resetRowWindow();
                    reLoadPagesNo(0);
                    approvalsList.clear();
                    isLoadingMutableLiveData.setValue(false);
                    errorMutableLiveData.setValue(context.getString(R.string.no_data_found));
                }

            }

            @Override
            public void onError(Result result) {
                currentPageNo = "1";
                totalPagesNo = "1";
                resetRowWindow();
                reLoadPagesNo(0);
                approvalsList.clear();
                isLoadingMutableLiveData.setValue(false);
                errorMutableLiveData.setValue(result.getErrorMessage());
            }
        });
    }

    /**
     * Puts the row window back on the first page, as the pager is put back on page 1.
     */
    private void resetRowWindow() {
        startRow = "1";
        // With recordPerPage "50" this gives 1 + 50 - 1 = 50, stored as "50.0".
        endRow = String.valueOf((Double.parseDouble(startRow) + Double.parseDouble(recordPerPage)) - 1);
    }

    /**
     * Rounds the record count up to whole pages, with a floor of one page. For example, 120
     * records at 50 per page leaves a remainder of 20, so the result is 2 + 1 = 3. For 100
     * records, 100 / 50 = 2 exactly. For 0 records, the result is raised from 0 to 1.
     */
    private void reLoadPagesNo(double approvalsCount) {
        // Casting to int drops any fraction before the remainder test, so only whole records count
        // toward the remainder.
        double totalApprovalsCount = (int) approvalsCount;
        double recordPerPageNo = Double.parseDouble(recordPerPage);
        int totalPagesNosInt = 1;
        if (totalApprovalsCount % recordPerPageNo > 0) {
            totalPagesNosInt = (int) (approvalsCount / Double.parseDouble(recordPerPage));
            totalPagesNosInt = 1 + totalPagesNosInt;
        } else {
            totalPagesNosInt = (int) (approvalsCount / Double.parseDouble(recordPerPage));
            if (totalPagesNosInt == 0) {
                totalPagesNosInt = 1;
            }
        }
        totalPagesNo = String.valueOf(totalPagesNosInt);
    }

    private void getApprovalsDataList(String startRow, String endRow, String fromDate, String toDate, String fromEmpCode, String toEmpCode, String approved) {
        isLoadingMutableLiveData.setValue(true);
        ApprovalsPost approvalsPost = getApprovalsPost(startRow, endRow, fromDate, toDate, fromEmpCode, toEmpCode, approved);
        getApprovalsDataProvider().getApprovalsDataList(approvalsPost, new OnDataProviderResponseListener<ApprovalsResponse>() {
            @Override
            public void onSuccess(ApprovalsResponse response) {
                // The list is replaced, not appended to, so it only ever holds the rows of the
                // page being shown.
                approvalsList.clear();
                approvalsList.addAll(response.getApprovalsData().getApprovals());
                // Failure marks must be reapplied after each load, because the server returns
                // fresh record objects that carry no flags.
                initFailedRecords();
                approvalsListMutableLiveData.setValue(true);
                isLoadingMutableLiveData.setValue(false);
            }

            @Override
            public void onError(Result result) {
                currentPageNo = "1";
                totalPagesNo = "1";
                // Unlike the count error path, this one leaves totalPagesNo at "1" without
                // recalculating it.
                resetRowWindow();
                approvalsList.clear();
                isLoadingMutableLiveData.setValue(false);
                errorMutableLiveData.setValue(result.getErrorMessage());
            }
        });
    }

    /**
     * Applies the filter fields set through the setters. It moves the row window back to rows 1–50
     * (at the default page size) before counting again.
     */
    public void getFilteredApprovalsDataList() {
        startRow = "1";
        endRow = String.valueOf((Double.parseDouble(startRow) + Double.parseDouble(recordPerPage)) - 1);
        getInitialApprovalsList(fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
    }

    private ApprovalsCountPost getApprovalsCountPost(String fromDate, String toDate, String fromEmpCode, String toEmpCode, String approved) {
        ApprovalsCountPost approvalsCountPost = new ApprovalsCountPost();
        ApprovalsCountValue value = new ApprovalsCountValue();
        // user must be set before this runs, since its number is read directly.
        value.setP_USR_NO(user.getUSR_NO());
        value.setUNT_NO(getUntNo());
        value.setP_F_DATE(fromDate);
        value.setP_T_DATE(toDate);
        value.setP_F_EMP_CODE(fromEmpCode);
        value.setP_T_EMP_CODE(toEmpCode);
        value.setP_APPRVD_FLG(approved);
        approvalsCountPost.setValue(value);
        return approvalsCountPost;
    }

    private ApprovalsPost getApprovalsPost(String startRow, String endRow, String fromDate, String toDate, String fromEmpCode, String toEmpCode, String approvedFlag) {
        ApprovalsPost approvalsPost = new ApprovalsPost();
        ApprovalsValue value = new ApprovalsValue();
        value.setP_USR_NO(user.getUSR_NO());
        value.setUNT_NO(getUntNo());
        value.setP_F_DATE(fromDate);
        value.setP_T_DATE(toDate);
        value.setP_F_EMP_CODE(fromEmpCode);
        value.setP_T_EMP_CODE(toEmpCode);
        value.setP_APPRVD_FLG(approvedFlag);
        value.setP_LNG_NO(getDeviceLanguage());
        value.setP_S_ROW(startRow);
        value.setP_E_ROW(endRow);
        approvalsPost.setValue(value);
        return approvalsPost;
    }

    /**
     * Resets every filter to its default (today for both dates, empty employee codes, flag "0")
     * and loads the first page. The dates come from getCurrentDate.
     */
    public void initRecords() {
        currentPageNo = "1";
        approval_flag = "0";
        startRow = "1";
        endRow = String.valueOf((Double.parseDouble(startRow) + Double.parseDouble(recordPerPage)) - 1);
        fromDate = getCurrentDate();
        toDate = getCurrentDate();
        fromEmpCode = "";
        toEmpCode = "";

        getInitialApprovalsList(fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
    }

    public void moveToNextPage() {
        //Get Start and End Values
        if (Double.parseDouble(currentPageNo) < Double.parseDouble(totalPagesNo)) {
            double currentPageNoInteger = Double.parseDouble(currentPageNo);
            double nextPageNoInteger = currentPageNoInteger + 1;

            //Set The No of Records
            //Format For Row Number Filter
            double rowNumberBegin = (Double.parseDouble(startRow) + Double.parseDouble(recordPerPage));
            double rowNumberEnd = (Double.parseDouble(recordPerPage) + rowNumberBegin) - 1;

            startRow = String.valueOf(rowNumberBegin);
            endRow = String.valueOf(rowNumberEnd);

            // The page is stored as an int string ("2"), while the row bounds keep their decimal
            // form.
            currentPageNo = String.valueOf((int) nextPageNoInteger);
            pageChangedMutableLiveData.setValue(true);

            getApprovalsDataList(startRow, endRow, fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
        }
    }

    public void moveToPrevPage() {
        //Get Start and End Values
        if (Double.parseDouble(currentPageNo) > 1) {
            double currentPageNoInteger = Double.parseDouble(currentPageNo);
            double nextPageNoInteger = currentPageNoInteger - 1;

            //Set The No of Records
            double rowNumberBegin = (Double.parseDouble(startRow) - Double.parseDouble(recordPerPage));
            double rowNumberEnd = (Double.parseDouble(endRow) - Double.parseDouble(recordPerPage));

            startRow = String.valueOf(rowNumberBegin);
            endRow = String.valueOf(rowNumberEnd);

            currentPageNo = String.valueOf((int) nextPageNoInteger);
            pageChangedMutableLiveData.setValue(true);

            getApprovalsDataList(startRow, endRow, fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
        }
    }

    /**
     * Sends one change entry per selected record on the current page, using changeToApprovalFlag
     * as the new status. Any reason set through setReason travels with each entry.
     */
    public void changeApprovalStatus() {
        loadingChangeApprovalMutableLiveData.setValue(true);
        ChangeApprovalStatusPost changeApprovalStatusPost = new ChangeApprovalStatusPost();
        ChangeApprovalStatusValue changeApprovalStatusValue = new ChangeApprovalStatusValue();
        changeApprovalStatusValue.setUNT_NO(getUntNo());
        changeApprovalStatusValue.setP_LNG_NO(getDeviceLanguage());
        changeApprovalStatusValue.setP_USR_NO(user.getUSR_NO());
        changeApprovalStatusValue.setChangeApprovals(getChangeApprovals(approvalsList, changeToApprovalFlag));
        changeApprovalStatusPost.setValue(changeApprovalStatusValue);
        getApprovalsDataProvider().changeApprovalsStatus(changeApprovalStatusPost, new OnDataProviderResponseListener<ChangeApprovalResponse>() {
            @Override
            public void onSuccess(ChangeApprovalResponse response) {
                loadingChangeApprovalMutableLiveData.setValue(false);
                // A non-empty result list means the server rejected some records. An empty list
                // means every selected record changed.
                if (response.getData().getChangeResults().size() > 0) {
                    resultsList.clear();
                    resultsList.addAll(response.getData().getChangeResults());

                    // Some records failed to change
                    approvalStatus = ChangeApprovalSuccessDialog.FAILED_TYPE;
                    // This reloads the same filters and the same row window. The stored failures
                    // are then marked on the matching rows by initFailedRecords.
                    getInitialApprovalsList(fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
                } else {
                    // All records changed
                    approvalStatus = ChangeApprovalSuccessDialog.SUCCESS_TYPE;
                    // Clearing the failures first makes sure the reloaded list shows no stale
                    // error marks. The pager also returns to page 1.
                    resultsList.clear();
                    currentPageNo = "1";
                    totalPagesNo = "1";
                    getFilteredApprovalsDataList();
                }

                // This fires as soon as the reload has been requested, not when it finishes.
                // Observers should read getApprovalStatus to pick which dialog to show.
                changeApproveSuccessMutableLiveData.setValue(true);
            }

            @Override
            public void onError(Result result) {
                currentPageNo = "1";
                totalPagesNo = "1";
                resetRowWindow();
                approvalsList.clear();
                // Only the change spinner is turned off here. isLoadingMutableLiveData is not
                // touched by this call.
                loadingChangeApprovalMutableLiveData.setValue(false);
                errorMutableLiveData.setValue(result.getErrorMessage());
            }
        });
    }

    private void initFailedRecords() {
        // Error flags and texts are cleared on every record first, so marks from an earlier result
        // do not linger. Selection state is left as it was.
        resetAllFailed();
        if (resultsList.size() > 0) {
            setFailedRecords();
        }
    }

    private void setFailedRecords() {
        for (int i = 0; i < resultsList.size(); i++) {
            setApprovalsFailed(resultsList.get(i).getDOC_SRL(), resultsList.get(i).getEXP_MSG());
        }
    }

    private void resetAllFailed() {
        for (int i = 0; i < approvalsList.size(); i++) {
            approvalsList.get(i).setFailed(false);
            approvalsList.get(i).setErrorMsg("");
        }
    }

    /**
     * Matching is by DOC_SRL, ignoring case, and every match is marked. Failed rows are also set
     * as selected, so a further changeApprovalStatus call sends them again.
     */
    private void setApprovalsFailed(String DOC_SRL, String msg) {
        for (int i = 0; i < approvalsList.size(); i++) {
            if (approvalsList.get(i).getDOC_SRL().equalsIgnoreCase(DOC_SRL)) {
                approvalsList.get(i).setFailed(true);
                approvalsList.get(i).setErrorMsg(msg);
                approvalsList.get(i).setSelected(true);
            }
        }
    }

    /**
     * Unselected records are skipped. An empty list is returned, and still sent, when nothing is
     * selected.
     */
    private List<ChangeApprovals> getChangeApprovals(List<Approvals> approvalsList, String changeToApprovalFlag) {
        List<ChangeApprovals> changeApprovals = new ArrayList<>();
        for (int i = 0; i < approvalsList.size(); i++) {
            if (approvalsList.get(i).isSelected()) {
                ChangeApprovals changeApprovals1 = new ChangeApprovals();
                changeApprovals1.setP_DOC_TYP(approvalsList.get(i).getDOC_TYP());
                changeApprovals1.setP_DOC_SRL(approvalsList.get(i).getDOC_SRL());
                changeApprovals1.setP_APPRVD_FLG(changeToApprovalFlag);
                changeApprovals1.setP_APPRVD_NO(approvalsList.get(i).getAPPRVD_NO());
                changeApprovals1.setP_APPRVD_SRL(approvalsList.get(i).getAPPRVD_SRL());
                changeApprovals1.setP_ORDR_NO(approvalsList.get(i).getORDR_NO());
                changeApprovals1.setP_APPRVD_DOC_DSC(approvalsList.get(i).getApprovedReason());
                changeApprovals.add(changeApprovals1);
            }
        }

        return changeApprovals;
    }

    /**
     * Dropping the stored failures before reloading means the refreshed list shows no error marks.
     * The current row window is kept.
     */
    public void refreshRecords() {
        resultsList.clear();
        getInitialApprovalsList(fromDate, toDate, fromEmpCode, toEmpCode, approval_flag);
    }

    /**
     * Writes the same reason onto every currently selected record. getChangeApprovals then reads
     * it as each record's approval description.
     */
    public void setReason(String reason) {
        for (int i = 0; i < getApprovalsList().size(); i++) {
            if (getApprovalsList().get(i).isSelected()) {
                getApprovalsList().get(i).setApprovedReason(reason);
            }
        }
    }

    public String getCurrentPageNo() {
        return currentPageNo;
    }

    public String getApproval_flag() {
        return approval_flag;
    }

    public void setApproval_flag(String approval_flag) {
        this.approval_flag = approval_flag;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getTotalPagesNo() {
        return totalPagesNo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Approvals> getApprovalsList() {
        return approvalsList;
    }

    public MutableLiveData<Boolean> getPageChangedMutableLiveData() {
        return pageChangedMutableLiveData;
    }

    public MutableLiveData<Boolean> getApprovalsListMutableLiveData() {
        return approvalsListMutableLiveData;
    }

    public MutableLiveData<Boolean> getIsLoadingMutableLiveData() {
        return isLoadingMutableLiveData;
    }

    public MutableLiveData<String> getErrorMutableLiveData() {
        return errorMutableLiveData;
    }

    public MutableLiveData<ReqApprovalScreenWidths> getWidthsMutableLiveData() {
        return widthsMutableLiveData;
    }

    /**
     * This is a plain stored count that the screen sets. Nothing in this class recomputes it from
     * the list.
     */
    public int getSelectedRecordsCount() {
        return selectedRecordsCount;
    }

    public void setSelectedRecordsCount(int selectedRecordsCount) {
        this.selectedRecordsCount = selectedRecordsCount;
    }

    public MutableLiveData<Boolean> getRecordSelectedMutableLiveData() {
        return recordSelectedMutableLiveData;
    }

    public MutableLiveData<Boolean> getChangeFromDateMutableLiveData() {
        return changeFromDateMutableLiveData;
    }

    public MutableLiveData<Boolean> getChangeToDateMutableLiveData() {
        return changeToDateMutableLiveData;
    }

    public MutableLiveData<Boolean> getChangeApproveSuccessMutableLiveData() {
        return changeApproveSuccessMutableLiveData;
    }

    public MutableLiveData<Boolean> getRetrySendFailsMutableLiveData() {
        return retrySendFailsMutableLiveData;
    }

    public void setChangeToApprovalFlag(String changeToApprovalFlag) {
        this.changeToApprovalFlag = changeToApprovalFlag;
    }

    public String getChangeToApprovalFlag() {
        return changeToApprovalFlag;
    }

    public MutableLiveData<Boolean> getLoadingChangeApprovalMutableLiveData() {
        return loadingChangeApprovalMutableLiveData;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }
}
