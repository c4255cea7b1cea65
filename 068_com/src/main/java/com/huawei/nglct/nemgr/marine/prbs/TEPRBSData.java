/*
 * Holds one port's PRBS test state and up to MAXRESULTNUM results for display. Reported samples
 * arrive through refreshdata, which stamps their time from startTime and updates progress and test
 * state. Queried samples arrive through addQueryResult. When a list is full it drops its oldest
 * entry and adds that entry's error count to oldErrNum, while totalErrNum sums every valid count.
 * getResultData picks which list the chart reads. A TimeZoneDateBean fetched for the network
 * element formats the start time.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class TEPRBSData
{
    /**
     * 网元id，用来获取时区信息
     * */
    private int neid;
    
    /**
     * 槽道号
     * */
    private int slotid;
    
    /**
     * 端口号
     * */
    private int portid;
    
    /**
     * pathid
     * */
    private int path = 1;
    
    /**
     * 测试时间单位
     * 
     * */
    private int timeUnit;
    
    /**
     * 测试启动时间
     * */
    private long startTime;
    
    /**
     * 预计测试的次数
     * */
    private int testTime;
    
    /**
     * 是否累计
     * */
    private int isAccumulation;
    
    /**
     * 进度
     * */
    private int progress = 0;
    
    /**
     * 老的误码数，用来在累计的时候刷新页面数据时候，不需要一直反复的累加
     * */
    private long oldErrNum = 0;
    
    /**
     * 误码数，默认是0
     * */
    private long totalErrNum = 0;
    
    /**
     * 上报的结果缓存
     * */
    private LinkedList reportResult = new LinkedList();

    /**
     * 查询的结果缓存
     * */
    private LinkedList queryResult = new LinkedList();
    
    /**
     * 测试状态，正常的微秒正常，终止的为停止
     * */
    private int teststatus = 0;
    
    /**
     * 最后一次上报结果的时间
     * */
    private long lastreportTime = 0;
    
    /**
     * 当前进行中的数量
     * */
    private int currentNumber = 0;

    /**
     * 网元时间与网管时间的时间差
     */
    private long neToNmsTime = 0;
    
    /**
     * @return neToNmsTime
     */
    public long getNeToNmsTime()
    {
        return neToNmsTime;
    }

    /**
     * @param neToNmsTime 要设置的 neToNmsTime
     */
    public void setNeToNmsTime(long neToNmsTime)
    {
        this.neToNmsTime = neToNmsTime;
    }

	/**
     * 采用夏季时方式显示
     * */
    private TimeZoneDateBean timeTool;
    
    /**
     * 构造方法里面将网元id传进去来初始化时区工具
     * */
    public TEPRBSData(int neid)
    {
        this.neid = neid;
        // The time tool depends on the element's time zone settings, so it is fetched once per
        // data object; getStartTime relies on it.
        timeTool = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    }
    
    /**
     * 初始化
     * */
    public void init()
    {
        // Resets only the counters and the query list; reportResult, progress, state and times are
        // left unchanged.
        setOldErrNum(0);
        totalErrNum = 0;
        queryResult.clear();
    }
    
    /**
     * 返回queryResult
     * @return queryResult
     */
    public LinkedList getQueryList()
    {
        return queryResult;
    }
    
    /**
     * 测试终止时优先返回上报结果，没有上报结果则返回查询结果；测试中返回上报结果
     * @return 结果列表
     */
    public List getResultData()
    {          
          // For a stopped test the report list wins if it holds anything, otherwise queried
          // history is used. In any other state the report list is returned even if empty. The
          // live list field is returned, not a copy.
          if(teststatus == TEPRBSConstant.TESTSTATESTOP)
          {
           if(reportResult.size() != 0)
           {
               return reportResult;
           }
           else
           {
               return queryResult;
           }
          }
          else
          {
              return reportResult;
          }
    }
    
    /**
     * 函数功能：
     *
     *提供给绘图使用的，判断端口无效的0xFFFFFFFF改为0，让其不在图显示
     *
     * @param querydata
     * @return
     */
    private long getrealdata(long querydata)
    {
        // Any value from Invalidnum upward counts as 0, so invalid samples never add to oldErrNum
        // or totalErrNum.
        if(querydata >= TEPRBSConstant.Invalidnum){
            return 0;
        }
        return querydata;
    }
    
    /**
     * 往列表中添加查询结果
     * @param errnum
     */
    public void addQueryResult(long errnum,int firstpoint,long prbslosNum)
    {
        // 随时清理旧的数据
        if (queryResult.size() >= TEPRBSConstant.MAXRESULTNUM)
        {
            // At the cap the oldest sample is removed and its valid count moved into oldErrNum, so
            // the list stays at 100 entries. currentNumber then advances by one, letting the new
            // sample's index keep counting past the window. Below the cap the index is simply the
            // current size.
            TEPRBSNum tNum = (TEPRBSNum)queryResult.removeFirst();
            setOldErrNum(getOldErrNum() + getrealdata(tNum.getErrnum()));
            
            currentNumber++;
        }
        else
        {
            currentNumber = queryResult.size();
        }
        
        TEPRBSNum testnum = new TEPRBSNum();
        testnum.setErrnum(errnum);
        testnum.setPrbslosNum(prbslosNum);

        switch (timeUnit)
        {
            case TEPRBSConstant.SHORTTIMETEST:{
                // Happen time is startTime plus index times interval. For example, LONGTIMETEST
                // with currentNumber 3 gives startTime + 1000*60*10*3 = startTime + 1,800,000 ms.
                // An unknown timeUnit only logs, and no happen time is set.
                testnum.setHappenTime(startTime + ((long) TEPRBSConstant.MICSECOND * currentNumber));
            }break;
            case TEPRBSConstant.LONGTIMETEST:{
                testnum.setHappenTime(startTime + ((long) TEPRBSConstant.MICSECOND * 60 * 10 * currentNumber));
            }break;
            case TEPRBSConstant.SUPERLONGTIMETEST:{
                testnum.setHappenTime(startTime + ((long) TEPRBSConstant.MICSECOND * 60 * 60 * currentNumber));
            }break;
            default:
                TELogFactory.getNormalLogger().info("TEPRBSData.addQueryResult() timeUnit:" + timeUnit + " not in case!");
                break;
        }

        // Progress is the share of expected samples seen. For example, index 49 with testTime 200
        // gives (50/200)*100 = 25. With testTime 0 the division gives infinity, which casts to
        // Integer.MAX_VALUE and is then clamped to 100.
        progress = (int)(((double)(currentNumber + 1) / (double)testTime) * 100);
        if(progress > 100)
        {
            progress = 100;
        }
        
        queryResult.add(testnum);
        // totalErrNum still includes evicted samples, because eviction only moves their counts
        // into oldErrNum and does not subtract them.
        totalErrNum += getrealdata(errnum);
    }
     /**
      *添加一条记录进去
      * @param testnum
      */
    public void addReportResult(TEPRBSNum testnum)
    {
        //随时清理旧的数据
        if(reportResult.size() >= TEPRBSConstant.MAXRESULTNUM)
        {
            // Uses the same eviction rule as addQueryResult. Both lists share currentNumber, so it
            // reflects whichever list was added to last.
            TEPRBSNum tNum = (TEPRBSNum)reportResult.removeFirst();
            oldErrNum += getrealdata(tNum.getErrnum());
            currentNumber++;
        }
        else
        {
            currentNumber = reportResult.size();
        }
        
        reportResult.add(testnum);
        totalErrNum += getrealdata(testnum.getErrnum());
    }
    
    /**
     * This method and the two progress accessors are the only synchronized members.
     * TEPRBSClearBean calls this while a test is still running.
     */
    synchronized void clearReportResult()
    {
        reportResult.clear();
    }
    /**
     *设置网元id
     * @param neid
     */
    public void setNeid(int neid)
    {
        this.neid = neid;
    }

    public int getNeid()
    {
        return neid;
    }
    
    /**
     *@param slotid
     */
    public void setSlotid(int slotid)
    {
        this.slotid = slotid;
    }

    public int getSlotid()
    {
        return slotid;
    }

    /**
     * @param portid
     */
    public void setPortid(int portid)
    {
        this.portid = portid;
    }

    public int getPortid()
    {
        return portid;
    }
    
    public void setPath(int path)
    {
        this.path = path;
    }

    /**
     * protection tag
     * @return int
     */
    public int getPath()
    {
        return path;
    }

    /**
     * @param timeUnit 1是每秒一个结果，2是每10分钟一个结果，3是每60分钟一个结果
     * */
    public void setTimeUnit(int timeUnit)
    {
        this.timeUnit = timeUnit;
    }
    
    public int getTimeUnit()
    {
        return timeUnit;
    }

    /**
     * @param startTime
     */
    public void setStartTime(long startTime)
    {
        this.startTime = startTime;
    }

    public String getStartTime()
    {
        // Returns the start time as text formatted by the element's time tool; getStartTimeToLong
        // gives the raw milliseconds.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime);
        return timeTool.calendarToTime(cal);
    }

    /**
     * @return startTime
     */
    public long getStartTimeToLong()
    {
        return startTime;
    }
    
    /**
     * 获取预计的总时长，毫秒
     * @return timeTotal 总时长
     * */
    public long getTotalTesttimeInMillisecond()
    {
         long timeTotal = 0;
        // The expected duration is testTime samples times the interval. For example, testTime 6
        // with LONGTIMETEST gives 6*1000*60*10 = 3,600,000 ms; an unknown unit gives 0. The long
        // cast makes the multiplication run in long.
        switch (timeUnit)
        {
            case TEPRBSConstant.SHORTTIMETEST:
            {
                timeTotal = testTime * (long) TEPRBSConstant.MICSECOND;
            }break;
            case TEPRBSConstant.LONGTIMETEST:
            {
                timeTotal = testTime * (long) TEPRBSConstant.MICSECOND * 60 * 10;
            }break;
            case TEPRBSConstant.SUPERLONGTIMETEST:
            {
                timeTotal = testTime * (long) TEPRBSConstant.MICSECOND * 60 * 60;
            }break;
            default:break;
        }
        return timeTotal;
    }

    /**
     * @param isAccumulation
     */
    public void setAccumulation(int isAccumulation)
    {
        this.isAccumulation = isAccumulation;
    }

    /**
     * @return int
     */
    public int isAccumulation()
    {
        return isAccumulation;
    }

    /**
     * @param testtime 预计测试的次数
     */
    public void setTesttime(int testtime)
    {
        this.testTime = testtime;
    }
    
    /**
     * @return testTime
     */
    public int getTesttime()
    {
        return testTime;
    }
    
    /**
     * 刷新数据，将上报的数据啊添加到reportresult中
     * elapsetime ，测试时长
     * @param errnum，误码数
     * @param prbslosNum 丢帧数
     * */
    public void refreshdata(int elapsetime,long errnum,long prbslosNum)
    {
        long time = 0;
        // The meaning of elapsetime depends on the unit. For SHORTTIMETEST, progress compares it
        // with testTime. For the two longer units it is compared with testTime*10 or testTime*60,
        // and each unit adds 60,000 ms to the sample time. For example, LONGTIMETEST with testTime
        // 6 and elapsetime 30 gives progress 30/60*100 = 50 and time 60,000*29 = 1,740,000 ms. An
        // elapsetime of 1 lands exactly on startTime.
        switch (timeUnit)
        {
            case TEPRBSConstant.SHORTTIMETEST:
            {
                progress = (int)(((double)elapsetime / (double)testTime) * 100);
                time = (long) TEPRBSConstant.MICSECOND * (elapsetime - 1);
            }break;
            case TEPRBSConstant.LONGTIMETEST:
            {
                progress = (int)(((double)elapsetime / (double)(testTime * 10)) * 100);
                time = (long) TEPRBSConstant.MICSECOND * 60 * (elapsetime - 1);
            }break;
            case TEPRBSConstant.SUPERLONGTIMETEST:
            {
                progress = (int)(((double)elapsetime / (double)(testTime * 60)) * 100);
                time = (long) TEPRBSConstant.MICSECOND * 60 * (elapsetime - 1);
            }break;
            default:
                TELogFactory.getNormalLogger().info("TEPRBSData.refreshdata() timeUnit:" + timeUnit + " not in case!");
                break;
        }
        
        TEPRBSNum testNum = new TEPRBSNum();
        long happentime = startTime + time;
        testNum.setHappenTime(happentime);  
        testNum.setErrnum(errnum);
        testNum.setPrbslosNum(prbslosNum);
        // The sample's happen time also becomes lastreportTime, after the sample has been added.
        addReportResult(testNum);
        setLastreportTime(happentime); 
        // Reaching 100 clamps progress and marks the test stopped, which changes the rules in
        // getResultData; anything lower marks the test running.
        if(progress >= 100)
        {
            progress = 100;
            teststatus = TEPRBSConstant.TESTSTATESTOP;
        }
        else
        {
            teststatus = TEPRBSConstant.TESTSTATENORMAL;
        }
    }
    
    /**
     * 
     * @param totalErrNum
     */
    public void setTotalErrNum(long totalErrNum)
    {
        this.totalErrNum = totalErrNum;
    }

    public long getTotalErrNum()
    {
        return totalErrNum;
    }

    /**
     * @param progress
     */
    public synchronized void setProgress(int progress)
    {
        this.progress = progress;
    }
    
    /**
     * 
     * @return progress
     */
    public synchronized int getProgress()
    {
        // The stored value is clamped as well, so later reads also see at most 100.
        if (this.progress > 100)
        {
            this.progress = 100;
        }
        return this.progress;
    }
    
    /**
     * 设置测试状态
     * @param teststate
     */
    public void setTeststate(int teststate)
    {
        this.teststatus = teststate;
    }
    
    /**
     * 获取测试状态
     * @return
     */
    public int getTeststate()
    {
        return teststatus;
    }
    
    /**
     * @param oldErrNum 要设置的 oldErrNum
     */
    public void setOldErrNum(long oldErrNum)
    {
        this.oldErrNum = oldErrNum;
    }
    
    /**
     * @return oldErrNum
     */
    public long getOldErrNum()
    {
        return oldErrNum;
    }
    
    /**
     * @param lastreportTime
     */
    public void setLastreportTime(long lastreportTime)
    {
        this.lastreportTime = lastreportTime;
    }
    
    /**
     * @return lastreportTime
     */
    public long getLastreportTime()
    {
        return lastreportTime;
    } 
}
