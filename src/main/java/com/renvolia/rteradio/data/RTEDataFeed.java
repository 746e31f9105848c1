/*
 * Builds one RTEDataItem for each direct child of the root named entry, matched in any case. The
 * resulting list is stored and sent to observers; if parsing fails, observers instead get an
 * Exception with the error message. Both getters return null until a parse has succeeded.
 */
package com.renvolia.rteradio.data;

import com.renvolia.framework.model.okhttp3.Feed;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RTEDataFeed extends Feed {
	@SuppressWarnings("unused")
	private final static String TAG = RTEDataFeed.class.getSimpleName();
	private final static String ENTRY_TAG = "entry";

	ArrayList<RTEDataItem> items;
	
	public RTEDataFeed() {
	}
	
	public void parseData(InputSource inputSource) {
		try {
			Document doc = builder.parse(inputSource);
			Element element = doc.getDocumentElement();
			NodeList nodes = element.getChildNodes();
			ArrayList<RTEDataItem> items = new ArrayList<RTEDataItem>();
			
			for (int x = 0; x < nodes.getLength(); x++) {
				Node node = nodes.item(x);
				if (node.getNodeName().equalsIgnoreCase(ENTRY_TAG)) {
					RTEDataItem item = new RTEDataItem();
					item.populate(node);
					items.add(item);
				}
			}
			// The list is replaced only after the whole document has parsed, so a failed parse
			// keeps the earlier items.
			this.items = items;
			setChanged();
			notifyObservers(items);
		} catch (Exception e) {
			setChanged();
			notifyObservers(new Exception(e.getMessage()));
		}
	}

	public RTEDataItem[] getItems() {
		if (items == null) {
			return null;
		} else {
			RTEDataItem[] returnItems = new RTEDataItem[items.size()];
			items.toArray(returnItems);
			return returnItems;
		}
	}

	public RTEDataItem getItemById(String channelId) {
		if (items == null) {
			return null;
		} else {
			for (RTEDataItem item : items) {
				// Returns the first entry whose channel id matches ignoring case; entries without
				// a channel id are skipped.
				if (item.channelId != null && item.channelId.equalsIgnoreCase(channelId)) {
					return item;
				}
			}
			return null;
		}
	}


}
