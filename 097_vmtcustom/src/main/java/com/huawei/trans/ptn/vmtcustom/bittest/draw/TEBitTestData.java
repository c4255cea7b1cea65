/*
 * TEBitTestData holds the state of one bit-error test and its most recent samples, at most 100 of
 * them. refreshdata is the feed: it turns elapsed time into a progress percentage, appends a
 * time-stamped error count and updates the run state. addReportResult keeps two running sums.
 * totalErrNum counts every valid sample ever added, and oldErrNum counts the samples pushed out of
 * the list. The drawing code reads both to scale and accumulate its bars.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.draw;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEBitTestData
{
	private int neid;
	private int slotid;
	private int subslotid;
	private int portid;
	/**
	 * Starts at -1 until a direction is set.
	 */
	private int direction = TEBitTestConstant.Invalidflag;
	private int timeUnit;
	private long startTime;
	private int testtime;
	private int isAccumulation;

	/**
	 * Progress as a percentage; refreshdata sets 100 or more to stop the test.
	 */
	private int progress = TEBitTestConstant.Normalflag;
	/**
	 * Sum of valid error counts from samples evicted from reportResult; cumulative charts start
	 * counting from it.
	 */
	private long oldErrNum = 0;
	private long totalErrNum = 0;

	/**
	 * Oldest sample first; getResultData returns this live list itself.
	 */
	private LinkedList<TEBitTestNum> reportResult = new LinkedList<TEBitTestNum>();
	private int teststate = TEBitTestConstant.TESTSTATESTOP;

	private long lastreportTime = 0;
	private static final Logger logger = LoggerFactory.getLogger(TEBitTestData.class);
	
	/**
	 * Resets only the two error sums; the sample list, progress and state stay as they are.
	 */
	public void init()
	{
		setOldErrNum(TEBitTestConstant.Normalflag);
		totalErrNum = TEBitTestConstant.Normalflag;
	}
	
	public List<TEBitTestNum> getResultData()
	{
		return reportResult;
	}

	/**
	 * Maps invalid counts, at or above Invalidnum, to 0 so they never add to either sum.
	 */
	private long getrealdata(long querydata)
	{
		if (querydata >= TEBitTestConstant.Invalidnum)
			return 0;
		return querydata;
	}

	/**
	 * Once 100 samples are held, the oldest is removed and its valid count moves into oldErrNum.
	 * Then oldErrNum plus the counts still listed equals totalErrNum, as long as both sums changed
	 * only here. Example: evicting a sample with 4 errors raises oldErrNum by 4, and adding one
	 * with 7 errors raises totalErrNum by 7.
	 */
	public void addReportResult(TEBitTestNum testnum)
	{
		if (reportResult.size() >= TEBitTestConstant.MAXRESULTNUM)
		{
			TEBitTestNum tNum = reportResult.removeFirst();
			oldErrNum += getrealdata(tNum.getErrnum());
		}
		reportResult.add(testnum);
		totalErrNum += getrealdata(testnum.getErrnum());
	}

	/**
	 * Progress is elapsetime divided by testtime scaled by the unit, times 100, truncated.
	 * Example: LONGTIMETEST, testtime 6 and elapsetime 30 give 30 / 60 * 100 = 50. An unknown unit
	 * is logged and leaves progress unchanged, but the sample is still recorded. The double cast
	 * keeps the division from truncating to 0 before the multiplication.
	 */
	public void refreshdata(int elapsetime, long errnum)
	{
		switch (timeUnit)
		{
		case TEBitTestConstant.SHORTTIMETEST:
			progress = (int) ((double) elapsetime / testtime * 100);
			break;
		case TEBitTestConstant.LONGTIMETEST:
			progress = (int) ((double) elapsetime / (testtime * 10) * 100);
			break;
		case TEBitTestConstant.SUPERLONGTIMETEST:
			progress = (int) ((double) elapsetime / (testtime * 60) * 100);
			break;
		default:
			logger.info("TEBitTestData.refreshdata() timeUnit:" + timeUnit
					+ " not in case!");
			break;
		}
		// The sample and lastreportTime share one timestamp, taken from the same Date.
		TEBitTestNum testnum = new TEBitTestNum();
		Date d = new Date();
		testnum.setHappenTime(d.getTime());
		testnum.setErrnum(errnum);
		addReportResult(testnum);
		setLastreportTime(d.getTime());
		// Reaching 100 percent or more marks the test stopped; any lower value marks it running
		// again.
		if(progress>= 100)
			teststate = TEBitTestConstant.TESTSTATESTOP;
		else
			teststate = TEBitTestConstant.TESTSTATENORMAL;
		
	}

	public synchronized void setProgress(int progress)
	{

		this.progress = progress;
	}

	public void setSubSlotid(int subSlotid)
	{
		this.subslotid = subSlotid;
	}

	public int getSubSlotid()
	{
		return this.subslotid;
	}

	public void setAccumulation(int isAccumulation)
	{
		this.isAccumulation = isAccumulation;
	}

	/**
	 * Returns the mode as an int, compared against PICACCUMODE, rather than a boolean.
	 */
	public int isAccumulation()
	{
		return this.isAccumulation;
	}

	public int getNeid()
	{
		return neid;
	}

	public void setNeid(int neid)
	{
		this.neid = neid;
	}

	public int getSlotid()
	{
		return slotid;
	}

	public void setSlotid(int slotid)
	{
		this.slotid = slotid;
	}

	public int getPortid()
	{
		return portid;
	}

	public void setPortid(int portid)
	{
		this.portid = portid;
	}

	public int getDirection()
	{
		return direction;
	}

	public void setDirection(int direction)
	{
		this.direction = direction;
	}

	public int getTimeUnit()
	{
		return timeUnit;
	}

	public void setTimeUnit(int timeUnit)
	{
		this.timeUnit = timeUnit;
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public int getTesttime()
	{
		return testtime;
	}

	public void setTesttime(int testtime)
	{
		this.testtime = testtime;
	}

	public int getProgress()
	{
		return progress;
	}

	public long getOldErrNum()
	{
		return oldErrNum;
	}

	public void setOldErrNum(long oldErrNum)
	{
		this.oldErrNum = oldErrNum;
	}

	public long getTotalErrNum()
	{
		return totalErrNum;
	}

	public void setTotalErrNum(long totalErrNum)
	{
		this.totalErrNum = totalErrNum;
	}

	public int getTeststate()
	{
		return teststate;
	}

	public void setTeststate(int teststate)
	{
		this.teststate = teststate;
	}

	public long getLastreportTime()
	{
		return lastreportTime;
	}

	public void setLastreportTime(long lastreportTime)
	{
		this.lastreportTime = lastreportTime;
	}

}
