/*
 * Shows a popup for entering an order remark: the user toggles preset tags fetched from the
 * server, types free text, or both, and confirming passes one combined string to the registered
 * listener. initView binds the views and requests the tag list. Only a non-empty response creates
 * the adapter and the grid, so until one arrives, confirming can use only the typed text. The
 * adapter owns the per-tag selection flags, which onClick reads back by index against the popup's
 * own tags list. Confirming with nothing chosen or typed shows a toast and keeps the popup open,
 * while close and a successful confirm dismiss it.
 */
package cn.ixtavel.cashregister.popupWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixtavel.cashregister.R;
import cn.ixtavel.cashregister.http.httpRequest.BookingHttpRequest;
import cn.ixtavel.cashregister.listener.CommonListener;
import cn.ixtavel.cashregister.utils.UITools;

import java.util.List;

public class RemarkPopupWindow extends BasePopupWindow {
    @BindView(R.id.other_remark_et)
    EditText other_remark_et;
    @BindView(R.id.remark_label_rv)
    RecyclerView remark_label_rv;
    private Context context;
    private CommonListener<String> listener;
    private TagAdapter adapter;
    private List<String> tags;
    /**
     * Rebuilt from scratch on every confirm, so earlier selections never carry over.
     */
    private StringBuffer remark;

    public RemarkPopupWindow(Context context, int styleId) {
        super(context, styleId);
        this.context = context;
        // A background drawable together with outside-touchable lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        // Pans the window so the soft keyboard does not cover the remark field.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public int getContentId() {
        return R.layout.popup_remark;
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, view);
        BookingHttpRequest.getRemarkTag(new CommonListener<List<String>>() {
            @Override
            public void response(List<String> strings) {
                // A null or empty tag list leaves adapter and tags null, which onClick handles by
                // skipping the tag part.
                if (strings != null && strings.size() > 0) {
                    tags = strings;
                    adapter = new TagAdapter(strings, context);
                    // The constructor only stores the list; setTags is what builds the selection
                    // flags, so without this call getSelecTags would return null.
                    adapter.setTags(strings);
                    remark_label_rv.setAdapter(adapter);
                    // Tags are laid out three per row.
                    remark_label_rv.setLayoutManager(new GridLayoutManager(context, 3));
                }
            }
        }, getTagCanCancelRequest());
    }

    @Override
    public void showPopupWindow(View parent) {
        // Guard so a second call while the window is open does not show it again.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.LEFT, 0, 0);
            other_remark_et.requestFocus();
        }
    }

    public void setListener(CommonListener<String> listener) {
        this.listener = listener;
    }

    @OnClick({R.id.img_close, R.id.sure_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close sends nothing to the listener and falls through to dismiss below.
            case R.id.img_close:

                break;
            case R.id.sure_tv:
                // tags may not have loaded, in which case there is no adapter yet
                Boolean[] select = adapter == null ? null : adapter.getSelecTags();
                remark = new StringBuffer();
                if (select != null) {
                    if (tags != null) {
                        // select and tags come from the same list, so each flag index matches a
                        // tag.
                        for (int i = 0; i < select.length; i++) {
                            if (select[i]) {
                                // Every selected tag is followed by a separator, e.g. selecting A
                                // and B gives "A、B、".
                                remark.append(tags.get(i) + "、");
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(other_remark_et.getText().toString()) || !TextUtils.isEmpty(remark)) {
                    String tempRemark = "";
                    if (TextUtils.isEmpty(other_remark_et.getText().toString())) {
                        // Only tags are chosen: the trailing separator is cut, so "A、B、" becomes
                        // "A、B". The outer check guarantees remark is non-empty here.
                        tempRemark = remark.substring(0, remark.length() - 1);
                    } else if (TextUtils.isEmpty(remark)) {
                        tempRemark = other_remark_et.getText().toString();
                    } else {
                        // Both are present: the text follows the tags, so "A、B、" plus "no ice"
                        // gives "A、B、no ice".
                        remark.append(other_remark_et.getText().toString());
                        tempRemark = remark.toString();
                    }
                    if (listener != null) {
                        listener.response(tempRemark);
                    }
                } else {
                    UITools.Toast("请选择或输入备注");
                    // Returning here skips dismiss, so the popup stays open for input.
                    return;
                }
                break;
            default:
                break;
        }
        // Reached after close or a successful confirm.
        dismiss();
    }

    /**
     * Shows one toggleable cell per tag and keeps a parallel array of selection flags that the
     * popup reads on confirm.
     */
    class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagHolder> {
        private List<String> tags;
        private Context context;
        private Boolean[] selecTags;

        public TagAdapter(List<String> tags, Context context) {
            this.tags = tags;
            this.context = context;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
            // One flag per tag, all starting unselected.
            selecTags = new Boolean[tags.size()];
            for (int i = 0; i < selecTags.length; i++) {
                selecTags[i] = false;
            }
        }

        public Boolean[] getSelecTags() {
            return selecTags;
        }

        @Override
        public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_tag, null);
            TagHolder holder = new TagHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final TagHolder holder, final int position) {
            String tag = tags.get(position);
            holder.tag_tv.setText(tag);
            // Colours are set only when the flags exist and cover this position; otherwise the
            // cell keeps its inflated look.
            if (selecTags != null && selecTags.length >= position + 1) {
                if (selecTags[position]) {
                    holder.tag_tv.setBackgroundColor(Color.parseColor("#29b26a"));
                    holder.tag_tv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.tag_tv.setTextColor(context.getResources().getColor(R.color.bg_86));
                    holder.tag_tv.setBackgroundResource(R.drawable.bg_frame_1dp);
                }
            }
            // A tap flips the flag and repaints this cell directly, without notifying the adapter.
            holder.tag_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selecTags[position] = !selecTags[position];
                    if (selecTags[position]) {
                        holder.tag_tv.setBackgroundColor(Color.parseColor("#29b26a"));
                        holder.tag_tv.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.tag_tv.setTextColor(context.getResources().getColor(R.color.bg_86));
                        holder.tag_tv.setBackgroundResource(R.drawable.bg_frame_1dp);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty grid.
            return tags == null ? 0 : tags.size();
        }

        class TagHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tag_tv)
            TextView tag_tv;

            public TagHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
