/*
 * Supplies a view pager with a fixed list of fragments and tab titles, where list index equals
 * page index. getItem and getCount read the fragment list, and getPageTitle reads the parallel
 * title list, so the title list must be at least as long as the fragment list. Pages 0 and 1 get a
 * small icon in front of their title; later pages show the plain title.
 */
package com.nortato.resourcecoach.activitycontributor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.nortato.resourcecoach.R;

import java.util.List;

public class PagerAdapterReportLapse extends FragmentStatePagerAdapter {
    private List<ArticleCreateFragment> fragments;
    List<String> fragment_title;
    Context context;

    public PagerAdapterReportLapse(FragmentManager fm, List<ArticleCreateFragment> fragments, List<String> fragment_title, Context context) {
        super(fm);
        this.fragments = fragments;
        this.fragment_title = fragment_title;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        SpannableStringBuilder sb = new SpannableStringBuilder(fragment_title.get(position));
        String positionString = String.valueOf(position);
        // Comparing the decimal string with "0" and "1" is the same as testing for position 0 and
        // 1; every other position skips both branches and returns the title unchanged.
        if (positionString.equals("0")) {
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.camera);
            // An ImageSpan needs the drawable's bounds set before it can lay it out; here they are
            // 50 by 50 pixels.
            myDrawable.setBounds(0, 0, 50, 50);
            ImageSpan span = new ImageSpan(myDrawable, ImageSpan.ALIGN_BASELINE);
            // The icon is drawn over a space put before the title, so the title's text stays
            // whole.
            sb.insert(0, " ").setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (positionString.equals("1")) {
            Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.video);
            myDrawable.setBounds(0, 0, 50, 50);
            ImageSpan span = new ImageSpan(myDrawable, ImageSpan.ALIGN_BASELINE);
            // Same step as page 0 with the video drawable: a leading space is inserted and the
            // icon span covers only that one character.
            sb.insert(0, " ").setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

}
