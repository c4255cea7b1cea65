/*
 * Handles a request to modify a port QoS policy. decode translates the request into a new policy,
 * loads the stored policy with the same device and name, and removes its classifiers through a
 * nested deployment followed by database deletes. It then passes both versions to base-class
 * helpers for base info and CoS queues, and records the new classifiers and rules as creates.
 * encode reads the first modified policy from the transaction context and translates it into the
 * response. The devID and decodeError fields carry state from decode to encode, so decode must run
 * first.
 */
package com.huawei.trans.ptn.qos.task.portplcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.trans.ptn.qos.task.AbstractQosPlcyConfigTask;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortPlcyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortRule;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import org.springframework.util.CollectionUtils;

/**
 * ModifyPortPlcyTask Task Class
 */
public class ModifyPortPlcyTask extends AbstractQosPlcyConfigTask<QosPortPlcy>
{
    /**
     * Set from the request's neID in decode and reused by encode to build its translator.
     */
    private int devID;

    /**
     * Set by decode when decoding or reading the old policy fails; read by encode.
     */
    private VMFException decodeError;

    /**
     * DAO created once per task instance; decode uses it to fetch the stored policy by device id
     * and name.
     */
    private QosDao dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, null, QosDao.class);

    /**
     * Constructor of class 'ModifyPortPlcyTask'.
     */
    public ModifyPortPlcyTask()
    {
        // Binds this task to the MODIFY operation on QosPortPlcy, with a composite service for
        // that class.
        super(EOperationType.MODIFY, QosPortPlcy.class, new DefaultCompositeService(QosPortPlcy.class));
    }

    /**
     * 解码：将请求结构体转换为端口流策略MO，删除旧策略的流分类并记录修改
     * 
     * @param req 修改策略请求结构体
     * @param task 当前任务
     * @param context 传递编解码所需的上下文对象
     */
    @Override
    protected void decode(QAsnPTNQosModifyPolicyReq req, Task task, IAsnTranslationContext context)
    {
        devID = req.neID.intValue();
        // Reset on each call so that a failure from a previous decode on this instance does not
        // reach encode.
        decodeError = null;
        // 创建转换器，负责从结构体转为MO，或者从MO转为结构体
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(devID);
        // 获取结构体转为MO后，解码
        QosPortPlcy plcy = null;
        QosPortPlcy oldPlcy = null;

        try
        {
            // If translation throws, the lookup and classifier removal are skipped and the
            // exception goes to decodeError.
            plcy = (QosPortPlcy) translator.decode(req.oPlcyInfo, context);
            // 获取旧端口流策略对象
            oldPlcy = dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosPortPlcy.class);
            // A missing stored policy ends decode with only a log entry: no changes are recorded
            // and decodeError stays null.
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
            // 删除流分类
            deleteQosPortClassifier(oldPlcy);
        }
        catch (VMFException e)
        {
            getLogger().error("decode policy failed!", e);
            // Saved for encode, and the return skips all change recording.
            decodeError = e;
            return;
        }
        Context ctx = context.getTransactionContext();
        // oldPlcy cannot be null here because the null case returned above. Base info and CoS
        // queues are handed to base-class helpers with both the new and old versions.
        setBaseInfoStatus(ctx, plcy, oldPlcy, QosPortPlcy.class);
        setCosQueuesStatus(ctx, plcy.getQosPortCosQueues(), oldPlcy.getQosPortCosQueues(), QosPortCosQueue.class);

        // shareMode and wfqName modifies are recorded only when the new policy has classifiers.
        // Otherwise only the base-class helpers record changes.
        if (!CollectionUtils.isEmpty(plcy.getQosPortClassifiers()))
        {
            IMOChangeRecord<QosPortPlcy> qosPortRecord = ctx.addChangeRecord(QosPortPlcy.class);
            IMOChangeRecord<QosPortClassifier> classifierRecord = ctx.addChangeRecord(QosPortClassifier.class);
            IMOChangeRecord<QosPortRule> qosPortRuleRecord = ctx.addChangeRecord(QosPortRule.class);

            // 该流策略下有子结点端口流分类对象，为父子对象间添加关联
            qosPortRecord.addModify(plcy, new PropertyChangeItem("qosPortClassifiers"));

            // 此次policy的共享属性修改,用以控制下发
            qosPortRecord.addModify(plcy, new PropertyChangeItem("shareMode"));
            // wfq属性
            qosPortRecord.addModify(plcy, new PropertyChangeItem("wfqName"));
            // Every new classifier is recorded as a create because all old classifiers were
            // removed in deleteQosPortClassifier.
            classifierRecord.addCreate(plcy.getQosPortClassifiers());
            for (QosPortClassifier classifier : plcy.getQosPortClassifiers())
            {
                // Rule creates are added only for classifiers that have rules.
                if (CollectionUtils.isEmpty(classifier.getQosPortRules()))
                {
                    continue;
                }
                qosPortRuleRecord.addCreate(classifier.getQosPortRules());
            }
        }
    }

    /**
     * 删除流分类
     * 
     * @param oldPlcy
     *            旧端口流策略
     */
    private void deleteQosPortClassifier(QosPortPlcy oldPlcy)
    {
        // A null or empty classifier list skips the deployment and the database deletes.
        if (CollectionUtils.isEmpty(oldPlcy.getQosPortClassifiers()))
        {
            return;
        }

        // 首先销毁底层流分类信息，然后再销毁抽象层流分类信息
        IAsnTranslationContext asnTranslatorContext = getContext(EOperationType.DELETE);
        // Deletion uses the transaction context of a DELETE-type translation context from the base
        // class.
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> qosPortPlcyChangeRecord = context.addChangeRecord(QosPortPlcy.class);
        IMOChangeRecord<QosPortClassifier> portClassifiersChangeRecord = context
                .addChangeRecord(QosPortClassifier.class);

        // The total context records the classifier property as modified and all old classifiers as
        // deleted.
        qosPortPlcyChangeRecord.addModify(oldPlcy, new PropertyChangeItem("qosPortClassifiers"));
        portClassifiersChangeRecord.addDelete(oldPlcy.getQosPortClassifiers());

        // The nested context repeats those changes for the old policy's device. It is tied to the
        // total context and has database updates disabled, because the rows are deleted explicitly
        // after deployment.
        NestingContext nestingContext = new NestingContext(oldPlcy.getDevID(), true);
        nestingContext.addChangeRecord(QosPortPlcy.class).addModify(oldPlcy,
                new PropertyChangeItem("qosPortClassifiers"));
        nestingContext.addChangeRecord(QosPortClassifier.class).addDelete(oldPlcy.getQosPortClassifiers());
        nestingContext.setTotalContext(context);
        nestingContext.setUpdateDB(false);
        nestingContext.addFeatureMoType(FeatureName.QOS, QosPortPlcy.class);
        nestingContext.addFeatureMoType(FeatureName.QOS, QosPortClassifier.class);
        nestingContext.setDescription("DELETE");
        // Deployment runs before the database deletes.
        deployMOAction(context, nestingContext);
        try
        {
            // 销毁流分类数据
            updateDBAfterQuery(oldPlcy.getQosPortClassifiers(), QosPortClassifier.class, EOperationType.DELETE);
            for (QosPortClassifier qosIngressClassifier : oldPlcy.getQosPortClassifiers())
            {
                // 销毁流分类下过滤规则数据表数据
                updateDBAfterQuery(qosIngressClassifier.getQosPortRules(), QosPortRule.class, EOperationType.DELETE);
            }
        }
        catch (VMFException e)
        {
            // The error is logged and swallowed, so decode still records the new policy and encode
            // reports no decode error.
            getLogger().error("[deleteQosIngressClassifier]error!", e);
        }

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
        // 创建转换器，负责从结构体转为MO，或者从MO转为结构体
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(devID);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> plcyRecord = ctx.addChangeRecord(QosPortPlcy.class);
        // Defaults to success (code 0) until an error or the encoded policy's errCode replaces it.
        rsp.result = QosUtil.getRetCode(0);
        // Encoding continues after a decode error, so any modified policy found below replaces
        // this error code with its own errCode.
        if (null != decodeError)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
        }
        try
        {
            // Only the first modified policy is encoded. If there are none, the result set above
            // stands.
            for (QosPortPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                // 此结构体中没有result
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode port policy failed!", e);
            // An encode failure overrides every earlier result with the exception's error code.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

}
