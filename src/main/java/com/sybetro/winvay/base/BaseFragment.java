/*
 * Builds each tab fragment's view from the subclass's binding, then runs intiView before loadData
 * once that view exists. EventBus registration follows the view: it is added in onCreateView and
 * removed in onDestroyView, so a fragment whose view is recreated registers again. Loading-dialog
 * calls are passed to the host activity and do nothing when there is no BaseActivity host.
 */
package com.sybetro.winvay.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.sybetro.winvay.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the main screen's tabs: the binding's root is the view, then intiView and loadData.
 * Subscribed to EventBus while the view exists; showPb/dismissPb use the host BaseActivity's dialog.
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Guarded because onCreateView can run again for the same instance, and EventBus would
        // reject a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return getViewBinding(inflater).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // intiView runs first, so views are set up before loadData fills them.
        intiView();
        loadData();
    }

    protected abstract ViewBinding getViewBinding(LayoutInflater inflater);

    protected abstract void intiView();

    protected abstract void loadData();

    public void showPb() {
        // instanceof is false for a null activity, so calls made after detach are ignored.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showPb();
        }
    }

    public void dismissPb() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissPb();
        }
    }

    /**
     * Empty default so that registration succeeds; subclasses override it to receive MessageEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onDestroyView() {
        // Tied to the view rather than the fragment, so a hidden tab whose view still exists keeps
        // receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
