/*
 * Parses search results the same way as RTEDataFeed, but drops entries that fail
 * RTEDataItem.isValid before the list is stored and sent to observers.
 */
package com.renvolia.rteradio.data;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RTESearchDataFeed extends RTEDataFeed {
 private final static String TAG = RTESearchDataFeed.class.getSimpleName();
 private final static String ENTRY_TAG = "entry";
 
 public RTESearchDataFeed() {
  super();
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
     // The channel filter is applied only here, so this feed's getItems and getItemById never
     // return a rejected entry.
     if (item.isValid()) {
      items.add(item);
     }
    }
   }
   this.items = items;
   setChanged();
   notifyObservers(items);
  } catch (Exception e) {
   setChanged();
   notifyObservers(new Exception(e.getMessage()));
  }
 }
}
