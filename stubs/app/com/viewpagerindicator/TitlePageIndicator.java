/*
 * Stand-in for the TitlePageIndicator of the ViewPagerIndicator library, whose served build
 * (an apklib on android.support.v4) cannot take an androidx ViewPager. Written for this app
 * from its calls: a row of the pager's page titles, the current one in the selected colour and
 * bold, that follows page changes and selects a page when its title is tapped.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TitlePageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private int textColor = Color.GRAY;
    private int selectedColor = Color.BLACK;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int pagina = i;
            TextView titulo = new TextView(getContext());
            titulo.setText(adapter.getPageTitle(i));
            titulo.setGravity(Gravity.CENTER);
            titulo.setPadding(8, 16, 8, 16);
            titulo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(pagina);
                }
            });
            addView(titulo, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pintar();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        pintar();
    }

    public void setTextColor(int color) {
        textColor = color;
        pintar();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        pintar();
    }

    private void pintar() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean actual = viewPager != null && i == viewPager.getCurrentItem();
            TextView titulo = (TextView) getChildAt(i);
            titulo.setTextColor(actual ? selectedColor : textColor);
            titulo.setTypeface(null, actual ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public void onPageSelected(int position) {
        pintar();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
