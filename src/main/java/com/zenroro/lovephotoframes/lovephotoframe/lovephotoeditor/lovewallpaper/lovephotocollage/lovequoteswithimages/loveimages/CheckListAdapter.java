/*
 * Builds each row by reusing convertView when one is passed, or else inflating layoutId into
 * parent without attaching it. It then binds the icon and checked text for that position from
 * state fixed at construction.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;

/**
 * Rows of Picture_List_Preference's dialog: the entry's image (@android:id/icon) and its text
 * (@android:id/text1, a CheckedTextView checked on the selected row).
 */
class CheckListAdapter extends ArrayAdapter<CharSequence> {
	private int layoutId;
	/**
	 * Indexed by row position, so it needs at least one resource id per entry.
	 */
	private int[] imageIds;
	private int selected;

	CheckListAdapter(Context context, int layoutId, CharSequence[] entries, int[] imageIds, int selected) {
		super(context, layoutId, entries);
		this.layoutId = layoutId;
		this.imageIds = imageIds;
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		((ImageView) row.findViewById(android.R.id.icon)).setImageResource(imageIds[position]);
		CheckedTextView text = (CheckedTextView) row.findViewById(android.R.id.text1);
		text.setText(getItem(position));
		// Set on every bind, not only for the selected row, because a recycled row may still be
		// checked from its earlier position.
		text.setChecked(position == selected);
		return row;
	}
}
