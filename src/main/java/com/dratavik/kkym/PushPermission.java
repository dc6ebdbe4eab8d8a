/*
 * Holds the custom permission name string used by the push service.
 */
package com.dratavik.kkym;

public final class PushPermission {
	/**
	 * 个推服务使用的自定义权限名
	 */
	public static final String PUSH_PERMISSION = "getui.permission.GetuiService.com.hhkj.kkym";
}
