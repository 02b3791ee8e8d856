/*
 * List preference whose dialog shows an image beside each entry. The constructor turns the file
 * names in a string array resource into drawable resource ids, and onPrepareDialogBuilder passes
 * the entries, those ids and the stored selection to CheckListAdapter.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class Picture_List_Preference extends ListPreference {
	private int[] entryImageIds = null;

	public Picture_List_Preference(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Picture_List_Preference);

		int entriesResource = typedArray.getResourceId(typedArray.getIndexCount() - 1, -1);

		// get the file names of the images
		String[] imagePaths = context.getResources().getStringArray(entriesResource);

		entryImageIds = new int[imagePaths.length];

		// For "images/heart.png" the text between the first '/' and the last '.' is "heart", which
		// is looked up by name in the app package; getIdentifier gives 0 when nothing matches.
		for (int i = 0; i < imagePaths.length; i++) {
			// strip first directory path...
			String fileName = imagePaths[i].substring(imagePaths[i].indexOf('/') + 1, imagePaths[i].lastIndexOf('.'));
			// ... and last extension such as .png or .jpg
			entryImageIds[i] = context.getResources().getIdentifier(fileName, null,context.getPackageName());
		}

		typedArray.recycle();
	}

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		// Index of the stored value, or of "1" when the key has none; findIndexOfValue gives -1
		// when the value is not among the entries.
		int selectedIndex = findIndexOfValue(
				this.getSharedPreferences().getString(this.getKey(), "1"));

		CheckListAdapter checkListAdapter = new CheckListAdapter(getContext(), R.layout.check_listitem,
				this.getEntries(), this.entryImageIds, selectedIndex);

		builder.setAdapter(checkListAdapter, this);
		super.onPrepareDialogBuilder(builder);
	}
}
