/*
 * Framework streaming service subclassed under this app's package, adding only a TAG constant.
 */
package com.renvolia.rteradio;

import com.renvolia.framework.player.StreamingService;

public class RTEStreamingService extends StreamingService {
    
    /** TAG */
    @SuppressWarnings("unused")
    private static final String TAG = "RTEStreamingService";
}
