/*
 * Takes a request that changes the descriptions of network slices on devices, applies it through a
 * modify service, and answers with a result for each slice. decode turns each request entry into a
 * NetworkSliceInstance and records it as a modify of instanceDescr in the transaction context's
 * change record. The anonymous service's modify reads that record and builds one nesting context
 * per unhandled object. It then sends the configuration, keeps only the objects that succeeded on
 * the device, and syncs and reports those. encode reads the change record and the operation result
 * from the same transaction context that decode fills, and writes the overall code and one entry
 * per recorded slice into the response.
 */
package com.huawei.vmf.adapter.ifm.business.task.flexe;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_slice_model.QAsnNeSliceInfo;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyNeSliceReq;
import com.huawei.network.qasn.m_q_ip_slice_op.QAsnModifyNeSliceRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.networkslice.model.NetworkSliceInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnModifyNeSliceTask extends
        AbstractSingleMoConfigQTask<QAsnModifyNeSliceReq, QAsnModifyNeSliceRsp, QAsnNeSliceInfo, QAsnNeSliceInfo, NetworkSliceInstance>
{
    
    public QAsnModifyNeSliceTask()
    {
        // The two null arguments are passed as they stand, and the anonymous
        // DefaultCompositeService supplies the modify flow that this task uses for
        // NetworkSliceInstance objects.
        super(NetworkSliceInstance.class,
                EOperationType.MODIFY,
                null,
                null,
                new DefaultCompositeService<NetworkSliceInstance>(NetworkSliceInstance.class)
                {
                    
                    protected String getOperDescription()
                    {
                        return "QAsnModifyNeSliceTask";
                    }
                    
                    // Returns true whenever the base service asks whether this operation conflicts
                    // with a full synchronisation.
                    protected boolean isConflictWithFullSync()
                    {
                        return true;
                    }
                    
                    @Override
                    public void modify(Context context)
                    {
                        // The modified objects are copied into a new list, so the later steps
                        // iterate a list of their own rather than the record's collection.
                        List<NetworkSliceInstance> mos = new ArrayList<NetworkSliceInstance>(context.getChangeRecord(getMoClass())
                                .getModifies());
                        // Parameters are checked before any nesting context is built, so the
                        // checks see every modified object.
                        checkParams(mos, context);
                        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
                        // sendConfig returns only the objects whose send succeeded, and only those
                        // are passed on for device-success filtering.
                        List<NetworkSliceInstance> operSuccessMos = sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
                        
                        List<NetworkSliceInstance> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos,
                                EOperationType.MODIFY,
                                context);
                        
                        // Only objects that succeeded on the device are synced and reported, so a
                        // failed slice produces no change report.
                        syncDevMoInfos(devOperSuccessMos, context);
                        reportMoConfigChanges(devOperSuccessMos, context);
                        
                    }
                    
                    // Builds one nesting context per object that is not yet handled, keyed by that
                    // object's device ID, and returns an empty list when nothing is left. Objects
                    // are not grouped by device: three objects on devices 5, 5 and 7 give three
                    // contexts.
                    protected <T extends VmfMO> List<NestingContext> composeNestingContextDefault(List<T> mos,
                            EOperationType operType, Context context)
                    {
                        List<T> unhandleMos = getUnHandleMos(mos, context);
                        if (CollectionUtils.isEmpty(unhandleMos))
                        {
                            return Collections.emptyList();
                        }
                        
                        List<NestingContext> nestingContexts = new ArrayList<NestingContext>(unhandleMos.size());
                        for (T unhandleMo : unhandleMos)
                        {
                            NestingContext nestingContext = new NestingContext(unhandleMo.getDevID(), false);
                            nestingContext.setConfigDev(isConfigDev(unhandleMo, operType, context));
                            nestingContext.setTotalContext(context);
                            // The runtime class is used rather than the declared type, so an
                            // object of a subclass gets its own change record and feature mapping.
                            Class<T> moClazz = (Class<T>)unhandleMo.getClass();
                            nestingContext.setMoClass(moClazz);
                            nestingContext.addFeatureMoType(unhandleMo.getFeatureName(), moClazz);
                            // Each context is linked to the total context before addChangeMo runs,
                            // because addChangeMo reads that total context back from the nesting
                            // context.
                            addChangeMo(unhandleMo, nestingContext, operType);
                            
                            nestingContexts.add(nestingContext);
                        }
                        
                        return nestingContexts;
                    }
                    
                    // Copies the object's entry from the total context's device change record into
                    // a new record on the nesting context. A DB change record is added only when
                    // the total context has one and that record marks this object as changed.
                    private <T extends VmfMO> void addChangeMo(T mo, NestingContext nestingContext, EOperationType operType)
                    {
                        Class<T> moClazz = (Class<T>)mo.getClass();
                        Context totalContext = nestingContext.getTotalContext();
                        IMOChangeRecord<T> totalDevChangeRecord = totalContext.getChangeRecord(moClazz);
                        IMOChangeRecord<T> newDevChangeRecord = nestingContext.addChangeRecord(moClazz);
                        
                        addMo2ChangeRecord(mo, newDevChangeRecord, totalDevChangeRecord);
                        
                        IMOChangeRecord<T> totalDbChangeRecord = totalContext.getDBChangeRecord(moClazz);
                        if (null == totalDbChangeRecord || !totalDbChangeRecord.isChanged(mo))
                        {
                            return;
                        }
                        
                        IMOChangeRecord<T> newDbChangeRecord = nestingContext.addDBChangeRecord(moClazz);
                        addMo2ChangeRecord(mo, newDbChangeRecord, totalDbChangeRecord);
                    }
                    
                    // Checks create, then delete, then modify, and the first match wins. A modify
                    // copies every property change item, so a slice that decode marked as an
                    // instanceDescr modify carries exactly that one item into the new record. An
                    // object in none of the three states is logged and added nowhere.
                    private <T> void addMo2ChangeRecord(T mo, IMOChangeRecord<T> newChangeRecord, IMOChangeRecord<T> oldChangeRecord)
                    {
                        if (oldChangeRecord.isCreated(mo))
                        {
                            newChangeRecord.addCreate(mo);
                            return;
                        }
                        
                        if (oldChangeRecord.isDeleted(mo))
                        {
                            newChangeRecord.addDelete(mo);
                            return;
                        }
                        
                        if (oldChangeRecord.isModified(mo))
                        {
                            Collection<PropertyChangeItem> modifyPropertyItems = oldChangeRecord.getModifyPropertyItems(mo);
                            for (PropertyChangeItem modifyPropertyItem : modifyPropertyItems)
                            {
                                newChangeRecord.addModify(mo, modifyPropertyItem);
                            }
                            return;
                        }
                        
                        getLogger().warn("mo has not set operType to MOChangeRecord. mo={}", mo);
                    }
                });
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnModifyNeSliceReq req)
    {
        return new byte[0];
    }
    
    @Override
    protected void decode(QAsnModifyNeSliceReq req, Task task, IAsnTranslationContext asnTrasnslatorContext)
    {
        // The change record is created on the transaction context so that encode can later find
        // the same objects through getChangeRecord.
        IMOChangeRecord<NetworkSliceInstance> record = asnTrasnslatorContext.getTransactionContext().addChangeRecord(NetworkSliceInstance.class);
        
        for (Object obj : req.lstNeSlice)
        {
            // The request list is iterated as Object, so each element is cast, and an element of
            // any other type would throw ClassCastException.
            QAsnNeSliceInfo qAsnNSliceInfo = (QAsnNeSliceInfo)obj;
            NetworkSliceInstance neSliceInfo = new NetworkSliceInstance();
            
            neSliceInfo.setDevID(qAsnNSliceInfo.neID);
            // The VR ID is always set to 0, and together with the device and slice IDs it
            // identifies the instance.
            neSliceInfo.setVrID(0);
            neSliceInfo.setInstanceId(qAsnNSliceInfo.sliceID);
            neSliceInfo.setInstanceDescr(StringUtil.globalString(qAsnNSliceInfo.sliceDescription));
            // Only instanceDescr is marked as changed; the other fields set above only identify
            // which slice is modified.
            record.addModify(neSliceInfo, new PropertyChangeItem("instanceDescr"));
        }
    }
    
    @Override
    protected Collection<QAsnNeSliceInfo> getDecodeAsns(QAsnModifyNeSliceReq req)
    {
        return req.lstNeSlice;
    }
    
    @Override
    protected void setEncodeAsns(Collection<QAsnNeSliceInfo> encodeAsns, QAsnModifyNeSliceRsp rsp,
            IAsnTranslationContext asnTrasnslatorContext)
    {
    }
    
    @Override
    protected void encode(QAsnModifyNeSliceRsp rsp, IAsnTranslationContext asnTrasnslatorContext)
    {
        Context context = asnTrasnslatorContext.getTransactionContext();
        IMOChangeRecord<NetworkSliceInstance> record = context.getChangeRecord(getMoClazz());
        
        OperResult operResult = context.getOperResult();
        // The top-level result is the fixed failure code when any operation failed and 0
        // otherwise, while the details for each slice go into the list below.
        rsp.result.result = operResult.hasFailed() ? 1107499878 : 0;
        // Every object in the change record gets a response entry, whether it succeeded or failed,
        // and each entry carries its own success flag and code.
        Collection<NetworkSliceInstance> neSliceCfgSessions = record.getAllChanges();
        for (NetworkSliceInstance neSliceInstance : neSliceCfgSessions)
        {
            ErrorInfo errorInfo = operResult.getMoOperResult(neSliceInstance);
            QAsnNeSliceInfo asnNeSliceInfo = encodeNeSliceInfo(neSliceInstance, asnTrasnslatorContext);
            if (AsnTranslatorUtil.isSuccess(errorInfo))
            {
                asnNeSliceInfo.result.isSuccess = true;
                asnNeSliceInfo.result.retCode = 0;
            }
            else
            {
                asnNeSliceInfo.result.isSuccess = false;
                asnNeSliceInfo.result.retCode = errorInfo.getErrorCode();
                // On failure the error code and message from the operation result are copied, and
                // the message is converted to bytes for the ASN field.
                asnNeSliceInfo.result.reason = StringUtil.globalByte(errorInfo.getErrorMessage());
            }
            rsp.lstNeSlice.add(asnNeSliceInfo);
        }
    }
    
    /**
     * Copies only the device ID, slice ID and description; the caller fills the result fields
     * afterwards.
     */
    private QAsnNeSliceInfo encodeNeSliceInfo(NetworkSliceInstance neSliceInstance, IAsnTranslationContext context)
    {
        QAsnNeSliceInfo asn = new QAsnNeSliceInfo();
        asn.neID = neSliceInstance.getDevID();
        asn.sliceID = neSliceInstance.getInstanceId();
        asn.sliceDescription = StringUtil.globalByte(neSliceInstance.getInstanceDescr());
        return asn;
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnModifyNeSliceReq req)
    {
        return null;
    }
}
