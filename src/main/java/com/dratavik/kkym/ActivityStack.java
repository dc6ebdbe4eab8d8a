/*
 * Keeps one shared, static stack of activities: pushActivity adds to the top, getCurrentActivity
 * reads the most recently pushed one, and the finish methods remove entries and call finish on
 * them. The stack is created by the first push, so every method except pushActivity and
 * findActivity assumes a push has already happened.
 */
package com.dratavik.kkym;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * 功能描述：Activity栈管理器
 */

public class ActivityStack {
	// Activity栈
	private static Stack<Activity> activityStack;

	private static ActivityStack instance;

	private ActivityStack()
	{
	}

	public static ActivityStack getInstance()
	{
		if (instance == null)
		{
			return instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 功能描述：页面添加到栈
	 */
	public void pushActivity(Activity activity)
	{
		if (activityStack == null)
		{
			activityStack = new Stack<>();
		}
		activityStack.add(activity);
	}

	/**
	 * 功能描述：页面出栈
	 */
	public void popActivity(Activity activity)
	{
		activityStack.remove(activity);
	}

	/**
	 * 功能描述：获取栈顶的页面
	 */
	public Activity getCurrentActivity()
	{
		return activityStack.lastElement();
	}

	/**
	 * 功能描述：结束当前页面
	 */
	public void finishCurrentActivity()
	{
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/**
	 * 功能描述：结束指定页面
	 */
	public void finishActivity(Activity activity)
	{
		// An activity that is already finishing is left in the stack untouched.
		if (activity != null && !activity.isFinishing())
		{
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 功能描述：结束指定类名的页面
	 */
	public void finishActivityByClass(Class<?> cls)
	{
		// Only the first exact-class match is finished; subclasses do not match. The break is
		// needed because finishActivity removes from the stack being iterated.
		for (Activity activity : activityStack)
		{
			if (activity.getClass().equals(cls))
			{
				finishActivity(activity);
				break;
			}
		}
	}

	/**
	 * 功能描述：结束所有页面
	 */
	public void finishAllActivities()
	{
		// Finishes by index without removing anything, then clears once, so the stack is never
		// changed mid-loop.
		for (int i = 0, size = activityStack.size(); i < size; i++)
		{
			if (null != activityStack.get(i))
			{
				activityStack.get(i).finish();
			}
		}
		activityStack.clear();
	}

	/**
	 * 功能描述：查找指定类名的页面
	 */
	public static Activity findActivity(Class<?> cls) {
		if (null == activityStack) {
			return null;
		}
		Activity activity = null;
		for (Activity aty : activityStack) {
			if (aty.getClass().equals(cls)) {
				activity = aty;
				break;
			}
		}
		return activity;
	}

	/**
	 * 功能描述：退出应用程序
	 * 
	 * @param context 上下文
	 */
	public void exitApp(Context context) {
		try
		{
			finishAllActivities();
		} catch (Exception e)
		{
		}
	}
}
