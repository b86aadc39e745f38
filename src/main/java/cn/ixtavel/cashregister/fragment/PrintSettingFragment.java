/*
 * Print-settings screen: a fixed list of setting tabs drives a pager holding
 * GeneralPrintSettingFragment, PrinterControllerFragment and PrintFailFragment. onCreateView binds
 * the views and builds both widgets in initView, then calls loadGeneralData. loadGeneralData
 * refreshes the printer-controller page and starts the printer manager's auto-connect off the UI
 * thread. initView must run before loadGeneralData, because the latter uses the controller
 * fragment that initView creates. Tab picks arrive through printSettingTableChange, and back
 * presses go to whichever page is showing.
 */
package cn.ixtavel.cashregister.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.MyFragmentPagerAdapter;
import cn.ixtavel.cashregister.adapter.PrintSettingTableAdapter;
import cn.ixtavel.cashregister.application.BackHandlerHelper;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.fragment.controllerfragment.PrinterControllerFragment;
import cn.ixtavel.cashregister.print.QNPrinterManager;
import cn.ixtavel.cashregister.view.ControlScrollViewPager;
import cn.ixtavel.cashregister.view.CustomLinearLayoutManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 打印设置
 */

public class PrintSettingFragment extends BaseFragment implements PrintSettingTableAdapter.PrintSettingTableChangeListener, BackHandlerHelper.FragmentBackListener {
    /**
     * The tab list; its adapter reports selections to this fragment through
     * printSettingTableChange.
     */
    @BindView(R.id.rv_print_setting)
    RecyclerView rvPrintSetting;
    /**
     * Swiping is turned off in initView, so this pager changes page only when a tab is picked.
     */
    @BindView(R.id.vp_print_setting)
    ControlScrollViewPager vpPrintSetting;
    private PrintSettingTableAdapter printSettingTableAdapter;
    // adapter的数据
    private ArrayList<Fragment> fragmentList;
    private GeneralPrintSettingFragment generalPrintSettingFragment;

    /**
     * Held as a field so loadGeneralData can call update() on the instance created in initView.
     */
    private PrinterControllerFragment printerControllerFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_print_setting, null);
        // bind must come before initView, which dereferences rvPrintSetting and vpPrintSetting.
        ButterKnife.bind(this, view);
        initView();
        loadGeneralData();
        return view;
    }

    private void loadGeneralData() {
        // Relies on initView having already created printerControllerFragment.
        printerControllerFragment.update();
        // autoConnect runs on a new plain thread so the printer connection does not block the UI
        // thread; one thread starts each time onCreateView runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                QNPrinterManager.getInstance().autoConnect();
            }
        }).start();

    }

    private void initView() {
        printSettingTableAdapter = new PrintSettingTableAdapter(getActivity(), this);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is disabled on the layout manager, so the tab list stays fixed.
        linearLayoutManager.setScrollEnabled(false);
        rvPrintSetting.setLayoutManager(linearLayoutManager);
        rvPrintSetting.setAdapter(printSettingTableAdapter);
        fragmentList = new ArrayList<>();
        generalPrintSettingFragment = new GeneralPrintSettingFragment();
        printerControllerFragment = new PrinterControllerFragment();
        fragmentList.add(generalPrintSettingFragment);
        fragmentList.add(printerControllerFragment);
        fragmentList.add(new PrintFailFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        vpPrintSetting.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList));
        vpPrintSetting.setScanScroll(false);
        vpPrintSetting.setCurrentItem(0, false);
        // A limit of 3 with only three pages keeps every page alive once created, so switching
        // tabs does not rebuild them or lose their state.
        vpPrintSetting.setOffscreenPageLimit(3);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }

    @Override
    public void printSettingTableChange(int currentSelectedTablePosition) {
        // 设置显示不同的打印示例布局
        vpPrintSetting.setCurrentItem(currentSelectedTablePosition, false);
    }

    /**
     * 返回
     */
    @Override
    public boolean onBackPressed() {
        // Returns true only if the current page implements FragmentBackListener and its own
        // onBackPressed returns true; otherwise false, leaving the back press to the caller.
        return fragmentList.get(vpPrintSetting.getCurrentItem())
                instanceof BackHandlerHelper.FragmentBackListener
                && ((BackHandlerHelper.FragmentBackListener) fragmentList.get(vpPrintSetting.getCurrentItem())).onBackPressed();
    }


}
