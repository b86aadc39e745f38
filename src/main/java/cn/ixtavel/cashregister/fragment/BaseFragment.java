package cn.ixtavel.cashregister.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.ixtavel.cashregister.http.QNHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's pages. Requests started with a tag from getTagCanCancelRequest are cancelled
 * when the page is destroyed.
 */
public class BaseFragment extends Fragment {
    private List<String> httpTagList;

    public FragmentActivity getHoldingActivity() {
        return getActivity();
    }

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

    /**
     * Pushes fragment into containerViewId on the child back stack, tagged with its simple class
     * name, so popBackStack removes it and findFragmentByTag finds it. A fragment already shown is
     * left as it is.
     */
    public void addFragmentInStackByChildManager(int containerViewId, Fragment fragment) {
        if (fragment == null || fragment.isAdded()) {
            return;
        }
        String tag = fragment.getClass().getSimpleName();
        getChildFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (httpTagList != null) {
            for (String tag : httpTagList) {
                QNHttp.cancel(tag);
            }
            httpTagList.clear();
        }
    }

    /**
     * Closes the newest page on the child back stack; true when there was one.
     */
    protected boolean popChildPage() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
