/*
 * Binds each ContactUsModel to a row with its title, detail and an action button whose label
 * depends on the item type; button taps reach the child-click listener the caller registers on
 * this adapter.
 */
package com.sybetro.winvay.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetro.winvay.R;
import com.sybetro.winvay.bean.ContactUsModel;

public class ContactUsAdapter extends BaseQuickAdapter<ContactUsModel, BaseViewHolder> {

    public ContactUsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUsModel item) {
        helper.addOnClickListener(R.id.item_btn);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_detail, item.getDetail());
        String type = item.getType();
        TextView tv_type = helper.getView(R.id.item_btn);
        // Only the exact string "telephone" gets a158; any other type, including another letter
        // case, gets a47, and a null type throws here.
        if(type.equals("telephone")){
            tv_type.setText(mContext.getString(R.string.a158));
        }else{
            tv_type.setText(mContext.getString(R.string.a47));
        }
    }
}
