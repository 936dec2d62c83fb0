/*
 * Shows each approval record as a row whose checkbox, background and text colours follow the
 * record's selected and failed flags. Tapping the checkbox or the row flips the record's selected
 * flag and posts true to the view model's record-selected LiveData. Tapping a failed row instead
 * opens a dialog whose Retry button posts to the retry LiveData. While binding, the adapter
 * measures each column's text and keeps the widest width per column. Each time a row is attached
 * to the window it publishes those widths through the view model so the screen can size its
 * header. The onCheckBoxBind flag must be raised around every setChecked the adapter makes itself.
 */
package com.selsavio.onyxattendance.Activities.ReqApproval.View;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selsavio.onyxattendance.Activities.ReqApproval.ViewModel.ReqApprovalViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.Approvals;
import com.selsavio.onyxattendance.Utilities.RecyclerAdapter;
import com.selsavio.onyxattendance.Utilities.RecyclerViewHolders;

import java.util.List;

public class AdapterReqApproval extends RecyclerAdapter {

    private Context context;
    /**
     * getItemCount reads this list's size on every call, so the count follows changes made to this
     * same list object; the size given to super is read only once, here in the constructor.
     */
    private List<Approvals> approvalsList;
    private ReqApprovalViewModel viewModel;

    /**
     * Widest measured text width per column in pixels. Each starts at 0 and only grows, and is
     * applied as the minimum width of rows bound afterwards.
     */
    private int chkDocNoWidth, txtEmployeeWidth, txtDateWidth, txtTimeWidth, txtStatusWidth;
    /**
     * True while the adapter itself calls setChecked, so the checked-change listener ignores that
     * change instead of treating it as a user tap.
     */
    private boolean onCheckBoxBind = false;

    AdapterReqApproval(Context context, List<Approvals> approvalsList, ReqApprovalViewModel viewModel) {
        super(context, approvalsList.size());
        this.approvalsList = approvalsList;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, so the cast in onBindViewHolder assumes
        // holders made for this type are ReqApprovalHolder; any other holder class would throw
        // ClassCastException there.
        return APPROVALS_LIST;
    }

    @Override
    public int getItemCount() {
        return approvalsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolders.ReqApprovalHolder reqHolder = (RecyclerViewHolders.ReqApprovalHolder) holder;

        reqHolder.chkbxDocNo.setText(approvalsList.get(position).getDOC_NO());
        reqHolder.txtEmployeeName.setText(approvalsList.get(position).getEMP_NM());
        reqHolder.txtRecordDate.setText(approvalsList.get(position).getATTNDNC_DATE());
        reqHolder.txtRecordTime.setText(approvalsList.get(position).getATTNDNC_TIME());

        // Only "1" and "2" set a label. Any other value clears the label a recycled view showed.
        if (approvalsList.get(reqHolder.getAdapterPosition()).getFP_FUNC().equalsIgnoreCase("1"))
            reqHolder.txtMovementType.setText(context.getString(R.string.sign_in_event));
        else if (approvalsList.get(reqHolder.getAdapterPosition()).getFP_FUNC().equalsIgnoreCase("2"))
            reqHolder.txtMovementType.setText(context.getString(R.string.sign_out_event));
        else
            reqHolder.txtMovementType.setText("");

        // On a recycled holder, the listener from an earlier bind is still attached here, because
        // the new one is set further down. Raising the flag around setChecked stops that listener
        // from rewriting the record and firing the record-selected LiveData.
        if (approvalsList.get(reqHolder.getAdapterPosition()).isSelected()) {
            onCheckBoxBind = true;
            reqHolder.chkbxDocNo.setChecked(true);
            refreshItemBackground(reqHolder.llParent, true);
            onCheckBoxBind = false;
        } else {
            onCheckBoxBind = true;
            reqHolder.chkbxDocNo.setChecked(false);
            refreshItemBackground(reqHolder.llParent, false);
            onCheckBoxBind = false;
        }

        // Both branches set all five colours, so a recycled view never keeps the error colour of a
        // failed row it showed before.
        if (approvalsList.get(reqHolder.getAdapterPosition()).isFailed()) {
            reqHolder.chkbxDocNo.setTextColor(context.getResources().getColor(R.color.bg_error_approval_color));
            reqHolder.txtEmployeeName.setTextColor(context.getResources().getColor(R.color.bg_error_approval_color));
            reqHolder.txtRecordDate.setTextColor(context.getResources().getColor(R.color.bg_error_approval_color));
            reqHolder.txtRecordTime.setTextColor(context.getResources().getColor(R.color.bg_error_approval_color));
            reqHolder.txtMovementType.setTextColor(context.getResources().getColor(R.color.bg_error_approval_color));
        } else {
            reqHolder.chkbxDocNo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            reqHolder.txtEmployeeName.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            reqHolder.txtRecordDate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            reqHolder.txtRecordTime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            reqHolder.txtMovementType.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }

        // A user toggle recolours the row, stores the new state on the record, and posts true so
        // the activity recounts the selection and updates the approve and reject buttons.
        reqHolder.chkbxDocNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A tap before the next layout pass has no row yet, and then changes no record.
            if (!onCheckBoxBind && reqHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                refreshItemBackground(reqHolder.llParent, isChecked);
                approvalsList.get(reqHolder.getAdapterPosition()).setSelected(isChecked);
                viewModel.getRecordSelectedMutableLiveData().setValue(true);
            }
        });

        reqHolder.itemView.setOnClickListener(v -> {
            // The row has no position before the next layout pass, and a click then does nothing.
            if (reqHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (approvalsList.get(reqHolder.getAdapterPosition()).isFailed()) {
                new AlertDialog.Builder(context)
                        .setTitle(context.getString(R.string.failed))
                        .setMessage(approvalsList.get(reqHolder.getAdapterPosition()).getErrorMsg())
                        .setPositiveButton(context.getString(R.string.retry), (dialog, which) -> {
                            // The activity observes this LiveData and calls changeApprovalStatus
                            // again.
                            viewModel.getRetrySendFailsMutableLiveData().setValue(true);
                            dialog.dismiss();
                        })
                        .setNegativeButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            } else {
                // The row click does the checkbox listener's work itself, so the flag is raised to
                // keep setChecked from running that listener a second time for the same tap.
                if (approvalsList.get(reqHolder.getAdapterPosition()).isSelected()) {
                    this.onCheckBoxBind = true;
                    reqHolder.chkbxDocNo.setChecked(false);
                    refreshItemBackground(reqHolder.llParent, false);
                    approvalsList.get(reqHolder.getAdapterPosition()).setSelected(false);
                    viewModel.getRecordSelectedMutableLiveData().setValue(true);
                    onCheckBoxBind = false;
                } else {
                    this.onCheckBoxBind = true;
                    reqHolder.chkbxDocNo.setChecked(true);
                    refreshItemBackground(reqHolder.llParent, true);
                    approvalsList.get(reqHolder.getAdapterPosition()).setSelected(true);
                    viewModel.getRecordSelectedMutableLiveData().setValue(true);
                    onCheckBoxBind = false;
                }
            }
        });

        // The widths applied here come only from rows bound earlier, since this row is measured
        // afterwards. A row's own text therefore widens other rows only from the next bind on.
        reqHolder.chkbxDocNo.setMinimumWidth(chkDocNoWidth);
        reqHolder.txtEmployeeName.setMinimumWidth(txtEmployeeWidth);
        reqHolder.txtRecordDate.setMinimumWidth(txtDateWidth);
        reqHolder.txtRecordTime.setMinimumWidth(txtTimeWidth);
        reqHolder.txtMovementType.setMinimumWidth(txtStatusWidth);

        // measureText over the whole text gives its drawn width in pixels with the view's paint;
        // padding and the checkbox button are not included.
        float chkDocNo = reqHolder.chkbxDocNo.getPaint()
                .measureText(reqHolder.chkbxDocNo.getText(), 0,
                        reqHolder.chkbxDocNo.getText().length());

        float txtEmployee = reqHolder.txtEmployeeName.getPaint()
                .measureText(reqHolder.txtEmployeeName.getText(), 0,
                        reqHolder.txtEmployeeName.getText().length());

        float txtDate = reqHolder.txtRecordDate.getPaint()
                .measureText(reqHolder.txtRecordDate.getText(), 0,
                        reqHolder.txtRecordDate.getText().length());

        float txtTime = reqHolder.txtRecordTime.getPaint()
                .measureText(reqHolder.txtRecordTime.getText(), 0,
                        reqHolder.txtRecordTime.getText().length());

        float txtStatus = reqHolder.txtMovementType.getPaint()
                .measureText(reqHolder.txtMovementType.getText(), 0,
                        reqHolder.txtMovementType.getText().length());

        setFieldsWidths(chkDocNo, txtEmployee, txtDate, txtTime, txtStatus);
    }

    /**
     * Selected rows get the accent colour and unselected rows white. Both cases are set, so
     * recycled rows never keep a stale background.
     */
    private void refreshItemBackground(LinearLayout llParent, boolean enable) {
        if (enable)
            llParent.setBackgroundColor(context.getResources().getColor(R.color.colorAccent4));
        else
            llParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
    }

    /**
     * Keeps a per-column maximum of the truncated widths. For example, with 120 stored, a measured
     * 135.7 stores 135, while a measured 99.9 becomes 99 and leaves 120 unchanged.
     */
    private void setFieldsWidths(float chkDocNo, float txtEmployee, float txtDate,
                                 float txtTime, float txtStatus) {

        if ((int) chkDocNo > chkDocNoWidth) {
            chkDocNoWidth = (int) chkDocNo;
        }

        if ((int) txtEmployee > txtEmployeeWidth) {
            txtEmployeeWidth = (int) txtEmployee;
        }

        if ((int) txtDate > txtDateWidth) {
            txtDateWidth = (int) txtDate;
        }

        if ((int) txtTime > txtTimeWidth) {
            txtTimeWidth = (int) txtTime;
        }

        if ((int) txtStatus > txtStatusWidth) {
            txtStatusWidth = (int) txtStatus;
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Publishing on every attach lets the header follow widths that grew while rows were
        // bound.
        refreshWidths();
    }

    private void refreshWidths() {
        // The new object's constructor defaults are all overwritten below, so the observer
        // receives only the adapter's measured maxima.
        ReqApprovalScreenWidths approvalWidths = new ReqApprovalScreenWidths();
        approvalWidths.setChkbxDocNoWidth(this.chkDocNoWidth);
        approvalWidths.setTxtEmployeeWidth(this.txtEmployeeWidth);
        approvalWidths.setTxtDateWidth(this.txtDateWidth);
        approvalWidths.setTxtTimeWidth(this.txtTimeWidth);
        approvalWidths.setTxtStatusWidth(this.txtStatusWidth);

        viewModel.getWidthsMutableLiveData().setValue(approvalWidths);
    }
}
