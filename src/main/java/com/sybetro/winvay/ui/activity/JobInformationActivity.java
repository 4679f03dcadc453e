/*
 * Collects job details and submits them as the work step of verification. Four choice fields are
 * filled from server dictionaries through a SpinnerWindow. The shared type field tells the
 * selection callback which field to write. The start date comes from a date picker as yyyy-MM-dd
 * text. Free-text fields are read from the layout only at submit time. A submit tap first reports
 * the time spent on the screen through UpDataStep, then runs checkout. Checkout validates the
 * fields, sends them with the dictionary codes, and on code "0" posts CERTIFICATION_STATUS so
 * InformationActivity reloads, then finishes.
 */
package com.sybetro.winvay.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sybetro.winvay.R;
import com.sybetro.winvay.base.BaseActivity;
import com.sybetro.winvay.bean.BasePhModel;
import com.sybetro.winvay.bean.DictionaryModel;
import com.sybetro.winvay.bean.MessageEvent;
import com.sybetro.winvay.common.AppApi;
import com.sybetro.winvay.common.DictionaryManager;
import com.sybetro.winvay.common.EventConstant;
import com.sybetro.winvay.common.PesContext;
import com.sybetro.winvay.databinding.ActivityJobInformationBinding;
import com.sybetro.winvay.manager.BuriedPointManager;
import com.sybetro.winvay.network.ApiResult;
import com.sybetro.winvay.network.ResultCallback;
import com.sybetro.winvay.widget.SpinnerWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JobInformationActivity extends BaseActivity implements View.OnClickListener {

    private ActivityJobInformationBinding jobInformationBinding = null;
    /**
     * 日期选择器
     */
    private TimePickerView entryTime;

    /**
     * These hold the dictionary codes of the spinner choices, not their display names, plus the
     * picked date text. Each stays null until chosen, and checkout treats null as empty.
     */
    private String time,salary,industry,workingYears,socialStatus;
    /**
     * Chooses which field the next spinner selection writes: 1 salary, 2 socialStatus, 3 industry,
     * 4 workingYears. It is set just before the matching dictionary request.
     */
    private int type = 1;

    /**
     * startTime is taken once in beforeViews and endTime on each submit tap. Their difference is
     * sent as stepTime in milliseconds. For example, opening at 10000 and submitting at 70000
     * sends "60000". Later taps resend with a longer span.
     */
    private long startTime, endTime;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, JobInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeViews() {
        super.beforeViews();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected ViewBinding getViewBinding() {
        jobInformationBinding = ActivityJobInformationBinding.inflate(getLayoutInflater());
        return jobInformationBinding;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        jobInformationBinding.titleLayout.tvTitle.setText(getString(R.string.a133));
        jobInformationBinding.titleLayout.backLayout.setOnClickListener(this);
        jobInformationBinding.frameBirthSalary.setOnClickListener(this);
        jobInformationBinding.frameDate.setOnClickListener(this);
        jobInformationBinding.frameSocialStatus.setOnClickListener(this);
        jobInformationBinding.frameJob.setOnClickListener(this);
        jobInformationBinding.frameWorkingYears.setOnClickListener(this);
        jobInformationBinding.submitJob.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard on every click so a popup or picker is not covered by it.
        KeyboardUtils.hideSoftInput(JobInformationActivity.this);
        switch (v.getId()) {
            case R.id.back_layout:
                //返回
                ActivityUtils.finishActivity(JobInformationActivity.this);
                break;
            case R.id.frame_birth_salary:

                type = 1;
                // Requests the MONTHLY_INCOME list with an empty first argument. A null or empty
                // list opens nothing and shows no message.
                DictionaryManager.getInstance().getDictionary("", "MONTHLY_INCOME", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(jobInformationBinding.edBirthSalary, jobInformationBinding.imgBirthSalary, dictionary);
                        }
                    }
                });
                break;
            case R.id.frame_date:
                // A new picker is built and shown on each tap.
                initEntryTimePicker();
                break;
            case R.id.frame_social_status:

                // Marks the next selection as social status.
                type = 2;
                DictionaryManager.getInstance().getDictionary("", "PROFESSION", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(jobInformationBinding.edSocialStatus, jobInformationBinding.imgSocialStatus, dictionary);
                        }
                    }
                });
                break;
            case R.id.frame_job:

                // Marks the next selection as industry.
                type = 3;
                DictionaryManager.getInstance().getDictionary("", "INDUSTRY", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(jobInformationBinding.edJob, jobInformationBinding.imgJob, dictionary);
                        }
                    }
                });
                break;
            case R.id.frame_working_years:

                // Marks the next selection as working years.
                type = 4;
                DictionaryManager.getInstance().getDictionary("", "LOCAL_RESIDENCE_YEARS", new DictionaryManager.DictionaryListener() {
                    @Override
                    public void onSuccess(List<DictionaryModel.ListDOX> dictionary) {
                        if (dictionary != null && dictionary.size() > 0) {
                            showPopWindow(jobInformationBinding.edWorkingYears, jobInformationBinding.imgWorkingYears, dictionary);
                        }
                    }
                });
                break;
            case R.id.submit_job:
                // endTime is set before UpDataStep so the reported span ends at this tap.
                endTime  = System.currentTimeMillis();
                // UpDataStep runs before validation. The step time is therefore sent even when
                // checkout stops at a missing field.
                UpDataStep();
                checkout();
                break;
            default:
                break;
        }
    }

    private void UpDataStep() {
        Map<String, Object> params = new HashMap<>();
        params.put("salt", parseStrToMd5L32(PesContext.getInstance().getAccessToken() + "SIGN_SALT_PLACEHOLDER"));
        params.put("userId", PesContext.getInstance().getAccessToken());
        params.put("stepType", "STEP_Work");
        // The duration is sent as a decimal string.
        params.put("stepTime", String.valueOf(endTime - startTime));
        AppApi.getInstance().UpDataStep(GsonUtils.toJson(params), new ResultCallback<BasePhModel>() {
            // Both callbacks are empty. The outcome of the step report never affects the screen.
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
            }

            @Override
            public void onError(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Validates in a fixed order and returns at the first empty value, showing only that field's
     * message. Text inputs are trimmed, so whitespace-only entries count as empty. The spinner and
     * date fields are checked through their stored codes, not through the text shown.
     */
    private void checkout(){
        //工作单位
        String companyName = jobInformationBinding.etCompanyName.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)){
            ToastUtils.showLong(getString(R.string.a120));
            return;
        }
        //单位电话
        String jobPhone  = jobInformationBinding.etCompanyPhone.getText().toString().trim();
        if (TextUtils.isEmpty(jobPhone)){
            ToastUtils.showLong(getString(R.string.a122));
            return;
        }
        //单位地址
        String jobAddress  = jobInformationBinding.etCompanyAddress.getText().toString().trim();
        if (TextUtils.isEmpty(jobAddress)){
            ToastUtils.showLong(getString(R.string.a124));
            return;
        }
        //社会状态
        if (TextUtils.isEmpty(socialStatus)){
            ToastUtils.showLong(getString(R.string.a135));
            return;
        }
        String  jobPost = jobInformationBinding.etCompanyPosition.getText().toString().trim();
        if (TextUtils.isEmpty(jobPost)){
            ToastUtils.showLong(getString(R.string.a126));
            return;
        }

        if (TextUtils.isEmpty(salary)){
            ToastUtils.showLong(getString(R.string.a132));
            return;
        }

        if (TextUtils.isEmpty(time)){
            ToastUtils.showLong(getString(R.string.a129));
            return;
        }

        if (TextUtils.isEmpty(workingYears)){
            ToastUtils.showLong(getString(R.string.a137));
            return;
        }

        if (TextUtils.isEmpty(industry)){
            ToastUtils.showLong(getString(R.string.a131));
            return;
        }

        // The tracking event is recorded only after every check passes.
        BuriedPointManager.getInstance().recordEventAppsFlyAndFacebook(this,"submit_JobInformation");
        Map<String,Object> map = new HashMap<>();
        // The request carries the dictionary codes for the four choices and the formatted date,
        // along with the trimmed text fields. p1 is always sent empty.
        map.put("salt",parseStrToMd5L32(PesContext.getInstance().getAccessToken()+"SIGN_SALT_PLACEHOLDER"));
        map.put("userId",PesContext.getInstance().getAccessToken());
        map.put("workName",companyName);
        map.put("workTel",jobPhone);
        map.put("socialStatus",socialStatus);
        map.put("address",jobAddress);
        map.put("position",jobPost);
        map.put("monthlyIncome",salary);
        map.put("time",time);
        map.put("workingYears",workingYears);
        map.put("industry",industry);
        map.put("p1","");
        showPb();
        AppApi.getInstance().getSubWorkInfo(GsonUtils.toJson(map), new ResultCallback<BasePhModel>() {
            @Override
            public void onSuccess(ApiResult<BasePhModel> result, String code) {
                if (!isFinishing()){
                    dismissPb();
                }
                // On code "0", CERTIFICATION_STATUS makes InformationActivity refetch the step
                // flags, and this form closes. Any other code shows the server's message and keeps
                // the form open for another try.
                if ("0".equals(code)){
                    EventBus.getDefault().post(new MessageEvent(EventConstant.CERTIFICATION_STATUS,""));
                    ActivityUtils.finishActivity(JobInformationActivity.this);
                }else {
                    ToastUtils.showLong(result.msg);
                }
            }

            @Override
            public void onError(Throwable e, String errorMsg) {
                // A network failure keeps the form open with its inputs, and shows the error text.
                if (!isFinishing()){
                    dismissPb();
                }
                ToastUtils.showLong(errorMsg);
            }
        });
    }


    /**
     * Builds the display list in the same order as the dictionary. The index the spinner returns
     * therefore selects both the shown name and the matching code.
     */
    private void showPopWindow(TextView editText, ImageView imageView, List<DictionaryModel.ListDOX> dictionary) {
        List<String> arrays = new ArrayList<>(dictionary.size());
        for (int i = 0; i < dictionary.size(); i++) {
            arrays.add(dictionary.get(i).getName_local());
        }
        SpinnerWindow spinnerWindow = new SpinnerWindow(editText.getContext());
        // Lists of up to 8 entries get 40dp per row. For example, 5 entries give 200dp converted
        // to pixels. Longer lists keep SpinnerWindow's own height.
        if (arrays.size()<=8) {
            spinnerWindow.setHeight(SizeUtils.dp2px(40) * arrays.size());
        }
        spinnerWindow.setData(arrays).setListener(new SpinnerWindow.SpinnerSelectListener() {
            @Override
            public void select(int index) {
                // Reads type when the user selects, not when the popup was opened. The matching
                // code goes into the field and the name into the given text view.
                if (type == 1){
                    salary = dictionary.get(index).getCode();

                    editText.setText(arrays.get(index));
                }else if (type == 2){
                    socialStatus = dictionary.get(index).getCode();
                    editText.setText(arrays.get(index));
                }else if (type == 3){
                    industry = dictionary.get(index).getCode();
                    editText.setText(arrays.get(index));
                }else if (type == 4){
                    workingYears = dictionary.get(index).getCode();
                    editText.setText(arrays.get(index));
                }
            }
        }).show(imageView);
    }


    /**
     * 入职时间
     */
    private void initEntryTimePicker() {
        // Builds a dialog picker that uses the top activity as its context. Its type array shows
        // only the year, month and day columns. On confirm, the date is formatted into time and
        // shown in edDate. Cancel and scroll changes only log.
        entryTime = new TimePickerBuilder(ActivityUtils.getTopActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                jobInformationBinding.edDate.setText(time);
            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("N\u0103m", "Th\u00e1ng", "Ng\u00e0y", null, null, null)
                .setCancelText("Cancel")
                .setSubmitText("Sure")
                .isCenterLabel(false)
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();


        // The dialog exists because isDialog(true) was set. Its container is stretched to full
        // width at the bottom with no side margins, slides in, and dims the screen behind by 0.3.
        Dialog mDialog = entryTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            entryTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        entryTime.show();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // The pattern zero-pads month and day; for example, month 3 becomes "03". This is the
        // exact text checkout sends as time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
