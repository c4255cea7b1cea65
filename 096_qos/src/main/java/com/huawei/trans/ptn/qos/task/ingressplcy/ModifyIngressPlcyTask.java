/*
 * Handles a request to modify an ingress QoS policy. decode translates the request into a new
 * policy object and loads the stored policy with the same device and name. It then removes that
 * stored policy's classifiers through a nested deployment and direct database deletes, and records
 * in the transaction context a modify of the new policy plus creates for its classifiers and their
 * rules. encode later turns the first modified policy in the context into the response, or reports
 * the decode error. decode must run first on the same instance, because it sets the devID and
 * decodeError fields that encode reads.
 */
package com.huawei.trans.ptn.qos.task.ingressplcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.trans.ptn.qos.task.AbstractQosPlcyConfigTask;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosIngressPlcyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressRule;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.CollectionUtils;

/**
 * Class for modifying Ingress QoS policy Task.
 */
public class ModifyIngressPlcyTask extends AbstractQosPlcyConfigTask<QosIngressPlcy>
{
    /**
     * Device id taken from the request's neID in decode; encode builds its translator from it, so
     * it holds the value from the last decode.
     */
    private int devID;

    /**
     * Error raised while decoding the request, reported by encode; null when decoding succeeded.
     */
    private VMFException decodeError;

    /**
     * DAO looked up once per task instance; used only to load the stored policy by device id and
     * policy name.
     */
    private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

    /**
     * Constructor of class 'ModifyIngressPlcyTask'.
     */
    public ModifyIngressPlcyTask()
    {
        // Registers this task as a MODIFY operation on QosIngressPlcy, with a composite service
        // for that class.
        super(EOperationType.MODIFY, QosIngressPlcy.class, new DefaultCompositeService(QosIngressPlcy.class));
    }

    /**
     * 编码：将事务上下文中第一个被修改的策略MO转换为响应结构体
     * 
     * @param rsp 修改策略响应结构体
     * @param context 传递编解码所需的上下文对象
     */
    @Override
    protected void encode(QAsnPTNQosModifyPolicyRsp rsp, IAsnTranslationContext context)
    {
        AsnPTNQosIngressPlcyInfoTranslator translator = new AsnPTNQosIngressPlcyInfoTranslator(devID);

        Context ctx = context.getTransactionContext();
        // Source of the policy to encode: the QosIngressPlcy modifies held in this transaction
        // context.
        IMOChangeRecord<QosIngressPlcy> plcyRecord = ctx.addChangeRecord(QosIngressPlcy.class);
        // Starts at success (code 0); a decode error, the encoded policy's errCode or an encode
        // exception replaces it.
        rsp.result = QosUtil.getRetCode(0);
        // On a decode failure the response carries only that error's code, and oPlcyInfo is left
        // unset because the method returns before translating.
        if (null != decodeError)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
            return;
        }
        try
        {
            // Only the first modified policy is encoded because of the break. With no recorded
            // modifies, the result stays code 0.
            for (QosIngressPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                // 此结构体中没有result
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode ingress policy failed!", e);
            // A translation failure replaces any result already set with the exception's error
            // code.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }

    }

    /**
     * 删除流分类
     * 
     * @param oldPlcy
     *            旧入口流策略
     */
    private void deleteQosIngressClassifier(QosIngressPlcy oldPlcy)
    {
        // A null or empty classifier list means there is nothing to remove, so no deployment or
        // database change takes place.
        if (CollectionUtils.isEmpty(oldPlcy.getQosIngressClassifiers()))
        {
            return;
        }

        // 首先销毁底层流分类信息，然后再销毁抽象层流分类信息
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.DELETE);
        // Removal works in the transaction context of a DELETE-type translation context from the
        // base class, not the context decode received.
        Context context = asnTranslatorContext.getTransactionContext();
        // Ensures the classifier change record exists before getChangeRecord reads it below.
        context.addChangeRecord(QosIngressClassifier.class);
        // 记录策略的流分类修改及旧流分类的删除
        IMOChangeRecord<QosIngressPlcy> qosIngressPlcyChangeRecord = context.getChangeRecord(QosIngressPlcy.class);
        IMOChangeRecord<QosIngressClassifier> ingressClassifiersChangeRecord = context
                .getChangeRecord(QosIngressClassifier.class);
        // The total context records the policy's classifier property as modified and every old
        // classifier as deleted.
        qosIngressPlcyChangeRecord.addModify(oldPlcy, new PropertyChangeItem("qosIngressClassifiers"));
        ingressClassifiersChangeRecord.addDelete(oldPlcy.getQosIngressClassifiers());

        // The nested context repeats the same modify and delete for the old policy's device. It is
        // linked to the total context and has database updates turned off, so deployMOAction does
        // not touch the tables.
        NestingContext nestingContext = new NestingContext(oldPlcy.getDevID(), true);
        nestingContext.addChangeRecord(QosIngressPlcy.class)
                .addModify(oldPlcy, new PropertyChangeItem("qosIngressClassifiers"));
        nestingContext.addChangeRecord(QosIngressClassifier.class).addDelete(oldPlcy.getQosIngressClassifiers());
        nestingContext.setTotalContext(context);
        nestingContext.setUpdateDB(false);
        nestingContext.addFeatureMoType(FeatureName.QOS, QosIngressPlcy.class);
        nestingContext.addFeatureMoType(FeatureName.QOS, QosIngressClassifier.class);
        nestingContext.setDescription("DELETE");
        // Deployment comes first; the database rows are removed only after deployMOAction returns.
        deployMOAction(context, nestingContext);
        try
        {
            // 销毁流分类数据
            updateDBAfterQuery(oldPlcy.getQosIngressClassifiers(), QosIngressClassifier.class, EOperationType.DELETE);
            for (QosIngressClassifier qosIngressClassifier : oldPlcy.getQosIngressClassifiers())
            {
                // 销毁流分类下过滤规则数据表数据
                updateDBAfterQuery(qosIngressClassifier.getQosIngressRules(), QosIngressRule.class,
                        EOperationType.DELETE);
            }
        }
        catch (VMFException e)
        {
            // The failure is only logged: decodeError stays null and decode goes on to record the
            // new policy.
            getLogger().error("[deleteQosIngressClassifier]error!", e);
        }

    }

    // 修改入口流策略
    /**
     * 解码：将请求结构体转换为入口流策略MO，删除旧策略的流分类并记录修改
     * 
     * @param req 修改策略请求结构体
     * @param task 当前任务
     * @param asnTranslatorContext 传递编解码所需的上下文对象
     */
    @Override
    protected void decode(QAsnPTNQosModifyPolicyReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        devID = req.neID.intValue();
        // Cleared on every call so that an error from an earlier decode on this instance is not
        // reported again.
        decodeError = null;
        AsnPTNQosIngressPlcyInfoTranslator translator = new AsnPTNQosIngressPlcyInfoTranslator(devID);
        // 解码
        QosIngressPlcy plcy = null;
        QosIngressPlcy oldPlcy = null;

        try
        {
            // A translation failure here skips both the old-policy lookup and the classifier
            // removal.
            plcy = (QosIngressPlcy) translator.decode(req.oPlcyInfo, asnTranslatorContext);
            // 获取旧入口流策略对象
            oldPlcy = dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosIngressPlcy.class);
            // When no stored policy matches, decode returns without recording changes and without
            // setting decodeError, so encode has no error to report.
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
            // 删除流分类
            deleteQosIngressClassifier(oldPlcy);
        }
        catch (VMFException e)
        {
            getLogger().error("decode policy failed!", e);
            // Kept for encode to report. The return skips all change recording.
            decodeError = e;
            return;
        }

        Context ctx = asnTranslatorContext.getTransactionContext();
        // The shareMode modify is recorded whenever decoding succeeds, even when the new policy
        // has no classifiers.
        IMOChangeRecord<QosIngressPlcy> qosIngressRecord = ctx.addChangeRecord(QosIngressPlcy.class);
        // 此次policy的共享属性修改,用以控制下发
        qosIngressRecord.addModify(plcy, new PropertyChangeItem("shareMode"));
        // 入口流策略底层命令中下发的是该流策略中流分类底层命令
        if (!CollectionUtils.isEmpty(plcy.getQosIngressClassifiers()))
        {
            IMOChangeRecord<QosIngressClassifier> classifierRecord = ctx.addChangeRecord(QosIngressClassifier.class);
            IMOChangeRecord<QosIngressRule> qosIngressRuleRecord = ctx.addChangeRecord(QosIngressRule.class);
            // 若流策略下有子结点入口流分类对象，为父子对象间添加关联
            qosIngressRecord.addModify(plcy, new PropertyChangeItem("qosIngressClassifiers"));
            // The new classifiers are always recorded as creates because the old ones were all
            // deleted above, so the classifier set is replaced as a whole. For example, old
            // classifiers A and B with requested B and C give deletes of A and B and creates of B
            // and C.
            classifierRecord.addCreate(plcy.getQosIngressClassifiers());

            for (QosIngressClassifier classifier : plcy.getQosIngressClassifiers())
            {
                // Classifiers without rules add nothing to the rule record. The rules of all
                // others are recorded as creates.
                if (CollectionUtils.isEmpty(classifier.getQosIngressRules()))
                {
                    continue;
                }
                qosIngressRuleRecord.addCreate(classifier.getQosIngressRules());
            }
        }
    }
}
