/*
 * Exposes the string lazyClassKeyName, the same value DownloadsModuleKey holds.
 */
package app.ui.styles;

public final class DownloadsClassKey {
  public static String lazyClassKeyName = "qn.a";
}
