/*
 * Reports runtime status. Thread count, heap usage and uptime come straight from the JMX beans.
 * Bundle names, start duration, bundle state and the load-balance flag are read from the Activator
 * registered through setFrameworkActivator; until one is registered they return an empty list, 0
 * or false. A stopping flag can be set but is never reset here, and reload goes through
 * Activator.getInstance() rather than the registered activator.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadMXBean;
import java.util.ArrayList;
import java.util.List;

public class StatusInfoUtil
{

	private static DSLogger log = DSLogger.getLog(StatusInfoUtil.class);

	private static Activator frameworkActivator;

	private static boolean isStopping = false;

	public static final String INSTANCE_NAME_PREFIX = "DesktopService";

	public static final String IN_STARTING_PROCESS = "in starting process";

	public static int getThreadCount()
	{
		ThreadMXBean threadMXBean = ManagementFactory.getThreadMXBean();
		return threadMXBean.getThreadCount();
	}

	public static long getHeapMemoryUsageUsed()
	{
		MemoryMXBean memoryMXBean = ManagementFactory.getMemoryMXBean();
		return memoryMXBean.getHeapMemoryUsage().getUsed();
	}

	static void setFrameworkActivator(Activator activator)
	{
		frameworkActivator = activator;
	}

	/**
	 * @return This Method return framework package name: "com.beldatra.base.framework"
	 * and the modules name loaded by initiative
	 * when frame work process not init will be return empty list
	 */
	public static List<String> getBundleNames()
	{
		List<String> bundleNames = new ArrayList<String>();

		if (null != frameworkActivator)
		{
			// The framework's own package name always comes first, followed by each holder's name
			// in bundleList order.
			bundleNames.add("com.beldatra.base.framework");

			for (BundleHolder holder : frameworkActivator.bundleList)
			{
				bundleNames.add(holder.getBundleName());
			}
		}

		return bundleNames;
	}

	/**
	 * Return ds instance
	 */
	public static String getDSInstance()
	{
		return System.getProperty("imap.config");
	}

	/**
	 * Return the time from process start until the framework was up
	 */
	public static long getStartTime()
	{
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		long startTime = runtimeMXBean.getStartTime();

		if (null != frameworkActivator)
		{
			// An upTime of 0 means the framework is not yet up. Otherwise the result is upTime
			// minus the JVM start timestamp in milliseconds since the epoch; for example,
			// 1,004,500 − 1,000,000 gives 4,500.
			if (frameworkActivator.upTime == 0)
			{
				return 0;
			} else
			{
				return (frameworkActivator.upTime - startTime);
			}
		} else
		{
			return 0;
		}
	}

	/**
	 * 返回进程运行时间
	 */
	public static long getRunTime()
	{
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		// Milliseconds since the JVM started, independent of the activator.
		return runtimeMXBean.getUptime();
	}

	/**
	 * 返回Module加载情况，0代表暂未启动
	 */
	public static int getBundlesState()
	{
		if (null != frameworkActivator)
		{
			// Returns the activator's value as is; 0 is also returned when no activator is
			// registered.
			return frameworkActivator.bundlesState;
		} else
		{
			return 0;
		}
	}

	/**
	 * Returns whether a load balance exists
	 */
	public static boolean existsLoadBalance()
	{
		if (null != frameworkActivator)
		{
			return frameworkActivator.existsBalance;
		} else
		{
			return false;
		}
	}

	public static boolean isFrameworkStopping()
	{
		return isStopping;
	}

	public static void setFrameworkStopping()
	{
		log.warn("Set the framework stopping status to true");
		isStopping = true;
	}

	public static void reload() {
		// Uses Activator.getInstance(), not the frameworkActivator field set through
		// setFrameworkActivator.
		Activator.getInstance().reload();
	}

}
