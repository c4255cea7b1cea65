/*
 * Modifies one QoS policy on a network element in two phases that share this object's fields.
 * decode turns the ASN request into a policy object, loads the stored policy with the same device
 * and name through QosDao, and writes the differences as change records into the transaction
 * context. encode later reads the modified policy back from that context and builds the ASN
 * response, so decode must run first on the same instance. Child objects (cos queues, classifiers,
 * rules) are matched to stored ones with equals: a match gives per-property modify items, an
 * unmatched new child gives a create, and for classifiers and rules an unmatched stored child
 * gives a delete. Port policies also mark the parent object with a bare "qosCbs" or "qosRules"
 * item whenever a child is created or deleted.
 */
package com.huawei.trans.ptn.qos.task.complcy;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.dao.QosDao;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosEgressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosIngressPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortPlcyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPwPlcyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosComPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosEgressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressRule;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortClassifier;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortRule;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwCosQueue;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPwPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosRule;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Configuration task for the modify operation, typed on the ASN request and response it decodes
 * and encodes. The type read from the request picks one of four matching decode and encode
 * branches.
 */
public class ModifyComPlcyTask extends
        AbstractConfigQTask<QAsnPTNQosModifyPolicyReq, QAsnPTNQosModifyPolicyRsp>
{
    /**
     * Set from the request's base policy info in decode and read again in encode to pick the same
     * branch. It stays 0 until decode runs, and 0 or any value outside 1 to 4 only logs in both
     * switches.
     */
    private int plcyType = 0;
    /**
     * Copy of req.neID taken in decode. The port and ingress decoders build their translators from
     * it, and all four encoders do too.
     */
    private int devID = 0;
    /**
     * Looked up once per task from the VMF_DB extend DAO. Each decode branch uses it to fetch the
     * stored policy by device id and policy name.
     */
    private QosDao dao = null;
    /**
     * Reset to null at the start of every decode. Only the PW and port decoders set it, on a
     * VMFException, and only their encoders read it to return its error code instead of encoding.
     */
    private VMFException decodeError = null;

    public ModifyComPlcyTask()
    {
        // Fixes the operation type to MODIFY for the base task before any services are registered.
        super(EOperationType.MODIFY);
        this.dao = (QosDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                null,
                QosDao.class);
        // Registers a default composite service for each of the four policy classes this task can
        // modify. Queue, classifier and rule classes are not registered here.
        this.addMoCompositeService(QosPwPlcy.class, new DefaultCompositeService(QosPwPlcy.class));
        this.addMoCompositeService(QosPortPlcy.class,
                new DefaultCompositeService(QosPortPlcy.class));

        this.addMoCompositeService(QosEgressPlcy.class,
                new DefaultCompositeService(QosEgressPlcy.class));
        this.addMoCompositeService(QosIngressPlcy.class,
                new DefaultCompositeService(QosIngressPlcy.class));
    }

    @Override
    protected void decode(QAsnPTNQosModifyPolicyReq req, Task task, IAsnTranslationContext context)
    {
        // The type is read before any translation, so a request with an unknown type is never
        // decoded at all.
        plcyType = req.oPlcyInfo.oPlcyBase.iType.value;
        devID = req.neID.intValue();
        // Cleared so that an error kept from an earlier decode on this instance cannot reach the
        // next encode.
        decodeError = null;

        // 1 = port, 2 = ingress, 3 = egress, 4 = pw
        switch (plcyType)
        {
            case 1:
                decodePortPolicy(req, task, context);
                break;
            case 2:
                decodeIngressPolicy(req, task, context);
                break;
            case 3:
                decodeEgressPolicy(req, task, context);
                break;
            case 4:
                decodePwPolicy(req, task, context);
                break;
            default:
            {
                // An unknown type records nothing in the context, and encode then takes its own
                // default branch, leaving rsp untouched.
                getLogger().error("wrong polcy type, plcytype = ", plcyType);
                break;
            }
        }
    }

    /**
     * Decodes the requested PW policy and looks up the stored policy with the same device and
     * name. Change records are only written when both steps succeed. Otherwise the method logs and
     * returns, and the encoder then finds no modified policy; a thrown error is kept for the
     * encoder to report.
     */
    protected void decodePwPolicy(QAsnPTNQosModifyPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        // Built from req.neID directly. That equals the devID field, since decode assigned it just
        // before dispatching here.
        AsnPTNQosPwPlcyInfoTranslator translator =
                new AsnPTNQosPwPlcyInfoTranslator(req.neID.intValue());

        QosPwPlcy plcy = null;
        QosPwPlcy oldPlcy = null;
        try
        {
            plcy = (QosPwPlcy) translator.decode(req.oPlcyInfo, context);
            // The lookup key comes from the decoded policy, not from the raw request, so it
            // reflects what the translator produced.
            oldPlcy = dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosPwPlcy.class);
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("decode or get old policy failed!", e);
            decodeError = e;
            return;
        }

        Context ctx = context.getTransactionContext();
        // Base-policy items are recorded before the queue records, and the PW path diffs only
        // these two groups.
        setBaseInfoStatus(ctx, plcy, oldPlcy, QosPwPlcy.class);
        setCosQueuesStatus(ctx, plcy.getQosPwCosQueues(), oldPlcy.getQosPwCosQueues(), QosPwCosQueue.class);
    }

    /**
     * Port path: decodes and loads the stored policy as the PW path does, then diffs base info,
     * cos queues, classifiers and finally the rules under each matched classifier. Failures log
     * and return with nothing recorded; a thrown VMFException is kept in decodeError.
     */
    protected void decodePortPolicy(QAsnPTNQosModifyPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(devID);

        QosPortPlcy plcy = null;
        QosPortPlcy oldPlcy = null;
        try
        {
            plcy = (QosPortPlcy) translator.decode(req.oPlcyInfo, context);
            oldPlcy = dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosPortPlcy.class);
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("decode policy failed!", e);
            // Kept so that encodePortPolicy returns this error code instead of trying to encode a
            // policy.
            decodeError = e;
            return;
        }

        Context ctx = context.getTransactionContext();
        setBaseInfoStatus(ctx, plcy, oldPlcy, QosPortPlcy.class);
        setCosQueuesStatus(ctx, plcy.getQosPortCosQueues(), oldPlcy.getQosPortCosQueues(),
                QosPortCosQueue.class);
        // Runs before the rule diff. It can add stored classifiers to plcy through
        // addQosPortClassifiers before plcy.getQosPortClassifiers() is read on the next line.
        setPortPlcyClassifiersStatus(ctx, plcy, oldPlcy);
        setPortRuleStatus(ctx, plcy.getQosPortClassifiers(), oldPlcy.getQosPortClassifiers());
    }

    /**
     * For each new classifier, finds the first stored classifier equal to it and diffs their rules
     * with setPortPlcyRulesStatus. A new classifier with no stored match gets no rule records
     * here, and if either collection is null or empty nothing is recorded.
     */
    protected void setPortRuleStatus(Context ctx, Collection<QosPortClassifier> classifiers,
            Collection<QosPortClassifier> oldClassifiers)
    {

        if (CollectionUtils.isEmpty(classifiers) || CollectionUtils.isEmpty(oldClassifiers))
        {
            getLogger().info("setPortRuleStatus classifier is empty.");

            return;
        }

        for (QosPortClassifier classifier : classifiers)
        {
            for (QosPortClassifier oldClassifier : oldClassifiers)
            {
                if (oldClassifier.equals(classifier))
                {
                    setPortPlcyRulesStatus(ctx, classifier, oldClassifier);
                    // Stops at the first equal stored classifier, so each new classifier is diffed
                    // against at most one stored one.
                    break;
                }
            }
        }
    }

    /**
     * Egress path: diffs only base info and cos queues. On a failed decode or lookup it logs and
     * returns without setting decodeError, so encodeEgressPolicy answers getRetCode(0) with no
     * policy info.
     */
    protected void decodeEgressPolicy(QAsnPTNQosModifyPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        AsnPTNQosEgressPlcyInfoTranslator translator =
                new AsnPTNQosEgressPlcyInfoTranslator(req.neID.intValue());

        QosEgressPlcy plcy = null;
        QosEgressPlcy oldPlcy = null;
        try
        {
            plcy = (QosEgressPlcy) translator.decode(req.oPlcyInfo, context);
            oldPlcy =
                    dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosEgressPlcy.class);
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("decode or get old policy failed!", e);
            return;
        }

        // Reached only when both the decoded and the stored policy exist, so the diff helpers can
        // read both.
        Context ctx = context.getTransactionContext();
        setBaseInfoStatus(ctx, plcy, oldPlcy, QosEgressPlcy.class);
        setCosQueuesStatus(ctx, plcy.getQosEgressCosQueues(), oldPlcy.getQosEgressCosQueues(),
                QosEgressCosQueue.class);
    }

    /**
     * Ingress path: diffs base info, then classifiers with the generic helper, then the rules
     * under matched classifiers. As with egress, a failure only logs, and decodeError stays null.
     */
    protected void decodeIngressPolicy(QAsnPTNQosModifyPolicyReq req, Task task,
            IAsnTranslationContext context)
    {
        AsnPTNQosIngressPlcyInfoTranslator translator = new AsnPTNQosIngressPlcyInfoTranslator(devID);
        QosIngressPlcy plcy = null;
        QosIngressPlcy oldPlcy = null;
        try
        {
            plcy = (QosIngressPlcy) translator.decode(req.oPlcyInfo, context);
            oldPlcy = dao.getPlcyMoByName(plcy.getDevID(), plcy.getPolicyName(), QosIngressPlcy.class);
            if (null == oldPlcy)
            {
                getLogger().error("fail to get old policy info!");
                return;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("decode policy failed!", e);
            return;
        }

        Context ctx = context.getTransactionContext();
        setBaseInfoStatus(ctx, plcy, oldPlcy, QosIngressPlcy.class);
        setClassifiersStatus(ctx,
                plcy.getQosIngressClassifiers(),
                oldPlcy.getQosIngressClassifiers(),
                QosIngressClassifier.class);
        // Reads the same classifier collections as the previous line; the generic classifier diff
        // does not add stored classifiers to plcy.
        setIngressRuleStatus(ctx, plcy.getQosIngressClassifiers(), oldPlcy.getQosIngressClassifiers());
    }

    /**
     * Same pairing as setPortRuleStatus, but each matched pair goes to the generic setRulesStatus,
     * which records rule changes only and marks no parent classifier.
     */
    protected void setIngressRuleStatus(Context ctx,
            Collection<QosIngressClassifier> classifiers, Collection<QosIngressClassifier> oldClassifiers)
    {
        if (CollectionUtils.isEmpty(classifiers) || CollectionUtils.isEmpty(oldClassifiers))
        {
            getLogger().info("setPortRuleStatus classifier is empty.");

            return;
        }

        for (QosIngressClassifier classifier : classifiers)
        {
            for (QosIngressClassifier oldClassifier : oldClassifiers)
            {
                if (oldClassifier.equals(classifier))
                {
                    setRulesStatus(ctx,
                            classifier.getQosIngressRules(),
                            oldClassifier.getQosIngressRules(),
                            QosIngressRule.class);
                    break;
                }
            }
        }
    }

    /**
     * Adds two modify items to the record for clazz: shareMode and wfqName, each with the new
     * value first and the stored value second. Both are added without comparing the values here.
     * The encoders later ask the context for the record of the same class and encode its first
     * modify.
     */
    protected <T extends QosComPlcy> void setBaseInfoStatus(Context ctx, T mo, T oldMo,
            Class<T> clazz)
    {
        IMOChangeRecord<T> plcyRecord = ctx.addChangeRecord(clazz);
        plcyRecord.addModify(mo, new PropertyChangeItem("shareMode", mo.getShareMode(), oldMo.getShareMode()));
        plcyRecord.addModify(mo, new PropertyChangeItem("wfqName", mo.getWfqName(), oldMo.getWfqName()));
    }

    /**
     * Diffs queues by equals. A matched queue gets seven modify items and an unmatched new queue
     * is created, but a stored queue with no new match gets no delete. Example: new {A, B}, stored
     * {A, C} gives seven items for A, a create for B, and nothing for C.
     */
    @SuppressWarnings("unchecked")
    protected <T extends QosCosQueue> void setCosQueuesStatus(Context ctx,
            Collection<T> queues, Collection<T> oldQueues, Class<T> clazz)
    {
        QosCosQueue oldQueue = null;

        // A null new collection logs and records nothing. An empty one records nothing either,
        // because the loop below never runs.
        if (null == queues)
        {
            getLogger().error("queues is null");

            return;
        }

        IMOChangeRecord<T> queueRecord = ctx.addChangeRecord(clazz);
        for (T queue : queues)
        {
            Boolean bFind = false;
            // With no stored queues, the inner search is skipped and every new queue falls through
            // to a create.
            if (!CollectionUtils.isEmpty(oldQueues))
            {
                for (Object obj : oldQueues)
                {
                    // Stored entries are handled through the base QosCosQueue type, which declares
                    // every getter read below.
                    oldQueue = (QosCosQueue)obj;
                    if (oldQueue.equals(queue))
                    {
                        queueRecord.addModify(queue, new PropertyChangeItem("cbs",
                                queue.getCbs(), oldQueue.getCbs()));
                        queueRecord.addModify(queue, new PropertyChangeItem("pbs",
                                queue.getPbs(), oldQueue.getPbs()));
                        queueRecord.addModify(queue, new PropertyChangeItem("cir",
                                queue.getCir(), oldQueue.getCir()));
                        queueRecord.addModify(queue, new PropertyChangeItem("pir",
                                queue.getPir(), oldQueue.getPir()));
                        queueRecord.addModify(queue,
                                new PropertyChangeItem("qosBandWidthEnable",
                                queue.getQosBandWidthEnable(),
                                oldQueue.getQosBandWidthEnable()));
                        queueRecord.addModify(queue, new PropertyChangeItem(
                                "tailDropThreshold", queue.getTailDropThreshold(),
                                oldQueue.getTailDropThreshold()));
                        queueRecord.addModify(queue,
                                new PropertyChangeItem("wredName",
                                queue.getWredName(),
                                oldQueue.getWredName()));

                        bFind = true;
                        // Only the first equal stored queue is used, so duplicates in the stored
                        // collection are ignored.
                        break;
                    }
                }
            }

            if (!bFind)
            {
                queueRecord.addCreate(queue);
            }
        }
    }

    /**
     * Two passes over the new and stored classifiers, both of which must be non-null because they
     * are iterated directly. Pass one records three modify items per match or a create; pass two
     * deletes stored classifiers with no new match. Example: new {X, Y}, stored {X, Z} gives items
     * for X, a create for Y, and a delete for Z.
     */
    @SuppressWarnings("unchecked")
    protected <T extends QosClassifier> void setClassifiersStatus(Context ctx,
            Collection<T> classifiers, Collection<T> oldClassifiers, Class<T> clazz)
    {
        IMOChangeRecord<T> classifierRecord = ctx.addChangeRecord(clazz);
        for (T classifier : classifiers)
        {
            Boolean bFind = false;
            for (T oldClassifier : oldClassifiers)
            {
                if (oldClassifier.equals(classifier))
                {
                    classifierRecord.addModify(classifier, new PropertyChangeItem("configIndex",
                            classifier.getConfigIndex(), oldClassifier.getConfigIndex()));
                    classifierRecord.addModify(classifier, new PropertyChangeItem("operator",
                            classifier.getOperator(), oldClassifier.getOperator()));
                    classifierRecord.addModify(classifier, new PropertyChangeItem(
                            "qosAclPermitOrDeny", classifier.getQosAclPermitOrDeny(),
                            oldClassifier.getQosAclPermitOrDeny()));

                    bFind = true;
                    break;
                }
            }

            if (!bFind)
            {
                classifierRecord.addCreate(classifier);
            }
        }

        // Second pass: matches in the reverse direction with the new classifier's equals, and
        // deletes every stored classifier that is absent from the new set.
        for (T oldTmpClassifier : oldClassifiers)
        {
            Boolean bTmpFind = false;
            for (T tmpClassifier : classifiers)
            {
                if (tmpClassifier.equals(oldTmpClassifier))
                {
                    bTmpFind = true;
                    break;
                }
            }

            if (!bTmpFind)
            {
                classifierRecord.addDelete(oldTmpClassifier);
            }
        }
    }

    /**
     * Port-specific classifier diff with three cases: no new classifiers (delete all stored ones),
     * no stored classifiers (create all new ones), or both present (match, create and delete).
     * Each create or delete also adds one bare "qosCbs" item to the policy record, so two changes
     * give two such items.
     */
    protected void setPortPlcyClassifiersStatus(Context ctx, QosPortPlcy plcy, QosPortPlcy oldPlcy)
    {
        Collection<QosPortClassifier> classifiers = plcy.getQosPortClassifiers();
        Collection<QosPortClassifier> oldClassifiers = oldPlcy.getQosPortClassifiers();

        IMOChangeRecord<QosPortPlcy> plcyRecord = ctx.addChangeRecord(QosPortPlcy.class);
        IMOChangeRecord<QosPortClassifier> classifierRecord = ctx.addChangeRecord(QosPortClassifier.class);

        // Covers both null and empty. When the stored side is also empty, nothing at all is
        // recorded.
        if (CollectionUtils.isEmpty(classifiers))
        {
            if (!CollectionUtils.isEmpty(oldClassifiers))
            {
                for (QosPortClassifier oldTmpClassifier : oldClassifiers)
                {
                    // A "qosCbs" item carrying only a name, with no values, is added once per
                    // removed classifier.
                    plcyRecord.addModify(plcy, new PropertyChangeItem("qosCbs"));
                    Collection<QosPortClassifier> lstTmpClassfier = new ArrayList<QosPortClassifier>();
                    lstTmpClassfier.add(oldTmpClassifier);
                    // The removed stored classifier is attached to the new policy before its
                    // delete is recorded, one single-item list at a time.
                    plcy.addQosPortClassifiers(lstTmpClassfier);
                    classifierRecord.addDelete(oldTmpClassifier);
                }
            }

            return;
        }

        // Only reached when the new side is non-empty, so this branch records a create for every
        // new classifier.
        if (CollectionUtils.isEmpty(oldClassifiers))
        {
            for (QosPortClassifier classifier : classifiers)
            {
                plcyRecord.addModify(plcy, new PropertyChangeItem("qosCbs"));
                classifierRecord.addCreate(classifier);
            }

            return;
        }

        for (QosPortClassifier classifier : classifiers)
        {
            Boolean bFind = false;
            for (QosPortClassifier oldClassifier : oldClassifiers)
            {
                if (oldClassifier.equals(classifier))
                {
                    // Same three properties as the generic setClassifiersStatus, in the same
                    // order.
                    classifierRecord.addModify(classifier, new PropertyChangeItem("configIndex",
                            classifier.getConfigIndex(), oldClassifier.getConfigIndex()));
                    classifierRecord.addModify(classifier, new PropertyChangeItem("operator",
                            classifier.getOperator(), oldClassifier.getOperator()));
                    classifierRecord.addModify(classifier, new PropertyChangeItem(
                            "qosAclPermitOrDeny", classifier.getQosAclPermitOrDeny(),
                            oldClassifier.getQosAclPermitOrDeny()));

                    bFind = true;
                    break;
                }
            }

            if (!bFind)
            {
                // Every newly created classifier also marks the policy with "qosCbs".
                plcyRecord.addModify(plcy, new PropertyChangeItem("qosCbs"));
                classifierRecord.addCreate(classifier);
            }
        }

        // Reverse pass: a stored classifier with no equal new one is attached to plcy and deleted,
        // marking "qosCbs" as in the empty-new case.
        for (QosPortClassifier oldTmpClassifier : oldClassifiers)
        {
            Boolean bTmpFind = false;
            for (QosPortClassifier tmpClassifier : classifiers)
            {
                if (tmpClassifier.equals(oldTmpClassifier))
                {
                    bTmpFind = true;
                    break;
                }
            }

            if (!bTmpFind)
            {
                plcyRecord.addModify(plcy, new PropertyChangeItem("qosCbs"));
                Collection<QosPortClassifier> lstTmpClass = new ArrayList<QosPortClassifier>();
                lstTmpClass.add(oldTmpClassifier);
                plcy.addQosPortClassifiers(lstTmpClass);
                classifierRecord.addDelete(oldTmpClassifier);
            }
        }
    }

    /**
     * Generic rule diff keyed on equals. Matches get matchType, matchValue and wildcard items, new
     * rules are created, and stored rules with no match are deleted. oldRules must be non-null,
     * because both passes iterate it directly. Example: new empty, stored {R1, R2} skips pass one
     * and deletes R1 and R2.
     */
    @SuppressWarnings("unchecked")
    protected <T extends QosRule> void setRulesStatus(Context ctx, Collection<T> rules,
            Collection<T> oldRules, Class<T> clazz)
    {
        IMOChangeRecord<T> ruleRecord = ctx.addChangeRecord(clazz);
        // Skips creates and modifies when there are no new rules, but the delete pass below still
        // runs.
        if (!CollectionUtils.isEmpty(rules))
        {
            for (T rule : rules)
            {
                Boolean bFind = false;
                for (T oldRule : oldRules)
                {
                    if (oldRule.equals(rule))
                    {
                        ruleRecord
                                .addModify(rule, new PropertyChangeItem("matchType",
                                        rule.getMatchType(), oldRule.getMatchType()));
                        ruleRecord.addModify(rule, new PropertyChangeItem("matchValue",
                                rule.getMatchValue(), oldRule.getMatchValue()));
                        ruleRecord.addModify(rule, new PropertyChangeItem("wildcard",
                                rule.getWildcard(), oldRule.getWildcard()));

                        bFind = true;
                        break;
                    }
                }

                if (!bFind)
                {
                    ruleRecord.addCreate(rule);
                }
            }
        }

        // Reverse pass: each stored rule is kept only if some new rule equals it, otherwise it is
        // deleted.
        for (T oldTmpRule : oldRules)
        {
            Boolean bTmpFind = false;
            for (T tmpRule : rules)
            {
                if (tmpRule.equals(oldTmpRule))
                {
                    bTmpFind = true;
                    break;
                }
            }

            if (!bTmpFind)
            {
                ruleRecord.addDelete(oldTmpRule);
            }
        }
    }

    /**
     * Port-specific rule diff, the same three-case shape as setPortPlcyClassifiersStatus one level
     * down. Each rule create or delete adds a bare "qosRules" item to the new classifier. It is
     * only called for classifier pairs already matched by setPortRuleStatus.
     */
    protected void setPortPlcyRulesStatus(Context ctx, QosPortClassifier classifier,
            QosPortClassifier oldClassifier)
    {
        Collection<QosPortRule> rules = classifier.getQosPortRules();
        Collection<QosPortRule> oldRules = oldClassifier.getQosPortRules();

        IMOChangeRecord<QosPortRule> ruleRecord = ctx.addChangeRecord(QosPortRule.class);
        IMOChangeRecord<QosPortClassifier> classifierRecord = ctx.addChangeRecord(QosPortClassifier.class);

        // With no new rules every stored rule is deleted; oldRules is iterated here without an
        // emptiness check, so it must be non-null.
        if (CollectionUtils.isEmpty(rules))
        {
            for (QosPortRule oldTmpRule : oldRules)
            {
                classifierRecord.addModify(classifier, new PropertyChangeItem("qosRules"));
                Collection<QosPortRule> lstTmpRule = new ArrayList<QosPortRule>();
                lstTmpRule.add(oldTmpRule);
                // The deleted stored rule is attached to the new classifier, mirroring how removed
                // classifiers are attached to the policy.
                classifier.addQosPortRules(lstTmpRule);
                ruleRecord.addDelete(oldTmpRule);
            }

            return;
        }

        // Reached only with new rules present, so every new rule is created and the classifier is
        // marked once per rule.
        if (CollectionUtils.isEmpty(oldRules))
        {
            for (QosPortRule tmpRule : rules)
            {
                classifierRecord.addModify(classifier, new PropertyChangeItem("qosRules"));
                ruleRecord.addCreate(tmpRule);
            }

            return;
        }

        for (QosPortRule rule : rules)
        {
            Boolean bFind = false;
            for (QosPortRule oldRule : oldRules)
            {
                if (oldRule.equals(rule))
                {
                    // A matched rule gets three modify items and no "qosRules" mark, since
                    // membership of the classifier did not change.
                    ruleRecord.addModify(rule,
                            new PropertyChangeItem("matchType", rule.getMatchType(), oldRule.getMatchType()));
                    ruleRecord.addModify(rule, new PropertyChangeItem("matchValue",
                            rule.getMatchValue(), oldRule.getMatchValue()));
                    ruleRecord.addModify(rule, new PropertyChangeItem("wildcard", rule.getWildcard(),
                                    oldRule.getWildcard()));

                    bFind = true;
                    break;
                }
            }

            if (!bFind)
            {
                classifierRecord.addModify(classifier, new PropertyChangeItem("qosRules"));
                ruleRecord.addCreate(rule);
            }
        }

        // Reverse pass: a stored rule absent from the new set is attached to the classifier,
        // deleted and marked with "qosRules".
        for (QosPortRule oldTmpRule : oldRules)
        {
            Boolean bTmpFind = false;
            for (QosPortRule tmpRule : rules)
            {
                if (tmpRule.equals(oldTmpRule))
                {
                    bTmpFind = true;
                    break;
                }
            }

            if (!bTmpFind)
            {
                classifierRecord.addModify(classifier, new PropertyChangeItem("qosRules"));
                Collection<QosPortRule> lstTmpRule = new ArrayList<QosPortRule>();
                lstTmpRule.add(oldTmpRule);
                classifier.addQosPortRules(lstTmpRule);
                ruleRecord.addDelete(oldTmpRule);
            }
        }
    }

    /**
     * Switches on the plcyType saved by decode, so the response is built by the encoder that
     * matches the decoder that filled the context.
     */
    @Override
    protected void encode(QAsnPTNQosModifyPolicyRsp rsp,
            IAsnTranslationContext context)
    {
        switch (plcyType)
        {
            case 1:
                encodePortPolicy(rsp, context);
                break;
            case 2:
                encodeIngressPolicy(rsp, context);
                break;
            case 3:
                encodeEgressPolicy(rsp, context);

                break;
            case 4:
                encodePwPolicy(rsp, context);
                break;
            default:
            {
                // An unknown type leaves rsp.result and rsp.oPlcyInfo as they were; nothing is set
                // on the response.
                getLogger().error("wrong polcy type, plcytype = ", plcyType);
            }
        }
    }

    /**
     * Each encoder sets result to getRetCode(0) first. It then encodes only the first modified
     * policy in the change record and takes its errCode as the result. If decode recorded nothing,
     * result stays at getRetCode(0) and oPlcyInfo is not set, unless the PW or port decode threw,
     * in which case its error code is the result.
     */
    protected void encodePwPolicy(QAsnPTNQosModifyPolicyRsp rsp, IAsnTranslationContext context)
    {
        AsnPTNQosPwPlcyInfoTranslator translator = new AsnPTNQosPwPlcyInfoTranslator(this.devID);

        Context ctx = context.getTransactionContext();
        // Asks for the QosPwPlcy record by class, which is where setBaseInfoStatus recorded the
        // modified policy during decode.
        IMOChangeRecord<QosPwPlcy> plcyRecord = ctx.addChangeRecord(QosPwPlcy.class);

        rsp.result = QosUtil.getRetCode(0);
        if (null != decodeError)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
            return;
        }
        try
        {
            for (QosPwPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode pw policy failed!", e);
            // A translation failure replaces any result set inside the loop with the exception's
            // error code.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Same flow as encodePwPolicy. The first QosPortPlcy modify is the decoded policy, because
     * setBaseInfoStatus records it before any "qosCbs" marks are added.
     */
    protected void encodePortPolicy(QAsnPTNQosModifyPolicyRsp rsp, IAsnTranslationContext context)
    {
        AsnPTNQosPortPlcyInfoTranslator translator = new AsnPTNQosPortPlcyInfoTranslator(this.devID);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortPlcy> plcyRecord = ctx.addChangeRecord(QosPortPlcy.class);

        rsp.result = QosUtil.getRetCode(0);
        if (null != decodeError)
        {
            rsp.result = QosUtil.getRetCode(decodeError.getErrorCode());
            return;
        }
        try
        {
            for (QosPortPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode port policy failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Unlike the PW and port encoders, this one does not check decodeError, which the egress
     * decoder never sets. A failed decode therefore leaves no modifies, and the result stays
     * getRetCode(0).
     */
    protected void encodeEgressPolicy(QAsnPTNQosModifyPolicyRsp rsp,
            IAsnTranslationContext context)
    {
        AsnPTNQosEgressPlcyInfoTranslator translator =
                new AsnPTNQosEgressPlcyInfoTranslator(this.devID);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosEgressPlcy> plcyRecord = ctx.addChangeRecord(QosEgressPlcy.class);

        rsp.result = QosUtil.getRetCode(0);
        try
        {
            for (QosEgressPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode egress policy failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Same flow as encodeEgressPolicy: there is no decodeError check, and the first QosIngressPlcy
     * modify, if any, is encoded.
     */
    protected void encodeIngressPolicy(QAsnPTNQosModifyPolicyRsp rsp,
            IAsnTranslationContext context)
    {
        AsnPTNQosIngressPlcyInfoTranslator translator =
                new AsnPTNQosIngressPlcyInfoTranslator(this.devID);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosIngressPlcy> plcyRecord = ctx.addChangeRecord(QosIngressPlcy.class);

        rsp.result = QosUtil.getRetCode(0);
        try
        {
            for (QosIngressPlcy mo : plcyRecord.getModifies())
            {
                rsp.oPlcyInfo = (AsnPTNQosPlcyInfo) translator.encode(mo, context);
                rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
                break;
            }
        }
        catch (VMFException e)
        {
            getLogger().error("encode ingress policy failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Returns 1 for every request; req is not read.
     */
    @Override
    protected Integer getAsnBestEffort(QAsnPTNQosModifyPolicyReq req)
    {
        return 1;
    }

    /**
     * Returns null for every request; no task flag bytes are produced.
     */
    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNQosModifyPolicyReq req)
    {
        return null;
    }
}
