/*
 * A carrier picker in the verification flow: each carrier view opens VerificationActivity with
 * that carrier's key string, the back area finishes the screen, and a CLOSE_OPERATORS event
 * finishes it once a later screen is done. The binding is created in getViewBinding and only read
 * afterwards, so getViewBinding must run before afterViews.
 */
package com.sybetro.winvay.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.sybetro.winvay.R
import com.sybetro.winvay.base.BaseActivity
import com.sybetro.winvay.bean.MessageEvent
import com.sybetro.winvay.common.EventConstant
import com.sybetro.winvay.databinding.ActivityVerificationCarrierBinding

class VerificationCarrierActivity : BaseActivity(), View.OnClickListener {

    /**
     * lateinit: reading it before getViewBinding has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var carrierBinding: ActivityVerificationCarrierBinding

    companion object {
        /**
         * Starts the screen with a bare intent, without extras or flags.
         */
        fun toActivity(context: Context) {
            context.startActivity(Intent(context, VerificationCarrierActivity::class.java))
        }
    }

    override fun getViewBinding(): ViewBinding {
        carrierBinding = ActivityVerificationCarrierBinding.inflate(layoutInflater)
        return carrierBinding
    }

    override fun afterViews() {
        super.afterViews()
        carrierBinding.titleLayout.tvTitle.text = getString(R.string.l_step_carrier)
        carrierBinding.titleLayout.backLayout.setOnClickListener(this)
        carrierBinding.tvViettelClick.setOnClickListener(this)
        carrierBinding.tvMoBiFoneClick.setOnClickListener(this)
        carrierBinding.tvVinaphoneClick.setOnClickListener(this)
        carrierBinding.tvVietnamobileClick.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A clicked id that matches no branch is ignored.
        when (v.id) {
            R.id.back_layout -> ActivityUtils.finishActivity(this)
            R.id.tv_viettel_click -> VerificationActivity.toActivity(this, "viettel")
            R.id.tv_MoBiFone_click -> VerificationActivity.toActivity(this, "mobifone")
            R.id.tv_Vinaphone_click -> VerificationActivity.toActivity(this, "vinaphone")
            // VerificationActivity checks for this exact spelling.
            R.id.tv_Vietnamobile_click -> VerificationActivity.toActivity(this, "vietnamoible")
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Other event codes get only BaseActivity's handling through the super call.
        if (event.code == EventConstant.CLOSE_OPERATORS) {
            ActivityUtils.finishActivity(this)
        }
    }
}
