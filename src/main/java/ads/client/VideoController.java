package ads.client;

import android.os.IInterface;

import androidx.annotation.Nullable;

/**
 * Binder-backed control of an ad's video. It offers playback commands, mute state, queries for
 * playback state, position, duration and aspect ratio, and a settable lifecycle callback.
 */
public interface VideoController extends IInterface {
  void play();
  void pause();
  void stop();
  void setMuted(boolean mute);
  boolean isMuted();
  int getPlaybackState();
  float getDuration();
  float getCurrentTime();
  void setCallback(@Nullable VideoLifecycleCallbacks callback);
  float getAspectRatio();
  boolean isClickToExpand();
  @Nullable VideoLifecycleCallbacks getCallback();
  boolean hasVideoContent();
}
