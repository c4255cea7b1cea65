/*
 * Turns a request for per-interface MAC limit entries into create, delete and modify records,
 * pushes them to devices as actions, and then decides each item's result by reading the devices'
 * limit rows back. decode resolves each item's interface and files one IfVlanMacLimit per
 * max-entry item in the transaction's change record. service turns those records into delete and
 * create actions grouped by device and runs them. It then calls synFromDev, which queries each
 * device, stores per-MO results in the shared OperResult and collects the rows to persist. encode
 * walks the same change record and reports each item's success from that OperResult.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimit;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitList;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntry;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitMaxEntryList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnSetPtpMacLimitRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mac.model.IfVlanMacLimit;
import com.huawei.vmf.adapter.fservice.mac.model.action.IfVlanLimitCreat;
import com.huawei.vmf.adapter.fservice.mac.model.action.IfVlanLimitDel;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnSetIfMacLimitTask extends
        AbstractConfigQTask
        <QAsnSetPtpMacLimitReq, QAsnSetPtpMacLimitRsp> {
	private static final Logger logger =LoggerFactory.getLogger(QAsnSetIfMacLimitTask.class);

    /**
     * Each item's create, delete or modify kind comes from its own operation code in decode, so
     * the task itself is built with operation type NONE.
     */
    public QAsnSetIfMacLimitTask() {
        super(EOperationType.NONE);
        super.addMoCompositeService(IfVlanMacLimit.class,
                new DefaultCompositeService(IfVlanMacLimit.class));
    }
    
    /**
     * Bits of a modify item's operMask: 1 marks the maximum, 2 the rate and 4 the VLAN range, and
     * several may be set together.
     */
    public static final int MASK_MOD_NAX_ENTRY_COUNT = 1;
    public static final int MASK_MOD_RATE = 2;
    public static final int MASK_MOD_VLANID = 4;
    /**
     * These values match the item operation codes that the switch in decode handles: 1 create, 2
     * delete, 3 modify.
     */
    public static final int MASK_ADD =1;
    public static final int MASK_DEL =2;
    public static final int MASK_MOD =3;
    /**
     * A VLAN list with at least this many ids is read as a range from its first id to its last id.
     */
    public static final int VLAN_BEGIN_END =2;
    /**
     * Milliseconds that synFromDev sleeps before polling each device, so a request touching N
     * devices waits about 5·N seconds.
     */
    public static final int WAIT_TIME =5 * 1000;
    
    @Override
    protected void decode(QAsnSetPtpMacLimitReq req,
            Task task, IAsnTranslationContext context) {
        QAsnPtpMacLimitList macLimitList = req.ptpMacLimitList;
        // A null or empty list adds no change record, so service finds none and sends nothing.
        if (CollectionUtils.isEmpty(macLimitList)) {
            logger.info("setIfMacLimitByVlanIf[The req's macLimit is empty.");
            return;
        }
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        for (Object macLimitObj : macLimitList) {
            QAsnPtpMacLimit macLimit = (QAsnPtpMacLimit) macLimitObj;
            Interface ifMo = fdnParser.getIndexMo(macLimit.uniResID);
            // An item whose resource ID does not resolve to an interface is logged and skipped, so
            // it gets no result and is not echoed in the response.
            if (null == ifMo) {
            	logger.error("The mac uniResID is invalid.[{}",macLimit.uniResID);
                continue;
            }
            IMOChangeRecord<IfVlanMacLimit> changeRecord = context
                    .getTransactionContext().addChangeRecord(IfVlanMacLimit.class);
            // Every max-entry item becomes its own IfVlanMacLimit on the resolved interface's
            // device, VR and name.
            QAsnPtpMacLimitMaxEntryList macLimitMaxEntryList = macLimit.maxEntryCfgList;
            for (Object macLimitMaxEntryObj : macLimitMaxEntryList) {
                IfVlanMacLimit ifVlanMacLimit = new IfVlanMacLimit();
                ifVlanMacLimit.setDevID(ifMo.getDevID());
                ifVlanMacLimit.setVrID(ifMo.getVrID());
                ifVlanMacLimit.setIfName(ifMo.getIfName());
                QAsnPtpMacLimitMaxEntry macLimitMaxEntry = (QAsnPtpMacLimitMaxEntry) macLimitMaxEntryObj;
                ifVlanMacLimit.setMaximum(macLimitMaxEntry.iMaxEntryCount
                        .intValue());
                ifVlanMacLimit.setRate(macLimitMaxEntry.iRate.intValue());
                QAsnTinyIntList vlanIdList = macLimitMaxEntry.poVlanIDList;
                // A single VLAN id gives a one-VLAN range, e.g. [30] becomes 30..30; here MASK_ADD
                // is used only as the size 1.
                if(vlanIdList.size() == MASK_ADD){
                    int vlanBegin = (Integer)vlanIdList.get(0);
                    ifVlanMacLimit.setVlanBegin(vlanBegin);
                    ifVlanMacLimit.setVlanEnd(vlanBegin);
                }
                // With two or more ids only the first and last are read, so [10, 11, 12] and [10,
                // 99, 12] both give 10..12; an empty list sets neither bound.
                if(vlanIdList.size() >= VLAN_BEGIN_END){
                    int vlanBegin = (Integer)vlanIdList.get(0);
                    int vlanEnd = (Integer)vlanIdList.get(vlanIdList.size() -1);
                    ifVlanMacLimit.setVlanBegin(vlanBegin);
                    ifVlanMacLimit.setVlanEnd(vlanEnd);
                }
                /**
                 * 1:create 2:delete 3:modify
                 */
                int operType = macLimitMaxEntry.iOperType.intValue();
                // Codes outside 1 to 3 are logged, and the item is recorded nowhere.
                switch (operType) {
                case 1:
                    changeRecord.addCreate(ifVlanMacLimit);
                    break;
                case 2:
                    changeRecord.addDelete(ifVlanMacLimit);
                    break;
                case 3:
                    // Each set bit adds a separate modify for its properties, e.g. mask 5 records
                    // maximum and then vlanBegin/vlanEnd; a mask of 0 or below records nothing, so
                    // the item is neither sent nor reported.
                    int operMask = macLimitMaxEntry.poOperMask.intValue();
                    if (operMask > 0) {
                        if((operMask & MASK_MOD_NAX_ENTRY_COUNT) == 1){
                        	changeRecord.addModify(ifVlanMacLimit,Collections.singletonList("maximum"));
                        }
                         if((operMask & MASK_MOD_RATE) ==2){
                        	 changeRecord.addModify(ifVlanMacLimit,Collections.singletonList("rate"));
                         }
                         if((operMask & MASK_MOD_VLANID) ==4){
                        	 changeRecord.addModify(ifVlanMacLimit,Arrays.asList("vlanBegin","vlanEnd"));
                         }
                    }
                    break;
                default:
                    logger
                            .info("The operType is invalid.[{}",operType);
                    break;
                }

            }
        }
    }
    
    /**
     * Buckets MOs by device ID into new sets, e.g. actions on devices 7, 7 and 9 give {7: two
     * actions, 9: one action}; a null or empty input gives an empty map.
     */
    private <MO extends VmfMO> Map<Integer,Set<MO>> groupVmfMOByDevId(Set<MO> mos){
        Map<Integer,Set<MO>> map = new HashMap<Integer,Set<MO>>();
        if(CollectionUtils.isEmpty(mos)){
            return map;
        }
        for(MO mo : mos){
            Integer devID = mo.getDevID();
            if(!map.containsKey(devID)){
                map.put(devID, new HashSet<MO>());
            }
            Set<MO> valueSet = map.get(devID);
            valueSet.add(mo);
        }
        return map;
    }
    
    @Override
    protected void service(IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<IfVlanMacLimit> changeRecord = context
                .getChangeRecord(IfVlanMacLimit.class);
        if (null == changeRecord) {
            return;
        }
        // One service instance collects every device's action and query jobs, so the read-back in
        // synFromDev runs on the same instance that sent the actions.
        IMOService pollService = new DefaultMOService();
        Set<IfVlanMacLimit> createIfMacLimistSet = changeRecord.getCreates();
        Set<IfVlanMacLimit> deleteIfMacLimistSet = changeRecord.getDeletes();
        Set<IfVlanMacLimit> modifyIfMacLimistSet = changeRecord.getModifies();
        
        Set<IfVlanLimitCreat> createActions = new HashSet<IfVlanLimitCreat>();
        Set<IfVlanLimitDel> deleteActions = new HashSet<IfVlanLimitDel>();
        
        if(!CollectionUtils.isEmpty(createIfMacLimistSet)){
        	for(IfVlanMacLimit createIfMacLimit:createIfMacLimistSet){
        		IfVlanLimitCreat createVlanLimit = createIfMacLimit.toIfVlanLimitCreat();
        		createActions.add(createVlanLimit);
        	}
        }
        
        if(!CollectionUtils.isEmpty(deleteIfMacLimistSet)){
        	for(IfVlanMacLimit deleteIfMacLimit:deleteIfMacLimistSet){
        		IfVlanLimitDel delVlanLimit = deleteIfMacLimit.toIfVlanLimitDel();
        		deleteActions.add(delVlanLimit);
        	}
        }
        
        // A modify is sent as a delete of its entry plus a create with the new values, so it lands
        // in both action sets.
        if(!CollectionUtils.isEmpty(modifyIfMacLimistSet)){
        	for(IfVlanMacLimit modifyIfMacLimit:modifyIfMacLimistSet){
        		IfVlanLimitCreat createVlanLimit = modifyIfMacLimit.toIfVlanLimitCreat();
        		createActions.add(createVlanLimit);
        		IfVlanLimitDel delVlanLimit = modifyIfMacLimit.toIfVlanLimitDel();
                deleteActions.add(delVlanLimit);
        	}
        }
        
        Map<Integer, Set<IfVlanLimitCreat>> actionCreateMap = groupVmfMOByDevId(createActions);
        Map<Integer, Set<IfVlanLimitDel>> actionDeleteMap = groupVmfMOByDevId(deleteActions);
        Set<Map.Entry<Integer, Set<IfVlanLimitDel>>> entrySet = actionDeleteMap.entrySet();
        // Every device with any action is queried later, whether its actions were creates, deletes
        // or both.
        Set<Integer> devIdSet = new HashSet<Integer>();
        devIdSet.addAll(actionCreateMap.keySet());
        devIdSet.addAll(actionDeleteMap.keySet());
        // A device with deletes gets one action context that holds its deletes first and then its
        // creates; removing the device from the create map keeps the next loop from sending those
        // creates a second time.
        for(Map.Entry<Integer, Set<IfVlanLimitDel>> entry:entrySet){
        	Integer devId = entry.getKey();
        	ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey().intValue());
        	for(IfVlanLimitDel mo:entry.getValue()){
        		actionContext.addAction(FeatureName.MAC, mo);
        	}
        	if(actionCreateMap.containsKey(devId)){
        		Set<IfVlanLimitCreat> createSet = actionCreateMap.get(devId);
        		for(IfVlanLimitCreat mo:createSet){
        			actionContext.addAction(FeatureName.MAC, mo);
            	}
            	actionCreateMap.remove(devId);
        	}
        	pollService.addActionJob(actionContext);
        }
        
        // Only devices that had creates but no deletes remain here, and each gets a context
        // holding its creates alone.
        Set<Map.Entry<Integer, Set<IfVlanLimitCreat>>> entryDelSet = actionCreateMap.entrySet();
        for(Map.Entry<Integer, Set<IfVlanLimitCreat>> entry:entryDelSet){
        	ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey().intValue());
        	for(IfVlanLimitCreat mo:entry.getValue()){
        		actionContext.addAction(FeatureName.MAC, mo);
        	}
        	pollService.addActionJob(actionContext);
        }
        
        // If execution throws, the method returns before any read-back, so no MO gets a result and
        // encode reports every item as failed.
        try {
            pollService.execute();
        } catch (VMFException e) {
            logger.error("Excecute action error", e);
            return;
        }
        
        OperResult operResult = context.getOperResult();
        // Results are decided only from the state read back from the devices, not from the action
        // outcome.
        // Modifies are checked like creates, by their new values.
        Set<IfVlanMacLimit> checkCreateSet = new HashSet<IfVlanMacLimit>();
        if(!CollectionUtils.isEmpty(createIfMacLimistSet)){
            checkCreateSet.addAll(createIfMacLimistSet);
        }
        if(!CollectionUtils.isEmpty(modifyIfMacLimistSet)){
            checkCreateSet.addAll(modifyIfMacLimistSet);
        }
        Context ctx = synFromDev(pollService, checkCreateSet,
                deleteIfMacLimistSet, devIdSet, operResult);
        // A modify found on the device updates its stored row; it is not inserted again.
        IMOChangeRecord<IfVlanMacLimit> synRecord = ctx.getChangeRecord(IfVlanMacLimit.class);
        // A modify is switched only when it was confirmed on the device and was not also requested
        // as a create, and it keeps the properties listed for it in the decode record.
        for (IfVlanMacLimit modifyMo : modifyIfMacLimistSet) {
            if (synRecord.isCreated(modifyMo) && !createIfMacLimistSet.contains(modifyMo)) {
                synRecord.cancelCreate(modifyMo);
                synRecord.addModify(modifyMo, changeRecord.getAllPropertyChanges(modifyMo).keySet());
            }
        }

        // The default DAO built on the read-back context merges only what synFromDev and the loop
        // above recorded; a merge failure is logged, and the results already in OperResult stay as
        // they are.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
        try {
            dao.merge(IfVlanMacLimit.class, false);
        } catch (VMFException e) {
            logger.error("IfVlanMacLimit merge error", e);
        }
    }
    
    /**
     * @param pollService
     * @param createIfMacLimistSet
     * @param deleteIfMacLimistSet
     * @param devIdSet
     * @param operResult
     */
    private Context synFromDev(IMOService pollService,
            Set<IfVlanMacLimit> createIfMacLimistSet,
            Set<IfVlanMacLimit> deleteIfMacLimistSet, Set<Integer> devIdSet,
            OperResult operResult) {
        // The returned context is separate from the transaction's context, so it holds only rows
        // confirmed by the read-back.
        Context ctx = new Context();
        IMOChangeRecord<IfVlanMacLimit> changedRecord = ctx .addChangeRecord(IfVlanMacLimit.class);
        for (Integer devId : devIdSet) {
            // The query condition carries only the device ID and VR 0, so the query is keyed by
            // device and VR 0 rather than by interface.
            IfVlanMacLimit condition = new IfVlanMacLimit();
            condition.setDevID(devId);
            condition.setVrID(0);
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    devId);
            queryContext.addQueryAttributes(FeatureName.MAC, condition, null);
            pollService.addQueryJob(queryContext);

            // Sleep, poll and checks run once per device; an interrupt or query failure on one
            // device is logged and leaves that device's MOs without results, while later devices
            // are still checked.
            try {
                Thread.sleep(WAIT_TIME);
                pollService.poll();
                Collection<IfVlanMacLimit> moFromDevs = pollService.getQueryContext(devId).getQueryResult(IfVlanMacLimit.class);
                // Each create is checked only against the result of the device it belongs to.
                for (IfVlanMacLimit createMo : createIfMacLimistSet) {
                    if (!devId.equals(createMo.getDevID())) {
                        continue;
                    }
                    // A create or modify found among the device rows counts as success and is
                    // recorded for storage.
                    if (moFromDevs.contains(createMo)) {
                        changedRecord.addCreate(createMo);
                        ErrorInfo errInfo = new ErrorInfo();
                        errInfo.setErrorCode(0);
                        operResult.addMoOperResult(createMo,errInfo);
                    }else {
                        // A create with maximum and rate both 0 that is absent from the device
                        // counts as success when no device row's range holds its vlanBegin. With
                        // vlanBegin 20, rows 10..15 and 30..40 give success, while a row 15..25
                        // gives failure. Such items are never recorded for storage.
                        if(createMo.getMaximum() ==0 && createMo.getRate()==0){
                            boolean success = true;
                            int vlanBegin = createMo.getVlanBegin();
                            for (IfVlanMacLimit moFrowDev : moFromDevs) {
                                int vlanBeginDev =moFrowDev.getVlanBegin();
                                int vlanEndDev =moFrowDev.getVlanEnd();
                                /**
                                 * 如果在范围之内，则不让删除
                                 */
                                if(vlanBegin >=vlanBeginDev && vlanBegin <= vlanEndDev ){
                                    success =false;
                                    break;
                                }
                            }
                            if(success){
                                ErrorInfo errInfo = new ErrorInfo();
                                errInfo.setErrorCode(0);
                                operResult.addMoOperResult(createMo, errInfo);
                                continue;
                            }
                        }
                        
                        // Every other create that is not found on the device gets this error code.
                        ErrorInfo errInfo = new ErrorInfo();
                        errInfo.setErrorCode(1107499878);
                        operResult.addMoOperResult(createMo,errInfo);
                    }
                }

                for (IfVlanMacLimit deleteMo : deleteIfMacLimistSet) {
                    if (!devId.equals(deleteMo.getDevID())) {
                        continue;
                    }
                    // A delete succeeds only when the device no longer reports the row, and it is
                    // then recorded so the stored row is removed.
                    if (moFromDevs.contains(deleteMo)) {
                        ErrorInfo errInfo = new ErrorInfo();
                        errInfo.setErrorCode(1107499878);
                        operResult.addMoOperResult(deleteMo,errInfo);
                    } else {
                        changedRecord.addDelete(deleteMo);
                        ErrorInfo errInfo = new ErrorInfo();
                        errInfo.setErrorCode(0);
                        operResult.addMoOperResult(deleteMo,errInfo);
                    }
                }
            } catch (InterruptedException| VMFException e) {
                logger.error("Sync IfVlanMacLimit error", e);
            }

        }
        return ctx;
    }

    
    @Override
    protected void encode(QAsnSetPtpMacLimitRsp rsp,
            IAsnTranslationContext asnTranslatorContext) {
        Context context = asnTranslatorContext.getTransactionContext();

        // Missing result holders are created so the response is always filled; the overall result
        // starts at 0 and gets a fresh empty error list.
        QAsnErrInfoReturn errInfoRtn = rsp.oResult;
        if (null == errInfoRtn) {
            errInfoRtn = new QAsnErrInfoReturn();
            rsp.oResult = errInfoRtn;
        }
        errInfoRtn.result=0;
        errInfoRtn.errList=new QAsnErrInfoList();
       
        OperResult operResult = context.getOperResult();
        // Any failed MO in OperResult switches the overall result to the failure code.
        if (operResult.hasFailed()) {
            errInfoRtn.result=1107499878;
        }

        QAsnPtpMacLimitList macLimitList = rsp.ptpMacLimitList;
        if (null == macLimitList) {
            macLimitList = new QAsnPtpMacLimitList();
            rsp.ptpMacLimitList = macLimitList;
        }
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        // The change record built in decode is reused here, so the response lists what the request
        // asked for. Modifies are included and get their result from the read-back like creates.
        IMOChangeRecord<IfVlanMacLimit> changeRecord = context
                .addChangeRecord(IfVlanMacLimit.class);
        Set<IfVlanMacLimit> changedIfVlanMacLimitSet = changeRecord.getAllChanges();
        
        for (IfVlanMacLimit changedIfVlanMacLimit : changedIfVlanMacLimitSet) {
            QAsnPtpMacLimit macLimit = new QAsnPtpMacLimit();

            QAsnSingleReturn singleReturn = macLimit.poResult;
            if (null == singleReturn) {
                singleReturn = new QAsnSingleReturn();
                macLimit.poResult = singleReturn;
            }
            // Each item starts as failed with the error code and becomes a success only when
            // OperResult holds error code 0 for it; a missing result counts as failure.
            singleReturn.isSuccess = false;
            singleReturn.retCode = 1107499878;

            ErrorInfo errInfo = operResult.getMoOperResult(changedIfVlanMacLimit);
            if (null != errInfo && 0==errInfo.getErrorCode()) {
                singleReturn.isSuccess = true;
                singleReturn.retCode = 0;
            }else{
                logger.info("The errorInfo:{}",errInfo);
            }

            // The interface is rebuilt from the limit's device, VR and name so that its resource
            // ID can be derived for the response.
            Interface ifMo = new Interface();
            ifMo.setDevID(changedIfVlanMacLimit.getDevID());
            ifMo.setVrID(changedIfVlanMacLimit.getVrID());
            ifMo.setIfName(changedIfVlanMacLimit.getIfName());
            macLimit.uniResID = fdnParser.getUniResID(ifMo);

            QAsnPtpMacLimitMaxEntryList macLimitMaxEntryList = macLimit.maxEntryCfgList;
            if (null == macLimitMaxEntryList) {
                macLimitMaxEntryList = new QAsnPtpMacLimitMaxEntryList();
                macLimit.maxEntryCfgList = macLimitMaxEntryList;
            }

            QAsnPtpMacLimitMaxEntry macLimitMaxEntry = new QAsnPtpMacLimitMaxEntry();
            macLimitMaxEntry.iMaxEntryCount=BigInteger.valueOf(changedIfVlanMacLimit.getMaximum().intValue());
            // The response gives -1 as the operation type instead of echoing the request's code.
            macLimitMaxEntry.iOperType=BigInteger.valueOf(-1);
            macLimitMaxEntry.iRate=BigInteger.valueOf(changedIfVlanMacLimit.getRate().intValue());
            QAsnTinyIntList vlanIdList = macLimitMaxEntry.poVlanIDList;
            if (vlanIdList == null) {
                vlanIdList = new QAsnTinyIntList();
                macLimitMaxEntry.poVlanIDList = vlanIdList;
            }
            int vlanBegin =changedIfVlanMacLimit.getVlanBegin();
            int vlanEnd = changedIfVlanMacLimit.getVlanEnd();
            // The stored range is expanded back to one id per VLAN, e.g. 10..12 gives [10, 11,
            // 12]; a begin above the end leaves the list empty.
            for(int vlan =vlanBegin;vlan<=vlanEnd;vlan++){
                vlanIdList.add(vlan);
            }

            macLimitMaxEntryList.add(macLimitMaxEntry);
            macLimitList.add(macLimit);
        }
    }


    /**
     * This request has no best-effort value, and the method below gives it an empty task flag.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnSetPtpMacLimitReq req) {
        return null;
    }


    @Override
    protected byte[] getAsnTaskFlag(QAsnSetPtpMacLimitReq req) {
        return new byte[0];
    }
}
