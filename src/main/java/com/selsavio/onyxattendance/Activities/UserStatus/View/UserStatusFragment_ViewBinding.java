/*
 * Connects UserStatusFragment to its inflated layout. The constructor finds the three text views
 * and two icons in the source view, assigns the text views to the fragment's fields, and routes
 * icon clicks to onRefreshClicked and onExitClicked. unbind reverses this by clearing the fields
 * and listeners, and it can run only once.
 */
package com.selsavio.onyxattendance.Activities.UserStatus.View;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class UserStatusFragment_ViewBinding implements Unbinder {
  private UserStatusFragment target;

  private View ivRefreshView;

  private View ivExitView;

  @UiThread
  public UserStatusFragment_ViewBinding(final UserStatusFragment target, View source) {
    this.target = target;

    View view;
    target.txtReturnedMessage = Utils.findRequiredViewAsType(source, R.id.txt_returned_message, "field 'txtReturnedMessage'", TextView.class);
    target.edEmployeeNumber = Utils.findRequiredViewAsType(source, R.id.ed_user_status_employee_number, "field 'edEmployeeNumber'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_user_status_name, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onRefreshClicked'");
    ivRefreshView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not start two lookups or navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onExitClicked'");
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserStatusFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReturnedMessage = null;
    target.edEmployeeNumber = null;
    target.edName = null;

    ivRefreshView.setOnClickListener(null);
    ivRefreshView = null;
    ivExitView.setOnClickListener(null);
    ivExitView = null;
  }
}
