package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter whose list must hold GridItem objects, because getView casts each entry.
 */
public class GridAdapter extends BaseAdapter 
{
	private List items;
	private Context context;

	public GridAdapter(Context context, List items) 
	{
		this.context = context;
		this.items = items;
	}

	public void removeItem(int position)
	{
		// List.remove(int) removes by index. An out-of-range position throws.
		items.remove(position);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		return items.size();
	}

	/**
	 * Return the object at the specified position.
	 *
	 * @param position The position of the object to return.
	 */
	@Override
	public Object getItem(int position) 
	{
		return items.get(position);
	}

	/**
	 * Return the object's id at the specified position.
	 *
	 * @param position The position of the object whose id we want.
	 */
	@Override
	public long getItemId(int position) 
	{
		// Ids equal positions, so an item's id changes after any removal above it.
		return position;
	}

	/**
	 * Fetch the view for the desired data item.
	 *
	 * @param position The position of the view to fetch.
	 * @param convertView We ignore whatever is passed in (if anything), and create the view ourselves.
	 * @param parent This should be the DynGridView that will host these items.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new view is built on every call and convertView is never reused.
		GridItem item = (GridItem)items.get(position);
		GridItemView itemView = new GridItemView(context, item);

		// The parent must implement the click, long-click and touch listeners, or these casts
		// throw.
		itemView.setOnClickListener((View.OnClickListener)parent);
		itemView.setOnLongClickListener((View.OnLongClickListener)parent);
		itemView.setOnTouchListener((View.OnTouchListener)parent);

		return itemView;
	}

}
