/*
 * Hosts the main screen. onCreate inflates the layout, wires the approve and language buttons, and
 * builds a two-page ViewPager2 with RegisterMovementFragment and HistoryLogsFragment, whose tab
 * headers come from custom tab layouts. The view model's stored user fills in the name and title
 * and decides whether the approve button shows. Between onStart and onStop the activity is
 * subscribed to the default EventBus, where an OpenHistoryLogEvent switches to the history page
 * and then posts refreshHistoryEvent.
 */
package com.selsavio.onyxattendance.Activities.Main.View;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.EventBus.OpenHistoryLogEvent;
import com.selsavio.onyxattendance.Activities.EventBus.refreshHistoryEvent;
import com.selsavio.onyxattendance.Activities.HistoryLogs.View.HistoryLogsFragment;
import com.selsavio.onyxattendance.Activities.Main.ViewModel.MainActivityViewModel;
import com.selsavio.onyxattendance.Activities.RegisterMovement.View.RegisterMovementFragment;
import com.selsavio.onyxattendance.Activities.ReqApproval.View.ReqApprovalActivity;
import com.selsavio.onyxattendance.databinding.MainLayoutBinding;
import com.selsavio.onyxattendance.databinding.TabHistoryLogsBinding;
import com.selsavio.onyxattendance.databinding.TabMovementBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Main screen: the stored employee, the movement and history tabs, and the approvals button for
 * users allowed to approve.
 */
public class MainActivity extends BaseActivity {
    /**
     * These page indices are shared by the tab mediator, the pager adapter and the event handler,
     * so they must match the order in which createFragment returns pages.
     */
    private static final int MOVEMENT_TAB = 0, HISTORY_TAB = 1;
    private MainLayoutBinding binding;
    private MainActivityViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.fabApprove.setOnClickListener(v -> startActivity(new Intent(context, ReqApprovalActivity.class)));
        binding.ivChangeLangInside.setOnClickListener(v -> changeLanguage());
        initTabs();
    }

    private void initTabs() {
        binding.mainViewPager.setAdapter(new MainPagerAdapter(this));
        // Both pages stay alive, so the history page is subscribed when a refresh is posted.
        binding.mainViewPager.setOffscreenPageLimit(1);
        // attach() links the tabs to the pages; the callback gives position 0 the movement header
        // and every other position the history header.
        new TabLayoutMediator(binding.tabLayout, binding.mainViewPager, (tab, position) ->
                tab.setCustomView(position == MOVEMENT_TAB
                        ? TabMovementBinding.inflate(getLayoutInflater()).getRoot()
                        : TabHistoryLogsBinding.inflate(getLayoutInflater()).getRoot())).attach();
    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        // A null user leaves the name, title and button as they are.
        viewModel.getUserFrmDbMutableLiveData().observe(this, user -> {
            if (user == null) return;
            binding.txtEmployeeName.setText(user.getEmployeeName());
            binding.txtEmployeeTitle.setText(user.getEmployeeJobName());
            // The button shows only when SHW_APPRV_SCR is exactly "1". Calling equals on the
            // literal keeps a null value from throwing, and null, "0" or any other value hides the
            // button with GONE, so it takes no layout space.
            binding.fabApprove.setVisibility("1".equals(user.getSHW_APPRV_SCR()) ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initLoading() {

    }

    @Override
    public void initOnErrorObserver() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the activity subscribed only
        // while it is visible; events posted while it is stopped do not reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onOpenHistoryLogEvent(OpenHistoryLogEvent event) {
        // The pager switches to the history page first and then posts the refresh for that page.
        binding.mainViewPager.setCurrentItem(HISTORY_TAB);
        EventBus.getDefault().post(new refreshHistoryEvent());
    }

    /**
     * The class is static, so it holds no hidden reference to the enclosing activity.
     */
    private static class MainPagerAdapter extends FragmentStateAdapter {
        MainPagerAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than MOVEMENT_TAB yields the history page; with two items, that
            // other position is always 1.
            return position == MOVEMENT_TAB ? new RegisterMovementFragment() : new HistoryLogsFragment();
        }

        @Override
        public int getItemCount() {
            // This count must match the pages handled by createFragment and the tab mediator.
            return 2;
        }
    }
}
