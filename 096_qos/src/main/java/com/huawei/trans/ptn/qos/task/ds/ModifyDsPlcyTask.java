/*
 * Modifies a stored DS mapping policy. decode translates the request into a policy object and
 * loads the stored version from the database. It then records the policy as changed in its qosBas
 * and qosPhbs properties, and records ingress or egress relations only where the service class or
 * PHB value differs from the stored one. A lookup or translation failure is saved in retCode
 * instead of being thrown. encode reports that saved code, or the first failed policy change, and
 * always echoes the request's mapping info back.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosDsPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsEgressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsIngressRel;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Task of modify ds policy
 *
 */
public class ModifyDsPlcyTask
        extends AbstractConfigQTask<QAsnPTNModifyDSMappingReq, QAsnPTNModifyDSMappingRsp> {

    private int devID;

    /**
     * Kept from decode so encode can return it unchanged as the reply's mapping info.
     */
    private AsnPTNQosDSMappingInfo asnDSMappingInfo;

    /**
     * Zero unless decode caught a VMFException; encode checks it before reading any change record.
     */
    private int retCode;

    public ModifyDsPlcyTask() {
        super(EOperationType.MODIFY);
        addMoCompositeService(QosDsPlcy.class, new DefaultCompositeService(QosDsPlcy.class));
    }

    @Override
    protected void decode(QAsnPTNModifyDSMappingReq req, Task task, IAsnTranslationContext context) {
        devID = req.neID.intValue();
        // The map ID serves as the DS name used for the stored-policy lookup.
        String dsName = AsnUtil.strValue(req.oDSMappingInfo.oDSMappingBase.iMapID);
        asnDSMappingInfo = req.oDSMappingInfo;
        QosDsPlcy ds = null;
        QosDsPlcy oldDs = null;
        try {
            AsnPTNQosDsPolicyInfoTranslator translator = new AsnPTNQosDsPolicyInfoTranslator(devID);
            ds = (QosDsPlcy) translator.decode(req.oDSMappingInfo, context);
            // Translation runs before the database read, so a translation error is reported even
            // when the policy does not exist.
            oldDs = getDsInfoByNameFromDB(devID, dsName);
        } catch (VMFException e) {
            getLogger().error("decode ds failed!", e);
            retCode = e.getErrorCode();
            // Returning here leaves the change records empty for this task; encode reports retCode
            // instead.
            return;
        }

        Context ctx = context.getTransactionContext();

        IMOChangeRecord<QosDsPlcy> dsPlcyRecord = ctx.addChangeRecord(QosDsPlcy.class);
        // Two property items are recorded for the same policy object, one for each relation set
        // named.
        dsPlcyRecord.addModify(ds, new PropertyChangeItem("qosBas"));
        dsPlcyRecord.addModify(ds, new PropertyChangeItem("qosPhbs"));

        // 进ps包优先级映射表
        setIngressRelStatus(ctx, ds.getQosDsIngressRels(), oldDs.getQosDsIngressRels());
        // 出ps包优先级映射表
        setEgressRelStatus(ctx, ds.getQosDsEgressRels(), oldDs.getQosDsEgressRels());

    }

    /**
     * check the column serviceClass whether change in ds table
     *
     * @param bas    QosDsIngressRel table ds ingress rel
     * @param oldBas QosDsIngressRel table old ingress rel
     * @param ctx    transaction context
     */
    private void setIngressRelStatus(Context ctx, Collection<QosDsIngressRel> bas,
                                     Collection<QosDsIngressRel> oldBas) {
        // If either side is empty, no ingress relation change is recorded at all.
        if (CollectionUtils.isEmpty(bas) || CollectionUtils.isEmpty(oldBas)) {
            getLogger().error("bas or oldBas is null!");
            return;
        }
        IMOChangeRecord<QosDsIngressRel> ingressRelRecord = ctx.addChangeRecord(QosDsIngressRel.class);
        // Each new relation is matched against the first stored relation that equals() it. For
        // example, a stored entry with service class x and the matching new entry with class y
        // yields one serviceClass modify. New entries with no equal stored entry are not recorded.
        for (QosDsIngressRel mo : bas) {
            for (QosDsIngressRel oldMo : oldBas) {
                if (mo.equals(oldMo)) {
                    // 判断服务类型是否被修改
                    if (!mo.getServiceClass().equals(oldMo.getServiceClass())) {
                        ingressRelRecord.addModify(mo, new PropertyChangeItem("serviceClass"));
                    }
                    break;
                }
            }
        }
    }

    /**
     * check the iPHBValue whether change in ds table
     *
     * @param oldPhbs QosDsEgressRel table old egress rel
     * @param ctx     transaction context
     * @param phbs    QosDsEgressRel table ds egress rel
     */
    private void setEgressRelStatus(Context ctx, Collection<QosDsEgressRel> phbs,
                                    Collection<QosDsEgressRel> oldPhbs) {
        // Same rule as for ingress: an empty side means no egress relation changes are recorded.
        if (CollectionUtils.isEmpty(phbs) || CollectionUtils.isEmpty(oldPhbs)) {
            getLogger().error("phbs or oldPhbs is null!");
            return;
        }
        IMOChangeRecord<QosDsEgressRel> egressRelRecord = ctx.addChangeRecord(QosDsEgressRel.class);
        // Like the ingress check, but comparing phbValue; only the first equal stored entry is
        // compared, then the inner loop stops.
        for (QosDsEgressRel mo : phbs) {
            for (QosDsEgressRel oldMo : oldPhbs) {
                if (mo.equals(oldMo)) {
                    // 判断PHB值是否被修改
                    if (!mo.getPhbValue().equals(oldMo.getPhbValue())) {
                        egressRelRecord.addModify(mo, new PropertyChangeItem("phbValue"));
                    }
                    break;
                }
            }
        }

    }

    private QosDsPlcy getDsInfoByNameFromDB(int devID, String dsName) throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<QosDsPlcy> conditions = new ArrayList<QosDsPlcy>();
        QosDsPlcy moCon = new QosDsPlcy();
        moCon.setDevID(devID);
        moCon.setDsName(dsName);
        conditions.add(moCon);

        Collection<QosDsPlcy> dsMos = null;
        dsMos = dao.queryByKey(QosDsPlcy.class, conditions, true);
        if (CollectionUtils.isEmpty(dsMos)) {
            // 数据库不存在
            String loginfo = "the ds policy is not exist name = " + dsName;
            // This error code becomes retCode in decode and is returned by encode.
            throw new VMFException(1107499886, loginfo);
        }

        return (QosDsPlcy) dsMos.iterator().next();
    }

    @Override
    protected void encode(QAsnPTNModifyDSMappingRsp rsp, IAsnTranslationContext context) {
        rsp.result = QosUtil.getRetCode(0);
        rsp.oDSMappingInfo = asnDSMappingInfo;
        if (retCode != 0) {
            // A decode failure short-circuits the reply; the echoed mapping info is still set.
            rsp.result = QosUtil.getRetCode(retCode);
            return;
        }
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosDsPlcy> plcyRecord = ctx.addChangeRecord(QosDsPlcy.class);
        // 回复
        for (QosDsPlcy plcyChange : plcyRecord.getAllChanges()) {
            AsnSingleReturn asnRet = QosUtil.getMoAsnSingleReturn(plcyChange, context);
            if (!asnRet.isSuccess) {
                // 记录参数错误结果
                rsp.result = asnRet;
                // 设置失败不需要继续往下执行
                return;
            }
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnPTNModifyDSMappingReq req) {
        // Fixed value for every request; the request is not read.
        return 1;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnPTNModifyDSMappingReq req) {
        return null;
    }

}
