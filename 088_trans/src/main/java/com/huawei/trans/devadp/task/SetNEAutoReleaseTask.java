/*
 * Applies auto-clear settings for each network element in a request and reports one result per
 * element plus an overall result. decode turns every block in the request's element list into an
 * AutoClear object and queues it, as a modify of its status and time columns, in the transaction
 * context's AutoClear change record. encode reads that record back together with the context's
 * operation result and groups the objects by device ID. For each element it builds one return per
 * auto-clear type and writes one operation log entry per object. An element counts as failed only
 * when all of its objects failed. writeLog relies on the sender task that preDecode stores in
 * TaskContext.
 */
package com.huawei.trans.devadp.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.commonconst.LogConstants;
import com.huawei.core.util.operateterminalip.GetTerminalIP;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.security.TESecurityVerifyUtil;
import com.huawei.trans.asn.common.AsnOneReturn;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoRelease;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoReleaseBlock;
import com.huawei.trans.asn.config.neautorelease.AsnNEAutoReleaseResult;
import com.huawei.trans.asn.config.neautorelease.AsnSetNEAutoReleaseReq;
import com.huawei.trans.asn.config.neautorelease.AsnSetNEAutoReleaseRsp;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.WriteLog;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.AutoClear;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 实现设置各网元自动清除时间和自动清除状态
 *
 */
public class SetNEAutoReleaseTask
        extends AbstractConfigQTask<AsnSetNEAutoReleaseReq, AsnSetNEAutoReleaseRsp> {
    
    /**
     * Maps operation-type codes, in the numbering returned by
     * QueryNEAutoReleaseTask.covertOperType2T2k, to the keys passed to WriteLog.getString for the
     * log text. A code absent here leaves the logged operation name null.
     */
    private static final Map<Integer, String> OPER_TYPE_MAP = new HashMap<Integer, String>();
    
    static {
        OPER_TYPE_MAP.put(1, "VC4_LOOP_TYPE");
        OPER_TYPE_MAP.put(2, "PORT_LOOP_TYPE");
        OPER_TYPE_MAP.put(5, "LASER_LOSE_TYPE");
        OPER_TYPE_MAP.put(8, "VC3_LOOP_TYPE");
        OPER_TYPE_MAP.put(9, "VC12_LOOP_TYPE");
        OPER_TYPE_MAP.put(10, "ETH_PORT_TYPE");
        OPER_TYPE_MAP.put(14, "ODU_MUTE_TYPE");
        OPER_TYPE_MAP.put(15, "EFM_PORT_TYPE");
        OPER_TYPE_MAP.put(16, "ATM_PORT_TYPE");
        OPER_TYPE_MAP.put(17, "VC11_LOOP_TYPE");
        OPER_TYPE_MAP.put(20, "TUNNEL_LOOP_TYPE");
        OPER_TYPE_MAP.put(22, "E1_AIS_TYPE");
        OPER_TYPE_MAP.put(23, "VC12_AIS_TYPE");
    }
    
    /**
     * Built as a MODIFY operation with a composite service registered for AutoClear. AutoClear is
     * the only MO class whose changes this task records.
     */
    public SetNEAutoReleaseTask() {
        super(EOperationType.MODIFY);
        super.addMoCompositeService(AutoClear.class,
                new DefaultCompositeService<AutoClear>(AutoClear.class));
    }
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected void preDecode(AsnSetNEAutoReleaseReq req, Task task,
            IAsnTranslationContext context) {
        //用于记录操作信息至审计日志
        TaskContext.setUserID(req.userId.intValue());
        // writeLog later reads this sender task to get the user ID from its token and the operator
        // terminal IP.
        TaskContext.setSenderTask(task);
    }
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected void decode(AsnSetNEAutoReleaseReq req, Task task,
            IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        // The AutoClear change record must be registered before any element is decoded, because
        // setNEAutoRelease and encode both fetch it by class.
        context.addChangeRecord(AutoClear.class);
        
        AsnNEAutoRelease asnNE = null;
        Iterator<?> it = req.neAutoReleaseList.iterator();
        while(it.hasNext()) {
            asnNE = (AsnNEAutoRelease)it.next();
            // Every element adds its blocks to the same shared change record. An empty element
            // list adds nothing, and encode then reports overall success.
            setNEAutoRelease(asnNE, context);
        }
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected void encode(AsnSetNEAutoReleaseRsp rsp,
            IAsnTranslationContext context) {
        Context transactionContext = context.getTransactionContext();
        OperResult operResult = transactionContext.getOperResult();
        // Holds every AutoClear queued in decode, across all elements.
        Set<AutoClear> mos =  transactionContext.getChangeRecord(AutoClear.class).getAllChanges();
        // Grouping by device ID gives one AsnNEAutoReleaseResult per element. The result is null
        // when no changes were recorded.
        Map<Integer, Collection<AutoClear>> neRecordMap = convertList2Map(mos);
        boolean isAllFail = true;
        
        if (null != neRecordMap && !neRecordMap.isEmpty()) {
            boolean isNESuccess = true;
            int failCount = 0;
            int operType = 0;
            ErrorInfo err = null;
            AsnNEAutoReleaseResult asnResult = null;
            AsnOneReturn asnOneRet = null;
            Collection<AutoClear> moList = null;
            String devName = null;
            StringBuffer sb = new StringBuffer();
            // 设置auto clear结果
            for (Entry<Integer, Collection<AutoClear>> entry : neRecordMap.entrySet()) {
                asnResult = new AsnNEAutoReleaseResult();
                asnResult.neID = entry.getKey();
                moList = entry.getValue();
                failCount = 0;
                //写操作日志获取网元Name
                devName = TEDeviceCache.getInstance().getDevice(entry.getKey()).getDevName();
                for (AutoClear mo : moList) {
                    // The MO type is converted back to the request's numbering, so the result id
                    // and the logged operation name use the codes the client sent.
                    operType = QueryNEAutoReleaseTask.covertOperType2T2k(mo.getAutoClearType());
                    err = operResult.getMoOperResult(mo);
                    asnOneRet = new AsnOneReturn();
                    asnOneRet.id = BigInteger.valueOf(operType);
                    // A successful ErrorInfo gives retCode 0; any other carries its own error
                    // code, which is also the code passed to writeLog.
                    asnOneRet.ret = buildAsnReturn(err);
                    asnResult.resultList.add(asnOneRet);
                    
                    if (!isSuccess(err)) {
                        failCount++;
                    }
                    //记录修改信息的操作日志
                    //记录操作类型
                    String oper = null;
                    // At most one entry matches because map keys are unique, so oper ends up
                    // either that name or null.
                    for (Entry<Integer, String> type : OPER_TYPE_MAP.entrySet()) {
                        if (operType == type.getKey()) {
                            oper = type.getValue();
                        }
                    }
                    //记录开关状态
                    String autoClearStatus = null;
                    // Any status other than 1 is logged as disable; for example, 0 and 2 both log
                    // disable.
                    if (mo.getAutoClearStatus().intValue() == 1) {
                        autoClearStatus = "enable";
                    } else {
                        autoClearStatus = "disable";
                    }
                    //拼装日志信息
                    sb.append(devName).append(',').append(WriteLog.getString(oper))
                    .append(',').append(WriteLog.getString("Status"))
                    .append(WriteLog.getString(autoClearStatus)).append(',')
                    .append(WriteLog.getString("Time")).append(mo.getAutoClearTime().intValue())
                    .append(WriteLog.getString("minutes"));
                    //写日志
                    writeLog(2108208, asnOneRet.ret.retCode.intValue(),
                            devName, sb.toString());
                    //清空StringBuffer
                    sb.setLength(0);
                }
                
                // An element is marked failed only when all of its objects failed. For example, 3
                // objects with 2 failures still counts as success and clears isAllFail. Every map
                // entry holds at least one object, so failCount 0 always means success.
                if (0 != failCount && failCount == moList.size()) {
                    isNESuccess = false;
                    
                } else {
                    isNESuccess = true;
                    isAllFail = false;
                }
                
                // isNESuccess is assigned on both branches above, so no value carries over from
                // the previous element.
                asnResult.result.isSuccess = isNESuccess;
                asnResult.result.retCode = isNESuccess
                		? BigInteger.valueOf(0L) 
                				: BigInteger.valueOf(1107499878L);
                rsp.neResultList.add(asnResult);
            }
        }
        
        // With no recorded changes, the response reports success even though no element result was
        // added.
        if (null == neRecordMap || neRecordMap.isEmpty()) {
            isAllFail = false;
        }
        
        // The overall result fails only when every element failed; one successful element is
        // enough for overall success with retCode 0.
        rsp.result.isSuccess = !isAllFail;
        rsp.result.retCode = !isAllFail
                ? BigInteger.valueOf(0L)
                        : BigInteger.valueOf(1107499878L);
    }
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected Integer getAsnBestEffort(AsnSetNEAutoReleaseReq req) {
        return 1;
    }
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnSetNEAutoReleaseReq req) {
        return null;
    }
    /**
     * 
     * 
     * 函数功能说明：设置单个网元下的auto clear的状态和时间
     *
     * @param  asnNE
     * @param  context
     */
    private void setNEAutoRelease(AsnNEAutoRelease asnNE, Context context) {
        // Fetches the record that decode registered, so this method must only be called after
        // addChangeRecord.
        IMOChangeRecord<AutoClear> moChangeReocrd =
                context.getChangeRecord(AutoClear.class);
        
        int devID = asnNE.neID;
        AutoClear mo = null;
        AsnNEAutoReleaseBlock asnNEBlock = null;
        int size = asnNE.autoReleaseList.size();
        for(int i = 0; i < size; i++) {
            asnNEBlock = (AsnNEAutoReleaseBlock)asnNE.autoReleaseList.get(i);
            // A new AutoClear per block, carrying only devID, type, status and time. The modify
            // marks just autoClearStatus and autoClearTime as changed columns.
            mo = new AutoClear();
            mo.setDevID(devID);
            decodeMO(mo, asnNEBlock);
            // 增加修改的列
            moChangeReocrd.addModify(mo, Arrays.asList("autoClearStatus", "autoClearTime"));
        }
    }
    /**
     * 
     * 
     * 函数功能说明：将ASN消息解码到MO
     *
     * @param  mo 汇聚层MO
     * @param  asn ASN层AsnNEAutoReleaseBlock消息
     */
    private void decodeMO(AutoClear mo, AsnNEAutoReleaseBlock asn) {
        if(null == mo) {
            mo = new AutoClear();
        }
        
        // The ASN operation type is renumbered into the MO numbering before being stored.
        mo.setAutoClearType(covertOperType2Mo(asn.operationType));
        mo.setAutoClearStatus(asn.enable);
        mo.setAutoClearTime(asn.time);
    }
    
    /**
     * 
     * 
     * 函数功能说明：将ASN层操作类型的枚举值转换为MO层的枚举值
     *
     * @param operType ASN层操作类型的枚举值
     * @return int MO层操作类型的枚举值
     */
    private int covertOperType2Mo(int operType) {
        // Codes with no case pass through unchanged; for example, 1 stays 1 and 14 stays 14, while
        // 5 becomes 7 and 23 becomes 12.
        int type = operType;
        switch (operType) {
        case 2:
            type = 0;
            break;
        case 5:
            type = 7;
            break;
        case 8:
            type = 2;
            break;
        case 9:
            type = 8;
            break;
        case 10:
            type = 3;
            break;
        case 11:
            type = 6;
            break;
        case 15:
            type = 4;
            break;
        case 16:
            type = 5;
            break;
        case 17:
            type = 9;
            break;
        case 20:
            type = 10;
            break;
        case 22:
            type = 11;
            break;
        case 23:
            type = 12;
            break;
        default:
            break;
        }
        return type;
    }
    /**
     * 
     * 
     * 函数功能说明：将list转换为map
     *               key值为devID，value值为该网元下的auto clear信息
     *
     * @param  mos 修改的MO集合
     * @return Map<Integer,Collection<AutoClear>> 修改后存入每个网元下的MO集合
     */
    private Map<Integer, Collection<AutoClear>> convertList2Map(Set<AutoClear> mos) {
        Map<Integer, Collection<AutoClear>> neRecordMap = null;
        // A null or empty set returns null rather than an empty map; encode checks for both.
        if (!CollectionUtils.isEmpty(mos)) {
            neRecordMap = new HashMap<Integer, Collection<AutoClear>>();
            Collection<AutoClear> moList = null;
            Iterator<AutoClear> it = mos.iterator();
            while(it.hasNext()) {
                AutoClear mo = it.next();
                
                // The first object seen for a device creates that device's list, and later objects
                // append to it. Order within a list therefore follows the set's iteration order.
                if (null == neRecordMap.get(mo.getDevID())) {
                    moList = new ArrayList<AutoClear>();
                    neRecordMap.put(mo.getDevID(), moList);
                } else {
                    moList =  neRecordMap.get(mo.getDevID());
                }
                moList.add(mo);
            }
        }
        return neRecordMap;
    }
    /**
     * 
     * 
     * 函数功能说明：ASN层通用返回结构
     *
     * @param errInfo
     * @return AsnSingleReturn
     */
    private AsnSingleReturn buildAsnReturn(ErrorInfo errInfo) {
        AsnSingleReturn asnRet = new AsnSingleReturn();
        // On failure, retCode is taken from errInfo's error code.
        if (isSuccess(errInfo)) {
            asnRet.isSuccess = true;
            asnRet.retCode = BigInteger
                    .valueOf(0L);
        } else {
            asnRet.isSuccess = false;
            asnRet.retCode = BigInteger.valueOf(errInfo.getErrorCode());
        }
        
        return asnRet;
    }
    /** 
     * 记录操作日志
     * 
     * @param cmdCode
     * @param errCode
     * @param operateObject
     * @param operateDesc
     */
    public void writeLog(int cmdCode, int errCode, String operateObject, String operateDesc) {
        //定义日志结果信息，失败为2，成功为0
        int result = 0;
        // A nonzero error code logs result 2; zero logs result 0.
        if (errCode != 0) {
            result = 2;
        }
        // The user ID and terminal IP both come from the sender task that preDecode stored. The
        // object type and subtype are fixed device-management log constants.
        WriteLog.writeLog(
                TESecurityVerifyUtil.getUserIDFromToken(TaskContext.getSenderTask()),
                cmdCode,
                errCode,
                result,
                GetTerminalIP.getOperatorTerminalIP(TaskContext.getSenderTask()),
                LogConstants.OT_DEV_TRANSMIT, LogConstants.ST_TM_DEVICEMGR,
                operateObject, operateDesc);
    }
}
