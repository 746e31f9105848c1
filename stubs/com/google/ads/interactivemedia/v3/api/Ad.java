// Stand-in for the IMA SDK's Ad (com.google.ads.interactivemedia.v3.api), which no registry
// serves: only the member the app calls.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    /** The advert's length in seconds. */
    double getDuration();
}
