/*
 * Callback fired after an image's matrix changes, called by the touch, scale, fling and zoom code.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

public interface MatrixChangeListener {

	void onMatrixChanged();

}
