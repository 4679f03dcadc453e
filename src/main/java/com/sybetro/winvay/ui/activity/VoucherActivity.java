/*
 * Lets the user photograph a payment voucher, upload it to object storage and submit its
 * identifier. ConfigInfo fetches the storage settings (endpoint, bucket and credentials) when the
 * views are ready and keeps them in fields. openCamera needs those settings before it can hand the
 * compressed photo to OssServiceUtil. A successful upload stores the photo's file name in
 * voucherId and shows a preview. Submit only calls PaymentVoucher once voucherId is set and the
 * upload progress bar, which doubles as the "upload running" flag, is hidden.
 */
package com.sybetro.winvay.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.ConfigInfoModel;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityVoucherBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.BitmapUtil;
import com.sybetro.winvay.utils.FileUtil;
import com.sybetro.winvay.utils.OssServiceUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoucherActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVoucherBinding voucherBinding = null;

    /**
     * Path of the compressed photo; it is used both for the content Uri to upload and for the
     * preview after success.
     */
    private String voucherFilePath;
    /**
     * Set only after a successful upload, to the photo's file name; submit is refused while it is
     * empty.
     */
    private String voucherId;
    /**
     * Permissions needed to take and store the voucher photo.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Storage settings filled in from ConfigInfo's reply; they stay null until that request
     * succeeds.
     */
    private String oss_endpoint ;
    private  String bucketName;
    private  String accessKeySecret ;
    private String accessKeyId ;



    @Override
    protected ViewBinding getViewBinding() {
        voucherBinding = ActivityVoucherBinding.inflate(getLayoutInflater());
        return voucherBinding;
    }

    /**
     * Starts the screen with no extras.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, VoucherActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // The config request is sent first so the storage settings can arrive before a photo is
        // taken; nothing waits for the reply.
        ConfigInfo();
        voucherBinding.titleLayout.tvTitle.setText(getString(R.string.a192));
        voucherBinding.titleLayout.backLayout.setOnClickListener(this);
        voucherBinding.addVoucher.setOnClickListener(this);
        voucherBinding.submit.setOnClickListener(this);

    }

    private void ConfigInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        AppApi.getInstance().getConfigInfo(GsonUtils.toJson(map), new ResultCallback<ConfigInfoModel>() {
            @Override
            public void onSuccess(ApiResult<ConfigInfoModel> result, String code) {
                // A reply that arrives after the screen has started finishing is dropped without
                // touching fields or showing a toast.
                if (isFinishing()) {
                    return;
                }
                if ("0".equals(code)) {
                    oss_endpoint =  result.data.getOSSInfo().getUrl();
                    bucketName =   result.data.getOSSInfo().getName();
                    accessKeySecret =   result.data.getOSSInfo().getPass();
                    accessKeyId =   result.data.getOSSInfo().getAccount();
                    LogUtils.e("bucketName==="+bucketName);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                ToastUtils.showLong(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.add_voucher:
                // Camera and storage permissions are requested together. The camera opens only
                // when all of them are granted, and a refusal does nothing.
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(needPermissions),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                openCamera();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {

                            }
                        });
                break;
            case R.id.submit:
                // A visible progress bar means an upload is still running, so submit is refused
                // until it ends.
                if(voucherBinding.voucherUploadProgressBar.getVisibility()==View.VISIBLE){
                    ToastUtils.showLong(R.string.a109);
                    return;
                }
                if (TextUtils.isEmpty(voucherId)) {
                    ToastUtils.showLong(R.string.a109);
                } else {
                    PaymentVoucher();
                }
                break;
        }
    }

    /**
     * Submits the uploaded voucher's id with the merchant number. A success code closes the
     * screen, and any other code shows the server message.
     */
    private void PaymentVoucher() {
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("voucherId", voucherId);
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        showPb();
        AppApi.getInstance().getPaymentVoucher(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                if ("0".equals(code)) {
                    ActivityUtils.finishActivity(VoucherActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(msg);
            }
        });

    }

    private void openCamera() {
        // Captures one image with the camera; only the first result is read.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                String path = result.get(0).getRealPath();
                // A capture without a real path is ignored.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                String fileName = result.get(0).getFileName();
                LogUtils.e("path======" + path);
                LogUtils.e("fileName======" + fileName);
                // The photo is compressed before upload, and the returned path replaces the
                // original for both the upload and the preview.
                voucherFilePath = BitmapUtil.compressImage(path);
                // The bar is shown before the config check, so every early exit below must hide it
                // again.
                voucherBinding.voucherUploadProgressBar.setVisibility(View.VISIBLE);
                Uri file = FileUtil.getImageContentUri(VoucherActivity.this, voucherFilePath);
                if(TextUtils.isEmpty(oss_endpoint)&&TextUtils.isEmpty(accessKeyId)&&TextUtils.isEmpty(accessKeySecret)&&TextUtils.isEmpty(bucketName)){
                    ToastUtils.showLong("Failed to get OOS configuration Exit retry");
                    voucherBinding.voucherUploadProgressBar.setVisibility(View.GONE);
                    return;
                }
                // The upload uses the captured file name as the object name, and that name becomes
                // voucherId on success.
                OssServiceUtil ossServiceUtil = new OssServiceUtil(oss_endpoint,accessKeyId,accessKeySecret,bucketName,fileName,file);
                ossServiceUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                    @Override
                    public void getPicData(List<String> path) {
                        // Whatever thread OssServiceUtil reports on, the views are changed only on
                        // the UI thread.
                        VoucherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty list of paths counts as success; null or empty is
                                // treated as failure and asks the user to retry.
                                if (path != null && path.size() > 0) {
                                    // voucherId gets the captured file name, not an entry from the
                                    // returned list.
                                    voucherId = fileName ;
                                    voucherBinding.imgVoucher.setImageBitmap(BitmapFactory.decodeFile(voucherFilePath));
                                    voucherBinding.voucherUploadProgressBar.setVisibility(View.GONE);
                                }else {
                                    voucherBinding.voucherUploadProgressBar.setVisibility(View.GONE);
                                    ToastUtils.showLong("Upload failed, please try again");
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }


}
