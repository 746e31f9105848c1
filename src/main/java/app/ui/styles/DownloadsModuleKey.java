/*
 * Exposes lazyClassKeyName, the same string DownloadsClassKey holds, as a static field.
 */
package app.ui.styles;

public final class DownloadsModuleKey {
  public static String lazyClassKeyName = "qn.a";
}
