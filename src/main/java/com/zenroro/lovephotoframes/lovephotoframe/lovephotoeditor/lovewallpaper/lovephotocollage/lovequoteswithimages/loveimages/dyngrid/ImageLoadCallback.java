/*
 * Receives Picasso's result for one grid item's image and keeps the item view it belongs to; both
 * outcomes leave that view as it is.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

class ImageLoadCallback implements com.squareup.picasso.Callback
{

	final GridItemView itemView;
		ImageLoadCallback(GridItemView itemView)
		{
			this.itemView=itemView;
		}

		

		@Override
		public void onSuccess()
		{
					}

		@Override
		public void onError()
		{
					}
	}
