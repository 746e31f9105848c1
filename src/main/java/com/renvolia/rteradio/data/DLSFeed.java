/*
 * Parses a feed whose root element's whole text is the dynamic label, wraps it in a DLSItem and
 * passes it to observers. getCurrentText returns the last parsed text, or null before the first
 * parse.
 */
package com.renvolia.rteradio.data;

import com.renvolia.framework.model.okhttp3.Feed;

import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DLSFeed extends Feed {
	private final static String TAG = DLSFeed.class.getSimpleName();
	private final static String ID_TAG = "id";
	private final static String DLS_TAG = "dls";

	DLSItem dlsItem;
	
	
	public void parseData(InputSource inputSource) {
		try {
			
				Document doc = builder.parse(inputSource);
				Element element = doc.getDocumentElement();
				
				if (element != null) {
					String dynamicLabelCombinedString = element.getTextContent();
					
					dlsItem = new DLSItem();
					dlsItem.setText(dynamicLabelCombinedString);
				}
			
			// A parse error skips notification entirely and keeps the previous item in place.
			setChanged();
			notifyObservers(dlsItem);
		} catch (SAXException e) {
		} catch (IOException e) {
		}
	}
	
	public String getCurrentText() {
		if (dlsItem != null) {
			return dlsItem.text;
		} else {
			return null;
		}
	}	
	
}
