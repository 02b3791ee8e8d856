/*
 * Opens a full-width, untitled dialog at the bottom of the screen that lists the activity's
 * fontNames. FontSelectItemListener gets this listener and the dialog, so an item click has access
 * to textView and to the dialog.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

class FontClickListener implements View.OnClickListener {

    final Shapescollageactivity activity;
    final TextView textView;

    FontClickListener(Shapescollageactivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(this.activity);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE. Inflating
        // with a null root leaves the layout's own root layout params unapplied.
        dialog.setContentView(((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.listalert, null));
        dialog.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        ListView listView = (ListView) dialog.findViewById(R.id.dialoglist);
        // The activity is passed twice, once as the context and once as the adapter's second
        // argument.
        listView.setAdapter(new FontListAdapter2(this.activity, this.activity, R.layout.listtext, this.activity.fontNames));
        listView.setOnItemClickListener(new FontSelectItemListener(this, dialog));
        dialog.show();
    }
}
