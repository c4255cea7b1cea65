/*
 * Builds a health-check response with one entry per row that TENemgrDBDao.getCVFrameData returns.
 * Each entry holds the row's NE id, name, IP, CC period and next-hop value as name/value pairs.
 * executeTask takes the first NE id in the request and resolves it through TEProxyUtil to a
 * process handle. It then opens the database whose name ends in that handle and turns each row
 * into one QAsnHealthCheckTaskItemResult. The response's error code starts as success and becomes
 * a failure code only when no handle is found.
 */
package com.huawei.weblct.ptn.healthcheckitems.task;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.weblct.ptn.healthcheckitems.common.TEHealthCheckCommon;
import com.huawei.weblct.ptn.healthcheckitems.db.TENemgrDBDao;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckCVFrame;
import com.huawei.weblct.ptn.healthcheckitems.util.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEHealthCheckCVFrameCheckTask{
    private static Logger log = TEHealthCheckCommon.getLogger();
    /**
     * Gathers one result per database row; executeTask appends to it inside the loop and copies
     * its entries into the response at the end.
     */
    List<QAsnHealthCheckTaskItemResult> resultList = new ArrayList<>();
    
    public void executeTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp){
        log.info("start cvFrame check task...");
        log.info("cvFrame check req is :" + AsnUtil.toString(req));
        // Success is set before any check, so the early return on an empty NE list still leaves a
        // success code in the response.
        rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(true, 0, String.valueOf("").getBytes());
        
        QAsnHealthCheckTaskItemResult asnResult;
        QAsnNameAndValueString nvString = null;
        if(req.neList.isEmpty()){
            log.error("TEHealthCheckCVFrameCheckTask: there is no ne! ");
            return;
        }
        // Only the first NE in the request selects the database; the other NE ids in the list are
        // not read.
        int neid = (int) req.neList.get(0);
        ProcessInfo processInfo = new ProcessInfo();
        int procHandle = 0;
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        // A handle is kept only when the lookup returns 0 and the process id matches this
        // character; otherwise procHandle stays 0 and the check below fails the task.
        if(result == 0 && processInfo.getProcID().charValue() == '\u0fb9'){
            procHandle = processInfo.getProcHandle();
        }
        if( 0 == procHandle){
            log.info("TEHealthCheckCVFrameCheckTask: get the procHandle fail! ");
            rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(false, 1107499878, String.valueOf("").getBytes());
            return;
        }
        // Example: a handle of 7 gives the database name nemgr_transDB_7.
        String database = "nemgr_transDB_" + procHandle;
        TENemgrDBDao dbDao = new TENemgrDBDao(database);
        List<TEHealthCheckCVFrame> resultData = dbDao.getCVFrameData();
        // A null list from the DAO counts as no data: the response keeps its success code and gets
        // no entries.
        if(null != resultData){
            log.info("TEHealthCheckCVFrameCheckTask: get the resultData size " + resultData.size());
            Iterator<TEHealthCheckCVFrame> it = resultData.iterator();
            while(it.hasNext()){
                asnResult = new QAsnHealthCheckTaskItemResult();
                nvString = null;
                TEHealthCheckCVFrame rs = it.next();
                int localNEId = rs.getcNEID();
                String localNEName = rs.getcName();
                // IP and next hop go through String.valueOf, so they appear just as the getter's
                // value prints, with no IP formatting.
                String localNEIp = String.valueOf(rs.getIpAddr());
                float localCC = rs.getcCCPeriod();
                String remoteNEIp = String.valueOf(rs.getcNextHop());
                
                // Each result carries five pairs in a fixed order: localNEId, localNEName,
                // localNEIp, localCC, remoteNEIp.
                asnResult.neID = BigInteger.valueOf(localNEId);
                asnResult.result = new QAsnNVSList();
                nvString = new QAsnNameAndValueString();
                nvString.name = "localNEId".getBytes();
                nvString.value = String.valueOf(localNEId).getBytes();
                asnResult.result.add(nvString);
                nvString = new QAsnNameAndValueString();
                nvString.name = "localNEName".getBytes();
                nvString.value = localNEName.getBytes();
                asnResult.result.add(nvString);
                nvString = new QAsnNameAndValueString();
                nvString.name = "localNEIp".getBytes();
                nvString.value = localNEIp.getBytes();
                asnResult.result.add(nvString);
                nvString = new QAsnNameAndValueString();
                nvString.name = "localCC".getBytes();
                nvString.value = String.valueOf(localCC).getBytes();
                asnResult.result.add(nvString);
                nvString = new QAsnNameAndValueString();
                nvString.name = "remoteNEIp".getBytes();
                nvString.value = remoteNEIp.getBytes();
                asnResult.result.add(nvString);
                
                resultList.add(asnResult);
            }        
        }
        
        // The copy happens only on this path, so the empty-list and no-handle returns leave
        // rsp.resultList untouched.
        rsp.resultList.addAll(resultList);
        log.info("cvFrame check rsp is :" + AsnUtil.toString(rsp));
        log.info("end cvFrame check task...");
    }
}
