/*
 * Cancels the delete confirmation dialog, leaving the file and the grid unchanged.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener
{
	final DynGridView gridView;
	CancelDeleteListener(DynGridView gridView)
	{
		this.gridView=gridView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.cancel();
	}
}
