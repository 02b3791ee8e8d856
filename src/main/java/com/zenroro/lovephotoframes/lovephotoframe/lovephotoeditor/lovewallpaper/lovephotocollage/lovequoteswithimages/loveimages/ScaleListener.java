/*
 * Handles pinches on a TouchImageView. Begin sets the ZOOM state, each step applies the detector's
 * relative factor at the focus through applyZoom and notifies the matrix listener, and end sets
 * NONE. If the pinch left the zoom outside minZoom to maxZoom, it animates back to the nearer
 * limit.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.view.ScaleGestureDetector;

class ScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {

	ScaleListener(TouchImageView touchImageView) {
		image = touchImageView;
	}
	final TouchImageView image;

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();
		TouchImageView.applyZoom(image, (double) scaleFactor, detector.getFocusX(),
				detector.getFocusY(), true);
		if (image.matrixChangeListener != null) {
			image.matrixChangeListener.onMatrixChanged();
		}
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		image.setState(TouchMode.ZOOM);
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		image.setState(TouchMode.NONE);
		boolean animateToZoomBoundary = false;
		float targetZoom = image.currentZoom;
		// A pinch that ends at 3.4 with maxZoom 3 animates to 3 about the view centre.
		if (image.currentZoom > image.maxZoom) {
			targetZoom = image.maxZoom;
			animateToZoomBoundary = true;
		} else if (image.currentZoom < image.minZoom) {
			targetZoom = image.minZoom;
			animateToZoomBoundary = true;
		}
		if (animateToZoomBoundary) {
			ZoomRunnable runnable = new ZoomRunnable(image, targetZoom, image.viewWidth / 2, image.viewHeight / 2, true);
			TouchImageView.postRunnable(image, runnable);
		}
	}
}
