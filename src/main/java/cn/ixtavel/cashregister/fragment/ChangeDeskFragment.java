/*
 * Lets the user pick one desk from grouped desk lists and then either returns the choice to a
 * caller-supplied listener or saves it against an order. The desk groups arrive asynchronously
 * from ResourceService. loadView then builds a horizontal list of groups and a three-column grid
 * of desks, and may rebuild them once more after a second status request. The fragment receives
 * group switches and desk taps from the two adapters and tracks the selection in
 * currentSelectDeskInfoList. The confirm button saves the seat either directly through
 * OrderService or after a server save, and success is broadcast on EventBus. setChangeDeskListener
 * must be called before either button is tapped.
 */
package cn.ixtavel.cashregister.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.adapter.ChangeDeskAdapter;
import cn.ixtavel.cashregister.adapter.DeskTableAdapter;
import cn.ixtavel.cashregister.bean.BaseInfo;
import cn.ixtavel.cashregister.bean.DeskGroupInfo;
import cn.ixtavel.cashregister.bean.DeskInfo;
import cn.ixtavel.cashregister.bean.DeskStatusResponse;
import cn.ixtavel.cashregister.bean.EventBusBean.EventBusMsg;
import cn.ixtavel.cashregister.db.service.OrderService;
import cn.ixtavel.cashregister.db.service.ResourceService;
import cn.ixtavel.cashregister.http.httpRequest.OrderHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.Constant;
import cn.ixtavel.cashregister.utils.UITools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeDeskFragment extends BaseFragment implements ChangeDeskAdapter.OnDeskClickListener, DeskTableAdapter.DeskTableChangeListener {

    @BindView(R.id.rv_desk_table)
    RecyclerView rvDeskTable;
    @BindView(R.id.rv_desk_status)
    RecyclerView rvDeskStatus;
    @BindView(R.id.btn_sure_change_desk)
    Button btnSureChangeDesk;

    private DeskTableAdapter deskTableAdapter;
    private ChangeDeskAdapter changeDeskAdapter;
    private List<DeskGroupInfo> deskGroupInfoList;
    /**
     * Index into deskGroupInfoList of the group shown in the grid. It starts at 0 and is reset to
     * 0 when the view is destroyed.
     */
    private int currentGroupIndex;
    private CommonListener changeDeskListener;
    private String from;
    //当前选中的座位信息
    private List<DeskInfo> currentSelectDeskInfoList;
    /**
     * When null, confirming only hands the selection to the listener and saves nothing.
     */
    private String orderId;

    /**
     * The mode string is stored in the arguments so that initView can read it when the view is
     * created: "0" seats a party, "1" changes desk, and "2" is a plain confirm.
     */
    public static ChangeDeskFragment newInstance(String from) {
        ChangeDeskFragment changeDeskFragment = new ChangeDeskFragment();
        Bundle argument = new Bundle();
        argument.putString("from",from);
        changeDeskFragment.setArguments(argument);
        return changeDeskFragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_desk, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    /**
     * Reads from the arguments only when "from" is present there. A value given to setFrom before
     * the view exists therefore survives only if the arguments lack "from".
     */
    public void initView() {
        if(getArguments() != null){
            if(getArguments().getString("from") != null){
                from = getArguments().getString("from");
            }
        }
        if("0".equals(from)){
            //入座
            btnSureChangeDesk.setText("确定入座");
        }else if("1".equals(from)){
            //换桌
            btnSureChangeDesk.setText("确定换桌");
        }else if("2".equals(from)){
            btnSureChangeDesk.setText("确定");
        }
    }

    /**
     * The callback runs after the request completes. A null result shows a failure toast, and an
     * empty group list leaves both grids unbuilt.
     */
    public void initData() {
        ResourceService.getDeskStatusList(getHoldingActivity(), new CommonListener() {
            @Override
            public void response(Object object) {
                if(object != null){
                    DeskStatusResponse deskStatusResponse = (DeskStatusResponse) object;
                    deskGroupInfoList = deskStatusResponse.getGroupList();
                    if (deskGroupInfoList != null && deskGroupInfoList.size() > 0) {
                        loadView();
                        // Runs only after loadView, because its callback rebuilds the same views
                        // with the response object it was given.
                        getDeskHttp(deskStatusResponse);
                    }
                }else{
                    UITools.Toast("获取桌位信息失败");
                }
            }
        }, getTagCanCancelRequest());
    }

    /**
     * Can run twice, once from initData and again from getDeskHttp. Each run replaces both
     * adapters and starts with a new, empty selection list.
     */
    private void loadView() {
        currentSelectDeskInfoList = new ArrayList<>();
        deskTableAdapter = new DeskTableAdapter(getActivity(), deskGroupInfoList, this);
        rvDeskTable.setAdapter(deskTableAdapter);
        rvDeskTable.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Shows the group at currentGroupIndex, which is 0 on a fresh view.
        changeDeskAdapter = new ChangeDeskAdapter(getActivity(), deskGroupInfoList.get(currentGroupIndex).getDeskList());
        changeDeskAdapter.setFrom(from);
        changeDeskAdapter.setDeskClickListener(this);
        rvDeskStatus.setAdapter(changeDeskAdapter);
        rvDeskStatus.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // A reload keeps the grid's one decoration, so the gap does not grow.
        if (rvDeskStatus.getItemDecorationCount() == 0) {
            rvDeskStatus.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.bottom = AutoUtils.getPercentHeightSizeBigger(16);
                }
            });
        }
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public void setFrom(String from){
        this.from = from;
        // The button text is updated only if the view is already bound. Otherwise initView sets it
        // when the view is created.
        if(btnSureChangeDesk != null){
            if("0".equals(from)){
                //入座
                btnSureChangeDesk.setText("确定入座");
            }else if("1".equals(from)){
                //换桌
                btnSureChangeDesk.setText("确定换桌");
            }else if("2".equals(from)){
                btnSureChangeDesk.setText("确定");
            }
        }
    }

    /**
     * Only the grid's data changes. The selection list keeps any desk picked in the previous
     * group.
     */
    @Override
    public void deskTableChange(int newSelectedTableIndex) {
        currentGroupIndex = newSelectedTableIndex;
        changeDeskAdapter.setData(deskGroupInfoList.get(newSelectedTableIndex).getDeskList());
    }

    @Override
    public void singleClick(int position) {
        // position indexes the desks of the group currently shown, which matches the grid because
        // deskTableChange swaps both together.
        DeskInfo deskInfo = deskGroupInfoList.get(currentGroupIndex).getDeskList().get(position);
        //不是就餐中状态才可以操作
        if (deskInfo.getStatus() != DeskInfo.STATUS_DINING || TextUtils.equals(from, "2")) {
            if (!deskInfo.isSelected()) {
                //可能之前已经选中其他座位，那么需要先清空
                if (currentSelectDeskInfoList != null && currentSelectDeskInfoList.size() > 0) {
                    currentSelectDeskInfoList.get(0).setSelected(false);
                    currentSelectDeskInfoList.clear();
                }
                deskInfo.setSelected(true);
                // The list exists by this point, because the adapter that calls this method is
                // created in loadView after the list.
                currentSelectDeskInfoList.add(deskInfo);
            } else {
                deskInfo.setSelected(false);
                currentSelectDeskInfoList.remove(deskInfo);
            }
            // A full refresh redraws both the newly selected desk and the one that was just
            // cleared.
            changeDeskAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //重新打开时从第一个分组开始
        currentGroupIndex = 0;
    }

    @OnClick(R.id.btn_sure_change_desk)
    public void changeDesk() {
        // Confirming with no desk selected only shows the "please choose a desk" toast.
        if (currentSelectDeskInfoList != null && currentSelectDeskInfoList.size() > 0) {
            if(orderId == null){
                changeDeskListener.response(currentSelectDeskInfoList);
            }else {
                // In change-desk mode the server save is skipped, and OrderService is called
                // directly with its change flag set to true.
                if("1".equals(from)){
                    saveSeatInfo();
                }else{
                    //保存信息
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    OrderHttpRequest.saveSeatInfo(orderId, gson.toJson(currentSelectDeskInfoList), getHoldingActivity(), new CommonListener() {
                        @Override
                        public void response(Object object) {
                            // The return code "00" means success. Any other code, or a null
                            // response, stops the flow with a network error toast.
                            if (object != null && "00".equals(((BaseInfo) object).getReturnCode())) {
                                //保存成功后再保存订单的座位信息
                                saveSeatInfo();
                            } else {
                                UITools.Toast("确认订单失败，请检查网络");
                            }
                        }
                    }, getTagCanCancelRequest());
                }
            }
        } else {
            UITools.Toast("请选择桌位");
        }
    }

    private void saveSeatInfo(){
        // The two empty strings are passed as given. The boolean tells OrderService whether this
        // is a desk change.
        OrderService.saveSeatInfo(orderId, "", "", currentSelectDeskInfoList,
                getHoldingActivity(), "1".equals(from), new CommonListener() {
                    @Override
                    public void response(Object object) {
                        if (object != null) {
                            BaseInfo resultInfo = (BaseInfo) object;
                            // A null result leaves this method silently, with no toast and no
                            // listener call.
                            if ("00".equals(resultInfo.getReturnCode())) {
                                if("0".equals(from)){
                                    UITools.Toast("确认订单成功");
                                }else {
                                    UITools.Toast("更换桌位成功");
                                }
                                // The listener is notified before the three EventBus posts, which
                                // ask the order detail (for this orderId), the desk screen and the
                                // list to reload.
                                changeDeskListener.response(currentSelectDeskInfoList);
                                EventBus.getDefault().post(new EventBusMsg("update_order_detail").setMsgContent(orderId));
                                EventBus.getDefault().post(new EventBusMsg("update_desk_fragment_data"));
                                EventBus.getDefault().post(new EventBusMsg("updateList"));
                            } else {
                                // The return code "03" means the order is no longer valid. Any
                                // other failure gets a seating or desk-change message depending on
                                // the mode.
                                if (object != null && "03".equals(((BaseInfo) object).getReturnCode())) {
                                    UITools.Toast("操作失败，订单已失效");
                                }else if("0".equals(from)){
                                    UITools.Toast("入座失败");
                                }else {
                                    UITools.Toast("更换桌位失败");
                                }
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        // Passing null, rather than a list, tells the listener that the user cancelled.
        changeDeskListener.response(null);
    }

    public void setChangeDeskListener(CommonListener changeDeskListener) {
        this.changeDeskListener = changeDeskListener;
    }

    /**
     * The refresh happens only when Constant.isOpenBook() is true. Otherwise the first loadView
     * stands.
     */
    public void getDeskHttp(DeskStatusResponse deskStatusResponse){
        if (Constant.isOpenBook()) {
            OrderHttpRequest.getDeskStatusList(deskStatusResponse, null, new CommonListener() {
                @Override
                public void response(Object object) {
                    if (object != null) {
                        loadView();
                    }
                }
            }, getTagCanCancelRequest());
        }
    }

}
