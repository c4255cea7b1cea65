/*
 * Collects data for a reprotection check from two tables in the database tied to the first
 * requested NE: LAG rows and NE LSR ID rows. executeTask resolves the process handle in the same
 * way as the other health-check tasks. Each LAG row becomes a result of seven name/value pairs and
 * each LSR ID row a result of two pairs, and every result is marked successful. All results go
 * into resultList before it is copied into the response. generateQAsnNameAndValueString builds
 * each pair and stores an empty value when the text it gets is null.
 */
package com.huawei.weblct.ptn.healthcheckitems.task;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResult;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemReq;
import com.huawei.network.qasn.m_q_healthcheck_op.QAsnHealthCheckTaskItemRsp;
import com.huawei.nglct.core.neproxy.TEProxyUtil;
import com.huawei.weblct.ptn.healthcheckitems.common.TEHealthCheckCommon;
import com.huawei.weblct.ptn.healthcheckitems.db.TENemgrDBDao;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckLAG;
import com.huawei.weblct.ptn.healthcheckitems.db.po.TEHealthCheckNELSRID;
import com.huawei.weblct.ptn.healthcheckitems.util.AsnUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class TEHealthCheckReprotectionCheckTask {
    /**
     * Holds the LAG results first and then the LSR ID results; the response receives them in that
     * order.
     */
    List<QAsnHealthCheckTaskItemResult> resultList = new ArrayList<>();
    public static final int LAG_ACTICE = 1;
    public static final int LAG_NOTACTICE = 0;
    public static final int LAG_INVALID = -1;
    public static final int SUCCESS = 0;
    
    private static Logger log = TEHealthCheckCommon.getLogger();
    public void executeTask(QAsnHealthCheckTaskItemReq req, QAsnHealthCheckTaskItemRsp rsp){
        
        log.info("start reProtection check task, the req neNum is " + req.neList.size());
        log.info("reProtection check req is : " + AsnUtil.toString(req));
        
        QAsnHealthCheckTaskItemResult asnResult;
        // Success is set before the NE list check, so an empty request returns a success code with
        // no results.
        rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(true, 0, String.valueOf("").getBytes());
        
        if(req.neList.isEmpty()){
            log.error("TEHealthCheckReprotectionCheckTask: there is no ne! ");
            return;
        }
        int neid = (int) req.neList.get(0);
        ProcessInfo processInfo = new ProcessInfo();
        int procHandle = 0;
        int result = TEProxyUtil.getProcessInfoFromNEID(neid, processInfo);
        // A handle is kept only when the lookup returns 0 and the process id matches; otherwise
        // procHandle stays 0 and the task fails just below.
        if(result == 0 && processInfo.getProcID().charValue() == '\u0fb9'){
            procHandle = processInfo.getProcHandle();
        }
        if( 0 == procHandle){
            log.info("TEHealthCheckReprotectionCheckTask: get the procHandle fail! ");
            rsp.errorCode = TEHealthCheckCommon.buildQAsnSingleReturn(false, 1107499878, String.valueOf("").getBytes());
            return;
        }
        String database = "nemgr_transDB_" + procHandle;
        TENemgrDBDao dbDao = new TENemgrDBDao(database);
                
        List<TEHealthCheckLAG> lagData = dbDao.getLAGData();
        // A null list skips only the LAG part; the LSR ID table is still read.
        if(null != lagData){
            log.info("TEHealthCheckReprotectionCheckTask: get the LAGData size " + lagData.size());
            Iterator<TEHealthCheckLAG> it = lagData.iterator();
            while(it.hasNext()){
                asnResult = new QAsnHealthCheckTaskItemResult();
                // These writes and the result.add calls below rely on errorCode and result already
                // existing after the constructor, since this code never assigns them.
                asnResult.errorCode.isSuccess = true;
                asnResult.errorCode.reason = "".getBytes();
                asnResult.errorCode.retCode = 0;
                TEHealthCheckLAG rs = it.next();
                asnResult.neID = BigInteger.valueOf(rs.getcNEID());
                
                // Pairs are added in a fixed order; string fields such as cMajorPort and portName
                // become empty values through the helper when they are null.
                asnResult.result.add(generateQAsnNameAndValueString("lagNEID", String.valueOf(rs.getcNEID())));
                asnResult.result.add(generateQAsnNameAndValueString("lagid", String.valueOf(rs.getLagid())));
                asnResult.result.add(generateQAsnNameAndValueString("mclagid", String.valueOf(rs.getMclagid())));
                asnResult.result.add(generateQAsnNameAndValueString("cMajorPort", rs.getcMajorPort()));
                asnResult.result.add(generateQAsnNameAndValueString("portName", rs.getPortName()));
                asnResult.result.add(generateQAsnNameAndValueString("cSnkLSRID", String.valueOf(rs.getcSnkLSRID())));
                asnResult.result.add(generateQAsnNameAndValueString("cRmtLagID", String.valueOf(rs.getcRmtLagID())));
                
                resultList.add(asnResult);
            }
        }
        List<TEHealthCheckNELSRID> neLSRIDData = dbDao.getNELSRIDData();
        if(null != neLSRIDData){
            log.info("TEHealthCheckReprotectionCheckTask: get the NELSRIDData size " + neLSRIDData.size());
            Iterator<TEHealthCheckNELSRID> it = neLSRIDData.iterator();
            while(it.hasNext()){
                asnResult = new QAsnHealthCheckTaskItemResult();
                asnResult.errorCode.isSuccess = true;
                asnResult.errorCode.reason = "".getBytes();
                asnResult.errorCode.retCode = 0;
                TEHealthCheckNELSRID rs = it.next();
                asnResult.neID = BigInteger.valueOf(rs.getcNEID());
                // Each LSR ID row gives two pairs, node id first and then NE id.
                asnResult.result.add(generateQAsnNameAndValueString("cNodeID", String.valueOf(rs.getcNodeID())));
                asnResult.result.add(generateQAsnNameAndValueString("cNeID", String.valueOf(rs.getcNEID())));
                
                resultList.add(asnResult);
            }
        }
        
        log.info(AsnUtil.toString(rsp));
        // All collected entries reach the response only through this copy.
        rsp.resultList.addAll(resultList);
      
    }
    
    /**
     * Encodes key and value with the platform default charset; a null value becomes an empty byte
     * array instead of causing an exception.
     */
    private QAsnNameAndValueString generateQAsnNameAndValueString(String key, String keyValue){
        QAsnNameAndValueString nvString = new QAsnNameAndValueString();
        nvString.name = key.getBytes();
        if(null == keyValue){
            nvString.value = "".getBytes();
        }else{
            nvString.value = keyValue.getBytes();
        }
        return nvString;
    }
    
}
