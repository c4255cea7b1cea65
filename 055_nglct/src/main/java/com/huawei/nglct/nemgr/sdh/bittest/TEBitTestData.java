/*
 * Holds one port's bit error test: identity, start time, length and unit, state and progress, plus
 * two bounded result histories. refreshdata handles NE notices: it derives a point time and
 * progress from the elapsed count, appends through addReportResult and stops the test once
 * progress reaches 100. addQueryResult fills queryResult from polled values and spaces points by
 * the time unit. Each list keeps at most MAXRESULTNUM points; an evicted point's valid count moves
 * into oldErrNum and one of the valid or invalid counters. totalErrNum sums every added point,
 * counting invalid values as 0. init resets only the query side and the counters, not reportResult
 * or currentNumber.
 */
package com.huawei.nglct.nemgr.sdh.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

/**
 * 误码检测的相关数据
 */
public class TEBitTestData
{
    /**
     * If timeUnit is not one of the three time-unit codes, addQueryResult leaves a point's time at
     * 0 and refreshdata uses startTime without changing progress.
     */
    private int neid,

    slotid,

    portid,

    pathid,

    direction = 0,

    timeUnit;

    /**
     * Milliseconds since the epoch, as getStartTime passes it to Calendar.setTimeInMillis; every
     * point time is an offset from it.
     */
    private long startTime;
    
    private long neToNmsTime;

    /**
     * testtime is counted in timeUnit steps; getTotalTesttimeInMillisecond and refreshdata scale
     * it.
     */
    private int testtime, isAccumulation; // 1为累计，0为不累计

    /**
     * Percentage from 0 to 100 in addQueryResult; refreshdata does not cap it, so it can exceed
     * 100 there.
     */
    private int progress;
    
    /**
     * Sum of valid error counts from evicted points, so oldErrNum plus the remaining points gives
     * the running total.
     */
    private long oldErrNum = 0l;
    
    private long totalErrNum = 0l;
    
    /**
     * Points pushed by NE notices; queryResult below holds polled points.
     */
    private LinkedList reportResult = new LinkedList();
    private LinkedList queryResult = new LinkedList();
    
    private int teststate;
    
    /**
     * Index from startTime of the newest point, shared by both lists, so the last add on either
     * list sets it.
     */
    private int currentNumber;
    
    /**
     * Taken for this neid in the constructor and used only to format the start time.
     */
    TimeZoneDateBean timeTool;
    
    /**
     * Time of the last point added by refreshdata.
     */
    private long lastreportTime = 0;
    
    private int oldInvalPerCount = 0;
    
    private int oldValPerCount = 0;
    
    /**
     * -1 until a caller sets a port type.
     */
    private int porttype = -1;
    
    public long getNeToNmsTime()
    {
        return neToNmsTime;
    }

    public void setNeToNmsTime(long neToNmsTime)
    {
        this.neToNmsTime = neToNmsTime;
    }

    public TEBitTestData(int neid)
    {
        // Starts stopped with progress and point index 0.
        super();
        this.neid = neid;
        timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        teststate = TEBitTestConstant.TESTSTATESTOP;
        progress = 0;
        currentNumber = 0;
    }
    
    public void init()
    {
        setOldErrNum(0l);
        totalErrNum = 0l;
        queryResult.clear();
        oldInvalPerCount = 0;
        oldValPerCount = 0;
    }
    
    /**
     * 获取非上报结果
     */
    public LinkedList getQueryList()
    {
        // Returns the live list, not a copy, so changes made by a caller alter this history.
        return queryResult;
    }
    
    /**
     * 获取可显示的数据，暂存在内存里面
     */
    public List getResultData()
    {
        // While running, reported points are shown; once stopped, polled points are shown if there
        // are any, otherwise reported ones.
        if (teststate == TEBitTestConstant.TESTSTATESTOP)
        {
            if (queryResult.size() != 0)
            {
                return queryResult;
            }
            return reportResult;
        }
        else
        {
            return reportResult;
        }
    }
    
    /**
     * 网元数据返回为溢出时，重置为0
     * 
     * @param querydata
     *            网元返回数据
     * @return 实际返回数据，网元数据的错误数据返回为0
     */
    private long getrealdata(long querydata)
    {
        // Any count at or above Invalidnum adds 0 to the sums; smaller values, negatives included,
        // pass through unchanged.
        if (querydata >= TEBitTestConstant.Invalidnum)
        {
            return 0;
        }
        return querydata;
    }
    
    /**
     * 增加非上报的结果
     * 
     * @param errnum
     * @param firstpoint
     */
    public void addQueryResult(long errnum, int firstpoint)
    {
        // When full, the oldest point is evicted first so the size stays at MAXRESULTNUM. E.g.
        // with 100 points and currentNumber 99, the next add evicts one and sets currentNumber to
        // 100.
        if (queryResult.size() >= TEBitTestConstant.MAXRESULTNUM)
        {
            TEBitTestNum tNum = (TEBitTestNum) queryResult.removeFirst();
            setOldErrNum(getOldErrNum() + getrealdata(tNum.getErrnum()));
            ++currentNumber;
            if (tNum.getErrnum() >= TEBitTestConstant.Invalidnum)
            {
                ++oldInvalPerCount;
            }
            else
            {
                ++oldValPerCount;
            }
        }
        else
        {
            // Before the add, the size is the zero-based index of the new point.
            currentNumber = queryResult.size();
        }

        TEBitTestNum testnum = new TEBitTestNum();
        testnum.setErrnum(errnum);
        switch (timeUnit)
        {
            case TEBitTestConstant.SHORTTIMETEST:
                // Points are one second apart.
                testnum.setHappenTime(startTime + (long) TEBitTestConstant.MICSECOND * currentNumber);
                break;
            case TEBitTestConstant.LONGTIMETEST:
                // Points are ten minutes apart; e.g. currentNumber 3 gives startTime plus
                // 1,800,000 ms.
                testnum.setHappenTime(startTime + 10L * TEBitTestConstant.MICSECOND * 60 * currentNumber);
                break;
            case TEBitTestConstant.SUPERLONGTIMETEST:
                // Points are one hour apart.
                testnum.setHappenTime(startTime + TEBitTestConstant.MICSECOND * 3600L * currentNumber);
                break;
            default:
                TELogFactory.getNormalLogger().info("TEBitTestData.addQueryResult() timeUnit:" + timeUnit + " not in case!");
        }
        // E.g. testtime 60 and currentNumber 29 give (30/60)*100 = 50; with testtime 0 the
        // division yields Infinity, the cast gives Integer.MAX_VALUE and the cap brings it back to
        // 100.
        progress = (int) (((double) (currentNumber + 1) / (double) testtime) * TEBitTestConstant.PROGRESS_100);
        if (progress > TEBitTestConstant.PROGRESS_100)
        {
            progress = TEBitTestConstant.PROGRESS_100;
        }
        queryResult.add(testnum);
        totalErrNum += getrealdata(errnum);
    }
    
    /**
     * 增加从数据上报获取的结果
     * 
     * @param testnum
     */
    public void addReportResult(TEBitTestNum testnum)
    {
        // Evicts and counts like addQueryResult, but leaves progress alone; refreshdata sets
        // progress for this path.
        if (reportResult.size() >= TEBitTestConstant.MAXRESULTNUM)
        {
            TEBitTestNum tNum = (TEBitTestNum) reportResult.removeFirst();
            oldErrNum += getrealdata(tNum.getErrnum());
            ++currentNumber;

            if (tNum.getErrnum() >= TEBitTestConstant.Invalidnum)
            {
                ++oldInvalPerCount;
            }
            else
            {
                ++oldValPerCount;
            }
        }
        else
        {
            currentNumber = reportResult.size();
        }
        reportResult.add(testnum);
        
        // 若返回不为溢出则增加，否则不增加
        this.totalErrNum += getrealdata(testnum.getErrnum());
    }
    
    public void setNeid(int neid)
    {
        this.neid = neid;
    }
    
    public int getNeid()
    {
        return neid;
    }
    
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }
    
    public int getSlotid()
    {
        return slotid;
    }
    
    public void setPortid(int portid)
    {
        this.portid = portid;
    }
    
    public int getPortid()
    {
        return portid;
    }
    
    public void setPathid(int pathid)
    {
        this.pathid = pathid;
    }
    
    public int getPathid()
    {
        return pathid;
    }
    
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
    
    public int getDirection()
    {
        return direction;
    }
    
    public void setTimeUnit(int timeUnit)
    {
        this.timeUnit = timeUnit;
    }
    
    public int getTimeUnit()
    {
        return timeUnit;
    }
    
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }
    
    /**
     * 获取long型的开始时间
     */
    public long getStartTimeToLong()
    {
        return startTime;
    }
    
    /**
     * Formats through timeTool, using a new Calendar on each call.
     */
    public String getStartTime()
    {
        // 转换成字符串格式的时间
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);

        return timeTool.calendarToTime(cal);
    }
    
    public void setAccumulation(int isAccumulation)
    {
        this.isAccumulation = isAccumulation;
    }
    
    /**
     * Returns the stored int (1 accumulates, 0 does not), not a boolean.
     */
    public int isAccumulation()
    {
        return isAccumulation;
    }
    
    public void setTesttime(int testtime)
    {
        this.testtime = testtime;
    }
    
    public int getTesttime()
    {
        return testtime;
    }
    
    public long getTotalTesttimeInMillisecond()
    {
        long timeTotal = 0;
        // E.g. testtime 3 with LONGTIMETEST gives 3 * 600,000 = 1,800,000 ms; any other unit value
        // gives 0.
        switch (timeUnit)
        {
            case TEBitTestConstant.SHORTTIMETEST:
                timeTotal = testtime * (long) TEBitTestConstant.MICSECOND;
                break;
            case TEBitTestConstant.LONGTIMETEST:
                timeTotal = testtime * (10L * TEBitTestConstant.MICSECOND * 60);
                break;
            case TEBitTestConstant.SUPERLONGTIMETEST:
                timeTotal = testtime * (TEBitTestConstant.MICSECOND * 3600L);
                break;
            default:
                break;
        }
        return timeTotal;
    }
    
    /**
     * 从数据上报更新界面数据
     * 
     * @param elapsetime
     * @param errnum
     */
    public void refreshdata(int elapsetime, long errnum)
    {
        // 进度条所显示的值是已检测时间占总检测时间的比例
        long time = 0;
        long happentime = 0l;
        switch (timeUnit)
        {
            case TEBitTestConstant.SHORTTIMETEST:
                // Elapsed seconds over testtime; e.g. testtime 60 and elapsetime 30 give progress
                // 50 and an offset of 29,000 ms, so elapsetime 1 lands on startTime.
                progress = (int) ((elapsetime / (double) testtime) * TEBitTestConstant.PROGRESS_100);
                time = (elapsetime - 1) * (long) TEBitTestConstant.MICSECOND;
                break;
            case TEBitTestConstant.LONGTIMETEST:
                // Elapsed minutes out of testtime*10 minutes; e.g. testtime 2 and elapsetime 5
                // give progress 25 and an offset of 240,000 ms.
                progress = (int) ((elapsetime / (double) (testtime * 10)) * TEBitTestConstant.PROGRESS_100);
                time = (elapsetime - 1) * (TEBitTestConstant.MICSECOND * 6L * 10);
                break;
            case TEBitTestConstant.SUPERLONGTIMETEST:
                // Elapsed minutes out of testtime*60 minutes, one minute (60,000 ms) per step.
                progress = (int) ((elapsetime / (double) (testtime * 60)) * TEBitTestConstant.PROGRESS_100);
                time = (elapsetime - 1) * (TEBitTestConstant.MICSECOND * 3600L / 60);
                break;
            default:
                TELogFactory.getNormalLogger().info("TEBitTestData.refreshdata() timeUnit:" + timeUnit + " not in case!");
        }
        
        TEBitTestNum testNum = new TEBitTestNum();
        happentime = startTime + time;
        testNum.setHappenTime(happentime);
        
        testNum.setErrnum(errnum);
        // The point is stored before lastreportTime is set, so both hold the same time.
        addReportResult(testNum);
        setLastreportTime(happentime);
        // Progress of 100 or more stops the test; anything lower sets it running again, even if it
        // was stopped.
        if (progress >= TEBitTestConstant.PROGRESS_100)
        {
            teststate = TEBitTestConstant.TESTSTATESTOP;
        }
        else
        {
            teststate = TEBitTestConstant.TESTSTATENORMAL;
        }
    }
    
    public void setTotalErrNum(long totalErrNum)
    {
        this.totalErrNum = totalErrNum;
    }
    
    public long getTotalErrNum()
    {
        return totalErrNum;
    }
    
    /**
     * Only the progress accessors lock on this object; addQueryResult and refreshdata write the
     * field directly.
     */
    public synchronized void setProgress(int progress)
    {
        this.progress = progress;
    }
    
    public synchronized int getProgress()
    {
        return progress;
    }
    
    public void setTeststate(int teststate)
    {
        this.teststate = teststate;
    }

    public int getTeststate()
    {
        return teststate;
    }

    public void setOldErrNum(long oldErrNum)
    {
        this.oldErrNum = oldErrNum;
    }

    public long getOldErrNum()
    {
        return oldErrNum;
    }

    public void setLastreportTime(long lastreportTime)
    {
        this.lastreportTime = lastreportTime;
    }

    public long getLastreportTime()
    {
        return lastreportTime;
    }

    /**
     * @return 返回 oldInvalPerCount
     */
    public int getOldInvalPerCount()
    {
        return oldInvalPerCount;
    }

    /**
     * @param oldinvalPerCount
     *            要设置的 oldInvalPerCount
     */
    public void setOldInvalPerCount(int oldinvalPerCount)
    {
        oldInvalPerCount = oldinvalPerCount;
    }

    /**
     * @return 返回 oldValPerCount
     */
    public int getOldValPerCount()
    {
        return oldValPerCount;
    }

    /**
     * @param oldvalPerCount
     *            要设置的 oldValPerCount
     */
    public void setOldValPerCount(int oldvalPerCount)
    {
        oldValPerCount = oldvalPerCount;
    }

    /**
     * @return 返回 porttype
     */
    public int getPorttype()
    {
        return porttype;
    }

    /**
     * @param porttype
     *            要设置的 porttype
     */
    public void setPorttype(int porttype)
    {
        this.porttype = porttype;
    }
}
