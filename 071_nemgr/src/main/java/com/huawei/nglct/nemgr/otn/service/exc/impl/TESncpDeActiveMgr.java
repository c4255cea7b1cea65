/*
 * Deactivates SNCP protection groups on one NE. Each request row is expanded into a source and a
 * sink sample, and the samples are matched against stored cross-connect records. The request is
 * then rebuilt as one row per distinct protection group number and sent to the NE as a batch of
 * operations. Failed groups land in errorMap. Groups without a fault have their stored records set
 * inactive, are paired into working and protection objects, and are announced in an asynchronous
 * event and echoed in the output. errorMap and delSncpSuccessCount are filled by sendDelSncp and
 * read afterwards by parseOutput and writeLog, so that order of calls must hold.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 单NE SNCP业务去激活接口
 */
public class TESncpDeActiveMgr extends TENEExplorerBean {
    private final Logger logger = LoggerFactory.getLogger(TESncpDeActiveMgr.class);
    
    /**
     * Maps a protection group number to the NE fault code of its failed deactivation operation; it
     * is filled in sendDelSncp, and staying empty means no operation reported a fault.
     */
    protected Map<Integer, Integer> errorMap = new HashMap<Integer,Integer>();
    
    /**
     * Counts operations whose fault code was "0"; parseOutput uses it to tell total failure from
     * partial failure.
     */
    private int delSncpSuccessCount = 0;
    
    protected TENE neObj;
    
    /**
     * Holds the business params as received, because performBussinessProcess replaces the input's
     * params with group-number rows before sending, and writeLog still needs the original rows.
     */
    private BussinessParams tmpBpForLog;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        this.neObj = TENEListMgr.getInstance().getNE(neid);
        this.tmpBpForLog = inputData.getBussinessParams();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        //入参为空标识时直接返回
        if (null != rowParams && 1 == rowParams.length && null != rowParams[0].getParam("empty")) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            return this.outputData;
        }
        
        /* 0.根据入参查询数据库中的SNCP交叉*/
        List<TEWDMEXC> tmpInput = new ArrayList<TEWDMEXC>(rowParams.length);
        for (RowParams row : rowParams) {
            // Each request row yields two samples, the first built with true and the second with
            // false, so tmpInput holds twice as many entries as there are rows.
            TEWDMEXC srcexc = TEExcMgrUtil.getSncpUnitFromXcParam(neid, row, true);
            TEWDMEXC snkexc = TEExcMgrUtil.getSncpUnitFromXcParam(neid, row, false);
            tmpInput.add(srcexc);
            tmpInput.add(snkexc);
        }
        Result<List<TEWDMEXC>> nmsRes = TEOTNExcMo.getInstance().getAllBySample(tmpInput, TEExcMgrUtil.queryParamForSncp);
        if (!nmsRes.isSucess()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1090584577));
            return this.outputData;
        }
        // The count of stored records found must equal the count of samples; for example, 3 rows
        // give 6 samples, and if the store returns 5 records the request is rejected before
        // anything is sent.
        if (((List<TEWDMEXC>)nmsRes.getResultObj()).size() != tmpInput.size()) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1091633189));
            return this.outputData;
        }
        /* 修改输入 变成PGNO 重新构造输入*/
        inputData.setBussinessParams(new BussinessParams());
        
        // Records that share a group number yield one pgno row; for example, six records in three
        // groups give three rows.
        Set<Integer> pgnoList = new HashSet<Integer>();
        for (TEWDMEXC exc : (List<TEWDMEXC>)nmsRes.getResultObj()) {
            if (!pgnoList.contains(exc.getPGID())) {
                RowParams vRowParams = new RowParams();
                vRowParams.addParam("pgno", String.valueOf(exc.getPGID().intValue()));
                inputData.getBussinessParams().addRowParams(vRowParams);
                pgnoList.add(exc.getPGID());
            }
        }

        
        /* 1.批量下发NE去激活SNCP业务*/
        sendDelSncp();
        
        /* 1.1 对下发成功的PG更新交叉激活状态*/
        List<TESncpAttrObj> toSend = new ArrayList<TESncpAttrObj>();
        // Groups with a recorded fault are skipped, so the store changes state for deactivated
        // groups alone.
        for (int pgid : pgnoList){
            if (errorMap.containsKey(pgid)){
                continue;
            }
            Result<List<TEWDMEXC>> dbResult = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
            if (dbResult.isSucess()) {
                // The group's stored records are given active state 0, and the pair is built only
                // when this update succeeds.
                Result<?> res = TEOTNExcMo.getInstance().setExcActiveState((List<TEWDMEXC>)dbResult.getResultObj(), 0);
                if (res.isSucess()) {
                    TESncpAttrObj sncp = new TESncpAttrObj();
                    // Only the first two records of the group are read. XCType 2 fills the working
                    // slot and XCType 1 the protection slot; any other type leaves that slot
                    // unset.
                    TEWDMEXC obj0 = (TEWDMEXC)((List<?>)dbResult.getResultObj()).get(0);
                    TEWDMEXC obj1 = (TEWDMEXC)((List<?>)dbResult.getResultObj()).get(1);
                    if (obj0.getXCType().intValue() == 2) {
                        sncp.setWorkEXC(obj0);
                    } else if (obj0.getXCType().intValue() == 1) {
                        sncp.setPctEXC(obj0);
                    }
                    if (obj1.getXCType().intValue() == 2) {
                        sncp.setWorkEXC(obj1);
                    } else if (obj1.getXCType().intValue() == 1) {
                        sncp.setPctEXC(obj1);
                    }
                    
                    // A pair lacking either side, or whose two sides are equal, is logged and left
                    // out of toSend, so it gets no event and no output row; its stored state was
                    // already set above.
                    if (null == sncp.getWorkEXC() 
                        || null == sncp.getPctEXC() 
                        || sncp.getWorkEXC().equals( sncp.getPctEXC())) {
                        logger.error("Deactive Sncp inner error!neid=" + neid);
                    } else {
                    	toSend.add(sncp);
                    }
                }
            }
        }
        
        /* 发送去激活后的交叉事件*/
        doSendAfterDeleteEvent(toSend);

        /* 构造输出*/
        parseOutput(toSend);
        
        /** 写操作日志*/
        if (isNeedOperationlog()) {
            // The log runs over tmpBpForLog, the request as received before the input was
            // rewritten, and takes each row's group from its stored working cross-connect.
            writeLog(neid, subFunc.getCode(), user, ipAddress);
        }
        return this.outputData;
    }
    
    
    /**
     * Writes one operation log entry per original request row. The user string is parsed as a
     * numeric ID, falling back to 0. The object is the NE name, or the NE id as text when the NE
     * is unknown. Any exception stops the remaining entries and is only logged.
     */
    protected void writeLog(int neid, int cmdID, String user, String ipAddress) {
        try {
            int userID = 0;
            try {
            	userID = Integer.parseInt(user);
            } catch (Exception e) {
            	userID = 0;
            }
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObject = "";
            if (null == neObj) {
                operObject = String.valueOf(neid);
            } else {
                operObject = neObj.getNEName();            
            }
            for (RowParams row : this.tmpBpForLog.getRowParams()) {
                TELogInfo log = new TELogInfo();
                // The request rows carry no group number, so it is read from the stored record.
                int pgid = TEOTNExcMo.getInstance().getAllBySample(
                    TEExcMgrUtil.getSncpUnitFromXcParam(neid, row, true), TEExcMgrUtil.queryParamForSncp)
                    .getResultObj().get(0).getPGID();
                // A group absent from errorMap counts as success, giving result 0 and error code
                // 0; a faulted group gives result 2 with its fault code.
                Integer errorCode = errorMap.get(pgid);
                if (null == errorCode) {
                    errorCode = 0;
                }
                if (errorCode == 0) {
                    log.setResult(0);
                } else {
                    log.setResult(2);
                }
                log.setErrCode(errorCode);
                log.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                log.setCmdID(cmdID);
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateName(TEExcMgrUtil.getCmdNameForLog(neid, cmdID));
                log.setOperateObject(operObject);
                log.setOperateDesc(TEExcMgrUtil.getSncpDetailForLog(neid, row));
                TELogMgr.writeLog(log);
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    
    /**
     * Does nothing for an empty list. Otherwise it flattens each pair into working then protection
     * cross-connect, so two pairs give a four-element list, and sends it asynchronously under the
     * key deactiveEXC.
     */
    private void doSendAfterDeleteEvent(List<TESncpAttrObj> toSend) {
        if (!toSend.isEmpty()) {
            List<TEWDMEXC> succList = new ArrayList<TEWDMEXC>(toSend.size());
            for (TESncpAttrObj ob: toSend) {
                succList.add(ob.getWorkEXC());
                succList.add(ob.getPctEXC());
            }
            MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
            event.setObject("deactiveEXC", succList);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(event);
        }
    }
    
    /**
     * On full success, sets code 0 and writes two XCID rows per pair, working first. On any
     * failure, sets code 2 when no operation succeeded or 1 when some did, and replaces the params
     * with one error row per failed group naming the NE and group number.
     */
    protected void parseOutput(List<TESncpAttrObj> toSend) {
        if (errorMap.isEmpty()) {
            //所有的都成功
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            // If outputData already carries params, the XCID rows are appended to them.
            if (null == outputData.getBussinessParams()) {
                outputData.setBussinessParams(new BussinessParams());
            }

            for (TESncpAttrObj ob : toSend) {
                RowParams rp = new RowParams();
                rp.addParam("XCID", String.valueOf(ob.getWorkEXC().getXCID().intValue()));
                outputData.getBussinessParams().addRowParams(rp);
                
                RowParams protectrp = new RowParams();
                protectrp.addParam("XCID", String.valueOf(ob.getPctEXC().getXCID().intValue()));
                outputData.getBussinessParams().addRowParams(protectrp);
            }
            
        } else {
            //设置错误码
            if (delSncpSuccessCount == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
            }
            BussinessParams bp = new BussinessParams();
            for (Map.Entry<Integer, Integer> re : this.errorMap.entrySet()) {
                RowParams rp = new RowParams();
                RowErrors rowError = new RowErrors();
                rowError.addParam(new Param("nename", neObj.getNEName()));
                rowError.addParam(new Param("pgno", String.valueOf(re.getKey())));
                rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, re.getValue().intValue()));
                rp.addRowErrors(rowError);
                bp.addRowParams(rp);
            }
            outputData.setBussinessParams(bp);
            
        }
        
    }
    
    /**
     * Sends one batch of deactivation operations built from the pgno rows, then reads each
     * operation's first fault code. The code "0" counts as a success; any other value is stored in
     * errorMap under the operation's pgno input part, parsed as an integer.
     */
    private void sendDelSncp() {
        /* 当前入参就是按照PG ID重组过的，所以强制transsupport属性*/
        subfunc.setTransSupport(false);
        operationList = TEDataConverter.convertToOperation(subfunc, inputData, neid);
        // A null or empty operation list sends nothing and leaves errorMap empty, so parseOutput
        // then reports full success.
        if (null != operationList && !operationList.isEmpty()) {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(this.getTimeOut());
            batcher.sendMessageBatch(neid, operationList, 500, false);
            int iLength = operationList.size();
            for (int j = 0; j < iLength; j++) {
                Operation oper = (Operation) operationList.get(j);
                if (!oper.getOutput(0).getFault(0).getCode().equals("0")) {
                    errorMap.put(Integer.parseInt(oper.getInput().getPart("pgno").getValue()),
                                 Integer.parseInt(oper.getOutput(0).getFault(0).getCode()));
                } else {
                    this.delSncpSuccessCount++;
                }

            }
        }

    }
}
