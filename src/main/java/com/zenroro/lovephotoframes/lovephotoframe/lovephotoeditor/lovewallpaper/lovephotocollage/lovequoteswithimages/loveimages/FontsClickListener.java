/*
 * Each click builds a new titleless dialog from R.layout.listalert, stretched to full width and
 * anchored to the bottom of the screen. Its list shows activity.fontPaths through
 * FontArrayAdapter. Row taps go to FontRowClickListener, which gets this listener for the activity
 * and the dialog so it can dismiss it.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

class FontsClickListener implements android.view.View.OnClickListener {

   final TextFrameGreetingD activity;

   FontsClickListener(TextFrameGreetingD editframe) {
      super();
      activity = editframe;
   }

   public void onClick(View view) {
      Dialog dialog = new Dialog(activity);
      // Window features must be requested before setContentView, so this call has to stay ahead of
      // the next lines.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      dialog.setContentView(inflater.inflate(R.layout.listalert, null));
      Window window = dialog.getWindow();
      // The width is changed in place on the window's attribute object before the dialog is shown.
      window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
      window.setGravity(Gravity.BOTTOM);
      ListView dialogList = (ListView) dialog.findViewById(R.id.dialoglist);
      dialogList.setAdapter(new FontArrayAdapter(activity, activity, R.layout.listtext, activity.fontPaths));
      dialogList.setOnItemClickListener(new FontRowClickListener(this, dialog));
      dialog.show();
   }
}
