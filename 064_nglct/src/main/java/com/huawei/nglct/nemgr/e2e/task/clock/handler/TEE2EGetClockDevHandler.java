/*
 * Answers a clock-device query for a list of network elements. The request must have type 1 and a
 * non-empty ID list. The IDs are then collected into a set and TEE2EClockUtil tries to connect
 * each one, recording connection errors in the shared response error list. Only connected elements
 * are queried through their clock adapter. Devices found are converted and appended to
 * rsp.clockNEList, and adapter errors are de-duplicated and filtered before joining the same error
 * list. setGlobalErrCode then derives the overall result from whether errors and devices were
 * collected.
 */
package com.huawei.nglct.nemgr.e2e.task.clock.handler;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEID;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNEIDList;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevReq;
import com.huawei.network.qasn.m_q_nml_clock_op.QAsnGetClockDevRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockDataConverter;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockLog;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockUtil;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEE2EClockViewIF;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EGetClockDevHandler extends TEWNEMgrHandler{
    /**
     * E2E日志句柄
     */
    private final static Logger e2eLogger = TELogFactory.getE2ELogger();
    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#handleRequestImpl(net.quarania.fstru.FStruct, net.quarania.fstru.FStruct, com.huawei.commextend.taskmgr.TaskMgr)
     */
    @Override
    protected int handleRequestImpl(final FStruct aReq, final FStruct aRsp, final TaskMgr aTaskMgr) {
        final String FUNC_NAME = "TEE2EGetClockDevHandler.handleRequestImpl";
        TEE2EClockLog.logFuncBegin(FUNC_NAME);
        
        QAsnGetClockDevReq req = (QAsnGetClockDevReq)aReq;
        QAsnGetClockDevRsp rsp = (QAsnGetClockDevRsp)aRsp;
        
        // The list is created before validation so that every later step, including the connection
        // helper and getClockDevice, appends to this one list.
        rsp.result.errList = new QAsnErrInfoList();
        
        // A rejected request is only logged: no error entry is added and this handler does not set
        // the overall result.
        if(!checkCondition(req,rsp.result.errList)){
            TEE2EClockLog.logFuncEnd(FUNC_NAME);
            return 0;
        }
        
        //构造请求的网元ID集合
        Set<Integer> neIDSet  = constructNEIDSet(req.neIDList);
        //获取正常连接的网元集合
        Set<Integer> normalNEIDSet = TEE2EClockUtil.connectSBIForNEImpl(rsp.result.errList, neIDSet);
        
        int neID  = -1;
        QAsnClockNEID clockNEID = null;
        List<QAsnClockNE> asnDeviceList = null;
        int len = req.neIDList.size();
        // The loop walks the original list rather than the set, so devices follow request order
        // and an ID listed twice is queried twice.
        for (int i = 0; i < len; i++) {
            clockNEID = (QAsnClockNEID) req.neIDList.get(i);
            if(null != clockNEID){
                neID = clockNEID.neID;
                // 只处理连接正常的网元
                if (normalNEIDSet.contains(neID)) {
                    // An exception for one element is logged and skipped so the remaining elements
                    // are still queried. Anything that element already added to the error list
                    // stays there.
                    try{
                        asnDeviceList = getClockDevice(neID, req.poSearchType, rsp.result.errList);
                        rsp.clockNEList.addAll(asnDeviceList);
                    }catch(Exception e){
                        e2eLogger.error("get clock device fail!", e);
                    }
                }
            }
        }
        //设置全局返回码
        setGlobalErrCode(rsp);

        TEE2EClockLog.logFuncEnd(FUNC_NAME);
        return 0;
    }

    private void setGlobalErrCode(QAsnGetClockDevRsp rsp) {
        // No errors gives 0 even when no devices were found. With errors, an empty device list
        // gives the first failure code and any collected device gives the second. For example, two
        // elements where one fails to connect and the other returns devices yield the second code.
        if(rsp.result.errList.isEmpty()){
            rsp.result.result = 0;
        }
        else if(rsp.clockNEList.isEmpty()){
            rsp.result.result = 1090650122;
        }
        else{
            rsp.result.result = 1090650121;
        }
    }

    /**
     * 从网元获取时钟设备信息
     * @param neID 网元ID
     * @param getType 类型
     * @param rspAsnErrList 错误信息
     * @return 时钟设备信息
     */
    private List<QAsnClockNE> getClockDevice(int neID,int getType,QAsnErrInfoList rspAsnErrList) {
        List<QAsnClockNE> asnDeviceList = new ArrayList<QAsnClockNE>();
        TEE2EClockViewIF adpater = TEE2EClockUtil.getClockDeviceApater(neID);
        // Without an adapter the element yields no devices and no error entry.
        if(null == adpater){
            e2eLogger.error("get getClockDeviceApater failed.");
            return asnDeviceList;
        }
        
        //通过适配器查询时钟设备
        List<TEE2EClockDevice> rspDeviceList = new ArrayList<TEE2EClockDevice>();
        // The adapter fills rspDeviceList in place and returns its own error holder, which may be
        // null.
        TEErrInfoReturn errRet = adpater.getClockDevice(neID, getType, rspDeviceList);
        
        //数据转换
        if(!rspDeviceList.isEmpty()){
        	e2eLogger.info(rspDeviceList.toString());
            asnDeviceList.addAll(TEE2EClockDataConverter.data2Asn(rspDeviceList));
        }
        
        //进行过滤38669错误码
        if(null != errRet && !errRet.getErrList().isEmpty()){
            // Errors are added even when the same element also returned devices.
            List<ErrInfo> newErrInfoList = filterDumpError(errRet.getErrList());
            rspAsnErrList.addAll(TEE2EClockDataConverter.data2AsnErrInfo(newErrInfoList));
        }
        
        return asnDeviceList;
    }

    /**
     * 进行过滤38669错误码
     * @param errList 错误信息集合
     * @return 错误信息集合
     */
    private List<ErrInfo> filterDumpError(List<ErrInfo> errList) {
        //去重后过滤38669错误码
        Set<ErrInfo> errSet = new HashSet<ErrInfo>(errList);
        // De-duplication uses ErrInfo's equals and hashCode and loses the adapter's ordering.
        // Entries with code 38669 are then removed, so two equal 38669 errors plus one other error
        // leave just the other.
        List<ErrInfo> newErrInfoList = new ArrayList<ErrInfo>(errSet);
        Iterator<ErrInfo> iter = newErrInfoList.iterator();
        while(iter.hasNext()){
            ErrInfo info = iter.next();
            if(38669 == info.getErrorCode()){
                iter.remove();
            }
        }
        return newErrInfoList;
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler#isLogRsp()
     */
    @Override
    protected boolean isLogRsp() {
        // Answers false to the base class's isLogRsp hook for this handler.
        return false;
    }

    /**
     * 检查请求参数信息
     * @param req 请求
     * @param rspErrList 错误信息集合
     * @return 校验结果
     */
    private boolean checkCondition(QAsnGetClockDevReq req, QAsnErrInfoList rspErrList) {
        // Only type 1 is accepted; any other value is logged and the request ends with an empty
        // error list.
        if(1 != req.type){
            logClockTypeNotSPError(req);
            return false;
        }
         
        if(req.neIDList.isEmpty()){
            logNeIDListEmptyError();
            return false;
        }
        
        return true;
    }

    /**
     * 构造需要访问的网元ID集合
     * @param neIDList 网元ID列表请求
     * @return 网元ID集合
     */
    private Set<Integer> constructNEIDSet(QAsnClockNEIDList neIDList) {
        Set<Integer> neIDSet = new HashSet<Integer>();
        QAsnClockNEID clockNEID = null;
        int len = neIDList.size();
        for (int i = 0; i < len; i++) {
            clockNEID = (QAsnClockNEID) neIDList.get(i);
            if(null != clockNEID){
                neIDSet.add(clockNEID.neID);
            }
        }
        return neIDSet;
    }

    private void logNeIDListEmptyError() {
        e2eLogger.info("req.neIDList is empty.");
    }

    private void logClockTypeNotSPError(QAsnGetClockDevReq req) {
        e2eLogger.info("clock type is not support. type->" + req.type);
    }
}
