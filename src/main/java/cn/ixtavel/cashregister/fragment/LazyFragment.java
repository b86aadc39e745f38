package cn.ixtavel.cashregister.fragment;

/**
 * A page that loads its data only when it is first seen: lazyLoad runs once, the first time the
 * page is resumed while visible (not hidden, and the current page of a pager).
 */
public abstract class LazyFragment extends BaseFragment {
    private boolean isLoaded;

    protected abstract void lazyLoad();

    /**
     * Brings the page back to its first state; pages with sub-pages override it.
     */
    public void homeStatus() {
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (!isLoaded && isResumed() && getUserVisibleHint() && !isHidden()) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
