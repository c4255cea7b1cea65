/*
 * Base for QoS policy configuration tasks that exchange a modify-policy request and response and
 * keep change records in step. The constructor passes the operation type to the parent and
 * registers the composite service for the MO class a subclass handles. Subclasses fill a
 * NestingContext and call deployMOAction, which deploys through a fresh DefaultMOService and
 * copies per-MO errors into the caller's Context. Helpers write query results back to the
 * database, build best-effort translation contexts, and record property-level changes of policies
 * and CoS queues against their old values.
 */
package com.huawei.trans.ptn.qos.task;

import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosComPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCosQueue;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public abstract class AbstractQosPlcyConfigTask<T extends VmfMO> extends
    AbstractConfigQTask<QAsnPTNQosModifyPolicyReq, QAsnPTNQosModifyPolicyRsp> {

    public AbstractQosPlcyConfigTask(EOperationType eOperationType, Class<T> imoClass,
            ICompositeService compositeService) {
        super(eOperationType);
        this.addMoCompositeService(imoClass, compositeService);
    }

    /**
     * Replaced on every deployMOAction call; after it returns, subclasses can read the service of
     * the latest deploy.
     */
    protected IMOService moService = null;

    protected void deployMOAction(Context context, NestingContext nestingContext) {
        moService = new DefaultMOService();
        moService.addDeployJob(nestingContext);
        try {
            // Results are copied into the context whether or not deploy throws. On failure the
            // exception is also logged.
            moService.deploy();
        } catch (VMFException e) {
            getLogger().error("deploy service error. nestingContexts=" + nestingContext, e);
        } finally {
            setOperResult(moService, context);
        }
    }

    /**
     * Copies each MO's ErrorInfo into the context; an empty error map adds nothing.
     */
    protected void setOperResult(IMOService imoService, Context context) {
        Map<VmfMO, ErrorInfo> allErrorInfos =
            imoService.getAllErrorInfos();
        for (Map.Entry<VmfMO, ErrorInfo> allErrorInfosEntry : allErrorInfos
            .entrySet()) {
            context.addMoOperResult(allErrorInfosEntry.getKey(), allErrorInfosEntry.getValue());
        }
    }
    
    protected <OperType extends VmfMO> void updateDBAfterQuery(Collection<OperType> queryResults,
        Class<OperType> cls, EOperationType eOperationType) throws VMFException {
        // Spring's isEmpty treats null like an empty collection, so nothing is written in either
        // case.
        if (CollectionUtils.isEmpty(queryResults)) {
            return;
        }
        // A fresh Context, bound to the DAO below, holds only this write-back's change record.
        Context context = new Context();
        // 将查询结果回写DB
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(context);
        IMOChangeRecord<OperType> record = context.addChangeRecord(cls);
        
        // Only CREATE and DELETE add records; for any other operation type merge still runs, with
        // an empty record.
        if (EOperationType.CREATE == eOperationType) {
            record.addCreate(queryResults);
        } else if (EOperationType.DELETE == eOperationType) {
            record.addDelete(queryResults);
        } 
        
        dao.merge(true, cls);
    }
    
    /**
     * Wraps a new non-transactional Context with best effort on and an empty task flag;
     * getAsnBestEffort answers 1 so the request matches this mode.
     */
    protected IAsnTranslationContext getContext(EOperationType eOperationType){
        IAsnTranslationContext asnTranslationContext = new AsnTranslationContext();
        asnTranslationContext.setOperType(eOperationType);
        Context context = new Context();
        asnTranslationContext.setTransactionContext(context);
        // 非事务，尽力而为处理
        context.setBestEffort(true);
        context.setTaskFlag("");
        return asnTranslationContext;
    }

    @Override
    protected Integer getAsnBestEffort(QAsnPTNQosModifyPolicyReq req) {
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNQosModifyPolicyReq req) {
        return null;
    }

    /**
     * Records shareMode and wfqName as changed from oldPlcy's values to plcy's, each as a
     * modification of plcy; oldPlcy must not be null.
     */
    protected <OperType extends QosComPlcy> void setBaseInfoStatus(Context context,
                                                                 OperType plcy,
                                                                 OperType oldPlcy,
                                                                 Class<OperType> cls ) {
        IMOChangeRecord<OperType> plcyRecord = context.addChangeRecord(cls);
        plcyRecord.addModify(plcy, new PropertyChangeItem("shareMode", plcy
                .getShareMode(), oldPlcy.getShareMode()));
        plcyRecord.addModify(plcy, new PropertyChangeItem("wfqName", plcy
                .getWfqName(), oldPlcy.getWfqName()));

    }

    protected <T extends QosCosQueue> void setCosQueuesStatus(Context context,
                                                         Collection<T> queues,
                                                         Collection<T> oldQueues,
                                                         Class<T> clazz) {
        // A null list is logged and skipped before any change record is added; oldQueues must be
        // non-null whenever queues has entries.
        if (null == queues) {
            getLogger().error("queues is null");
            return;
        }
        IMOChangeRecord<T> queueRecord = context.addChangeRecord(clazz);
        // Each new queue is matched to an old one with QosCosQueue.equals; a match records seven
        // property changes, and no match records a create. Old queues missing from the new list
        // get no delete record.
        for (T perQueue : queues) {
            Boolean bFind = false;
            for (QosCosQueue oldQueue : oldQueues) {
                if (oldQueue.equals(perQueue)) {
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "cbs", perQueue.getCbs(), oldQueue.getCbs()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "pbs", perQueue.getPbs(), oldQueue.getPbs()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "cir", perQueue.getCir(), oldQueue.getCir()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "pir", perQueue.getPir(), oldQueue.getPir()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                        "qosBandWidthEnable", perQueue.getQosBandWidthEnable(),
                            oldQueue.getQosBandWidthEnable()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "tailDropThreshold", perQueue.getTailDropThreshold(),
                            oldQueue.getTailDropThreshold()));
                    queueRecord.addModify(perQueue, new PropertyChangeItem(
                            "wredName", perQueue.getWredName(),
                            oldQueue.getWredName()));           
                    bFind = true;
                    // Stops at the first equal old queue, so each new queue is recorded once.
                    break;
                }
            }
            if (!bFind) {
                queueRecord.addCreate(perQueue);
            }
        }
    }


}
