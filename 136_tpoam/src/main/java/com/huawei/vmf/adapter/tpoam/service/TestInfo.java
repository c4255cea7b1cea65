/*
 * Holds the state of one running OAM test: its keys, task, MEG names, test parameters, timing and
 * packet/delay counters. The three result methods each run a one-job MPLSTPOAM query through a
 * fresh DefaultMOService and return the results typed by the class of the probe object. isTimeOut
 * compares the elapsed time since the recorded start with the configured timeout.
 */
package com.huawei.vmf.adapter.tpoam.service;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LBTestPara;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3LTTestPara;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnL2L3TestBase;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.tpoam.model.LbResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteResult;
import com.huawei.vmf.adapter.fservice.tpoam.model.LteltResult;

import java.util.Collection;

import org.slf4j.Logger;

public class TestInfo
{
	private static final Logger LOGGER = RunLogger.getLogger(TestInfo.class);

	/**
	 * Supplies the NE ID that getLbResult queries.
	 */
	private QAsnTPOamResKey oKey;
	private Task task;

	/**
	 * MEG name used by getLbResult. The L2/L3 queries use megName instead.
	 */
	private String strMegName;

	/**
	 * Supplies the NE ID, through mep.base.neID, for both L2/L3 result queries.
	 */
	private QAsnL2L3TestBase oBase;
	private QAsnL2L3LBTestPara oLBPara;
	private QAsnL2L3LTTestPara oLTPara;
	
	private int userID;
	/**
	 * Compared in seconds by isTimeOut.
	 */
	private int iTimeOut;
	/**
	 * A System.currentTimeMillis() value. isTimeOut subtracts it from the current time.
	 */
	private long iExecBeginTime;
	private int iCount;
	private String megName;
	private String sessionID;

	private long iLastRecTime;
	
	
	/**
	 * Builds a probe LbResult keyed by NE ID and strMegName, queues it on a new query context, and
	 * polls the service, which blocks until the query finishes.
	 */
	public Collection<LbResult> getLbResult() throws VMFException
    {
	    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(oKey.oResKey.neID);
		LbResult lbresult = new LbResult();
		lbresult.setDevID(oKey.oResKey.neID);
		lbresult.setMegName(strMegName);
		
		IMOService queryService = new DefaultMOService();
		queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, lbresult, null);
		queryService.addQueryJob(queryContext);
		queryService.poll();
		
		// Reads the results from the context that the service holds for this NE, fetched again by
		// NE ID.
		queryContext = queryService.getQueryContext(oKey.oResKey.neID);
		Collection<LbResult> lbList = queryContext.getQueryResult(LbResult.class);
        return lbList;
    }

	/**
	 * For example, with a start at 10,000 ms, a current time of 50,000 ms and iTimeOut of 10,
	 * elapsed is 40 s, which is greater than 35, so the result is true.
	 */
	public Boolean isTimeOut() 
	{
    	//计算总共执行的时间
		// allow 25s beyond the configured test timeout
        long iTotalTime = (System.currentTimeMillis() - iExecBeginTime)/1000;
        
        // Integer division truncates, so 35,999 ms elapsed counts as 35 s, which is not greater
        // than 35 for a 10 s timeout. The check is strict, so exactly the limit is not a timeout.
        if (iTotalTime > getiTimeOut() + 25)
        {
            LOGGER.error("TestInfo isTimeOut(), timeout is true.");
            return true;
        }
        
        return false;
    }
	
	/**
	 * Same query pattern as getLbResult, but the probe is an LteResult built from oBase's NE ID
	 * and megName.
	 */
	public Collection<LteResult> getL2L3LBResult() throws VMFException
	{
	    LOGGER.info("TPOAM getL2L3LBResult start.");
	    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(oBase.mep.base.neID);
		LteResult lteresult = new LteResult();
		lteresult.setDevID(oBase.mep.base.neID);
		lteresult.setMegName(megName);
		
		IMOService queryService = new DefaultMOService();
		queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, lteresult, null);
		queryService.addQueryJob(queryContext);
		queryService.poll();
		// The results are read from the context built in this method, not one fetched again from
		// the service.
		Collection<LteResult> lbList = queryContext.getQueryResult(LteResult.class);
		return lbList;
	}
	
	/**
	 * Same query pattern as getL2L3LBResult, with an LteltResult probe. The results come from the
	 * local queryContext.
	 */
	public Collection<LteltResult> getL2L3LTResult() throws VMFException
	{
	    LOGGER.info("TPOAM getL2L3LTResult start.");
		QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(oBase.mep.base.neID);
		LteltResult lteresult = new LteltResult();
		lteresult.setDevID(oBase.mep.base.neID);
		lteresult.setMegName(megName);
		
		IMOService queryService = new DefaultMOService();
		queryContext.addQueryAttributes(FeatureName.MPLSTPOAM, lteresult, null);
		queryService.addQueryJob(queryContext);
		queryService.poll();
		
		Collection<LteltResult> listLocal = queryContext.getQueryResult(LteltResult.class);
		return listLocal;
	}
	
    public QAsnTPOamResKey getKey()
    {
        return oKey;
    }

    public void setKey(QAsnTPOamResKey oKey)
    {
        this.oKey = oKey;
    }

    /**
     * The timeout in seconds. isTimeOut allows elapsed time up to this value plus 25 before
     * reporting a timeout.
     */
    public int getiTimeOut()
    {
        return iTimeOut;
    }

    public void setiTimeOut(int iTimeOut)
    {
        this.iTimeOut = iTimeOut;
    }

    /**
     * The start time in epoch milliseconds, matching System.currentTimeMillis().
     */
    public long getiExecBeginTime()
    {
        return iExecBeginTime;
    }

    public void setiExecBeginTime(long iExecBeginTime)
    {
        this.iExecBeginTime = iExecBeginTime;
    }

    public int getiCount()
    {
        return iCount;
    }

    public void setiCount(int iCount)
    {
        this.iCount = iCount;
    }

    public QAsnL2L3TestBase getoBase()
    {
        return oBase;
    }

    public void setoBase(QAsnL2L3TestBase oBase)
    {
        this.oBase = oBase;
    }

    public QAsnL2L3LBTestPara getoLBPara()
    {
        return oLBPara;
    }

    public void setoLBPara(QAsnL2L3LBTestPara oPara)
    {
        this.oLBPara = oPara;
    }

	public QAsnL2L3LTTestPara getoLTPara() {
		return oLTPara;
	}

	public void setoLTPara(QAsnL2L3LTTestPara oLTPara) {
		this.oLTPara = oLTPara;
	}

    public long getiLastRecTime()
    {
        return iLastRecTime;
    }

    public void setiLastRecTime(long iLastRecTime)
    {
        this.iLastRecTime = iLastRecTime;
    }

    public int getiTTl()
    {
        return iTTl;
    }

    public void setiTTl(int iTTl)
    {
        this.iTTl = iTTl;
    }

    public Task getTask()
    {
        return task;
    }

    public void setTask(Task task)
    {
        this.task = task;
    }

    public String getStrMegName()
    {
        return strMegName;
    }

    public void setStrMegName(String strMegName)
    {
        this.strMegName = strMegName;
    }

    public int getUserID()
    {
        return userID;
    }

    public void setUserID(int userID)
    {
        this.userID = userID;
    }

    public String getMegName()
    {
        return megName;
    }

    public void setMegName(String megName)
    {
        this.megName = megName;
    }

    public String getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(String sessionID)
    {
        this.sessionID = sessionID;
    }

    public int getRecPackNum()
    {
        return recPackNum;
    }

    public void setRecPackNum(int recPackNum)
    {
        this.recPackNum = recPackNum;
    }

    public int getMaxDelay()
    {
        return maxDelay;
    }

    public void setMaxDelay(int maxDelay)
    {
        this.maxDelay = maxDelay;
    }

    public int getMinDelay()
    {
        return minDelay;
    }

    public void setMinDelay(int minDelay)
    {
        this.minDelay = minDelay;
    }

    public int getTotalDelay()
    {
        return totalDelay;
    }

    public void setTotalDelay(int totalDelay)
    {
        this.totalDelay = totalDelay;
    }

    public int getSendPackNum()
    {
        return sendPackNum;
    }

    public void setSendPackNum(int sendPackNum)
    {
        this.sendPackNum = sendPackNum;
    }

    public int getReceiveTTl()
    {
        return receiveTTl;
    }

    public void setReceiveTTl(int receiveTTl)
    {
        this.receiveTTl = receiveTTl;
    }

    /**
     * Packet and delay counters of the test, declared after the accessors. The explicit 0
     * initializers match the default for an int field.
     */
    private int recPackNum = 0;
	private int maxDelay;
	private int minDelay;
	private int totalDelay;
	private int sendPackNum = 0;
	private int iTTl;
    	private int receiveTTl;
}
