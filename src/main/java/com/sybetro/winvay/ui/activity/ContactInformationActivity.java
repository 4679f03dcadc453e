/*
 * Collects two emergency contacts and submits them; each contact has a relationship from the
 * RELATIONSHIP dictionary, a name and a phone number. pickContact asks for READ_CONTACTS and
 * starts the system picker with a request code for contact one or two. onActivityResult reads the
 * chosen number and name back into the matching pair of views. checkout requires all six values
 * and rejects two equal numbers. It then sends them with the token-based salt, and on success
 * posts a certification event and closes.
 */
package com.sybetro.winvay.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityContactInformationBinding;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.widget.SpinnerWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContactInformationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult; their values only need to differ.
     */
    private static final int REQUEST_PHONE_ONE = 1;
    private static final int REQUEST_PHONE_TWO = 2;

    private ActivityContactInformationBinding contactInformationBinding = null;

    /**
     * Dictionary codes of the chosen relationships, null until picked; the shown names live only
     * in the views.
     */
    private String relationshipOne, relationshipTwo;
    /**
     * 1 = first contact's relationship, 2 = second's; set before the popup opens.
     */
    private int type = 1;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, ContactInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ViewBinding getViewBinding() {
        contactInformationBinding = ActivityContactInformationBinding.inflate(getLayoutInflater());
        return contactInformationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        contactInformationBinding.titleLayout.tvTitle.setText(getString(R.string.l_step_contact));
        // Every control sends its clicks to this activity's onClick, which routes them by view ID.
        contactInformationBinding.titleLayout.backLayout.setOnClickListener(this);
        contactInformationBinding.frameRelationshipOne.setOnClickListener(this);
        contactInformationBinding.frameRelationshipTwo.setOnClickListener(this);
        contactInformationBinding.framePhoneOne.setOnClickListener(this);
        contactInformationBinding.framePhoneTwo.setOnClickListener(this);
        contactInformationBinding.contactSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action, e.g. before a popup or the contact picker
        // opens.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.frame_relationship_one:
                type = 1;
                getDictionary(contactInformationBinding.edRelationshipOne, contactInformationBinding.imgRelationshipOne);
                break;
            case R.id.frame_relationship_two:
                type = 2;
                getDictionary(contactInformationBinding.edRelationshipTwo, contactInformationBinding.imgRelationshipTwo);
                break;
            case R.id.frame_phone_one:
                pickContact(REQUEST_PHONE_ONE);
                break;
            case R.id.frame_phone_two:
                pickContact(REQUEST_PHONE_TWO);
                break;
            case R.id.contact_submit:
                checkout();
                break;
            default:
                break;
        }
    }

    /**
     * Both relationship fields share the RELATIONSHIP list; the popup opens only when the lookup
     * returns items.
     */
    private void getDictionary(TextView textView, ImageView imageView) {
        DictionaryManager.getInstance().getDictionary("", "RELATIONSHIP", new DictionaryManager.DictionaryListener() {
            @Override
            public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                if (dictionary != null && dictionary.size() > 0) {
                    showPopWindow(textView, imageView, dictionary);
                }
            }
        });
    }

    /**
     * Same popup as on the basic information screen; type, read when the user picks, decides which
     * relationship field takes the code.
     */
    private void showPopWindow(TextView editText, ImageView imageView, List<DictionaryModel.ListDOX> dictionary) {
        List<String> arrays = new ArrayList<>(dictionary.size());
        for (int i = 0; i < dictionary.size(); i++) {
            arrays.add(dictionary.get(i).getName_local());
        }
        SpinnerWindow spinnerWindow = new SpinnerWindow(editText.getContext());
        // Eight or fewer items get 40 dp each, e.g. 3 items give 120 dp; longer lists keep the
        // height SpinnerWindow sets itself.
        if (arrays.size() <= 8) {
            spinnerWindow.setHeight(SizeUtils.dp2px(40) * arrays.size());
        }
        spinnerWindow.setData(arrays).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int index) {
                // Any type other than 1 stores into relationshipTwo.
                if (type == 1) {
                    relationshipOne = dictionary.get(index).getCode();
                } else {
                    relationshipTwo = dictionary.get(index).getCode();
                }
                editText.setText(arrays.get(index));
            }
        }).show(imageView);
    }

    /**
     * Opens the system picker over phone entries rather than whole contacts, so the returned URI
     * points at one number; a refused permission does nothing.
     */
    private void pickContact(int requestCode) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.READ_CONTACTS),
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        // requestCode travels through the picker and comes back in
                        // onActivityResult to choose the target views.
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), requestCode);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The projection order fixes the column indexes read below: 0 is the number and 1 is the
        // display name.
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Only the first row is read; a phone URI from the picker names a single entry.
            String number = cursor.getString(0);
            String name = cursor.getString(1);
            // Any request code other than REQUEST_PHONE_ONE fills contact two's views.
            TextView phoneView = requestCode == REQUEST_PHONE_ONE ? contactInformationBinding.edPhoneOne : contactInformationBinding.edPhoneTwo;
            EditText nameView = requestCode == REQUEST_PHONE_ONE ? contactInformationBinding.etNameOne : contactInformationBinding.etNameTwo;
            // Spaces and hyphens are removed, so "0917 123-4567" becomes "09171234567"; a null
            // number clears the field.
            phoneView.setText(number == null ? "" : number.replace(" ", "").replace("-", ""));
            // The contact's name fills the name field only when it is still empty, so a name the
            // user typed is kept.
            if (TextUtils.isEmpty(nameView.getText().toString().trim()) && name != null) {
                nameView.setText(name);
            }
        }
    }

    /**
     * Checks contact one's relationship, name and phone, then contact two's, stopping at the first
     * gap with its own toast.
     */
    private void checkout() {
        if (TextUtils.isEmpty(relationshipOne)) {
            ToastUtils.showLong(getString(R.string.contact_info_relationship_one));
            return;
        }
        String nameOne = contactInformationBinding.etNameOne.getText().toString().trim();
        if (TextUtils.isEmpty(nameOne)) {
            ToastUtils.showLong(getString(R.string.contact_info_name_one));
            return;
        }
        String phoneOne = contactInformationBinding.edPhoneOne.getText().toString().trim();
        if (TextUtils.isEmpty(phoneOne)) {
            ToastUtils.showLong(getString(R.string.contact_info_phone_one));
            return;
        }
        if (TextUtils.isEmpty(relationshipTwo)) {
            ToastUtils.showLong(getString(R.string.contact_info_relationship_two));
            return;
        }
        String nameTwo = contactInformationBinding.etNameTwo.getText().toString().trim();
        if (TextUtils.isEmpty(nameTwo)) {
            ToastUtils.showLong(getString(R.string.contact_info_name_two));
            return;
        }
        String phoneTwo = contactInformationBinding.edPhoneTwo.getText().toString().trim();
        if (TextUtils.isEmpty(phoneTwo)) {
            ToastUtils.showLong(getString(R.string.contact_info_phone_two));
            return;
        }
        // Equality is an exact comparison of the trimmed text, so "0123" and "+0123" count as
        // different numbers.
        if (phoneOne.equals(phoneTwo)) {
            ToastUtils.showLong(getString(R.string.contact_info_same_phone));
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Salt and userId are built from the access token exactly as on the basic information
        // screen, then the six contact values are added.
        map.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "YOUR_SALT_SECRET"));
        map.put("userId", PesContext.getInstance().getAccessToken());
        map.put("merchant_no", PesContext.getInstance().getMerchantNo());
        map.put("relationshipOne", relationshipOne);
        map.put("nameOne", nameOne);
        map.put("phoneOne", phoneOne);
        map.put("relationshipTwo", relationshipTwo);
        map.put("nameTwo", nameTwo);
        map.put("phoneTwo", phoneTwo);
        // showPb is undone by dismissPb in both callbacks, unless the screen is already finishing.
        showPb();
        AppApi.getInstance().subContactInfo(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Only code "0" posts the certification event and closes the screen; other codes
                // keep the form and show the server's message.
                if ("0".equals(code)) {
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS, ""));
                    ActivityUtils.finishActivity(ContactInformationActivity.this);
                } else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String msg) {
                if (!isFinishing()) {
                    dismissPb();
                }
                // Errors show the message and leave the form filled for another try.
                ToastUtils.showLong(msg);
            }
        });
    }
}
