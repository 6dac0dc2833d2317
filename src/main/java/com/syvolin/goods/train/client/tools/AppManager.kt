/*
 * Keeps the app's open activities in one shared stack, oldest first and newest last, so callers
 * can finish one activity, all activities, or all but one. addActivity and removeActivity keep the
 * stack current, and the kill methods finish each activity they match and drop it from the stack.
 * The stack lives in the companion, so every AppManager instance shares it. Most kill methods cast
 * the stack without a null check, so addActivity must have run first.
 */
package com.syvolin.goods.train.client.tools

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack
import kotlin.system.exitProcess

open class AppManager {
    companion object {
        private var mAppManager: AppManager? = null
        /**
         * Created on first use by addActivity, removeActivity or topActivity; index 0 is the
         * oldest activity and the last element is the top.
         */
        private var mActivityStack: Stack<Activity?>? = null

        val instance: AppManager?
            get() {
                if (mAppManager == null) mAppManager = AppManager()
                return mAppManager
            }
    }

    /**
     * 移除Activity
     */
    fun removeActivity(activity: Activity?) {
        if (mActivityStack == null) mActivityStack = Stack()
        if (mActivityStack != null && mActivityStack!!.isNotEmpty()) {
            mActivityStack?.remove(activity)
        }
    }

    /**
     * 加入Activity 到容器中
     */
    fun addActivity(activity: Activity?) {
        if (mActivityStack == null) mActivityStack = Stack()
        mActivityStack?.add(activity)
    }

    /**
     * 获取使用中的Activity ： 处于堆栈顶部
     */
    val topActivity: Activity?
        get() {
            if (mActivityStack == null) mActivityStack = Stack()
            // lastElement throws when the stack is empty, so at least one activity must have been
            // added before this is read.
            return mActivityStack?.lastElement()
        }

    /**
     * 结束使用中的Activity ： 处于堆栈顶部
     */
    fun killTopActivity() {
        val activity = mActivityStack?.lastElement()
        killActivity(activity as Activity)
    }

    /**
     * 结束指定的Activity
     */

    fun killActivity(activity: Activity?) {
        if (activity != null) {
            mActivityStack?.remove(activity)
            activity.finish()
        }
    }

    /**
     * 结束指定的Activity
     */
    fun killActivity(cls: Class<*>) {
        // Removing through the iterator lets matches be finished in the same pass without a
        // concurrent-modification error.
        val it = mActivityStack?.iterator() as MutableIterator<Activity>
        while (it.hasNext()) {
            val activity = it.next()
            if (activity.javaClass == cls) {
                it.remove()
                activity.finish()
            }
        }
    }

    /**
     * 结束具体某一个Activity - > 其他的Activity
     */
    fun killOtherActivity(cls: Class<*>) {
        val it = mActivityStack?.iterator() as MutableIterator<Activity>
        while (it.hasNext()) {
            val activity = it.next()
            if (activity.javaClass != cls) {
                it.remove()
                activity.finish()
            }
        }
    }

    /**
     * 结束所有Activity
     */
    fun killAllActivity() {
        // Every entry is finished from the bottom up before the stack is emptied; with size 3 this
        // finishes indices 0, 1 and 2.
        val j = mActivityStack?.size as Int
        for (i in 0 until j) {
            if (mActivityStack?.get(i) != null) {
                (mActivityStack?.get(i) as Activity).finish()
            }
        }
        mActivityStack?.clear()
    }

    /**
     * 关闭其他Activity，只保留栈顶的Activity
     */
    fun killOtherAllActivity() {
        // Stops one short of the top: with size 3 only indices 0 and 1 are finished, then the
        // stack is rebuilt holding just the former top.
        val j = (mActivityStack?.size as Int) - 1
        for (i in 0 until j) {
            if (mActivityStack?.get(i) != null) {
                (mActivityStack?.get(i) as Activity).finish()
            }
        }
        val topActivity = mActivityStack!![mActivityStack!!.size - 1]
        mActivityStack?.clear()
        mActivityStack?.add(topActivity)

    }


    /**
     * 退出应用程序
     */

    fun AppExit(context: Context) {
        try {
            killAllActivity()
            val activityMgr = context
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.restartPackage(context.packageName)
            exitProcess(0)
        } catch (e: Exception) {
        }
    }
}
