/*
 * Shows a short "Error in Loading Image" toast, using the application context, when a grid cell's
 * warning icon is tapped.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.View;
import android.widget.Toast;

class ErrorClickListener implements View.OnClickListener
{
	final FrameGridAdapter3 adapter;

	ErrorClickListener(FrameGridAdapter3 adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		Toast toast = Toast
				.makeText(
						adapter.screen.getApplicationContext(),
						"Error in Loading Image", Toast.LENGTH_SHORT);
		toast.show();
	}

}
