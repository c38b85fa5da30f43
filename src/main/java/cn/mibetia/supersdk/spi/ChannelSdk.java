package cn.mibetia.supersdk.spi;

import android.app.Activity;
import android.content.Context;

import cn.mibetia.supersdk.channel.open.ChannelType;
import cn.mibetia.supersdk.open.PayInfo;

/**
 * 渠道SDK
 *
 */
public interface ChannelSdk extends SuperSdk {

	/**
	 * 返回渠道SDK的唯一识别Key
	 *
	 * @return 渠道标识
	 */
	ChannelType getChannelType();

	/*** 是否使用本SDK的角色信息提交 */

	boolean needEwRoleInfo();

	/**
	 * 获取渠道支付时的附加信息
	 */
	String getChannelPayExtra(Activity activity, PayInfo payInfo);

	/**
	 * 渠道SDK中显示的名称
	 *
	 * @return 第三方SDK名称
	 */
	String getThirdPartnerName();

	/**
	 * 渠道SDK的id
	 *
	 * @return id
	 */
	int getThirdPartnerId();

	/**
	 * 渠道SDK的id
	 *
	 * @return id
	 */
	int getThirdPartnerId(Context context);

	/**
	 * 该渠道SDK是否支持显示浮标
	 *
	 * @return 是否支持
	 */
	boolean isSupportFloat();

	/**
	 * 渠道SDK版本
	 *
	 * @return 版本号
	 */
	String getChannelSdkVersionName();

	/**
	 * 渠道SDK版本
	 *
	 * @return 版本号
	 */
	String getChannelSdkVersionCode();

}
