/*
 * Holds one dynamic label text, empty until set.
 */
package com.renvolia.rteradio.data;

public class DLSItem {

	String text = "";
	
	public void setText(String text) {
		this.text = text;
	}
}
