/*
 * Holds an element's string id, position and size; image_id is package-private and is not set by
 * the constructor.
 */
package com.aldatia.niceplaycpi;

public class UIObject 
{	
	public String ID;
	
	public int x;
	public int y;
	public int width;
	public int height;
	UI_Images.ImageName image_id;
	
	public UIObject(String id,int x,int y,int width,int height) {
		super();
		this.ID = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
