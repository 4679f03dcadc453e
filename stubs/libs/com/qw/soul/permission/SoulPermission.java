// Stand-in for SoulPermission: checks permissions and asks the top activity for the missing ones.
package com.qw.soul.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {

    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, final CheckRequestPermissionsListener listener) {
        final String[] names = permissions.getPermissionsString();
        Activity top = ActivityUtils.getTopActivity();
        final Context context = top != null ? top : Utils.getApp();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(results(context, names, null));
            return;
        }
        if (!(top instanceof FragmentActivity) || ((FragmentActivity) top).getSupportFragmentManager().isStateSaved()) {
            listener.onPermissionDenied(refused(results(context, names, null)));
            return;
        }
        final FragmentActivity activity = (FragmentActivity) top;
        final RequestFragment fragment = new RequestFragment();
        fragment.callback = new ActivityResultCallback<Map<String, Boolean>>() {
            @Override
            public void onActivityResult(Map<String, Boolean> granted) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                Permission[] all = results(context, names, granted);
                Permission[] refused = refused(all);
                if (refused.length == 0) {
                    listener.onAllPermissionOk(all);
                } else {
                    listener.onPermissionDenied(refused);
                }
            }
        };
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "soul_permission_request").commitNow();
        fragment.launcher.launch(missing.toArray(new String[0]));
    }

    /** A permission counts as granted when the request result or the system says so. */
    private static Permission[] results(Context context, String[] names, Map<String, Boolean> granted) {
        Permission[] result = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean ok = (granted != null && Boolean.TRUE.equals(granted.get(names[i])))
                    || ContextCompat.checkSelfPermission(context, names[i]) == PackageManager.PERMISSION_GRANTED;
            result[i] = new Permission(names[i], ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        }
        return result;
    }

    private static Permission[] refused(Permission[] all) {
        List<Permission> refused = new ArrayList<>();
        for (Permission permission : all) {
            if (permission.grantResult != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused.toArray(new Permission[0]);
    }

    /** Headless fragment that carries one permission request and hands its result on. */
    public static class RequestFragment extends Fragment {

        ActivityResultCallback<Map<String, Boolean>> callback;

        final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        if (callback != null) {
                            callback.onActivityResult(result);
                        }
                    }
                });
    }
}
