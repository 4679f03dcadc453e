/*
 * Drop-down popup that lists strings in a vertical RecyclerView and reports the tapped row's index
 * to a listener. setData and setListener return the window so they can be chained before show or
 * showAsDropUp. The adapter reads the outer dataList directly, so setData refreshes the rows in
 * place. showLightBlue must come before rows are first created, because the row background is
 * chosen in the ViewHolder constructor.
 */
package com.sybetro.winvay.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.sybetro.winvay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner下拉框
 */
public class SpinnerWindow extends PopupWindow {
    private Context mContext;

    private RecyclerView recyclerView;

    private List<String> dataList = new ArrayList<>();

    /**
     * Row style flag: 1 paints each newly created row with the theme colour, and any other value
     * keeps the layout's own background.
     */
    private int type;
    private int width;

    private SpinnerSelectListener spinnerSelectListener;
    private SpinnerAdapter adapter;

    public SpinnerWindow(Context context) {
        this.mContext = context;
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_spinner, null);
        setContentView(inflate);

        recyclerView = inflate.findViewById(R.id.recyclerView);

        width = SizeUtils.dp2px(210);

        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);
        setFocusable(true);

        adapter = new SpinnerAdapter(mContext);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void showLightBlue() {
        this.type = 1;
    }


    /**
     * A null list is ignored and keeps the current rows; otherwise the items are copied into the
     * window's own list, so later changes to the caller's list are not seen.
     */
    public SpinnerWindow setData(List<String> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return this;
    }

    public SpinnerWindow setListener(SpinnerSelectListener spinnerSelectListener) {
        this.spinnerSelectListener = spinnerSelectListener;
        return this;
    }

    public SpinnerWindow show(View parent) {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The x offset -(width - anchorWidth) lines up the popup's right edge with the anchor's
        // right edge; for example, a 630px popup under a 200px anchor is shifted 430px left.
        showAsDropDown(parent, -(width - parent.getWidth()), 0);
        return this;
    }

    public void showAsDropUp(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centers the popup horizontally on the anchor and estimates its height as 40dp per item
        // instead of measuring it; with 3 items the top is placed 120dp above the anchor's top
        // edge.
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - width / 2, location[1] - SizeUtils.dp2px(40) * dataList.size());
    }


    //RecyclerView Adapter
    public class SpinnerAdapter extends RecyclerView.Adapter<SpinnerAdapter.ViewHolder> {
        private Context context;

        public SpinnerAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_spinner_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle;

            /**
             * Index from the last bind; the click listener reads it at tap time, so it follows the
             * holder through recycling.
             */
            private int position;

            private View line;

            public ViewHolder(View itemView) {
                super(itemView);

                if (type == 1) {
                    itemView.setBackgroundResource(R.color.theme_color);
                }

                tvTitle = itemView.findViewById(R.id.tv_spinner_title);

                line = itemView.findViewById(R.id.devide_line);


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses first, then reports the bound index; with no listener set, a
                        // tap only closes the window.
                        dismiss();
                        if (spinnerSelectListener != null) {
                            spinnerSelectListener.select(position);
                        }
                    }
                });

            }


            public void bindData(int position) {
                this.position = position;

                tvTitle.setText(dataList.get(position));

                // The divider is hidden only on the last row and reset to VISIBLE otherwise,
                // because a recycled holder may still carry the hidden state from a last-row bind.
                if (position == dataList.size() - 1) {
                    line.setVisibility(View.INVISIBLE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }


            }
        }

    }

    public interface SpinnerSelectListener {
        void select(int position);
    }


}
