package com.renvolia.rteradio;

/**
 * The podcasts screen, opened from the player screen with request code 3.
 */
public class PodcastsActivity extends RTEActivity {
}
