/*
 * Lets the user build or edit an order remark from a serving label, taboo tags, a free-text note
 * and a packing toggle. The constructor binds the layout and splits the existing remark with
 * decomposition into a serving label (singleChoose) and a list of entries (remarkList). initView
 * then builds the tag groups from remark settings stored as JSON in local preferences and marks
 * the entries it recognizes, removing each one from remarkList, so whatever is left is treated as
 * free text. On confirm, onClick joins the selections back into one string. It either hands that
 * string to the RemarkCallBackListener or, when the order id is non-empty, saves it through
 * DishOrderService before notifying the listener.
 */
package cn.ixtavel.cashregister.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.bean.RemarkInfo;
import cn.ixtavel.cashregister.db.service.DishOrderService;
import cn.ixtavel.cashregister.http.QNHttp;
import cn.ixtavel.cashregister.listener.OnRequestListener;
import cn.ixtavel.cashregister.listener.RemarkCallBackListener;
import cn.ixtavel.cashregister.utils.EntInfomationPreferenceUtils;
import cn.ixtavel.cashregister.utils.UITools;
import cn.ixtavel.cashregister.view.TagGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 备注
 *
 */
public class RemarkDialog extends ShowInCenterDialog {
    private Context mContext;
    @BindView(R.id.btn_layout)
    LinearLayout bottom_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_tv)
    TextView left_tv;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.cancel_dialog_iv)
    ImageView cancel_dialog_iv;
    /**
     * Container the tag groups are added to, filled in initView.
     */
    private LinearLayout llProps;

    /**
     * Stays null when from is not "1" or the stored serving list is empty; onClick checks for null
     * before reading it.
     */
    private TagGroup tagGroupServing;
    /**
     * Stays null when from is not "1" or the stored abstinence text is empty.
     */
    private TagGroup tagGrouptaboos;
    private EditText otherRemarkEt;
    private RemarkCallBackListener returnRemarkListener;
    private String orderId;
    private TextView txtPackage;
    /**
     * Packing flag. txtPackage toggles it, and it is set on load when the old remark contained
     * "打包". onClick appends "打包" when it is true.
     */
    private boolean isPackage = false;

    /**
     * Serving labels with their ids, which onClick uses to map the chosen label to servingId. It
     * stays empty unless from is "1" and the stored list has entries.
     */
    private List<RemarkInfo.RemarkLabelInfo> servingInfos = new ArrayList<>();
    private List<String> tabooses;
    /**
     * Entries split from the incoming remark by decomposition. initView removes the ones it maps
     * to a taboo tag or to the packing toggle.
     */
    private List<String> remarkList = new ArrayList<>();
    /**
     * Serving label found at the head of the incoming remark, preselected in the serving group. It
     * stays null when none was found.
     */
    private String singleChoose;
    private String from;
    private TextView sureTv;
    private LinearLayout linear_note;
    private TextView labelTv;

    public RemarkDialog(Context context, String from, String orderId, String remark
            , RemarkCallBackListener returnRemarkListener) {
        super(context);
        this.mContext = context;
        this.from = from;
        this.orderId = orderId;
        this.returnRemarkListener = returnRemarkListener;
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_remark);
        // Binding after setContentView gives the annotated fields their views, and initBaseView
        // depends on them.
        ButterKnife.bind(this);
        initBaseView();

        // Must run before initView, which reads singleChoose and consumes remarkList. The remark
        // must not be null, since decomposition calls contains on it.
        decomposition(remark);
        initView();
    }

    private List<String> httpTagList;

    private void initView() {

        linear_note = (LinearLayout) findViewById(R.id.linear_note);
        llProps = (LinearLayout) findViewById(R.id.ll_props);
        txtPackage = (TextView) findViewById(R.id.txt_package);
        // Tapping flips isPackage and switches between the selected style (green fill, white text)
        // and the framed style. The same two styles are applied again below for the initial state.
        txtPackage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPackage = !isPackage;
                if (isPackage) {
                    txtPackage.setBackgroundColor(Color.parseColor("#32b16c"));
                    txtPackage.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    txtPackage.setBackground(mContext.getResources().getDrawable(R.drawable.bg_frame_1dp));
                    txtPackage.setTextColor(Color.parseColor("#1f1f1f"));
                }
            }
        });
        otherRemarkEt = (EditText) findViewById(R.id.other_remark_et);

        // Cleared first so the groups added below are the only children.
        llProps.removeAllViews();
        // Tag groups are built only when from is "1". Any other value shows just the note area and
        // the packing toggle.
        if ("1".equals(from)) {
            //1.上菜信息 2.忌口 3.输入备注
            String remarkString = EntInfomationPreferenceUtils.getOrderRemarkfromLocal("order_remark");
            Gson gson = new Gson();
            // The stored JSON supplies both lists: servingList is used as it is, and abstinence is
            // one "|"-separated string.
            RemarkInfo remarkInfo = gson.fromJson(remarkString, RemarkInfo.class);

            List<RemarkInfo.RemarkLabelInfo> servingList = remarkInfo.getServingList();
            List<String> servingInfoStr = new ArrayList<>();
            View servingView;
            if (servingList.size() > 0) {
                servingInfos = servingList;
                for (RemarkInfo.RemarkLabelInfo servingInfo : servingList) {
                    servingInfoStr.add(servingInfo.getServingInfo());
                }

                servingView = LayoutInflater.from(mContext).inflate(R.layout.props_layout_remark, null);
                TextView tagParentTv = (TextView) servingView.findViewById(R.id.tag_parent);
                tagParentTv.setText("上菜");
                tagGroupServing = (TagGroup) servingView.findViewById(R.id.tag_children);
                tagGroupServing.setTags(servingInfoStr);
                // Single-select and cancelable, so at most one serving label can be chosen and it
                // can be unchecked again.
                tagGroupServing.setMultiselect(false);
                tagGroupServing.setIsCancelable(true);
                tagGroupServing.setTag("上菜");
                if (!TextUtils.isEmpty(singleChoose)) {
                    // Preselects the label that decomposition found, by its position in
                    // servingInfoStr.
                    tagGroupServing.setCheckTag(servingInfoStr.indexOf(singleChoose));
                }
                llProps.addView(servingView);
            }
            tabooses = new ArrayList<>();

            if (!TextUtils.isEmpty(remarkInfo.getAbstinence())) {
                // Splits on "|" after trimming, so "a|b|c" gives [a, b, c]. Java's split drops
                // trailing empty pieces, so "a|b|" gives [a, b].
                String[] tabooArray = remarkInfo.getAbstinence().trim().split("\\|");
                for (String taboo :
                        tabooArray) {
                    tabooses.add(taboo);
                }
                View tabooView = LayoutInflater.from(mContext).inflate(R.layout.props_layout_remark, null);
                TextView tagParentTv = (TextView) tabooView.findViewById(R.id.tag_parent);
                tagParentTv.setText("忌口");
                tagGrouptaboos = (TagGroup) tabooView.findViewById(R.id.tag_children);
                tagGrouptaboos.setTags(tabooses);
                tagGrouptaboos.setIsCancelable(true);
                tagGrouptaboos.setMultiselect(true);
                // Each taboo already in the old remark is checked and removed from remarkList, so
                // it is not later taken as free text. remove drops only the first matching entry.
                for (String str :
                        tabooses) {
                    if (remarkList.contains(str)) {
                        tagGrouptaboos.setMultiSelectCheckTag(str);
                        remarkList.remove(str);
                    }

                }

                tagGrouptaboos.setTag("忌口");
                llProps.addView(tabooView);
            }
            linear_note.setVisibility(View.VISIBLE);
        } else {
            linear_note.setVisibility(View.VISIBLE);
        }

        // Packing comes from the toggle state or from a "打包" entry in the old remark. That entry
        // is removed for the same reason as the taboos.
        if (isPackage || remarkList.contains("打包")) {
            isPackage = true;
            txtPackage.setBackgroundColor(Color.parseColor("#32b16c"));
            txtPackage.setTextColor(Color.parseColor("#ffffff"));
            remarkList.remove("打包");
        } else {
            txtPackage.setBackground(mContext.getResources().getDrawable(R.drawable.bg_frame_1dp));
            txtPackage.setTextColor(Color.parseColor("#1f1f1f"));
        }
        // With taboos and "打包" taken out, a single leftover entry is the free text and is
        // restored to the text field.
        if (remarkList.size() == 1) {
            // The placeholder "无" is not put back into the text field.
            if (!remarkList.get(0).equals("无")) {
                otherRemarkEt.setText(remarkList.get(0));
            }
        }
    }

    /**
     * Only right_tv is bound to this method. It reads the selections, joins them into the remark,
     * and delivers or saves it.
     */
    @OnClick({R.id.right_tv})
    public void onClick(View view) {
        if (view.getId() == R.id.right_tv) {
            String servingInfo = "";
            if (tagGroupServing != null) {
                if (!TextUtils.isEmpty(tagGroupServing.getCheckedTagsStr())) {
                    servingInfo = tagGroupServing.getCheckedTagsStr();
                }
            }
            String tabooStr = "";

            if (tagGrouptaboos != null) {
                if (!TextUtils.isEmpty(tagGrouptaboos.getCheckedTagsStr())) {
                    tabooStr = tagGrouptaboos.getCheckedTagsStr();
                }
            }

            String otherRemark = otherRemarkEt.getText().toString().trim();
            String packageStr = "";
            if (isPackage) {
                packageStr = "打包";
            }

            // The id is looked up before the separator is appended below, since the padded label
            // would no longer equal any stored label. With no serving label chosen, servingId
            // stays empty.
            String servingId = "";
            for (RemarkInfo.RemarkLabelInfo info :
                    servingInfos) {
                if (info.getServingInfo().equals(servingInfo)) {
                    servingId = info.getId();
                }
            }

            // Separators go only between non-empty parts: a space after the serving label, and "、"
            // after the taboos and after the note. With label "A", taboos "T", no note and packing
            // on, the result is "A T、打包".
            if (!TextUtils.isEmpty(servingInfo) && (!TextUtils.isEmpty(tabooStr)
                    || !TextUtils.isEmpty(otherRemark) || !TextUtils.isEmpty(packageStr))) {
                servingInfo += " ";
            }

            if (!TextUtils.isEmpty(tabooStr) && (!TextUtils.isEmpty(otherRemark)
                    || !TextUtils.isEmpty(packageStr))) {
                tabooStr += "、";
            }

            if (!TextUtils.isEmpty(packageStr) && !TextUtils.isEmpty(otherRemark)) {
                otherRemark += "、";
            }

            // Without an order id, the caller receives the full remark, the serving id and the
            // remark without the serving label, and the dialog closes at once.
            if (TextUtils.isEmpty(orderId)) {
                returnRemarkListener.callbackRemark(servingInfo + tabooStr + otherRemark + packageStr, servingId, tabooStr + otherRemark + packageStr);
                dismiss();
            } else {
                if (TextUtils.isEmpty(orderId)) {
                    UITools.Toast("当前单号已失效,保存失败！");
                    return;
                }
                // The saved remark leaves out the serving label, which is sent separately as
                // servingId.
                String remark = tabooStr + otherRemark + packageStr;
                DishOrderService.SetValue(orderId, remark, servingId, new OnRequestListener() {
                    @Override
                    public void onRequest(boolean isRequestOk) {
                        // On success the listener gets three empty strings. The dialog closes
                        // whether or not the save worked.
                        if (isRequestOk) {
                            UITools.Toast("保存备注信息成功！");
                            returnRemarkListener.callbackRemark("", "", "");
                        } else {
                            UITools.Toast("保存备注信息失败！");
                        }
                        dismiss();
                    }
                });
            }
        }

    }

    /**
     * Sets the title and the confirm text and hides the left button. It needs the bound fields, so
     * it runs after ButterKnife.bind.
     */
    public void initBaseView() {
        title_tv.setText("备注");
        left_tv.setVisibility(View.GONE);
        right_tv.setText("确定");
    }

    /**
     * At each step a space is checked first, then "|", then "、". A space counts only after one of
     * the shop's serving labels, so with the label "A", "A B|C、D" gives singleChoose "A" and
     * remarkList [B, C, D], while other spaces stay in their entry. A trailing separator adds an
     * empty entry.
     */
    public void decomposition(String remarkStr) {
        // Each branch recurses on the text after its separator, so the string is consumed one
        // piece at a time. The depth of recursion grows with the number of separators.
        if (remarkStr.contains(" ") && isServingLabel(remarkStr.substring(0, remarkStr.indexOf(" ")))) {
            singleChoose = remarkStr.substring(0, remarkStr.indexOf(" "));
            decomposition(remarkStr.substring(remarkStr.indexOf(" ") + 1, remarkStr.length()));
        } else if (remarkStr.contains("|")) {
            String remark = remarkStr.substring(0, remarkStr.indexOf("|"));
            remarkList.add(remark);
            decomposition(remarkStr.substring(remarkStr.indexOf("|") + 1, remarkStr.length()));
        } else if (remarkStr.contains("、")) {
            String remark = remarkStr.substring(0, remarkStr.indexOf("、"));
            remarkList.add(remark);
            decomposition(remarkStr.substring(remarkStr.indexOf("、") + 1, remarkStr.length()));
        } else {
            String remark = remarkStr;
            remarkList.add(remark);
        }
    }

    /**
     * Parses the stored remark JSON again on every call and compares text exactly against each
     * serving label.
     */
    private boolean isServingLabel(String text) {
        String remarkString = EntInfomationPreferenceUtils.getOrderRemarkfromLocal("order_remark");
        for (RemarkInfo.RemarkLabelInfo info : new Gson().fromJson(remarkString, RemarkInfo.class).getServingList()) {
            if (info.getServingInfo().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建取消请求的TAG
     */
    public String getTagCanCancelRequest() {
        // The tag list is created on first use. Each call records a new tag from QNHttp and
        // returns it.
        String httpTag = QNHttp.getHttpTag();
        if (httpTagList == null) {
            httpTagList = new ArrayList<>();
        }
        httpTagList.add(httpTag);
        return httpTag;
    }
}
