/*
 * Keeps the parameters and results of one bit-error test on one port: node, slot, port and path,
 * time unit, start time, test length, and two capped lists of TEPRBSNum samples, one for queried
 * data and one for reported data. addQueryResult and refreshdata (through addReportResult) each
 * append a sample and stamp it with a time taken from startTime and timeUnit. When a list is full,
 * the oldest sample is dropped and its error count is folded into oldErrNum. totalErrNum and
 * lostPackageNum accumulate as samples arrive. Both add paths write the shared index
 * currentNumber, and teststatus decides which list getResultData returns.
 */
package com.huawei.nglct.nemgr.ngwdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;

import java.util.Calendar;

import java.util.LinkedList;
import java.util.List;

public class TEPRBSData
{
	private int neid;//节点id
	private int slotid;//槽位
	private int portid;//端口
	private int path = 1;//通道
	private int timeUnit;//时间单位
	private long startTime;//开始时间
	private int testTime;//测试时间
	private int isAccumulation;//是否积累图
	private int progress = 0;//进度
	private long oldErrNum =0;
	private long totalErrNum =0;
	private long lostPackageNum = 0;//丢包总数
	/**
	 * Holds samples built by refreshdata; addReportResult caps it at TEPRBSConstant.MAXRESULTNUM
	 * entries.
	 */
	private  LinkedList reportResult = new LinkedList();
	private  LinkedList queryResult = new LinkedList();
	private int teststatus = 0;//0：任务停止 1：任务正常继续 -1:未产生任何数据 初始化为0
	private int direction = 0; // 单向、双向标志
	private long lastreportTime = 0;//上次上报的时间
	private long neToNmsTime = 0;//网元和nms的时间差
	
	/**
	 * Index of the newest sample. addQueryResult uses it for the sample time and the progress, and
	 * addReportResult also rewrites it.
	 */
	private int currentNumber = 0; //与循环缓冲区相关的索引
	
	public TEPRBSData(int neid)
	{
		this.neid = neid;
	}

	/**
	 *  清除查询数据和误码计数
	 */
	public void init()
	{
		setOldErrNum(0);
		totalErrNum = 0;
		lostPackageNum = 0;
		queryResult.clear();
	}
	
	public LinkedList getQueryList()
	{
		return queryResult;
	}
	
	public List getResultData()
	{
		//任务停止时优先返回上报数据
		if(teststatus == 0)
		{
			if(reportResult.size() !=0)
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
	
	//无效值按0计算
	private long getrealdata(long querydata)
	{
		// Readings at or above TEPRBSConstant.Invalidnum are markers, not counts, so the totals
		// treat them as 0.
		if(querydata >= TEPRBSConstant.Invalidnum)
		{
			return 0;
		}
		return querydata;
	}
	
	public void addQueryResult(long errnum ,int firstpoint,long prbslosNum)
	{
		// Once the list is full, firstpoint is ignored: each call drops the oldest sample, credits
		// its error count to oldErrNum and moves the index on by one.
		if(queryResult.size() >= TEPRBSConstant.MAXRESULTNUM)
		{
			TEPRBSNum tNum = (TEPRBSNum)queryResult.removeFirst();
			setOldErrNum(getOldErrNum() +getrealdata(tNum.getErrnum()));
			currentNumber++;
		}
		else
		{
			currentNumber = firstpoint;
		}
		
		TEPRBSNum testnum = new TEPRBSNum();
		testnum.setErrnum(errnum);
		testnum.setPrbslosNum(prbslosNum);
	    // Multipliers are milliseconds per step: 1 s, 10 min and 1 h. For example, with unit 2 and
	    // currentNumber 3, the time is startTime + 1,800,000. Any other unit only logs, and the
	    // sample keeps its default happen time.
	    switch (timeUnit)
	    {
	      case 1:
            testnum.setHappenTime(this.startTime + 1000L * this.currentNumber);
	        break;
	      case 2:
	        testnum.setHappenTime(this.startTime + 600000L * this.currentNumber);
	        break;
	      case 3:
	        testnum.setHappenTime(this.startTime + 3600000L * this.currentNumber);
	        break;
	      default:
	        TELogFactory.getNormalLogger().info("TEPRBSData.addQueryResult() timeUnit:" + timeUnit +  " not in case!");
	    }

		
		// Worked value: testTime 60 and currentNumber 29 give 30/60*100 = 50. With testTime 0, the
		// double division gives infinity, the cast gives Integer.MAX_VALUE, and the clamp below
		// turns that into 100.
		this.progress = (int)((double)(currentNumber+1)/testTime*100);

		// 进度最多为100
		if (progress > 100)
		{
			progress = 100;
		}

		
		queryResult.add(testnum);
		
		totalErrNum +=getrealdata(errnum);
		// Unlike the error count, the loss count is added without the invalid-value filter.
		lostPackageNum += prbslosNum;
		
	
	}
	
	/**
	 * Multiplies testTime by the milliseconds in one unit step; for example, testTime 6 with the
	 * 600000 ms unit gives 3,600,000. Any unlisted unit yields 0.
	 */
	public long getTotalTesttimeInMillisecond()
	{
		long timeTotal = 0L;
		switch (timeUnit)
		{
		case TEPRBSConstant.SHORTTIMETEST:
			timeTotal =  this.testTime * 1000L;
			break;
		case TEPRBSConstant.LONGTIMETEST:
			timeTotal =  this.testTime * 600000L;
			break;
		case 3:
			timeTotal =  this.testTime * 3600000L;
			break;
		default:
			timeTotal = 0L;
		}
		return timeTotal;
	}
	
	public void addReportResult(TEPRBSNum testnum)
	{
		if(reportResult.size() >= TEPRBSConstant.MAXRESULTNUM)
		{
			TEPRBSNum tNum = (TEPRBSNum)reportResult.removeFirst();
			oldErrNum +=getrealdata(tNum.getErrnum());
			currentNumber++;
		}
		else
		{
			// Read before the add, the size is the index the new sample will take.
			currentNumber = reportResult.size();
		}
		
		reportResult.add(testnum);
		totalErrNum +=getrealdata(testnum.getErrnum());
		lostPackageNum += testnum.getPrbslosNum();
	}

	
	/**
	 *  <清除上报数据> <br>
	 */
	//只清除了上报数据，查询数据保留
	synchronized void clearReportResult()
	{
		reportResult.clear();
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
	public void setPath(int path)
	{
		this.path = path;
	}
	public int getPath()
	{
		return path;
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
	 * 获取测试开始时间字符串（网元时区）
	 */
	public String getStartTime()
	{
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(startTime);
		return TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).calendarToTime(cal);
	}

	public long getStartTimeToLong()
	{
		return startTime;
	}

	public long getLostPackageNum()
	{
		return lostPackageNum;
	}
	
	public void setAccumulation(int isAccumulation)
	{
		this.isAccumulation = isAccumulation;
	}
	public int isAccumulation()
	{
		return isAccumulation;
	}
	public void setTesttime(int testtime)
	{
		this.testTime = testtime;
	}
	public int getTesttime()
	{
		return testTime;
	}
	//错误秒数
	public void refreshdata(int elapsetime,long errnum ,long prbslosNum)
	{
		long time = 0;
		switch (timeUnit)
		{
		case TEPRBSConstant.SHORTTIMETEST:
			progress = (int)((double)(elapsetime)/testTime*100);
			time = (elapsetime -1)*1000L;
			break;
		case TEPRBSConstant.LONGTIMETEST:
			progress = (int)((double)(elapsetime)/(testTime*10)*100);	
			time = (elapsetime -1)*60000L;
			break;
		case TEPRBSConstant.SUPERLONGTIMETEST:
			progress = (int)((double) elapsetime / (this.testTime * 60) * 100.0);
			time = (elapsetime -1)*60000L;
			break;
		default:
			TELogFactory.getNormalLogger().info("TEPRBSData.refreshdata() timeUnit:" + timeUnit +  " not in case!");
		}
		
		TEPRBSNum testNum = new TEPRBSNum();
		long happentime =startTime+time;
		testNum.setHappenTime(happentime);
		testNum.setErrnum(errnum);
		testNum.setPrbslosNum(prbslosNum);
		// The sample is stored first; lastreportTime then records its stamp.
		addReportResult(testNum);
		setLastreportTime(happentime);
		
		// Reaching 100 percent marks the test stopped, which makes getResultData still prefer
		// reported data.
		if(progress >=100)
		{
			progress = 100;
			teststatus = TEPRBSConstant.TESTSTATESTOP;
		}
		else
		{
			teststatus = TEPRBSConstant.TESTSTATENORMAL;
		}
	
	}
	// 积累错误
	public void setTotalErrNum(long totalErrNum) {
		this.totalErrNum = totalErrNum;
	}
	//积累错误
	public long getTotalErrNum() {
		return totalErrNum;
	}
	
	public synchronized void setProgress(int progress)
	{
		this.progress = progress;
	}
	
	public int getProgress()
	{
		//进度最多为100
		if(progress>100)
		{
			progress = 100;
		}
		return progress;
	}
	
	public void setTeststate(int teststate)
	{
		this.teststatus = teststate;
	}
	 
	public int getTeststate()
	{
		return teststatus;
	}
	public void setOldErrNum(long oldErrNum) {
		this.oldErrNum = oldErrNum;
	}

	public long getOldErrNum() {
		return oldErrNum;
	}
	
	public void setLastreportTime(long lastreportTime) {
		this.lastreportTime = lastreportTime;
	}
	public long getLastreportTime() {
		return lastreportTime;
	}
	public int getDirection() 
	{
		return direction;
	}
	public void setDirection(int direction) 
	{
		this.direction = direction;
	}
	
	public long getNeToNmsTime()
	{
		return neToNmsTime;
	}
	public void setNeToNmsTime(long neToNmsTime)
	{
		this.neToNmsTime = neToNmsTime;
	}
}
