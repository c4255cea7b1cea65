/*
 * Returns the full detail of one stored DS mapping policy of a device. executeTask first fills the
 * response with defaults and a success code, then loads the policy by device ID and map ID through
 * getDsInfoByNameFromDB. It accepts the policy only when both its ingress and egress relation sets
 * are non-empty, and encodes it with the policy translator. That encoding uses a translation
 * context that getContext builds once and then reuses. Any VMFException raised on the way is
 * turned into the response's result code.
 */
package com.huawei.trans.ptn.qos.task.ds;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosDSMappingInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNGetDSMappingRsp;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosDsPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsPlcy;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * get ds policy's detail info
 *
 */
public class GetDsPlcyDetailTask extends AbstractQTask<QAsnPTNGetDSMappingReq, QAsnPTNGetDSMappingRsp> {

    /**
     * Built lazily by getContext and kept for the life of the task instance, so later calls reuse
     * one GET context.
     */
    private IAsnTranslationContext iAsnTranslationContext;

    @Override
    protected void executeTask(QAsnPTNGetDSMappingReq req, QAsnPTNGetDSMappingRsp qAsnPTNGetDSMappingRsp,
                               Task task) {
        // 设置缺省值
        QosUtil.setDefaultAsnValue(qAsnPTNGetDSMappingRsp.oDSMappingInfo);
        // The result starts as success and is overwritten on each failure branch below.
        qAsnPTNGetDSMappingRsp.result = QosUtil.getRetCode(0);
        try {
            int devID = req.neID.intValue();
            // 根据名字从数据库获取数据
            String mapID = AsnUtil.strValue(req.oDSMappingBase.iMapID);
            // The lookup throws when no row matches, so a missing policy normally reaches the
            // catch block with that exception's code rather than this null check.
            QosDsPlcy dsMo = getDsInfoByNameFromDB(devID, mapID);
            if (dsMo == null) {
                // ds策略实例不存在
                qAsnPTNGetDSMappingRsp.result = QosUtil.getRetCode(1107361792);
                getLogger().error("The ds policy is not exist. name = " + AsnUtil.strValue(req.oDSMappingBase.strName));
                return;
            }
            // 匹配ds策略的关系系一定要匹配
            if (CollectionUtils.isEmpty(dsMo.getQosDsEgressRels())
                    || CollectionUtils.isEmpty(dsMo.getQosDsIngressRels())) {
                qAsnPTNGetDSMappingRsp.result = QosUtil.getRetCode(1107427182);
                return;
            }
            qAsnPTNGetDSMappingRsp.oDSMappingInfo =
                    (AsnPTNQosDSMappingInfo) new AsnPTNQosDsPolicyInfoTranslator(devID).encode(dsMo, getContext());
        } catch (VMFException e) {
            // 存在其他异常的情况下，直接根据异常处理
            getLogger().error("GetDsPlcyDetailTask query failed!", e);
            // The exception's own error code is reported, e.g. the code thrown by
            // getDsInfoByNameFromDB when the query returns nothing.
            qAsnPTNGetDSMappingRsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Get ds policy info from database
     *
     * @param devId device id
     * @param mapId ds map id
     * @return ds policy object
     * @throws VMFException qos error code
     */
    protected QosDsPlcy getDsInfoByNameFromDB(int devId, String mapId)
            throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<QosDsPlcy> conditions = new ArrayList<QosDsPlcy>();
        QosDsPlcy mo = new QosDsPlcy();
        mo.setDevID(devId);
        mo.setDsName(mapId);
        conditions.add(mo);

        Collection<QosDsPlcy> dsInfomation = null;
        // The single condition object carries device ID and map ID as the key values; the map ID
        // is stored in the dsName field.
        dsInfomation = dao.queryByKey(QosDsPlcy.class, conditions, true);
        if (CollectionUtils.isEmpty(dsInfomation)) {

            String logInfo = "the ds policy is not exist. mapID = " + mapId;
            throw new VMFException(1107361792, logInfo);

        }

        // Only the first match is returned; any further rows from the key query are ignored.
        return dsInfomation.iterator().next();
    }

    /**
     * Synchronized so concurrent callers on one instance see a single context; the first call
     * creates it and each later call returns the same object.
     */
    private synchronized IAsnTranslationContext getContext() {
        if (null != iAsnTranslationContext) {
            return iAsnTranslationContext;
        }
        iAsnTranslationContext = new AsnTranslationContext();
        iAsnTranslationContext.setOperType(EOperationType.GET);
        iAsnTranslationContext.setTransactionContext(new Context());
        return iAsnTranslationContext;
    }

}
