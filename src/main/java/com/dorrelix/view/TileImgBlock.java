/*
 * Compound view that inflates a fixed layout holding an image and a title text, then styles both
 * from custom XML attributes. Every constructor chains to the three-argument one, which calls init
 * once after the superclass is built. init reads the text, text size, text color, a uniform margin
 * for each child, per-side image margins and the drawable from a single TypedArray, then recycles
 * it.
 */
package com.dorrelix.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dorrelix.R;

public class TileImgBlock extends RelativeLayout {

    /**
     * Image child; its layout params are cast to RelativeLayout.LayoutParams below, so its parent
     * in the inflated layout must be a RelativeLayout.
     */
    private AppCompatImageView mImg;
    private AppCompatTextView mTitle;

    public TileImgBlock(Context context) {
        this(context, null);
    }

    public TileImgBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TileImgBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching the inflated layout to this view first is what lets the findViewById calls
        // below find both children.
        LayoutInflater.from(context).inflate(R.layout.view_tile_img_block, this, true);
        mImg = findViewById(R.id.railway_tile_img);
        mTitle = findViewById(R.id.railway_tile_text);

        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.TileImgBlock);

        /*
         * 配置文字
         * */
        // 获取文字
        CharSequence text = attrArray.getText(R.styleable.TileImgBlock_tileText);
        // 设置文字
        mTitle.setText(text);

        // The default of 16sp is turned into pixels with the display metrics, e.g. 32px at a
        // scaled density of 2; setTextSize then takes pixels, so the size is not scaled a second
        // time.
        int titleTextSize = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        // A color state list is tried first so that state-dependent colors work; when the
        // attribute is missing it is null, and the fallback then yields black.
        ColorStateList colorStateList = attrArray.getColorStateList(R.styleable.TileImgBlock_tileTextColor);
        if (colorStateList != null) {
            mTitle.setTextColor(colorStateList);
        } else {
            int titleTextColor = attrArray.getColor(R.styleable.TileImgBlock_tileTextColor, Color.BLACK);
            mTitle.setTextColor(titleTextColor);
        }

        /*
        * 配置相对于此Layout的Margin 统一上下左右
        * */

        int imgDefaultMargin = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileImgMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        // The uniform image margin defaults to 0dp, which is 0px, so a missing attribute means no
        // margin; the existing params are edited and set back so the layout sees the change.
        RelativeLayout.LayoutParams imgLayoutParam = (RelativeLayout.LayoutParams) mImg.getLayoutParams();
        imgLayoutParam.setMargins(imgDefaultMargin, imgDefaultMargin, imgDefaultMargin, imgDefaultMargin);
        mImg.setLayoutParams(imgLayoutParam);

        // The title margin has no per-side overrides, so its four sides always match.
        int titleDefaultMargin = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileTextMargin, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));
        RelativeLayout.LayoutParams titleLayoutParam = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
        titleLayoutParam.setMargins(titleDefaultMargin, titleDefaultMargin, titleDefaultMargin, titleDefaultMargin);
        mTitle.setLayoutParams(titleLayoutParam);

        /*
        * 配置各个边的边距
        * */
        int imgMarginTop = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileImgMarginTop, imgDefaultMargin);
        // Per-side margins are applied after the uniform margin, so they take precedence on each
        // side; a side left unset keeps the uniform margin.
        imgLayoutParam.topMargin = imgMarginTop;
        mImg.setLayoutParams(imgLayoutParam);
        // Each side falls back to the uniform margin, e.g. tileImgMargin 8px with
        // tileImgMarginLeft 20px gives a left margin of 20 and 8 on the other three sides.
        int imgMarginLeft = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileImgMarginLeft, imgDefaultMargin);
        imgLayoutParam.leftMargin = imgMarginLeft;
        mImg.setLayoutParams(imgLayoutParam);
        int imgMarginBottom = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileImgMarginBottom, imgDefaultMargin);
        imgLayoutParam.bottomMargin = imgMarginBottom;
        mImg.setLayoutParams(imgLayoutParam);
        int imgMarginRight = attrArray.getDimensionPixelSize(R.styleable.TileImgBlock_tileImgMarginRight, imgDefaultMargin);
        imgLayoutParam.rightMargin = imgMarginRight;
        mImg.setLayoutParams(imgLayoutParam);
        // 获取图片
        Drawable img = attrArray.getDrawable(R.styleable.TileImgBlock_tileSrc);
        // 设置图片
        if (img != null) {
            // Without tileSrc the image keeps whatever the inflated layout gave it.
            mImg.setImageDrawable(img);
        }
        // 回收TypedArray
        attrArray.recycle();
    }

}
