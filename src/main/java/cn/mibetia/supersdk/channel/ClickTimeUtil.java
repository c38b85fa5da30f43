/*
 * Reports whether a call falls within defaultIntervalTime milliseconds of the last accepted one;
 * only accepted calls, which return false, update the stored time.
 */
package cn.mibetia.supersdk.channel;

/**
 * 点击时间工具，用于判断是否快速重复点击
 *
 */
public class ClickTimeUtil {

	private static long lastClickTime;
	
	public static int defaultIntervalTime = 1000;
	
	//默认的间隔时间是1s
	public static boolean isFastDoubleClick(){
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < defaultIntervalTime) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
}
