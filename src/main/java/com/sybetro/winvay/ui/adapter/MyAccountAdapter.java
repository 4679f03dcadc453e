/*
 * Shows a fixed menu of strings handed to the constructor, each row with that string as title and
 * an icon picked by row position; taps on mineItemLayout reach the caller's child-click listener.
 */
package com.sybetro.winvay.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetro.winvay.R;

import java.util.List;

public class MyAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyAccountAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.mineItemLayout);
        helper.setText(R.id.item_title, item);
        // The icon follows the position, not the text, so reordering the list moves titles but not
        // icons. Positions 0 to 5 map to icons one to six; position 6 or later sets nothing,
        // keeping whatever background the row view already had.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_one);
                break;

            case 1:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_two);
                break;

            case 2:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_three);
                break;
            case 3:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_four);
                break;
            case 4:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_five);
                break;

            case 5:
                helper.getView(R.id.iv_icon).setBackgroundResource(R.mipmap.icon_mine_six);
                break;

        }
    }
}
