/*
 * Queries each requested network element for its CRL check switch state and, when that succeeds,
 * for its CRL issuer and update time, adding one AsnTECheckCRLSwitch entry per element to the
 * response. Progress and cancellation go through a TETaskProgressMgr keyed by the mission ID,
 * created at the start of executeTask and cleared at the end. For each element, queryStateAndCRL
 * sends the switch command first and sends the CRL command only if processStateErrCode lets it
 * continue. fillOwner then decodes the CRL reply into the entry. Per-element failures are carried
 * as that entry's return code, while the overall result is always success.
 */
package com.huawei.trans.security.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.asn.nesecurity.AsnDateTimeType;
import com.huawei.trans.asn.nesecurity.AsnGetTECheckCRLSwitchStateReq;
import com.huawei.trans.asn.nesecurity.AsnGetTECheckCRLSwitchStateRsp;
import com.huawei.trans.asn.nesecurity.AsnTECheckCRLSwitch;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询CRL校验策略<br/>
 */
public class QueryCheckCRLSwitchListTask extends AbstractQTask<AsnGetTECheckCRLSwitchStateReq, AsnGetTECheckCRLSwitchStateRsp> {
    /**
     * logger <br>
     */
    private static Logger logger = LoggerFactory.getLogger(QueryCheckCRLSwitchListTask.class);
    
    /**
     * 一次TCP报文传输超时时间 <br>
     */
    private static final int TIMEOUT = 20;
    
    /**
     * Switch state stored when the element answers the switch query with fault code 37898.
     */
    private static final int NOT_SUPPORT = 255;

    /**
     * 暂时定义的起始年 <br>
     */
    private int startYear = 1990;

    /**
     * Set afresh in each executeTask call and used by its loop for progress and the cancel flag.
     */
    private TETaskProgressMgr progressMgr = null;

    /** 
     * 执行查询CRLSwitchList任务
     * 
     * @param req CRLSwitchList查询请求
     * @param rsp CRLSwitchList查询响应
     * @param task 任务信息
     */
    @Override
    protected void executeTask(AsnGetTECheckCRLSwitchStateReq req, AsnGetTECheckCRLSwitchStateRsp rsp, Task task) {
        int missionID = req.missionID;
        progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        
        AsnNEIDList neIDList = req.neIDList;
        int searchType = req.queryStyle;
        int size = neIDList.size();
        // Count of elements handled so far, starting at 1, used in the progress formula below.
        int current = 1;

        Iterator<?> neidIt = neIDList.iterator();
        while (neidIt.hasNext()) {

            int neID = ((BigInteger) neidIt.next()).intValue();

            // 任务取消处理
            if (progressMgr.getbCancel().get()) {
                // On cancel, this and later elements get no entry, but the overall result, the
                // 100% progress and the cleanup after the loop still run.
                break;
            }

            AsnTECheckCRLSwitch checkCRLSwitchInfo = new AsnTECheckCRLSwitch();

            checkCRLSwitchInfo.neID = neID;
            // Empty by default; fillOwner replaces it only when the CRL query succeeds.
            checkCRLSwitchInfo.owner = "".getBytes();

            int retCode = queryStateAndCRL(searchType, neID, checkCRLSwitchInfo);

            checkCRLSwitchInfo.result.retCode = BigInteger.valueOf(retCode);

            if (0 == retCode) {

                checkCRLSwitchInfo.result.isSuccess = true;

            }
            else {
                checkCRLSwitchInfo.result.isSuccess = false;

            }

            rsp.neStateList.add(checkCRLSwitchInfo);

            // Integer division spreads 95% over the elements: with 3 elements 95 / 3 = 31, giving
            // 31, 62 and 93, and with more than 95 elements the step is 0. The last step to 100 is
            // sent after the loop.
            progressMgr.sendProgress(null, 95 / size * current++, 0, 0);
        }

        // The overall result is success whatever the per-element codes are; failures show only in
        // neStateList.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.valueOf(0L);

        progressMgr.sendProgress(null, 100, 0, 0);
        // 清空progressMgr
        TETaskProgressMgr.clearTaskProgressMgr(missionID);

    }

    /**
     * 方法简述 查询CRL校验开关状态及CRL信息 <br>
     * 
     * @param searchType 查询类型
     * @param neID 网元ID
     * @param checkCRLSwitchInfo 查询结果：开关状态、所有者、发布时间
     * @return 需要返回的错误码
     */
    private int queryStateAndCRL(int searchType, int neID, AsnTECheckCRLSwitch checkCRLSwitchInfo) {

        // A null operation means the command cannot be built for this element; the fixed code
        // 1090598339 is returned and the entry keeps only its ID and empty owner.
        Operation getSwitchOper = TECreateObjectFactory.getOperation(neID, "NSCMD_GET_SIGNATURE_SWITCH");
        if (null == getSwitchOper) {
            return 1090598339;
        }

        ArrayList<Operation> stateOperations = new ArrayList<Operation>();
        stateOperations.add(getSwitchOper);
        OperationResult stateResult = TENECommMgr.getInstance().sendCommand(neID, stateOperations, TIMEOUT);

        if (0 != stateResult.retCode) {
            if (logger.isErrorEnabled()) {
                logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->{}, OperationResult: retCode->{}", TIMEOUT, stateResult.retCode);
            }
            // A send-level failure returns the send code itself as the element's result.
            return stateResult.retCode;
        }
        Output switchOutput = stateOperations.get(0).getOutput(0);
        // The element's own result is the fault code of the first output, parsed as an integer.
        int stateErrCode = Integer.parseInt(switchOutput.getFault(0).getCode());
        Integer res = processStateErrCode(checkCRLSwitchInfo, stateResult, switchOutput, stateErrCode);
        // A non-null value ends the query with that code; null means the switch state was recorded
        // and the CRL query follows.
        if(res != null) {
            return res;
        }
        
        Operation getCRLOper = TECreateObjectFactory.getOperation(neID, "NSCMD_SFTM_GET_CRL_INFO");
        if (null == getCRLOper) {
            return 1090598339;
        }
        
        // The request's queryStyle is passed to the element as the CRL searchType.
        getCRLOper.getInput().setPartValue("searchType", String.valueOf(searchType));

        ArrayList<Operation> crlOperations = new ArrayList<Operation>();
        crlOperations.add(getCRLOper);

        OperationResult crlResult = TENECommMgr.getInstance().sendCommand(neID, crlOperations, TIMEOUT);
        
        if (0 != crlResult.retCode) {
            if (logger.isErrorEnabled()) {
                logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->{}, OperationResult: retCode->{}", TIMEOUT, crlResult.retCode);
            }
            return crlResult.retCode;
        }
        
        Output crlOutPut = crlOperations.get(0).getOutput(0);
        int crlErrCode = Integer.parseInt(crlOutPut.getFault(0).getCode());
        
        // Only fault code 0 fills owner and publishTime; any other code is returned as the
        // element's result, while the switchState set earlier stays in the entry.
        if (0 == crlErrCode) {
            fillOwner(checkCRLSwitchInfo, crlOutPut);
            return 0;
        }
        else {
            return crlErrCode;
        }
        
    }

    /**
     * Maps the switch query's fault code: 0 reads the state part into switchState, 37898 records
     * NOT_SUPPORT and lets the CRL query go on, and any other code is returned to stop. A state
     * part that is null or not all digits gives 38427.
     */
    private Integer processStateErrCode(AsnTECheckCRLSwitch checkCRLSwitchInfo, OperationResult stateResult, Output switchOutput, int stateErrCode) {
        if (0 == stateErrCode) {
            if(!StringUtils.isNumeric(switchOutput.getPartValue("state"))) {
                if (logger.isErrorEnabled()) {
                    logger.error("error to call TECommuNEMgr.getInstance().sendCommand! timeOut->{}, OperationResult: retCode->{}", TIMEOUT, stateResult.retCode);
                }
                return 38427;
            }
            checkCRLSwitchInfo.switchState = Integer.parseInt(switchOutput.getPartValue("state"));
        }
        else if (37898 == stateErrCode) {
            checkCRLSwitchInfo.switchState = NOT_SUPPORT;
            if (logger.isInfoEnabled()) {
                logger.info("Due to security rectification, the checkCRLSwitchInfo information needs to be filling");
            }
        } else {
            return stateErrCode;
        }
        return null;
    }

    /**
     * Fills owner from the issuer part as UTF-8 bytes, then builds publishTime from the six update
     * parts, adding startYear to the year. If encoding throws, owner keeps its earlier value and
     * publishTime is not set.
     */
    private void fillOwner(AsnTECheckCRLSwitch checkCRLSwitchInfo, Output crlOutPut) {
        try {
            checkCRLSwitchInfo.owner = crlOutPut.getPartValue("issuer").getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (logger.isErrorEnabled()) {
                logger.error("UnsupportedEncodingException, {}", e);
            }
            return ;
        }
        AsnDateTimeType updateTime = new AsnDateTimeType();
        updateTime.year = Integer.parseInt(crlOutPut.getPartValue("updateYear")) + startYear;
        updateTime.month = Integer.parseInt(crlOutPut.getPartValue("updateMonth"));
        updateTime.day = Integer.parseInt(crlOutPut.getPartValue("updateDay"));
        updateTime.hour = Integer.parseInt(crlOutPut.getPartValue("updateHour"));
        updateTime.minute = Integer.parseInt(crlOutPut.getPartValue("updateMinute"));
        updateTime.second = Integer.parseInt(crlOutPut.getPartValue("updateSecond"));
        checkCRLSwitchInfo.publishTime = updateTime;
    }
}
