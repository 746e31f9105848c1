/*
 * Callback that receives each AudioEvent delivered to it.
 */
package com.renvolia.framework.player;

public interface AudioEventListener {
    void audioEventReceived(AudioEvent event);
}
