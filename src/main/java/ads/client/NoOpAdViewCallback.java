/*
 * Overrides three inherited callbacks with empty bodies, so every call is ignored and its wrapper
 * arguments are never read.
 */
package ads.client;

import androidx.annotation.Nullable;

import com.google.android.gms.dynamic.b_2;
import com.google.android.gms.internal.ads.w30_2;

public final class NoOpAdViewCallback
  extends w30_2
{
  @Override
  public final void zzb(@Nullable b_2 wrapper) {}
  
  @Override
  public final void zzc() {}
  
  @Override
  public final void zzd(b_2 wrapper) {}
}
