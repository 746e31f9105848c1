/*
 * Defines forty int constants with unique, consecutive values from zero, assigned in the
 * alphabetical order of their names; the class holds no state or behavior beyond these values.
 */
package app.res;

/** Data binding attribute ids. */
public class AttributeIds
{
	/**
	 * Zero goes to _all, and every other constant is positive, so no other name shares its value.
	 */
	public static final int _all = 0x00000000;
	public static final int accent = 0x00000001;
	public static final int actionColor = 0x00000002;
	public static final int alarmVM = 0x00000003;
	public static final int band = 0x00000004;
	public static final int blurRadius = 0x00000005;
	public static final int checkOnColor = 0x00000006;
	public static final int checked = 0x00000007;
	/**
	 * dB and decibels are separate ids, 8 and 10, so code must use the one it means.
	 */
	public static final int dB = 0x00000008;
	public static final int day = 0x00000009;
	public static final int decibels = 0x0000000a;
	public static final int fm = 0x0000000b;
	public static final int font = 0x0000000c;
	public static final int fragment = 0x0000000d;
	public static final int fragmentManager = 0x0000000e;
	public static final int frequencyBand = 0x0000000f;
	public static final int iconifiedByDefault = 0x00000010;
	public static final int imageErrorRes = 0x00000011;
	public static final int imageErrorUrl = 0x00000012;
	public static final int imageUrl = 0x00000013;
	public static final int liveText = 0x00000014;
	public static final int lso = 0x00000015;
	/**
	 * Sorting puts maxDB (0x16) just before minDB (0x17), even though max reads as the upper
	 * bound.
	 */
	public static final int maxDB = 0x00000016;
	public static final int minDB = 0x00000017;
	public static final int onCheckedChangedListener = 0x00000018;
	public static final int onClickListener = 0x00000019;
	public static final int onItemSelectedListener = 0x0000001a;
	public static final int onLongClickListener = 0x0000001b;
	public static final int onProgressChangeListener = 0x0000001c;
	public static final int primaryColor = 0x0000001d;
	public static final int selectedTypePosition = 0x0000001e;
	public static final int startText = 0x0000001f;
	public static final int strings = 0x00000020;
	public static final int style = 0x00000021;
	public static final int subtitle = 0x00000022;
	public static final int switchThumbColor = 0x00000023;
	public static final int switchTrackColor = 0x00000024;
	public static final int title = 0x00000025;
	public static final int toolbarVM = 0x00000026;
	/**
	 * viewModel holds the highest value, 0x27 or 39, which gives forty ids in total.
	 */
	public static final int viewModel = 0x00000027;
}
