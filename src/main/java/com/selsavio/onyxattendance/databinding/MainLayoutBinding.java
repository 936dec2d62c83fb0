/*
 * Collects the eleven child views of the main_layout tree under a RelativeLayout root. These
 * include a CardView, a FloatingActionButton, three ImageViews, a plain View, a ViewPager2, a
 * nested RelativeLayout, a TabLayout and two TextViews. Each inflate overload creates the tree and
 * passes it to bind. bind resolves every child in declaration order and builds the instance only
 * when all are present. If any child is absent, bind stops at the first one and throws an
 * exception naming its resource, so partly bound objects never exist.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.selsavio.onyxattendance.R;

public final class MainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so each reference stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final CardView cvTabs;

  @NonNull
  public final FloatingActionButton fabApprove;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView ivChangeLangInside;

  @NonNull
  public final ImageView lowerImage;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final RelativeLayout rlMainTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtEmployeeTitle;

  private MainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTabs,
      @NonNull FloatingActionButton fabApprove, @NonNull ImageView headerImage,
      @NonNull View indicator, @NonNull ImageView ivChangeLangInside, @NonNull ImageView lowerImage,
      @NonNull ViewPager2 mainViewPager, @NonNull RelativeLayout rlMainTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView txtEmployeeName,
      @NonNull TextView txtEmployeeTitle) {
    this.rootView = rootView;
    this.cvTabs = cvTabs;
    this.fabApprove = fabApprove;
    this.headerImage = headerImage;
    this.indicator = indicator;
    this.ivChangeLangInside = ivChangeLangInside;
    this.lowerImage = lowerImage;
    this.mainViewPager = mainViewPager;
    this.rlMainTitle = rlMainTitle;
    this.tabLayout = tabLayout;
    this.txtEmployeeName = txtEmployeeName;
    this.txtEmployeeTitle = txtEmployeeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below through addView, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each of the eleven lookups. For example, if cv_tabs and
      // fab_approve are found but header_image is not, the block exits with id equal to
      // R.id.header_image.
      id = R.id.cv_tabs;
      CardView cvTabs = rootView.findViewById(id);
      if (cvTabs == null) {
        break missingId;
      }

      id = R.id.fab_approve;
      FloatingActionButton fabApprove = rootView.findViewById(id);
      if (fabApprove == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Typed as View, so the check only rejects an absent view, never one of an unexpected class.
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_change_lang_inside;
      ImageView ivChangeLangInside = rootView.findViewById(id);
      if (ivChangeLangInside == null) {
        break missingId;
      }

      id = R.id.lower_image;
      ImageView lowerImage = rootView.findViewById(id);
      if (lowerImage == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      // The assignment casts the result to ViewPager2, and then TabLayout below. A different
      // widget under either ID throws ClassCastException instead of breaking out.
      ViewPager2 mainViewPager = rootView.findViewById(id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.rl_main_title;
      RelativeLayout rlMainTitle = rootView.findViewById(id);
      if (rlMainTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = rootView.findViewById(id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_employee_title;
      TextView txtEmployeeTitle = rootView.findViewById(id);
      if (txtEmployeeTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails. Several parameters share a type, so
      // an argument out of order would compile but bind the wrong field. These are headerImage,
      // ivChangeLangInside and lowerImage, and also txtEmployeeName and txtEmployeeTitle.
      return new MainLayoutBinding((RelativeLayout) rootView, cvTabs, fabApprove, headerImage,
          indicator, ivChangeLangInside, lowerImage, mainViewPager, rlMainTitle, tabLayout,
          txtEmployeeName, txtEmployeeTitle);
    }
    // getResourceName gives the readable name of the ID that ended the block, which is then placed
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
