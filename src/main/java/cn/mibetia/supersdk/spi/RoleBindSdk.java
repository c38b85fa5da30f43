/*
 * Role-binding extension of SuperSdk: an implementation binds a game role, queries or checks a
 * binding, and checks and requests permissions, reporting through the listener and callback passed
 * in.
 */
package cn.mibetia.supersdk.spi;

import android.app.Activity;
import android.content.Context;

import cn.mibetia.supersdk.open.SuperCheckBindValidListener;
import cn.mibetia.supersdk.open.SuperQueryRoleBindDataListener;
import cn.mibetia.supersdk.open.SuperRoleBindInfo;
import cn.mibetia.supersdk.open.SuperRoleBindListener;
import cn.mibetia.supersdk.util.permission.IMultiplePermissionsRequestCallback;
import cn.mibetia.supersdk.util.permission.IPermissionRequestCallback;
import cn.mibetia.supersdk.util.permission.PermissionOps;

import java.util.List;

/**
 * 角色绑定
 */
public interface RoleBindSdk extends SuperSdk {

	/**
	 * Nothing is returned; the outcome can reach the caller only through listener.
	 */
	public void bindRole(Activity activity, SuperRoleBindInfo info, SuperRoleBindListener listener);

	/**
	 * Takes a Context, unlike bindRole and checkBindValid, so an implementation gets no Activity
	 * for this query.
	 */
	public void queryRoleIsBind(Context context, SuperRoleBindInfo info,
			SuperQueryRoleBindDataListener listener);

	public int  getTpUid();

	/*** 检查绑定是否有效 */
	public void checkBindValid(Activity activity, SuperRoleBindInfo info, SuperCheckBindValidListener listener);

	/**
	 * 权限校验,是否授权
	 * @param act
	 *            权限常量
	 */
	public boolean isPermissionGranted(Context context, String act);

	/**
	 * 权限申请,请求权限
	 */
	public void requestPermission(Activity activity,
			PermissionOps info, IPermissionRequestCallback cb);

	/**
	 * 多权限申请,请求权限
	 */
	public void requestPermissions(Activity activity,
			List<PermissionOps> info, IMultiplePermissionsRequestCallback cb);
}
