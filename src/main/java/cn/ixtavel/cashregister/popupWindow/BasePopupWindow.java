package cn.ixtavel.cashregister.popupWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.ixtavel.cashregister.http.QNHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's popups. The constructor inflates getContentId() into view, makes it the
 * content (as wide as the layout declares), uses styleId as the show/hide animation and then
 * calls initView, so view is ready when a subclass constructor body runs. Requests tagged by
 * getTagCanCancelRequest are cancelled when the popup is dismissed.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected View view;
    private List<String> httpTagList;

    public BasePopupWindow(Context context, int styleId) {
        super(context);
        view = LayoutInflater.from(context).inflate(getContentId(), new FrameLayout(context), false);
        setContentView(view);
        setWidth(view.getLayoutParams().width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (styleId != 0) {
            setAnimationStyle(styleId);
        }
        initView();
    }

    public abstract int getContentId();

    public void initView() {
    }

    public abstract void showPopupWindow(View parent);

    /**
     * 创建取消请求的TAG
     */
    public String getTagCanCancelRequest() {
        String httpTag = QNHttp.getHttpTag();
        if (httpTagList == null) {
            httpTagList = new ArrayList<>();
        }
        httpTagList.add(httpTag);
        return httpTag;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (httpTagList != null) {
            for (String tag : httpTagList) {
                QNHttp.cancel(tag);
            }
            httpTagList.clear();
        }
    }
}
