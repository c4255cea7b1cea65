/*
 * Polls a device for the result of an IPv4 trace test, identified by device ID and test name, and
 * fills the port-IP response with each hop's address once the device reports the test finished.
 * executeTask sleeps and then calls queryIPTraceResult. That method builds a query MO, runs it
 * through a DefaultMOService and sets the shared isFinish flag. The loop stops when the trace is
 * finished or an attempt returns a nonzero code. encodeMO uses getTraceResultMap to put the hops
 * in TTL order. The final error code is stored with setError and read back through getError.
 */
package com.huawei.trans.communication.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_trans_inventory_ne.QAsnNEPingNEReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4TraceResult;
import com.huawei.vmf.adapter.fservice.diagnose.model.Ipv4TraceResultDetail;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 查询ip trace结果任务<br>
 * 
 */
public class QueryIpTraceResultTask extends
        AbstractQTask<QAsnNEPingNEReq, QAsnGetPortIpInfoRsp>
{
    /**
     * Test name that setIPTraceResultMO uses as the query key; only the constructor sets it.
     */
    private String testId = "";
    
    private int devId = 0;
    
    /**
     * Set by queryIPTraceResult whenever a result MO comes back. executeTask reads it to leave the
     * poll loop, and once it is true the error code is taken from the MO service's per-MO error.
     */
    private boolean isFinish = false;
    
    /**
     * Outcome of the last executeTask run, read through getError.
     */
    private ErrorInfo errorInfo = null;
    
    public QueryIpTraceResultTask(int devID, String testID)
    {
        this.devId = devID;
        this.testId = testID;
    }
    
    @Override
    protected void executeTask(QAsnNEPingNEReq req, QAsnGetPortIpInfoRsp rsp,
            Task task)
    {
        int errCode = 0;
        // With the fixed values this gives waitTime 3000 ms and maxTime 9600 ms. So count = 9600 /
        // 3000 + 1 = 3 + 1 = 4 attempts, with at most about 12 seconds of sleep.
        int waitTime = getQueryTime(req);
        int maxTime = getMaxQueryTime(req);
        int count = maxTime / waitTime + 1;
        for (int i = 0; i < count; i++)
        {
            try
            {
                // 休眠一个查询间隔后再尝试
                Thread.sleep(waitTime);
                
                // 获取ip trace 测试结果
                errCode = queryIPTraceResult(this.testId, rsp);
                if (isFinish || 0 != errCode)
                {
                    // 已完成或出错时退出
                    break;
                }
            }
            catch (InterruptedException e)
            {
                // An interrupted sleep records this code, but the loop goes on; if another attempt
                // runs, its return value replaces the code.
                errCode = 1107499878;
            }
        }
        
        // The code is wrapped even when it is 0, so getError is not null after a run. A 0 also
        // results when every attempt passes without the trace finishing, and then the response
        // stays empty.
        this.setError(new ErrorInfo(errCode));
    }
    
    /**
     * 查询ip trace结果
     * 
     * @return int errorcode
     */
    private int queryIPTraceResult(String testId, QAsnGetPortIpInfoRsp asnRsp)
    {
    	getLogger().info("Start to get ip trace results");
        // A new MO service is made for each attempt, so no query job or result carries over
        // between polls.
        IMOService moService = new DefaultMOService();
        int errorCode = 0;
        ErrorInfo result = null;
        // 设置query MO
        QuerySchemaTranslatorContext querySchemalContext = new QuerySchemaTranslatorContext(this.devId);
        // The MO holds only the device ID and the test name, which serve as the query condition.
        Ipv4TraceResult mo = setIPTraceResultMO(this.devId, this.testId);        
        querySchemalContext.addQueryAttributes(FeatureName.DGNTL, mo, null);
        moService.addQueryJob(querySchemalContext);
        try
        {
        	// 调用查询服务
            moService.poll();
            
        }
        catch (VMFException e)
        {
        	// A poll failure is kept here but can be replaced below. The MO service's per-MO error
        	// overrides it when no result MO came back, or when the trace has finished.
        	errorCode = e.getErrorCode();
        	getLogger().error("Error message->Fail to query Ipv4PingResult mo", e);
        }
        
        // 设置结果MO
        result = moService.getErrorInfo(mo);
        // Results are read back from the context the service holds for this device ID.
        querySchemalContext = moService.getQueryContext(this.devId);
        Collection<Ipv4TraceResult> mos = querySchemalContext.getQueryResult(Ipv4TraceResult.class);
        
        // 解析结果MO
		if (!CollectionUtils.isEmpty(mos)) {
			// Only the first returned MO is examined.
			Ipv4TraceResult resMo = mos.iterator().next();
			this.isFinish = isTraceFinished(resMo);
			if (isFinish) {
				encodeMO(resMo, asnRsp);
			}
		} else {
			// With no result MO, the service's error for this query decides the outcome; a zero
			// here lets executeTask keep polling.
			errorCode = result.getErrorCode();
		}
		
		// Once finished, the returned code is the service's per-MO error, which overrides any code
		// from a poll exception.
		if (isFinish) {
			errorCode = result.getErrorCode();
			getLogger().info("End to get ip trace results successfully");
		}
        return errorCode;
    }
    
    /**
     * 获取查询时间间隔
     * 
     * @param req
     *            请求ASN
     * @return 查询时间间隔
     */
    private int getQueryTime(QAsnNEPingNEReq req)
    {
        // The starting value is below the 3000 ms floor, so this method always returns 3000.
        int queryTime = 300;
        
        if (queryTime < 3000)
        {
            queryTime = 3000;
        }
        return queryTime;
    }
    
    private boolean isTraceFinished(Ipv4TraceResult result)
    {
        // A null MO, or any status other than FINISHED, counts as still running.
        if (null != result
                && Ipv4TraceResult.STATUS_ENUM.FINISHED.intValue() == result.getStatus()
                        .intValue())
        {
            return true;
        }
        return false;
    }
    
    /**
     * 获取执行ip trace 测试的最大等待时间
     * 
     * @param req
     *            请求ASN
     * @return 最大等待时间
     */
    private int getMaxQueryTime(QAsnNEPingNEReq req)
    {
    	// Fixed upper bound in milliseconds; it does not depend on the request.
    	int maxTime = 9600;
        return maxTime;
    }
    
    /**
     * 设置MO对象
     * 
     * @param neID
     *            网元ID
     * @param testId
     *            测试名称
     * @return Ipv4TraceResult 带查询条件实例
     */
    private Ipv4TraceResult setIPTraceResultMO(int neID,
            String testId)
    {
    	Ipv4TraceResult result = new Ipv4TraceResult();
        result.setDevID(neID);
        result.setTestName(testId);
        return result;
    }
    
    /**
     * ipTrace结果转成ASN
     * 
     * @param mo
     *            ip trace结果
     * @param asn
     *            ASN 实例
     */
    private void encodeMO(Ipv4TraceResult mo, QAsnGetPortIpInfoRsp asn)
    {
        // The map is null when the MO has no detail rows. Spring's CollectionUtils.isEmpty treats
        // null as empty, so then nothing is added to the response.
        Map<Integer, Ipv4TraceResultDetail> traceResultsMap = getTraceResultMap(mo);
		if (!CollectionUtils.isEmpty(traceResultsMap)) {
			Set<Integer> keys = traceResultsMap.keySet();
			Integer[] keyArray = new Integer[keys.size()];
	        keys.toArray(keyArray);
	        // Sorting the TTL keys puts the hops into the response in path order. For example,
	        // keys {3, 1, 2} yield entries for TTL 1, 2 and 3.
	        Arrays.sort(keyArray);
	        QAsnPortIpInfo asnPortInfo = null;
	        Ipv4TraceResultDetail resultDetail = null;
			long ip = 0;
			for (int key : keyArray) {	
				resultDetail = traceResultsMap.get(key);
				asnPortInfo = new QAsnPortIpInfo();
				// Mask, add flag and port identifiers get zero or empty values; only the device ID
				// and the hop address carry data.
				asnPortInfo.ipMask = BigInteger.valueOf(0L);
				asnPortInfo.isadd = BigInteger.valueOf(0L);
		        asnPortInfo.portIndex.neID = mo.getDevID();
		        asnPortInfo.portIndex.poSerialNum = AsnUtil.getBytes("");
		        asnPortInfo.portIndex.strFDN = AsnUtil.getBytes("");
		        asnPortInfo.portIndex.strMOC = AsnUtil.getBytes("");
		        
		        asn.olstPortIpInfo.add(asnPortInfo);
		        try {
		        	// The hop's destination address is converted to its numeric form for portIp.
		        	ip = IpAddressUtil.ipAsLong(resultDetail.getDsIpAddr());
				} catch (UnknownHostException e1) {
					getLogger().error("Error message->fail to convert ip to int format");
				}
		        asnPortInfo.portIp = BigInteger.valueOf(ip);
		        // Each hop entry gets allocErrCode 1.
		        asnPortInfo.allocErrCode = 1;
			}
		} 
    }
    
    /**
     * 获取ipTrace 详细结果信息
     * 
     * @param result
     *            ipTrace结果
     * @return Map<Integer, Ipv4TraceResultDetail>
     *         ipTrace详细结果Map
     */
    private Map<Integer, Ipv4TraceResultDetail> getTraceResultMap(Ipv4TraceResult result)
    {
    	Map<Integer, Ipv4TraceResultDetail> traceResultMap = null;
        if (!CollectionUtils.isEmpty(result.getIpv4TraceResultDetails()))
        {
        	traceResultMap = new HashMap<Integer, Ipv4TraceResultDetail>();
            for (Ipv4TraceResultDetail detailMo : result.getIpv4TraceResultDetails())
            {
            	// Details are keyed by TTL, so a later detail with the same TTL replaces the
            	// earlier one.
            	traceResultMap.put(detailMo.getTtl(), detailMo);
            }
        }
        return traceResultMap;
    }
    
    public void setError(ErrorInfo error)
    {
        this.errorInfo = error;
    }
    
    public ErrorInfo getError()
    {
        return this.errorInfo;
    }
}
