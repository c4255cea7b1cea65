/*
 * Answers a request for the round-trip delay of a list of TTPs by grouping them per NE, sending
 * latency queries to each reachable NE and copying the returned delays into the response.
 * handleRequest holds the lock on neQAsnTTPInfoMap for the whole run and resets the shared static
 * state. It then calls handleReq to validate and group the entries, and handleRequestImpl to
 * check, connect to and query each NE in turn. handleQAsnReturnData matches each fault-free output
 * row back to its entry by a text key and adds that entry to returnSuccess. The counts of
 * requested items and successful rows set the overall result, and per-item problems go into the
 * response's error list.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetTTPRoundTripDelayRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPRoundTripDelayInfo;
import com.huawei.network.qasn.m_q_otnxc.QAsnTTPRoundTripDelayInfoList;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 *     QAsn获取TTP信息实现类 
 */
public class TEGetTTPRoundTripDelayHandler {
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Joins the five key parts, giving keys such as 5_3_1_2_1 for slot 5, port 3, path 1, grade 2
     * and level 1.
     */
    private static final String UNDERLINE = "_";
    
    /**
     * Static state shared across calls: NE id to a map of match key to TTP info. handleRequest
     * clears it at the start of each request while holding its lock, and the response gets its
     * own copy of the results.
     */
    public static final Map<Integer, Map<String, QAsnTTPRoundTripDelayInfo>> neQAsnTTPInfoMap = 
            new HashMap<Integer, Map<String, QAsnTTPRoundTripDelayInfo>>();
    
    /*
     * 查询成功的时延信息
     */
    public static final QAsnTTPRoundTripDelayInfoList returnSuccess = new QAsnTTPRoundTripDelayInfoList();
    
    /**
     * Replaced on every request. It becomes the whole errInfo only on the empty-request path and
     * the exception path.
     */
    public static QAsnErrInfoReturn qasnErrInfoReturn = new QAsnErrInfoReturn();
    
    /**
     * Static counters compared in handleRequest to set the result; reset at the start of each request.
     */
    public static int sumCount = 0;
    
    /**
     * Raised once for each output row that carries no non-zero fault code.
     */
    public static int successCount = 0;

    /**
     * Latency text that marks an unusable reading. It is compared as text before any parsing,
     * because Integer.valueOf would throw on it: the value is above Integer.MAX_VALUE.
     */
    private static final String SERVICE_ERROR = "4294967295";
    
    public QAsnGetTTPRoundTripDelayRsp handleRequest(QAsnGetTTPRoundTripDelayReq req, 
            QAsnGetTTPRoundTripDelayRsp rsp, TaskMgr tm) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: enter into handleRequest");
        // This block covers the whole request, including handleReq and handleRequestImpl, so two
        // requests through handleRequest cannot interleave their use of the static maps and
        // counters.
        synchronized (neQAsnTTPInfoMap) {
        neQAsnTTPInfoMap.clear();
        returnSuccess.clear();
        qasnErrInfoReturn = new QAsnErrInfoReturn();
        sumCount = 0;
        successCount = 0;
        // The error list is created first because handleReq, checkCondition, createSBIConnect,
        // handleRowError and the bean all add to rsp.errInfo.errList without creating it.
        rsp.errInfo = new QAsnErrInfoReturn();
        rsp.errInfo.errList = new QAsnErrInfoList();
        
        if (null == req || null == req.ttpIndexRouteTrpList || req.ttpIndexRouteTrpList.isEmpty()) {
            e2eLogger.info("QAsnSetTTPRoundTripDelayReq parameter is null");
            
            // A null request or an empty list gets this result code, no error list and an empty
            // delay list. Returning from inside the block releases the lock.
            qasnErrInfoReturn.result = 1090588695;
            qasnErrInfoReturn.errList = null;
            rsp.errInfo = qasnErrInfoReturn;
            rsp.ttpDelayInfoList = new QAsnTTPRoundTripDelayInfoList(returnSuccess);
            
            return rsp;
        }
        
        int retCode = 0;
        // handleReq must run first, because it fills neQAsnTTPInfoMap and sumCount.
        // handleRequestImpl iterates that map, and the result step compares the counts.
        handleReq(req, rsp);
        
        // 2. 处理请求
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: enter into handleRequestImpl");
        try {
            rsp = handleRequestImpl(req, rsp, tm);
        }
        catch (Exception e) {
            e2eLogger.error("QAsnGetTTPRoundTripDelayReq：Failed to handleRequestImpl", e);
            
            // On this path errInfo is replaced by the shared return object, whose errList is null,
            // so per-item errors already collected no longer appear in rsp. Successes gathered so
            // far are kept.
            retCode = 1090646019;
            qasnErrInfoReturn.result = retCode;
            qasnErrInfoReturn.errList = null;
            rsp.errInfo = qasnErrInfoReturn;
            rsp.ttpDelayInfoList = returnSuccess;
        }
        
        // 3.setinfo
        if (sumCount == successCount && sumCount != 0) {
            // The result is 0 when successes equal the requested count, 1 when some but not all
            // succeeded, and 2 otherwise. For example, 3 requested with 3 successes gives 0, with
            // 1 success gives 1, and with none gives 2.
            rsp.errInfo.result = 0;
        }
        else if (sumCount > successCount && successCount != 0) {
            rsp.errInfo.result = 1;
        }
        else {
            rsp.errInfo.result = 2;
        }
        
        // This also replaces the shared list assigned on the exception path, so the response holds
        // a copy in every non-empty case.
        rsp.ttpDelayInfoList = new QAsnTTPRoundTripDelayInfoList(returnSuccess);
        }
        
        return rsp;
    }

    /**
     * Walks the NEs grouped by handleReq. An NE that does not exist or cannot be connected is
     * skipped after its error is recorded, and the remaining NEs are still queried.
     */
    public QAsnGetTTPRoundTripDelayRsp handleRequestImpl(QAsnGetTTPRoundTripDelayReq req,
            QAsnGetTTPRoundTripDelayRsp rsp,
            TaskMgr tm) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: handle handleRequestImpl begin.");
        
        Map<String, QAsnTTPRoundTripDelayInfo> qTTPInfoMap = null;

        // Reused for each NE and emptied in the finally block, so one NE's entries are never sent
        // to the next NE.
        List<QAsnTTPRoundTripDelayInfo> qasnInfoList = new ArrayList<QAsnTTPRoundTripDelayInfo>();
        
        List<Operation> operationList = null;
        
        int neID = 0;
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: for static Map-->neQAsnTTPInfoMap begin.");
        for (Map.Entry<Integer, Map<String, QAsnTTPRoundTripDelayInfo>> entryNeInfo
                : neQAsnTTPInfoMap.entrySet()) {
            neID = entryNeInfo.getKey();
            qTTPInfoMap = entryNeInfo.getValue();
            
            // 检验网元是否存在
            if (!checkCondition(neID, rsp)) {
                e2eLogger.error("ne is not exist! neID->" + neID);
                continue;
            }
            // 给网元下发命令，需要建立连接
            if (!createSBIConnect(neID, rsp)) {
                e2eLogger.error("connectSBIForNEImpl: Connect to ne failed! neID->" + neID);
                continue;
            }
            
            for (Map.Entry<String, QAsnTTPRoundTripDelayInfo> entryQAsnInfo
                    : qTTPInfoMap.entrySet()) {
                QAsnTTPRoundTripDelayInfo qasnTTPInfo = entryQAsnInfo.getValue();
                qasnInfoList.add(qasnTTPInfo);
            }
            
            // 组织命令并发送，等待返回结果
            try {
                // A new bean is made per NE. It sends all of this NE's entries as one batch and
                // returns the operations whose outputs are read next.
                TEGetTTPRoundTripDelayBean dataHandleBean = new TEGetTTPRoundTripDelayBean();
                
                // 发送命令
                operationList = dataHandleBean.sendCommand2Ne(neID, qasnInfoList, rsp);
                e2eLogger.info("QAsnGetTTPRoundTripDelayReq: sendCommand to host end");
                // 6.填充返回数据结构
                e2eLogger.info("QAsnGetTTPRoundTripDelayReq: handleQAsnReturnData begin");
                handleQAsnReturnData(neID, operationList, rsp);
                e2eLogger.info("QAsnGetTTPRoundTripDelayReq: handleQAsnReturnData end");
                
                e2eLogger.info("QAsnGetTTPRoundTripDelayReq: handleRequestImpl end");
            }
            catch (Exception e) {
                e2eLogger.info("SDH Device,weblct can not query data.", e);
                QAsnErrInfo qError = new QAsnErrInfo();
                
                // Device,weblct can not query data.
                TENE ne = TENEListUtils.getNEObj(neID);
                qError.objID.add(neID);
                qError.objName = ne.getNEName().getBytes();
                qError.errCode = 1090646019;
                qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, qError.errCode)
                        .getErrorinfo().getBytes();
                // Creates the error list only when none exists, so errors already recorded for
                // earlier NEs stay in rsp.
                if (null == rsp.errInfo.errList) {
                    rsp.errInfo.errList = new QAsnErrInfoList();
                }
                rsp.errInfo.errList.add(qError);
            }
            finally {
                qasnInfoList.clear(); // 当前网元结束清空
                operationList = null;
            }
            
        }
        return rsp;
    }
    
    /**
     * Validates the request entries and groups them per NE under a text key built from slot, port,
     * path, grade and type plus one, in the same order as the command parts the bean sets.
     * sumCount is raised for every entry, valid or not, so rejected entries count against the
     * result.
     */
    public void handleReq(QAsnGetTTPRoundTripDelayReq req, QAsnGetTTPRoundTripDelayRsp rsp) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleReq begin");
        
        // 记录所有的请求
        QAsnTTPRoundTripDelayInfoList qTTPInfoList = req.ttpIndexRouteTrpList;
        if (null == qTTPInfoList || qTTPInfoList.isEmpty()) {
            e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleReq:qTTPInfoList is null or empty");
            
            return;
        }
        
        String flag = "";
        Map<String, QAsnTTPRoundTripDelayInfo> qasnTTPInfoMap = null;
        
        for (Iterator<QAsnTTPRoundTripDelayInfo> iter = qTTPInfoList.iterator(); iter.hasNext();) {
            sumCount++;
            
            QAsnTTPRoundTripDelayInfo qTTPInfo = iter.next();
            int neID = qTTPInfo.ttpIndex.neID;
            int path = TETTPRoundTripDelayUtil.transferPath(qTTPInfo.ttpIndex);

            // An entry whose path resolves to -1, or whose level has no ODU_LEVEL grade, is
            // rejected with an error and never sent.
            if (path == -1
                    || null == TETTPRoundTripDelayUtil.ODU_LEVEL.get(qTTPInfo.level)) {
                // 错误信息 
                QAsnErrInfo qError = new QAsnErrInfo();
                
                TENE ne = TENEListUtils.getNEObj(neID);
                qError.objID.add(neID);
                qError.objName = ne.getNEName().getBytes();
                qError.errCode = 1090594064;
                qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, qError.errCode)
                        .getErrorinfo().getBytes();
                rsp.errInfo.errList.add(qError);
                continue;
            }
            
            int slotID = TETTPRoundTripDelayUtil.convert2SlotID(qTTPInfo.ttpIndex.shelfID, 
                    qTTPInfo.ttpIndex.slotID);
            
            // For an NE already seen, the entry joins its existing map. A duplicate key replaces
            // the earlier entry, so only one query is sent for the two while sumCount counts both.
            if (neQAsnTTPInfoMap.containsKey(neID)) {
                qasnTTPInfoMap = neQAsnTTPInfoMap.get(neID);
                
                flag = new StringBuffer().append(
                        slotID).append(UNDERLINE)
                        .append(TETTPRoundTripDelayUtil.switchPortID(qTTPInfo.ttpIndex.portID))
                        .append(UNDERLINE).append(path).append(UNDERLINE)
                        .append(TETTPRoundTripDelayUtil.ODU_LEVEL.get(qTTPInfo.level))
                        .append(UNDERLINE).append(qTTPInfo.type.intValue() + 1).toString();
                
                qasnTTPInfoMap.put(flag, qTTPInfo);
                continue;
            }
        
            // This is the first entry for this NE, so a new map is created and registered under
            // the NE id.
            qasnTTPInfoMap = new HashMap<String, QAsnTTPRoundTripDelayInfo>();

            flag = new StringBuffer().append(
                    slotID).append(UNDERLINE)
                    .append(TETTPRoundTripDelayUtil.switchPortID(qTTPInfo.ttpIndex.portID))
                    .append(UNDERLINE).append(path).append(UNDERLINE)
                    .append(TETTPRoundTripDelayUtil.ODU_LEVEL.get(qTTPInfo.level))
                    .append(UNDERLINE).append(qTTPInfo.type.intValue() + 1).toString();
            
            qasnTTPInfoMap.put(flag, qTTPInfo);
            neQAsnTTPInfoMap.put(neID, qasnTTPInfoMap);
            
        }
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleReq end");
    }
    
    /**
     * Reads every output row of this NE's operations and, for each fault-free row, rebuilds the
     * key from the returned slotid, port, path, grade and level parts. A row is matched only when
     * those parts come back as exactly the text that was sent. A matched entry gets its delayTime
     * and is added to returnSuccess.
     */
    protected void handleQAsnReturnData(int neID, List<Operation> operationlist, QAsnGetTTPRoundTripDelayRsp rsp) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleQAsnReturnData begin");
        
        // This check only logs; the early return comes after the NE map lookup below.
        if (null == operationlist || operationlist.isEmpty()) {
            e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>return operationlist is null or empty!!");
        }
        
        // 返回的正常信息存放在这里面 
        Output output = null;
        String isServiceError = "";
        String flag = "";
        QAsnTTPRoundTripDelayInfo qasnTTPInfo = null;
        Map<String, QAsnTTPRoundTripDelayInfo> qasnTTPInfoMap = neQAsnTTPInfoMap.get(neID);
        if (null == operationlist || operationlist.isEmpty()) {
            return;
        }
        
        for (Operation opr : operationlist) {
            int len = opr.getOutputCount();
            
            for (int i = 0; i < len; i++) {
                output = opr.getOutput(i);
                
                // Rows with faults are left out here; their errors were already added to rsp by
                // handleRowError.
                if (handleRowError(neID, output, rsp)) {
                    successCount++;
                    
                    flag = new StringBuffer().append(
                            output.getPart("slotid").getValue()).append(UNDERLINE)
                            .append(output.getPart("port").getValue()).append(UNDERLINE)
                            .append(output.getPart("path").getValue()).append(UNDERLINE)
                            .append(output.getPart("grade").getValue()).append(UNDERLINE)
                            .append(output.getPart("level").getValue()).toString();
                    
                    if (qasnTTPInfoMap.containsKey(flag)) {
                        qasnTTPInfo = qasnTTPInfoMap.get(flag);
                    }
                    else {
                        // A fault-free row with no matching entry is logged and skipped, so
                        // nothing is added to returnSuccess for it.
                        e2eLogger.error("QAsnGetTTPRoundTripDelayReq====>handleQAsnReturnData===>success return,"
                                + " but !qasnTTPInfoMap.contains(flag)");
                        
                        continue;
                    }
                    
                    isServiceError = output.getPart("W32PORT_ATTR_LATENCE_MODE").getValue();
                    // A null or empty latency part leaves delayTime as it came in the request.
                    // SERVICE_ERROR gives -1, and any other text is parsed as an int.
                    if (!(null == isServiceError || "".equals(isServiceError))) {
                        if (SERVICE_ERROR.equals(isServiceError)) {
                            qasnTTPInfo.delayTime = -1;
                        }
                        else {
                            qasnTTPInfo.delayTime = Integer.valueOf(
                                    output.getPart("W32PORT_ATTR_LATENCE_MODE").getValue());
                        }
                    }
                    
                    // The request's own entry object is added, carrying the delay just set.
                    returnSuccess.add(qasnTTPInfo);
                }
            }
        }
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleQAsnReturnData end");
        
    }

    /**
     * Returns true when the row has no faults or every fault has code 0, and false otherwise. Each
     * non-zero fault becomes its own error entry, and a non-numeric code makes Integer.parseInt
     * throw.
     */
    protected boolean handleRowError(int neID, Output output, QAsnGetTTPRoundTripDelayRsp rsp) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleRowError begin----neID =" + neID);
        
        int faultCode = 0;
        
        boolean flag = true;
        // 确保操作的下发成功
        int faultlen = output.getFaultCount();
        
        for (int i = 0; i < faultlen; i++) {
            faultCode = Integer.parseInt(output.getFault(i).getCode());
            if (0 != faultCode) {
                flag = false;
                
                TENE ne = TENEListUtils.getNEObj(neID);

                QAsnErrInfo qError = new QAsnErrInfo();
                qError.objID.add(neID);
                qError.objName = ne.getNEName().getBytes();
                qError.errCode = faultCode;
                qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, faultCode)
                        .getErrorinfo().getBytes();
                
                rsp.errInfo.errList.add(qError);
            }
        }
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq====>handleRowError end----neID =" + neID);
        return flag;
    }
    
    /*
     * 建立与网元的SBI连接，失败时记录错误信息
     */
    protected boolean createSBIConnect(int neID, QAsnGetTTPRoundTripDelayRsp rsp) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayRsp: createSBIConnect begin");
        
        // Any non-zero result counts as a failure and is used directly as the error code, so its
        // message comes from the same error resource lookup.
        int result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        
        if (0 != result) {
            e2eLogger.error("QAsnGetTTPRoundTripDelayRsp: createSBIConnect fail");
            
            TENE ne = TENEListUtils.getNEObj(neID);
            
            QAsnErrInfo qError = new QAsnErrInfo();
            qError.objID.add(neID);
            qError.objName = ne.getNEName().getBytes();
            qError.errCode = result;
            qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, result)
                    .getErrorinfo().getBytes();
            
            rsp.errInfo.errList.add(qError);
            
            return false;
        }
        
        e2eLogger.info("QAsnGetTTPRoundTripDelayRsp: createSBIConnect success end");
        
        return true;
    }
    
    // 检验网元是否存在
    protected boolean checkCondition(int neID, QAsnGetTTPRoundTripDelayRsp rsp) {
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: checkCondition begin");
        // A missing NE is reported with this code and an empty objName, since there is no NE
        // object to take a name from.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            String tipStr = "checkCondition: The ne is not exist! ";
            e2eLogger.error(tipStr);
            
            // 错误信息 
            QAsnErrInfo qError = new QAsnErrInfo();
            qError.objID.add(neID);
            qError.objName = "".getBytes();
            qError.errCode = 1090596385;
            qError.strOperDesc = TEErrorResourceUtil.getErrorMessage(neID, qError.errCode)
                    .getErrorinfo().getBytes();
            rsp.errInfo.errList.add(qError);
            
            return false;
        }
        e2eLogger.info("QAsnGetTTPRoundTripDelayReq: checkCondition success end");
        
        return true;
    }
}
