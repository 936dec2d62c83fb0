/*
 * Binds the activity_req_approval layout, exposing twenty-two views and its RelativeLayout root as
 * public final fields. Callers get an instance through either inflate overload, which inflates the
 * layout and passes the root to bind. bind resolves all twenty-two ids in a fixed order and calls
 * the private constructor only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the first absent id. The views include approve and reject buttons,
 * header text columns, the request list with its refresh and progress views, and previous and next
 * controls with a page counter.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class ActivityReqApprovalBinding implements ViewBinding {
  /**
   * The root stays private and is returned by getRoot with its RelativeLayout type, so callers can
   * use it without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final CheckBox chbxHeaderDocNo;

  @NonNull
  public final HorizontalScrollView horizontalScrollRecords;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llApprovalActions;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNavigator;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrev;

  @NonNull
  public final ImageView lowerImage;

  @NonNull
  public final ProgressBar progressRecordsLoading;

  @NonNull
  public final RelativeLayout reqApprovalToolbar;

  @NonNull
  public final RecyclerView rvRequestsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshRecords;

  @NonNull
  public final TextView txtHeaderDate;

  @NonNull
  public final TextView txtHeaderEmployee;

  @NonNull
  public final TextView txtHeaderStatus;

  @NonNull
  public final TextView txtHeaderTime;

  @NonNull
  public final TextView txtPageCounter;

  /**
   * Argument order matches the field order and the lookup order in bind; many parameters share a
   * type, so swapping two of them, such as llNext and llPrev, would compile but bind the wrong
   * views.
   */
  private ActivityReqApprovalBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnApprove, @NonNull MaterialButton btnReject,
      @NonNull CheckBox chbxHeaderDocNo, @NonNull HorizontalScrollView horizontalScrollRecords,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull LinearLayout llApprovalActions, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llNavigator,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llPrev, @NonNull ImageView lowerImage,
      @NonNull ProgressBar progressRecordsLoading, @NonNull RelativeLayout reqApprovalToolbar,
      @NonNull RecyclerView rvRequestsList, @NonNull SwipeRefreshLayout swipeRefreshRecords,
      @NonNull TextView txtHeaderDate, @NonNull TextView txtHeaderEmployee,
      @NonNull TextView txtHeaderStatus, @NonNull TextView txtHeaderTime,
      @NonNull TextView txtPageCounter) {
    // Each field is assigned exactly once here, and being final it never changes after bind
    // returns.
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
    this.chbxHeaderDocNo = chbxHeaderDocNo;
    this.horizontalScrollRecords = horizontalScrollRecords;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.llApprovalActions = llApprovalActions;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.llNavigator = llNavigator;
    this.llNext = llNext;
    this.llPrev = llPrev;
    this.lowerImage = lowerImage;
    this.progressRecordsLoading = progressRecordsLoading;
    this.reqApprovalToolbar = reqApprovalToolbar;
    this.rvRequestsList = rvRequestsList;
    this.swipeRefreshRecords = swipeRefreshRecords;
    this.txtHeaderDate = txtHeaderDate;
    this.txtHeaderEmployee = txtHeaderEmployee;
    this.txtHeaderStatus = txtHeaderStatus;
    this.txtHeaderTime = txtHeaderTime;
    this.txtPageCounter = txtPageCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReqApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReqApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; the manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_req_approval, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that is already inflated; calling inflate first is not required.
   */
  @NonNull
  public static ActivityReqApprovalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups run from btn_approve to txt_page_counter; when several ids are absent only the
      // first in this order appears in the exception, so fixing it may reveal the next.
      id = R.id.btn_approve;
      MaterialButton btnApprove = rootView.findViewById(id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      MaterialButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      // The result is assigned directly to CheckBox, so an element with this id of another view
      // class throws ClassCastException rather than reaching the missing-id report.
      id = R.id.chbx_header_doc_no;
      CheckBox chbxHeaderDocNo = rootView.findViewById(id);
      if (chbxHeaderDocNo == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_records;
      HorizontalScrollView horizontalScrollRecords = rootView.findViewById(id);
      if (horizontalScrollRecords == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_approval_actions;
      LinearLayout llApprovalActions = rootView.findViewById(id);
      if (llApprovalActions == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_navigator;
      LinearLayout llNavigator = rootView.findViewById(id);
      if (llNavigator == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_prev;
      LinearLayout llPrev = rootView.findViewById(id);
      if (llPrev == null) {
        break missingId;
      }

      id = R.id.lower_image;
      ImageView lowerImage = rootView.findViewById(id);
      if (lowerImage == null) {
        break missingId;
      }

      id = R.id.progress_records_loading;
      ProgressBar progressRecordsLoading = rootView.findViewById(id);
      if (progressRecordsLoading == null) {
        break missingId;
      }

      id = R.id.req_approval_toolbar;
      RelativeLayout reqApprovalToolbar = rootView.findViewById(id);
      if (reqApprovalToolbar == null) {
        break missingId;
      }

      id = R.id.rv_requests_list;
      // RecyclerView and, further down, SwipeRefreshLayout are the AndroidX classes imported
      // above; the layout must declare those classes or subclasses of them for these assignments
      // to succeed.
      RecyclerView rvRequestsList = rootView.findViewById(id);
      if (rvRequestsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_records;
      SwipeRefreshLayout swipeRefreshRecords = rootView.findViewById(id);
      if (swipeRefreshRecords == null) {
        break missingId;
      }

      id = R.id.txt_header_date;
      TextView txtHeaderDate = rootView.findViewById(id);
      if (txtHeaderDate == null) {
        break missingId;
      }

      id = R.id.txt_header_employee;
      TextView txtHeaderEmployee = rootView.findViewById(id);
      if (txtHeaderEmployee == null) {
        break missingId;
      }

      id = R.id.txt_header_status;
      TextView txtHeaderStatus = rootView.findViewById(id);
      if (txtHeaderStatus == null) {
        break missingId;
      }

      id = R.id.txt_header_time;
      TextView txtHeaderTime = rootView.findViewById(id);
      if (txtHeaderTime == null) {
        break missingId;
      }

      id = R.id.txt_page_counter;
      TextView txtPageCounter = rootView.findViewById(id);
      if (txtPageCounter == null) {
        break missingId;
      }

      // All twenty-two views are non-null here; the root cast requires the layout's top element to
      // be a RelativeLayout.
      return new ActivityReqApprovalBinding((RelativeLayout) rootView, btnApprove, btnReject,
          chbxHeaderDocNo, horizontalScrollRecords, ivBack, ivFilter, llApprovalActions, llFooter,
          llHeader, llNavigator, llNext, llPrev, lowerImage, progressRecordsLoading,
          reqApprovalToolbar, rvRequestsList, swipeRefreshRecords, txtHeaderDate, txtHeaderEmployee,
          txtHeaderStatus, txtHeaderTime, txtPageCounter);
    }
    // id still holds the value set just before the failing lookup, for example R.id.ll_footer when
    // ll_footer is absent, and getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
