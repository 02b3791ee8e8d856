/*
 * Wallpaper service whose onCreateEngine builds a new PhotoWallpaperEngine on each call and keeps
 * only the latest in a field, cleared in onDestroy; previewBitmap is a static slot shared across
 * classes.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

public class Galaxy_S6_Live_service extends WallpaperService {


	public static Bitmap previewBitmap;
	private PhotoWallpaperEngine engine;

	@Override
	public void onCreate() {
		super.onCreate();


	}

	@Override
	public Engine onCreateEngine() {
		engine = new PhotoWallpaperEngine(this);
		return engine;
	}


	@Override
	public void onDestroy() {
		engine = null;
		super.onDestroy();
	}
}
