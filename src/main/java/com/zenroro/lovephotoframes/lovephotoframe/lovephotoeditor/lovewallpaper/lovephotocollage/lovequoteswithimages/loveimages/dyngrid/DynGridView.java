package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.CreationDisplay;

import java.io.File;

/**
 * Grid that lets items be dragged onto a delete zone. Drag handling is active only after
 * setDragController has been called with a non-null controller.
 */
public class DynGridView extends GridView implements DragListener, View.OnClickListener, View.OnLongClickListener, View.OnTouchListener
{
	AlertDialog.Builder dialogBuilder;
	GridAdapter adapter;
	Context context;
	Activity activity;
	int position;
	File file;
	private DragController dragController = null;
	private DynGridViewListener listener = null;
	private boolean longPressDrag = true;
	private DeleteZone deleteView = null;
	boolean dragging = false;
	/**
	 * A drop counts as a delete only when the drop target's id equals this value.
	 */
	int deleteViewId = 300;
	
	public DynGridView(Context context,Activity activity)
	{
        super(context);

        /* dialog box */
        this.context=context;
        this.activity=activity;
    	dialogBuilder = new AlertDialog.Builder(this.context);
	}

	@Override
	public void onDragEnd()
	{
		// Drag end clears every drop target registered in onDragStart, so the next drag registers
		// a fresh set of children.
		if (dragController != null)
		{
			dragging = false;
			dragController.removeDropTargets();
			
			if (deleteView != null)
			{
				// Restores the view hidden at drag start; the two visibility swaps must stay
				// paired.
				CreationDisplay.dragHintView.setVisibility(View.VISIBLE);
				deleteView.setVisibility(View.INVISIBLE);
			}
			
			if (listener != null)
			{
				listener.onDragEnded();
			}
		}
	}

	@Override
	public void onItemDropped(final View dragged,final View target)
	{

		if (target.getId()==deleteViewId)
		{
			// The position is kept in a field so the dialog listeners can read it after this
			// method returns.
			position=getPositionForView(dragged);
	        file = new File(CreationDisplay.imagePaths[position]);
	        adapter=(GridAdapter)this.getAdapter();
	        dialogBuilder.setTitle("Confirm Delete...");
	        dialogBuilder.setMessage("Are you sure you want to delete this file permanently?");
	        dialogBuilder.setIcon(android.R.drawable.ic_menu_delete);
	        // "YES" is wired to the negative button and "NO" to the positive one, so the confirm
	        // listener sits on the negative slot.
	        dialogBuilder.setNegativeButton("YES", new ConfirmDeleteListener(this));
	        dialogBuilder.setPositiveButton("NO", new CancelDeleteListener(this));
	        // The builder is shared, so each drop resets its title, message and buttons before
	        // showing it.
	        dialogBuilder.show();
		}  
	}

	
	@Override
	public void onDragStart(DragSource dragSource, Object dragInfo, int dragAction)
	{
		if (dragController != null)
		{
			dragging = true;
			
			// Only children laid out at drag start become drop targets; the delete zone is added
			// after them.
			int cnt = getChildCount();
			
			for (int i=0; i < cnt; i++)
			{
				DropTarget target = (DropTarget)getChildAt(i);
				dragController.addDropTarget(target);
			}
			
			if (deleteView != null)
			{
				CreationDisplay.dragHintView.setVisibility(View.INVISIBLE);
				deleteView.setVisibility(View.VISIBLE);
				dragController.addDropTarget(deleteView);
			}
			
			if (listener != null)
			{
				listener.onDragStarted();
			}
		}
	}

	/**
	 * Start dragging the specified view.
	 *
	 * @param v The view being dragged.
	 * @return True.
	 */
	public boolean startDrag(View v)
	{
		// The view must implement DragSource, or this cast throws. It also acts as the drag info.
		DragSource dragSource = (DragSource)v;

		dragController.startDrag(v, dragSource, dragSource, DragController.DRAG_ACTION);

		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((dragController != null) && dragging)
		{
			// While a drag is running, key events are consumed so focus and keys cannot disturb
			// it.
			return (dragController.isDragging()) ? true : super.dispatchKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchUnhandledMove(View focused, int direction)
	{
		if ((dragController != null) && dragging)
		{
			// Returning false during a drag keeps directional focus moves from leaving the grid.
			return false;
		}
		return super.dispatchUnhandledMove(focused, direction);
	}

	/**
	 * Receives the click event for child components (images, icons, etc.), and broadcasts it to our listener (if set).
	 *
	 * @param view The view that received the click event.
	 */
	@Override
	public void onClick(View view) {

		if ((listener != null) && (view != null))
		{
			listener.onItemClick(view,getPositionForView(view),view.getId());
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// During a drag the controller decides interception; otherwise it still sees the event
		// before the grid handles it normally.
		if ((dragController != null) && dragging)
		{
			return dragController.onInterceptTouchEvent(ev);
		}
		else
		{
			// pass to controller first
			if (dragController != null)
			{
				dragController.onInterceptTouchEvent(ev);
			}
			return super.onInterceptTouchEvent(ev);
		}
	}



	@Override
	public boolean onLongClick(View v)
	{
		boolean result = false;

		// If longPressDrag is false, then a long click should not be processed;
		// onTouch() handles the drag in that case.
		if ((dragController != null) && longPressDrag)
		{

			// Delegate and start the drag if we're in touch mode.
			if (!v.isInTouchMode())
			{
				Log.e("XX", "isInTouchMode returned false. Try touching the view again.");
			}
			else
			{
				result = startDrag(v);
			}
		}

		return result;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		boolean result = false;
		int action = event.getAction();

		// If longPressDrag is false, then we need to handle the drag within onTouch, instead of onLongClick.
		if ((longPressDrag == false) && (dragController != null))
		{
			if (action == MotionEvent.ACTION_DOWN)
			{
				result = startDrag(v);
			}
		}

		return result;
	}


	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// During a drag all touch events go to the controller instead of the grid's scrolling.
		if ((dragController != null) && dragging)
		{
			return dragController.onTouchEvent(ev);
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Set the view that serves as the deletion target for dragging. It stays hidden until a drag starts.
	 *
	 * @param view The deletion target view.
	 */
	public void setDeleteView(DeleteZone view) {
		deleteView = view;
		if (deleteView != null) {
			deleteView.setVisibility(View.INVISIBLE);
		}
	}

	public void setDragController(DragController dragger) {
		// A null controller is ignored, so an existing controller is never cleared here.
		if (dragger != null) {
			dragController = dragger;
			dragController.setDragListener(this);
		}
	}

	public void setDynGridViewListener(DynGridViewListener listener) 
	{
		this.listener = listener;
	}
}
