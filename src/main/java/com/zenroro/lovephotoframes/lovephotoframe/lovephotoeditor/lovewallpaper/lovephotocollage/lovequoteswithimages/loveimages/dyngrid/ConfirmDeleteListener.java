package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.CreationDisplay;

/**
 * Runs when the delete dialog is confirmed. It deletes the file, removes the grid item, then
 * restarts the display activity; if the file cannot be deleted it only says so.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener
{

	final DynGridView  gridView;
	ConfirmDeleteListener( DynGridView gridView)
	{
		this.gridView=gridView;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		
		/*delete image on specified path*/
		if (gridView.file.exists())
		{
			// A failed delete leaves the file and the grid as they are, and says so.
			if (!gridView.file.delete())
			{
				Toast.makeText(gridView.context,"Image could not be deleted",Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(gridView.context,"Image deleted",Toast.LENGTH_SHORT).show();
		
		/*delete item*/
		if(CreationDisplay.imageFiles.length!=0)
		{
			// Uses the position stored when the item was dropped.
			gridView.adapter.removeItem(gridView.position);
		}
		
		/* again call activity and finish existing*/
		Intent intent = new Intent(gridView.activity,CreationDisplay.class);
    	gridView.activity.startActivity(intent);	
    	gridView.activity.finish();
	}
}
