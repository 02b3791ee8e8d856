package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Shows a full-width list of font names at the bottom of the screen; the chosen font is applied to
 * textView.
 */
class FontClickListener implements View.OnClickListener {

    final Shapescollageactivity activity;
    final TextView textView;

    FontClickListener(Shapescollageactivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    public void onClick(View v) {
        Dialog dialog = new Dialog(this.activity);
        // Feature 1 is FEATURE_NO_TITLE and has to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.listalert, null));
        // -1 is MATCH_PARENT; 80 below is Gravity.BOTTOM.
        dialog.getWindow().getAttributes().width = -1;
        dialog.getWindow().setGravity(80);
        ListView listView = (ListView) dialog.findViewById(R.id.dialoglist);
        listView.setAdapter(new FontListAdapter2(this.activity, this.activity, R.layout.listtext, this.activity.fontNames));
        listView.setOnItemClickListener(new FontSelectItemListener(this, dialog));
        dialog.show();
    }
}
