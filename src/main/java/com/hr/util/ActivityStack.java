/*
 * Keeps a process-wide stack of open activities so that screens can be closed one at a time, in
 * bulk or by class. push adds entries to a static Stack that is created lazily on the first push.
 * The other methods read that field directly, so push must run at least once before any of them.
 * Every pop path goes through popTop, which finishes the top activity and then drops the last
 * entry.
 */
package com.hr.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.hr.DHotelApplication;

import java.util.ArrayList;
import java.util.Stack;

/**
 * ActivityStack的Activity入栈，出栈方法
 */
public class ActivityStack {

	/**
	 * Static, so every caller shares one stack; it stays null until the first push.
	 */
	public static Stack<Activity> activities;
	private static ActivityStack instance;

	private ActivityStack() {

	}

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 把activity放入栈中
	 * 
	 * @param activity
	 */
	public void push(Activity activity) {
		if (activities == null) {
			activities = new Stack<Activity>();
		}
		activities.add(activity);
	}

	/**
	 * 获取当前Activity（栈中最后一个压入的）
	 * 
	 * @return
	 */
	public Activity getTopActivity() {
		// Stack.lastElement throws NoSuchElementException on an empty stack instead of returning
		// null.
		return activities.lastElement();
	}


	/**
	 * 结束当前Activity（栈中最后一个压入的）
	 */
	public void finishTopActivity() {
		// Finishes the top activity but leaves it in the stack; popTop removes the entry
		// afterwards.
		Activity activity = activities.lastElement();		
		if (activity != null) {
			activity.finish();
			
		}

	}

	/**
	 * 结束指定的Activity
	 * 
	 * @param activity
	 */
	public void removeAndFinish(Activity activity) {
		if (activity != null) {
			// Stack.remove(Object) drops only the first equal entry, so an activity pushed twice
			// keeps its later copy.
			activities.remove(activity);
			activity.finish();
		}
	}

	/**
	 * 结束指定类名的Activity
	 * 
	 * @param cls
	 */
	public void finishActivitiesByClass(Class<?> cls) {
		// Loops over a copy because removeAndFinish removes entries from activities, which would
		// break an iterator over the live stack.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (activity.getClass().equals(cls)) {
				removeAndFinish(activity);
			}
		}
	}
	
	//pop出3个activity
	public void popThreeActivities() {
		for (int i = 0; i < 3; i++) {
			popTop();
		}
	}
	
	//pop出4个activity
	public void popFourActivities() {
		for (int i = 0; i < 4; i++) {
			popTop();
		}
	}
	
	//pop出3个activity
	public void popThreeActivitiesOnExit() {
		for (int i = 0; i < 3; i++) {
			popTop();
		}
	}
	
	
	//清掉部分的activity
	public void popUntilCount(int count) {
		Logger.log("position", "position ="+DHotelApplication.position);
		Logger.log("activityStack", "activityStack.size() ="+activities.size());
		// The surplus is taken once before the loop, since activities.size() shrinks on each pop,
		// e.g. 6 entries with count 2 pop 4.
		for (int i = activities.size() - count; i > 0; i--) {
			popTop();
		}
	}

	/**
	 * 应用退出，结束所有的Activity
	 */
	public void finishAll() {
		// Finishes entries in push order, oldest first, then empties the stack in one step.
		int size = activities.size();
		for (int i = 0; i < size; i++) {
			if (activities.get(i) != null) {
				System.out.print("--------" + activities.size());
				activities.get(i).finish();
			}

		}
		activities.clear();
	}
	
	//结束所有Activity，重启应用包并退出进程
	public void restartApp(Context context) {
        try {        
            finishAll();
            ActivityManager manager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            manager.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
        }

    }
	/**
	 * Does nothing on an empty stack, so the pop-three and pop-four methods stop quietly once
	 * fewer entries remain.
	 */
	public void popTop() {
		if (activities.size() > 0) {
			finishTopActivity();
			activities.remove(activities.size() - 1);
		}
	}

}
