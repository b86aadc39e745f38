/*
 * Builds the main screen from five pages (orders, ordering, booking, shift handover, more), adding
 * them in one order to both the tab row and the pager, so a tab's index is its page's position.
 * The activity also links the pages to the rest of the app. Update prompts that arrive over
 * EventBus become dialogs, and results of started activities go back out over EventBus. A back
 * press goes first to the visible child fragments. exitLogin ends the session and closes the app.
 */
package cn.ixtavel.cashregister.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.MyFragmentPagerAdapter;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.application.GlobalContext;
import cn.ixtavel.cashregister.bean.EventBusBean.OnActivityResultEvent;
import cn.ixtavel.cashregister.bean.EventBusBean.OverLayEvent;
import cn.ixtavel.cashregister.fragment.DishCartDetailFragment;
import cn.ixtavel.cashregister.fragment.AddNewBookFragment;
import cn.ixtavel.cashregister.fragment.CurrentJoinFragemnt;
import cn.ixtavel.cashregister.fragment.GeneralSettingFragment;
import cn.ixtavel.cashregister.fragment.MoreFragment;
import cn.ixtavel.cashregister.fragment.OrderListFragment;
import cn.ixtavel.cashregister.http.httpRequest.LoginHttpRequest;
import cn.ixtavel.cashregister.sync.AutoSyncDataService;
import cn.ixtavel.cashregister.utils.LoginValueUtils;
import cn.ixtavel.cashregister.utils.UpdateUtils;
import cn.ixtavel.cashregister.view.ControlScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. The top-level pages sit in a pager that only the tab row moves.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;
    @BindView(R.id.vp_main)
    ControlScrollViewPager vpMain;

    /**
     * Shared between addPage, which fills it, and the pager adapter, which reads it, so every page
     * must be added before setAdapter.
     */
    private final ArrayList<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before addPage, which adds its tabs to llTabs; before binding that field is
        // still null.
        ButterKnife.bind(this);
        addPage("订单", new OrderListFragment());
        addPage("点餐", new DishCartDetailFragment());
        addPage("预订", new AddNewBookFragment());
        addPage("交班", new CurrentJoinFragemnt());
        addPage("更多", new MoreFragment());
        // All five pages are in the list by now, so the adapter's count is already final when the
        // pager first asks for it.
        vpMain.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages));
        vpMain.setScanScroll(false);
        // A limit of five is more than the four neighbours any page can have, so every page stays
        // alive and keeps its state when another tab is chosen.
        vpMain.setOffscreenPageLimit(pages.size());
        // Paired with the unregister in onDestroy; a destroyed activity left registered would keep
        // receiving update events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The polling service found a downloaded newer version: prompt to install it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOverLayEvent(OverLayEvent event) {
        // Only the prefix is matched, but the whole message type is passed on to UpdateUtils.
        if (event.getMsgType().startsWith("dialog_for_update_app")) {
            UpdateUtils.showUpdatePrompt(this, event.getMsgType());
        }
    }

    private void addPage(String title, Fragment page) {
        // Read before the add, so it equals the position the fragment gets in pages and therefore
        // in the pager, e.g. 0 for 订单 and 4 for 更多.
        final int index = pages.size();
        pages.add(page);
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.WHITE);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false jumps straight to the page without the scroll animation.
                vpMain.setCurrentItem(index, false);
            }
        });
        // Zero width with weight 1 makes all tabs share the row equally, one fifth each for five
        // pages.
        llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onBackPressed() {
        // The default handling, which finishes the activity, runs only when no visible child
        // fragment consumed the key.
        if (!BackHandlerHelper.isChildConsumeBack(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    /**
     * Results of activities that pages started through this activity go to them as an event.
     * Request code 3 is GeneralSettingFragment's upload before a wipe.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are still posted, with an empty target.
        String target = requestCode == 3 ? GeneralSettingFragment.class.getSimpleName() : "";
        EventBus.getDefault().post(new OnActivityResultEvent(target, requestCode, resultCode, data));
    }

    /**
     * Logs out: the device is released at the server, the login values and the background sync
     * stop, and the app closes, as there is no login page to return to.
     */
    public void exitLogin() {
        LoginHttpRequest.restoreDevice();
        new LoginValueUtils().deleteAllInfos(false);
        // The repeating alarm is cancelled before stopService, so no scheduled start brings the
        // sync service back after it is stopped.
        GlobalContext.getInstance().stopPollingService(this, AutoSyncDataService.class);
        stopService(new Intent(this, AutoSyncDataService.class));
        finish();
    }
}
