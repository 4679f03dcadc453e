/*
 * Compound row widget that inflates its own layout into itself and fills an icon, a title and a
 * content line from attributes written on the XML tag.
 */
package com.sybetro.winvay.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sybetro.winvay.R;

public class PermissionItemView extends RelativeLayout {
    private Context mContext;
    private ImageView imgLeft;
    private TextView tvTitle,tvContent;



    public PermissionItemView(Context context) {
        super(context);
    }

    /**
     * Only this constructor, the one used by layout inflation, builds the children; the
     * single-argument constructor leaves the view empty and the three child fields null.
     */
    public PermissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_permission_item, this, true);
        imgLeft = view.findViewById(R.id.img_left);
        tvTitle=view.findViewById(R.id.tv_title);
        tvContent=view.findViewById(R.id.tv_content);
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.PermissionItemView);
        Drawable drawableLeft = typedArray.getDrawable(R.styleable.PermissionItemView_leftIcon);
        String stringTitle = (String) typedArray.getText(R.styleable.PermissionItemView_permTitle);
        String stringContent=(String) typedArray.getText(R.styleable.PermissionItemView_permContent);

        // With no leftIcon attribute the icon is made INVISIBLE rather than GONE, so it still
        // takes its space in the layout.
        if (drawableLeft != null) {
            imgLeft.setImageDrawable(drawableLeft);
        } else {
            imgLeft.setVisibility(View.INVISIBLE);
        }
        tvTitle.setText(stringTitle);
        tvContent.setText(stringContent);
        // Recycled only after every attribute has been read out of the array.
        typedArray.recycle();

    }
}
