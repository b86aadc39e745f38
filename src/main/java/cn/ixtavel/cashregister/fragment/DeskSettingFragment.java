/*
 * Shows the desk areas in a list and the selected area's desks in a grid, and adds new areas and
 * desks. loadData replaces groupList from ResourceService and redraws both views, and selected, an
 * index into groupList, carries the highlighted area across reloads. Adding goes through one
 * dialog built from dialog_add_desk_area. On confirm it runs saveArea or saveDesk, which check the
 * in-memory list for duplicates, insert into the greenDAO tables and return whether the insert
 * happened. After a successful insert the dialog closes and loadData runs again to show the new
 * row.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.DeskGroupInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.DeskStatusResponse;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.db.DBManager;
import cn.ixtavel.cashregister.db.service.ResourceService;
import cn.ixtavel.cashregister.dialog.CommonDialog;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 台位管理: the desk areas from the local store (fetched from the server while it holds none) on the left, the chosen area's desks on the right.
 * An area or a desk is added through the dialog_add_desk_area layout; empty and duplicate names
 * are refused.
 */
public class DeskSettingFragment extends BaseFragment {
    @BindView(R.id.lv_desk_area)
    ListView lvDeskArea;
    @BindView(R.id.gv_desk)
    GridView gvDesk;

    /**
     * Replaced on each load; saveArea and saveDesk check duplicates against it, so they see only
     * what the last load returned.
     */
    private List<DeskGroupInfo> groupList = new ArrayList<>();
    /**
     * Kept across reloads and reset to 0 when it falls outside the new list.
     */
    private int selected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desk_setting, null);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Reads every area (by sort) with its desks through ResourceService, then shows them.
     */
    private void loadData() {
        ResourceService.getDeskStatusList(getHoldingActivity(), new CommonListener() {
            @Override
            public void response(Object o) {
                // A null result means failure; the list is emptied so both views show nothing.
                if (o == null) {
                    UITools.Toast("获取桌位信息失败");
                    groupList = new ArrayList<>();
                } else {
                    groupList = ((DeskStatusResponse) o).getGroupList();
                }
                List<String> names = new ArrayList<>();
                for (DeskGroupInfo group : groupList) {
                    names.add(group.getGroupName());
                }
                // The activated list item layout makes the row marked by setItemChecked look
                // selected.
                lvDeskArea.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_activated_1, names));
                // With 3 areas and selected 2, a reload returning 2 areas resets selected to 0.
                if (selected >= groupList.size()) {
                    selected = 0;
                }
                showDesks(selected);
            }
        }, getTagCanCancelRequest());
    }

    @OnItemClick(R.id.lv_desk_area)
    void showDesks(int position) {
        selected = position;
        List<String> names = new ArrayList<>();
        // A position beyond the list, as with no areas at all, leaves the grid empty.
        if (position < groupList.size()) {
            lvDeskArea.setItemChecked(position, true);
            for (DeskInfo desk : groupList.get(position).getDeskList()) {
                names.add(desk.getDeskNo());
            }
        }
        gvDesk.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @OnClick(R.id.tv_add_area)
    void addArea() {
        showAddDialog("添加区域", "区域名称", true);
    }

    @OnClick(R.id.tv_add_desk)
    void addDesk() {
        // A desk needs an area to belong to, and saveDesk indexes groupList by selected.
        if (groupList.isEmpty()) {
            UITools.Toast("请先添加区域");
            return;
        }
        showAddDialog("添加桌台", "桌台名称", false);
    }

    private void showAddDialog(String title, String label, final boolean isArea) {
        LinearLayout child = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_desk_area, null);
        ((TextView) child.findViewById(R.id.tv_name)).setText(label);
        final EditText tvDeskAreaName = (EditText) child.findViewById(R.id.tv_desk_area_name);
        final CommonDialog dialog = new CommonDialog(getActivity(), title,
                "取消", Color.DKGRAY, getActivity().getResources().getDrawable(R.drawable.selector_btn_white),
                "确定", Color.WHITE, getActivity().getResources().getDrawable(R.drawable.button_rect_blue_selector),
                child);
        dialog.setClickListener(new CommonListener() {
            @Override
            public void response(Object o) {
                // An empty name keeps the dialog open so the user can type one.
                if ("RIGHT".equals(o)) {
                    String name = tvDeskAreaName.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        UITools.Toast(isArea ? "请输入区域名称" : "请输入桌台名称");
                        return;
                    }
                    // A save returns false on a duplicate after showing its own toast, and the
                    // dialog then stays open.
                    if (isArea ? saveArea(name) : saveDesk(name)) {
                        UITools.Toast("添加成功");
                        dialog.dismiss();
                        loadData();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private boolean saveArea(String name) {
        for (DeskGroupInfo group : groupList) {
            if (name.equals(group.getGroupName())) {
                UITools.Toast("该区域已存在");
                return false;
            }
        }
        // The new area sorts one after the last one: a last sort of 4 gives 5, and the first area
        // ever gets 0.
        int sort = groupList.isEmpty() ? 0 : groupList.get(groupList.size() - 1).getSort() + 1;
        DBManager.getDaoSession().getDeskGroupInfoDao().insert(
                new DeskGroupInfo(null, UUID.randomUUID().toString(), name, sort));
        // Points at the index the new area takes after the reload, so it is selected, provided it
        // comes back last in sort order.
        selected = groupList.size();
        return true;
    }

    /**
     * Desk names are unique in the whole shop, since a desk is named on orders and slips.
     */
    private boolean saveDesk(String name) {
        for (DeskGroupInfo group : groupList) {
            for (DeskInfo desk : group.getDeskList()) {
                if (name.equals(desk.getDeskNo())) {
                    UITools.Toast("该桌台已存在");
                    return false;
                }
            }
        }
        // The desk goes into the selected area; addDesk has already checked that groupList is not
        // empty.
        DeskGroupInfo group = groupList.get(selected);
        // A new desk starts with status STATUS_FREE.
        DBManager.getDaoSession().getDeskInfoDao().insert(new DeskInfo(null, UUID.randomUUID().toString(), name,
                group.getGroupId(), group.getGroupName(), 0, DeskInfo.STATUS_FREE, null));
        return true;
    }

    @OnClick(R.id.tv_back)
    public void back() {
        EventBus.getDefault().post(new EventBusMsg("more_fragment_back_event"));
    }
}
