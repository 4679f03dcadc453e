/*
 * Collects a user's basic profile and three identity photos, then submits them in one request. On
 * start it fetches object-storage settings from the server. Pickers fill gender, birth date, and
 * dictionary-based education, marital status and region, keeping the shown text in the views and
 * the values to send in fields. Each photo button asks for permissions, takes a picture,
 * compresses it and uploads it with the stored settings, keeping the returned URL. checkout
 * validates every field, sends everything with the token-based salt, and on success posts a
 * certification event and closes.
 */
package com.sybetro.winvay.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.ConfigInfoModel;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.AppDataSourse;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityBasicInformationBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.utils.BitmapUtil;
import com.sybetro.winvay.utils.FileUtil;
import com.sybetro.winvay.utils.OssServiceUtil;
import com.sybetro.winvay.widget.SpinnerWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles clicks for every control itself; onClick routes them by view ID.
 */
public class BasicInformationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBasicInformationBinding basicInformationBinding = null;

    /**
     * Values sent by checkout; each stays null until its picker sets it, and checkout refuses to
     * submit while any is empty.
     */
    private String gender, birthDate, education, marriage, region;
    /**
     * Download URLs returned by the uploads for the card front, the card back and the self photo.
     */
    private String cardFrontUrl, cardBackUrl, selfUrl;
    /**
     * 1 = gender, 2 = education, 3 = marriage, 4 = region; set before the popup opens.
     */
    private int type = 1;

    /**
     * Requested together before the camera opens; all must be granted or nothing happens.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Object-storage endpoint, bucket and credentials filled by ConfigInfo; an upload started
     * before that reply arrives finds them null.
     */
    private String oss_endpoint;
    private String bucketName;
    private String accessKeySecret;
    private String accessKeyId;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, BasicInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        basicInformationBinding = ActivityBasicInformationBinding.inflate(getLayoutInflater());
        return basicInformationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Fired before the listeners are set; the reply arrives asynchronously and fills the four
        // storage fields.
        ConfigInfo();
        basicInformationBinding.titleLayout.tvTitle.setText(getString(R.string.l_step_basic));
        basicInformationBinding.titleLayout.backLayout.setOnClickListener(this);
        basicInformationBinding.frameBirthGender.setOnClickListener(this);
        basicInformationBinding.frameBirthDate.setOnClickListener(this);
        basicInformationBinding.frameBirthEducation.setOnClickListener(this);
        basicInformationBinding.frameMarriageStatus.setOnClickListener(this);
        basicInformationBinding.frameRegion.setOnClickListener(this);
        basicInformationBinding.identityCard.addCardPhoto.setOnClickListener(this);
        basicInformationBinding.identityCard.addBackCardPhoto.setOnClickListener(this);
        basicInformationBinding.identityCard.addSelfPhoto.setOnClickListener(this);
        basicInformationBinding.submit.setOnClickListener(this);
    }

    /**
     * Asks the server for configuration and keeps only its storage part. The request body is JSON
     * of salt, userId and merchant_no. salt is parseStrToMd5L32 of the access token joined to a
     * fixed string, and userId is the access token itself.
     */
    private void ConfigInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        AppApi.getInstance().getConfigInfo(GsonUtils.toJson(map), new ResultCallback<ConfigInfoModel>() {
            @Override
            public void onSuccess(ApiResult<ConfigInfoModel> result, String code) {
                // The reply may come after the screen has closed; in that case it is dropped.
                if (isFinishing()) {
                    return;
                }
                // On code "0" the four storage values are copied; on any other code only the
                // server message is shown and the fields stay null.
                if ("0".equals(code)) {
                    oss_endpoint = result.data.getOSSInfo().getUrl();
                    bucketName = result.data.getOSSInfo().getName();
                    accessKeySecret = result.data.getOSSInfo().getPass();
                    accessKeyId = result.data.getOSSInfo().getAccount();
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
        // Any click hides the soft keyboard first, so typing in a text field ends before a picker
        // opens.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.frame_birth_gender:
                // Gender's list comes from AppDataSourse.getGender() rather than
                // DictionaryManager, so its popup opens directly without waiting on a lookup.
                type = 1;
                showPopWindow(basicInformationBinding.edBirthGender, basicInformationBinding.imgBirthGender, AppDataSourse.getGender());
                break;
            case R.id.frame_birth_date:
                // The boolean array turns on year, month and day and hides hour, minute and
                // second.
                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The same text, e.g. 1990-03-07, is shown in the field and later sent as
                        // birthDate.
                        birthDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        basicInformationBinding.edBirthDate.setText(birthDate);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).build().show();
                break;
            case R.id.frame_birth_education:
                // These three lists come from DictionaryManager, so the popup opens only after the
                // lookup succeeds and returns items.
                type = 2;
                getDictionary("EDUCATION", basicInformationBinding.edBirthEducation, basicInformationBinding.imgBirthEducation);
                break;
            case R.id.frame_marriage_status:
                type = 3;
                getDictionary("MARITAL_STATUS", basicInformationBinding.edMarriageStatus, basicInformationBinding.imgMarriageStatus);
                break;
            case R.id.frame_region:
                type = 4;
                getDictionary("REGION", basicInformationBinding.edRegion, basicInformationBinding.imgRegion);
                break;
            case R.id.add_card_photo:
            case R.id.add_back_card_photo:
            case R.id.add_self_photo:
                // The ID is copied into a local so the permission and camera callbacks still know
                // which of the three slots to fill.
                int photo = v.getId();
                SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(needPermissions),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                openCamera(photo);
                            }

                            // A refusal is ignored: no message is shown and the camera does not
                            // open.
                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {

                            }
                        });
                break;
            case R.id.submit:
                checkout();
                break;
            default:
                break;
        }
    }

    /**
     * Asks DictionaryManager for the children of parentCode and opens the popup under imageView; a
     * null or empty list opens nothing, so the field stays unset.
     */
    private void getDictionary(String parentCode, TextView textView, ImageView imageView) {
        DictionaryManager.getInstance().getDictionary("", parentCode, new DictionaryManager.DictionaryListener() {
            @Override
            public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                if (dictionary != null && dictionary.size() > 0) {
                    showPopWindow(textView, imageView, dictionary);
                }
            }
        });
    }

    /**
     * Shows the dictionary names in a SpinnerWindow anchored on imageView. On a choice, it writes
     * the name into editText and a value into the field picked by type. The callback reads type
     * when the user picks, not when the popup opened.
     */
    private void showPopWindow(TextView editText, ImageView imageView, List<DictionaryModel.ListDOX> dictionary) {
        List<String> arrays = new ArrayList<>(dictionary.size());
        for (int i = 0; i < dictionary.size(); i++) {
            arrays.add(dictionary.get(i).getName_local());
        }
        SpinnerWindow spinnerWindow = new SpinnerWindow(editText.getContext());
        // Up to eight items get 40 dp each, e.g. 5 items give 200 dp converted to pixels; longer
        // lists keep the height SpinnerWindow sets itself.
        if (arrays.size() <= 8) {
            spinnerWindow.setHeight(SizeUtils.dp2px(40) * arrays.size());
        }
        spinnerWindow.setData(arrays).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int index) {
                if (type == 1) {
                    // The gender list has no codes, so its name is sent.
                    gender = arrays.get(index);
                } else if (type == 2) {
                    // Education, marriage and region store the dictionary code, not the shown
                    // name; the index matches because arrays was built from dictionary in the same
                    // order.
                    education = dictionary.get(index).getCode();
                } else if (type == 3) {
                    marriage = dictionary.get(index).getCode();
                } else if (type == 4) {
                    region = dictionary.get(index).getCode();
                }
                // The visible text is always the name, even when a code is stored.
                editText.setText(arrays.get(index));
            }
        }).show(imageView);
    }

    /**
     * Takes one photo, compresses it and uploads it with the stored storage settings, then fills
     * the slot chosen by photo.
     */
    private void openCamera(int photo) {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Only the first result is used; a missing real path ends the flow without any
                // message.
                String path = result.get(0).getRealPath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                String fileName = result.get(0).getFileName();
                // The compressed copy is what gets uploaded and later decoded for the preview; the
                // original file name is passed to OssServiceUtil alongside it.
                String filePath = BitmapUtil.compressImage(path);
                // Stops with a toast when none of the four storage settings has arrived.
                if (TextUtils.isEmpty(oss_endpoint) && TextUtils.isEmpty(accessKeyId) && TextUtils.isEmpty(accessKeySecret) && TextUtils.isEmpty(bucketName)) {
                    ToastUtils.showLong("Failed to get OOS configuration Exit retry");
                    return;
                }
                ProgressBar progressBar;
                ImageView imageView;
                // Any ID other than the two card buttons maps to the self-photo slot.
                if (photo == R.id.add_card_photo) {
                    progressBar = basicInformationBinding.identityCard.cardUploadProgressBar;
                    imageView = basicInformationBinding.identityCard.imgCardPhoto;
                } else if (photo == R.id.add_back_card_photo) {
                    progressBar = basicInformationBinding.identityCard.cardBackUploadProgressBar;
                    imageView = basicInformationBinding.identityCard.imgBackCardPhoto;
                } else {
                    progressBar = basicInformationBinding.identityCard.selfUploadProgressBar;
                    imageView = basicInformationBinding.identityCard.imgSelfPhoto;
                }
                // The progress bar is hidden only inside the upload callback.
                progressBar.setVisibility(View.VISIBLE);
                Uri file = FileUtil.getImageContentUri(BasicInformationActivity.this, filePath);
                OssServiceUtil ossServiceUtil = new OssServiceUtil(oss_endpoint, accessKeyId, accessKeySecret, bucketName, fileName, file);
                ossServiceUtil.setResultCallBack(new OssServiceUtil.picResultCallback() {
                    @Override
                    public void getPicData(List<String> urls) {
                        // The upload callback may arrive off the main thread, so views and fields
                        // are touched inside runOnUiThread.
                        BasicInformationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                // A null or empty URL list only hides the progress bar; the slot
                                // keeps its previous URL and preview.
                                if (urls != null && urls.size() > 0) {
                                    // Setting a URL also hides that slot's error text, which
                                    // checkout may have shown.
                                    if (photo == R.id.add_card_photo) {
                                        cardFrontUrl = urls.get(0);
                                        basicInformationBinding.identityCard.tvCardPhotoError.setVisibility(View.GONE);
                                    } else if (photo == R.id.add_back_card_photo) {
                                        cardBackUrl = urls.get(0);
                                        basicInformationBinding.identityCard.tvBackCardPhotoError.setVisibility(View.GONE);
                                    } else {
                                        selfUrl = urls.get(0);
                                        basicInformationBinding.identityCard.tvSelfPhotoError.setVisibility(View.GONE);
                                    }
                                    // The preview is decoded from the compressed file, not the
                                    // original.
                                    imageView.setImageBitmap(BitmapFactory.decodeFile(filePath));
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

    /**
     * Validates in screen order and stops at the first gap with a matching toast, then sends
     * everything. Name, ID card, county, district, address and email are trimmed text. facebook is
     * the only optional field and may be sent empty.
     */
    private void checkout() {
        String name = basicInformationBinding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong(getString(R.string.basic_info_name));
            return;
        }
        String idCard = basicInformationBinding.etIDcard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showLong(getString(R.string.basic_info_id_card));
            return;
        }
        // Picker-backed values are checked through the fields, not the views, because the views
        // only show names.
        if (TextUtils.isEmpty(gender)) {
            ToastUtils.showLong(getString(R.string.basic_info_gender));
            return;
        }
        if (TextUtils.isEmpty(birthDate)) {
            ToastUtils.showLong(getString(R.string.basic_info_birth_date));
            return;
        }
        if (TextUtils.isEmpty(education)) {
            ToastUtils.showLong(getString(R.string.basic_info_education));
            return;
        }
        if (TextUtils.isEmpty(marriage)) {
            ToastUtils.showLong(getString(R.string.basic_info_marriage));
            return;
        }
        if (TextUtils.isEmpty(region)) {
            ToastUtils.showLong(getString(R.string.basic_info_region));
            return;
        }
        String county = basicInformationBinding.etCounty.getText().toString().trim();
        if (TextUtils.isEmpty(county)) {
            ToastUtils.showLong(getString(R.string.basic_info_county));
            return;
        }
        String district = basicInformationBinding.etDistrict.getText().toString().trim();
        if (TextUtils.isEmpty(district)) {
            ToastUtils.showLong(getString(R.string.basic_info_district));
            return;
        }
        String address = basicInformationBinding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showLong(getString(R.string.basic_info_address));
            return;
        }
        String email = basicInformationBinding.etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showLong(getString(R.string.basic_info_email));
            return;
        }
        // All three photo error labels are updated before the early returns, so every missing
        // photo is marked at once even though only the first gets a toast.
        basicInformationBinding.identityCard.tvCardPhotoError.setVisibility(TextUtils.isEmpty(cardFrontUrl) ? View.VISIBLE : View.GONE);
        basicInformationBinding.identityCard.tvBackCardPhotoError.setVisibility(TextUtils.isEmpty(cardBackUrl) ? View.VISIBLE : View.GONE);
        basicInformationBinding.identityCard.tvSelfPhotoError.setVisibility(TextUtils.isEmpty(selfUrl) ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(cardFrontUrl)) {
            ToastUtils.showLong(getString(R.string.l_card_front_error));
            return;
        }
        if (TextUtils.isEmpty(cardBackUrl)) {
            ToastUtils.showLong(getString(R.string.l_card_back_error));
            return;
        }
        if (TextUtils.isEmpty(selfUrl)) {
            ToastUtils.showLong(getString(R.string.l_self_photo_error));
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // The same salt, userId and merchant_no trio as in ConfigInfo, followed by the form
        // values.
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("gender", gender);
        map.put("birthDate", birthDate);
        map.put("education", education);
        map.put("marriage", marriage);
        map.put("region", region);
        map.put("county", county);
        map.put("district", district);
        map.put("address", address);
        map.put("email", email);
        map.put("facebook", basicInformationBinding.etFaceBook.getText().toString().trim());
        map.put("cardFrontUrl", cardFrontUrl);
        map.put("cardBackUrl", cardBackUrl);
        map.put("selfUrl", selfUrl);
        // showPb is undone by dismissPb in both callbacks, which skip it only when the screen is
        // already finishing.
        showPb();
        AppApi.getInstance().subBasicInfo(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Only code "0" counts as success; any other code keeps the screen open with the
                // server's message so the user can retry.
                if ("0".equals(code)) {
                    // The event is posted before the screen closes; its code is
                    // EventConstant.CERTIFICATION_STATUS and its text is empty.
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS, ""));
                    ActivityUtils.finishActivity(BasicInformationActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                // Errors show the callback's message and keep the form as filled.
                if (!isFinishing()) {
                    dismissPb();
                }
                ToastUtils.showLong(msg);
            }
        });
    }
}
