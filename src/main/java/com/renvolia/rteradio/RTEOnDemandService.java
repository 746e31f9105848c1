/*
 * Framework on-demand playback service, used unchanged under this app's package.
 */
package com.renvolia.rteradio;

import com.renvolia.framework.player.OnDemandService;

public class RTEOnDemandService extends OnDemandService {}
