/*
 * Holds one grid cell's display data: size, padding, image resource, title, image path and id. The
 * item view reads these when it builds itself.
 */
package com.zenroro.lovephotoframes.lovephotoframe.lovephotoeditor.lovewallpaper.lovephotocollage.lovequoteswithimages.loveimages.dyngrid;

public class GridItem {

	private int width;
	private int height;
	private int padding;
	private int imageResId;
	private int id;
	private String title;
	String imagePath;

	public GridItem(String title, double width, double height,
					 int padding, int imageResId,String imagePath, int id)
	{

		// Width and height arrive as doubles and are truncated toward zero, so 120.9 becomes 120.
		this.width = (int)width;
		this.height = (int)height;
		this.padding = padding;
		this.title = title;
		this.imageResId = imageResId;
		this.imagePath = imagePath;
		this.id = id;
	}

	public int getWidth() 
	{
		return width;
	}

	public int getHeight() 
	{
		return height;
	}

	public int getPadding() 
	{
		return padding;
	}

	public String getTitle() 
	{
		return title;
	}

	public String getImagePath() 
	{
		return imagePath;
	}

	public int getImageResId()
	{
		return imageResId;
	}

	public int getId() 
	{  
		return id;
	}

	/**
	 * Every item allows dragging.
	 */
	public boolean isEnabled() 
	{
		return true;
	}
}
