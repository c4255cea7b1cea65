/*
 * Holds one port's bit-test state: settings, progress, test state and two capped lists of error
 * samples. refreshdata handles live reports: it updates progress from elapsed time, appends a
 * timestamped sample and stops the test at 100%. addQueryResult appends queried samples whose
 * times are spaced from startTime by the time unit. Each list keeps at most MAXRESULTNUM entries
 * and moves evicted counts into oldErrNum, while totalErrNum sums every added sample, with invalid
 * counts taken as 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TEBitTestData
{

	
	// 网元ID
	private int neid;
	// 槽位ID
	private int slotid;
	// 子槽位ID
	private int subslotid;
	// 端口号
	private int portid;
	// 方向
	private int direction = -1; 
	// 误码测试时间单位
	private int timeUnit;
	// 误码测试开始时间
	private long startTime;
	// 误码测试时间
	private int testtime;
	// 是否累积显示总误码/秒
	private int isAccumulation;
	// 测试进程
	private int progress = 0;
	// 超出最大记录数后被移除记录的误码累计值
	private long oldErrNum = 0;
	// 总误码数
	private long totalErrNum = 0;
	// 实时上报数据 -- 误码如果大于100条，直接删除第一条的值
	private LinkedList<TEBitTestNum> reportResult = new LinkedList<TEBitTestNum>();
	// 实时查询结果
	private LinkedList<TEBitTestNum> queryResult = new LinkedList<TEBitTestNum>();
	// 测试状态
	private int teststate = TEBitTestConstant.TESTSTATESTOP;
	
	// 最后一次的数据上报时间
	private long lastreportTime = 0;
	
	
	/**
	 * Resets only the query side and the totals. reportResult, progress and state are kept.
	 */
	public void init()
	{
		
		setOldErrNum(0);
		totalErrNum = 0;
		queryResult.clear();
		
	}
	
	public LinkedList<TEBitTestNum> getQueryList()
	{
		
		return queryResult;
		
	}
	
	public List<TEBitTestNum> getResultData()
	{
		
		// A stopped test shows its query results if there are any and its live reports otherwise.
		// A running test always shows the reports.
		if(teststate == TEBitTestConstant.TESTSTATESTOP)
		{
			
			if(queryResult.size() != 0)
			{
				
				return queryResult;
				
			}
			
			return reportResult;
			
		}
		
		return reportResult;
		
		
	}
	
	private long getrealdata(final long querydata)
	{
		
		// Counts at or above Invalidnum (0x00FFFFFF) are treated as 0, so such a sample adds
		// nothing to oldErrNum or totalErrNum.
		if(querydata >= TEBitTestConstant.Invalidnum)
		{
			
			return 0;
			
		}
		
		return querydata;
		
	}
	
	public void addQueryResult(final long errnum,final int firstpoint){
		
		// Eviction happens before the add, so the list never exceeds 100 entries. The 101st call
		// drops the oldest sample and adds its count to oldErrNum.
		if(queryResult.size() >= TEBitTestConstant.MAXRESULTNUM){
			//1. 取第一个元素，进行移除它；
			TEBitTestNum tNum = queryResult.removeFirst();
			//2. 对应error值累加完成历史误码数
			setOldErrNum(getOldErrNum() + getrealdata(tNum.getErrnum()));
		}
		
		TEBitTestNum testnum = new TEBitTestNum();
		testnum.setErrnum(errnum);
		// The sample's index after any eviction sets its time offset.
		int size = queryResult.size();
		
		// Unit 1 spaces samples 1 s apart, unit 2 ten minutes and unit 3 one hour. With unit 2,
		// the sample at size 2 gets startTime + 1,200,000 ms. Other units only log, and happenTime
		// stays 0.
		switch (timeUnit) {
		case 1:
			testnum.setHappenTime(startTime + TEBitTestConstant.MICSECOND * size);
			break;

		case 2:
			testnum.setHappenTime(startTime + 60000L * 10 * size);
			break;
			
		case 3:
			testnum.setHappenTime(startTime + 60000L*60*size);
			break;
			
		default:
			TELogFactory.getNormalLogger().info("TEBitTestData.addQueryResult() timeUnit:" + timeUnit + " not in case!");
			break;
		}
		
		
		// Progress is firstpoint as a truncated percentage of testtime: firstpoint 3 with testtime
		// 8 gives 37.
		progress = (int) (((double) firstpoint / testtime) * 100.00);
		
		queryResult.add(testnum);
		
		totalErrNum += getrealdata(errnum);
		
	}
	
	public void addReportResult(TEBitTestNum testnum)
	{
		
		// Same cap and eviction as addQueryResult. The caller supplies the sample's time.
		if(reportResult.size() >= TEBitTestConstant.MAXRESULTNUM)
		{
			
			//1.取第一个元素，进行移除它；
			TEBitTestNum tNum = reportResult.removeFirst();
			//2.对应error值累加完成历史误码数
			oldErrNum += getrealdata(tNum.getErrnum());
			
		}
		
		reportResult.add(testnum);
		
		totalErrNum += getrealdata(testnum.getErrnum());
		
	}
	
    
	// 判断进度 数据上报时表格刷新逻辑 --增加测试结果列表
	public void refreshdata(int elapsetime,long errnum)
	{
		
		// elapsetime is divided by the test length for the unit: testtime for unit 1, testtime*10
		// for unit 2 and testtime*60 for unit 3. For unit 2, testtime 3 and elapsetime 15,
		// progress is 15/30 = 50%. Other units leave progress unchanged.
		switch (timeUnit) {
		case 1:
			progress = (int)(((double) elapsetime / testtime) * 100.00);
			break;

		case 2:
			progress = (int)(((double) elapsetime / (testtime * 10)) * 100.00);
			break;
			
		case 3:
			progress = (int)(((double) elapsetime / (testtime * 60)) * 100.00);
			break;
			
		default:
			TELogFactory.getNormalLogger().info("TEBitTestData.refreshdata() timeUnit:" + timeUnit + " not in case!");
			break;
		}
		
		/*
		 * 动态刷新测试结果
		 */
		
		TEBitTestNum testNum = new TEBitTestNum();
		
		// One timestamp serves as the sample time and as lastreportTime, which
		// TEBitInitTable.handledata checks for 0.
		Date d = new Date();
		
		testNum.setHappenTime(d.getTime());
		
		testNum.setErrnum(errnum);
		
		addReportResult(testNum);
		
		setLastreportTime(d.getTime());
		
		// Reaching 100% stops the test. Any lower value sets it running, even after a stop.
		if(progress >=  100)
		{
			
			teststate = TEBitTestConstant.TESTSTATESTOP;
			
		}else{
			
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



	public synchronized void setProgress(int progress)
	{
		
		this.progress = progress;
		
	}



	public int getProgress()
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

	public void setSubSlotid(int subSlotid)
	{
		
		this.subslotid = subSlotid;
		
	}

	public int getSubSlotid()
	{
		
		return subslotid;
		
	}

	public void setPortid(int portid)
	{
		
		this.portid = portid;
		
	}

	public int getPortid()
	{
		
		return portid;
		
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

	public long getStartTime()
	{
		
		return startTime;
		
	}

	public void setAccumulation(int isAccumulation)
	{
		
		this.isAccumulation = isAccumulation;
		
	}

	/**
	 * Returns the stored int mode unchanged, not a boolean.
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
	
	
	
	
	
	
}
