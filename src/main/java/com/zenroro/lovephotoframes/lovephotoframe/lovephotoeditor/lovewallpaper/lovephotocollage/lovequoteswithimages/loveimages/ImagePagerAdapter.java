/*
 * Serves a fixed list of prebuilt ImageViews as ViewPager pages, using each view itself as the
 * page key.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    private List views;

    public ImagePagerAdapter(List list) {
        this.views = list;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The list's view is attached as is, so it must have no parent when its page is created.
        ImageView imageView = (ImageView) this.views.get(position);
        viewGroup.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Removes by position from the list, not through the object argument; both refer to the
        // same view.
        viewGroup.removeView((View) this.views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
