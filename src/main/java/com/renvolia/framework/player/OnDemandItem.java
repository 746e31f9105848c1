package com.renvolia.framework.player;

/** One item for the on-demand player. */
public class OnDemandItem {
    public String title;
    public String description;
    public String hqUrl;
    public String lqUrl;
    public String imageUrl;
    public String mimeType;
}
