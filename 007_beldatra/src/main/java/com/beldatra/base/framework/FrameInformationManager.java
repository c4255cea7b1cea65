/*
 * Collects start-up facts in one process-wide singleton. record(key, value) stores plain
 * parameters and record(key, value, isSuccess) stores pass/fail check results, each in a
 * concurrent map that ignores null values. toString and printInfo render both maps into a framed
 * text report headed by the JVM start time. Separately, a start flag guarded by lock lets threads
 * block in waitStarted until some thread calls setStarted.
 */
package com.beldatra.base.framework;

import com.beldatra.base.framework.log.DSLogger;

import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FrameInformationManager
{

	private static final DSLogger LOG = DSLogger
			.getLog(FrameInformationManager.class);
	private static FrameInformationManager instance = new FrameInformationManager();
	private static final String FRAME_PARAMETER_VM = "JVM infomation";
	private Map<String, Object> parameterMap = new ConcurrentHashMap<String, Object>();
	private Map<String, CheckResult> checkResultMap = new ConcurrentHashMap<String, CheckResult>();
	private final Object lock = new Object();
	/**
	 * Written only inside synchronized(lock) in setStarted and read in the waitStarted loop.
	 */
	private volatile boolean isStarted = false;

	public void waitStarted()
	{
		synchronized (lock)
		{
			// Wakes on notifyAll and also rechecks every 500 ms. An interrupt is logged and the
			// loop continues, so the method returns only after setStarted has run.
			while(!isStarted)
			{
				try
				{
					lock.wait(500);
				}
				catch (InterruptedException e)
				{
					LOG.error("waitStarted interrupted.");
				}
			}
		}
	}

	public static void recordJVMParameter() {
		// Stores the JVM input arguments, rendered as one bracketed list string, under the "JVM
		// infomation" key.
		instance.record(FRAME_PARAMETER_VM, Arrays.toString(ManagementFactory.getRuntimeMXBean().getInputArguments().toArray()));
	}

	public void setStarted()
	{
		synchronized (lock)
		{
			isStarted = true;
			LOG.warn("ds started : " + isStarted);
			lock.notifyAll();
		}
	}

	private FrameInformationManager()
	{
	}

	public static FrameInformationManager getInstance()
	{
		return instance;
	}

	public static void printInfo()
	{
		// The report is written at error level, followed by blank lines as a separator.
		LOG.error(FrameInformationManager.getInstance().toString());
		LOG.error("\n\n\n");
	}

	public void record(String key, Object value)
	{
		if (value != null)
		{
			// A null value is skipped silently; a null key with a non-null value would make
			// ConcurrentHashMap throw.
			parameterMap.put(key, value);
		}
	}

	public void record(String key, Object value, boolean isSuccess)
	{
		// Unlike the two-argument record, this checks the key too, so null keys are dropped here.
		if (key != null && value != null)
		{
			CheckResult result = new CheckResult(isSuccess, value);
			checkResultMap.put(key, result);
		}
	}

	private static String getStartTime()
	{
		RuntimeMXBean runtimeMXBean = ManagementFactory.getRuntimeMXBean();
		return new Date(runtimeMXBean.getStartTime()).toString();
	}

	@Override
	public String toString()
	{
		return getInformation(parameterMap, checkResultMap);
	}
	String getInformation(Map<String, Object> parameterMap,
			Map<String, CheckResult> checkResultMap)
	{
		StringBuffer info = new StringBuffer(System.lineSeparator());
		info.append(
				"[======================DS Start Information======================] ")
				.append(getStartTime()).append(System.lineSeparator());
		for (Map.Entry<String, Object> entry : parameterMap.entrySet())
		{
			String name = entry.getKey();
			String value = entry.getValue().toString();
			info.append(name).append(getSeparetor(name)).append(value).append(
					System.lineSeparator());
		}
		info.append(
				"[----------------------check item information--------------------]")
				.append(System.lineSeparator());

		// With no check results recorded, the report shows a single "All check item" line marked
		// Passed.
		if (checkResultMap.isEmpty())
		{
			String all = "All check item";
			info.append(all)
					.append(getSeparetor(all))
					.append("------------------Passed")
					.append(System.lineSeparator());
		} else
		{
			for (Map.Entry<String, CheckResult> enrty : checkResultMap
					.entrySet())
			{
				String name = enrty.getKey();
				String value = enrty.getValue().toString();
				info.append("[").append(name).append("]").append(
						getSeparetor(name)).append(value).append(
						System.lineSeparator());
			}
		}
		info
				.append(
						"[======================DS End Information=========================]");
		return info.toString();
	}

	private String getSeparetor(String name)
	{
		StringBuffer sp = new StringBuffer("");
		// Pads names to rough tab alignment. For example, "JVM infomation" has 14 chars, 14/8 = 1,
		// so 4 tabs are added; names of 40 or more chars get none because j is 0 or less.
		int j = 5 - name.length() / 8;
		for (int i = 0; i < j; i++)
		{
			sp.append("\t");
		}
		return sp.toString();
	}

	/**
	 * Swaps in new empty maps rather than clearing the existing ones.
	 */
	void clear()
	{
		parameterMap = new ConcurrentHashMap<String, Object>();
		checkResultMap = new ConcurrentHashMap<String, CheckResult>();
	}

	/**
	 * Renders as the description followed by a dash run and then "Passed" or "Failed".
	 */
	private static class CheckResult
	{
		protected boolean ok = false;
		protected Object desc = null;

		private CheckResult()
		{
			ok = true;
			desc = "--";
		}

		private CheckResult(boolean ok, Object desc)
		{
			this.ok = ok;
			this.desc = desc;
		}

		@Override
		public String toString()
		{
			return desc.toString() + "------------------"
					+ ((ok) ? "Passed" : "Failed");
		}
	}
}
