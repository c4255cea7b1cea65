/*
 * Handles a request to switch MPLS on or off on interfaces and answers with one port result per
 * changed interface. The constructor registers the request translator and an MplsInterface
 * composite service. decode translates the request's interface list and checks which interfaces
 * already exist in the database. For each one it reads two Integer values from the translation
 * context, and these decide whether it records a modify, a create, a delete or nothing. encode
 * then reads back every change recorded for the MO class, together with the transaction's
 * OperResult, to fill the response.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnEnableInterfaceMplsRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.service.MplsInterfaceService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnInterfaceMplsInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.spec.QAsnPortResult2MplsInterfaceTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 客户端接口：设置接口是否使能MPLS特性
 */
public class EnableInterfaceMplsTask
    extends
    AbstractSingleMoConfigQTask<QAsnEnableInterfaceMplsReq, QAsnEnableInterfaceMplsRsp, QAsnInterfaceMplsInfo, QAsnPortResult, MplsInterface> {
    public EnableInterfaceMplsTask() {
        // The encode translator is passed as null; encode builds its own
        // QAsnPortResult2MplsInterfaceTranslator instead.
        super(MplsInterface.class, EOperationType.MODIFY, new QAsnInterfaceMplsInfoTranslator(), null);
        addMoCompositeService(MplsInterface.class, new MplsInterfaceService());
    }

    @Override
    protected void decode(QAsnEnableInterfaceMplsReq req, Task task, IAsnTranslationContext context) {
        MplsDao dao = MplsDao.newInstance();
        try {
            Collection<MplsInterface> mifms = getDecodeTranslator().decode(req.lstInterfaceMplsInfo, context);
            // The decoded interfaces serve as keys for the database lookup, and the result only
            // feeds the existence check below.
            Collection<MplsInterface> dbMifms = dao.queryByKey(MplsInterface.class, mifms, false);
            IMOChangeRecord<MplsInterface> record = context.getTransactionContext().addChangeRecord(MplsInterface.class);
            for (MplsInterface mifm : mifms) {
                // Existence is decided by contains, so it depends on how MplsInterface equality
                // matches a decoded object against a stored one.
                boolean exsist = dbMifms.contains(mifm);
                // The trimmed device/VR/interface-name key selects an Integer context property,
                // which is compared against 1 and 0 below.
                String key = CommonUtil.composeTmpKey(mifm.getDevID(), mifm.getVrID(), mifm.getInterfaceName()).trim();
                getLogger().info("composeTmpKey. devId:{},  VrId:{},  interfaceName:{}, key:{}", mifm.getDevID(), mifm.getVrID(), mifm.getInterfaceName(), key);
                Integer mask = (Integer)context.getProperty(key);
                getLogger().info("context.getProperty(key), key:{}, context.getProperty(key):{}", key, mask);
                // This second key has an "OperMask" suffix and is not trimmed; its value is tested
                // for the changed bit with mask argument 1.
                String keyAddOperMask = CommonUtil.composeTmpKey(mifm.getDevID(), mifm.getVrID(), mifm.getInterfaceName(),"OperMask");
                Integer operMask = (Integer)context.getProperty(keyAddOperMask);
                getLogger().info("keyAddOperMask.mask, key:{}, context.getProperty(keyAddOperMask) :{}", keyAddOperMask, operMask);
                getLogger().info("AsnTranslatorUtil.isMaskChanged(operMask,QAsnInterfaceMplsInfoTranslator.I_INTERFACE_MPLS_CHG).{}", AsnTranslatorUtil.isMaskChanged(operMask, 1));
                // Value 1 with the bit changed: an existing interface is recorded as modified, and
                // an MTU change is added only when mtuValue is set. An interface not yet stored
                // becomes a create.
                if (mask.equals(1) && AsnTranslatorUtil.isMaskChanged(operMask, 1)) {
                    if (exsist) {
                        record.addModify(mifm, new PropertyChangeItem(MplsInterface.class.getName()));
                        if (mifm.getMtuValue() != null) {
                            record.addModify(mifm, new PropertyChangeItem("mtuValue"));
                        }
                        
                    } else {
                        // Any pending modify for this interface is cancelled first, so it ends up
                        // recorded only as a create.
                        record.cancelModify(mifm);
                        record.addCreate(mifm);
                    }
                } else if (mask.equals(0) && AsnTranslatorUtil.isMaskChanged(operMask, 1)) {
                    if (exsist) {
                        record.cancelModify(mifm);
                        record.addDelete(mifm);
                    }
                }else{
                    getLogger().debug("defense coding, do nothing.");
                }
            }
        }
        catch (VMFException e) {
            getLogger().error("EnableInterfaceMplsTask decode failed!", e);
        }
    }

    @Override
    protected void encode(QAsnEnableInterfaceMplsRsp rsp, IAsnTranslationContext context) {
        Set<MplsInterface> mos =
            context.getTransactionContext().getChangeRecord(getMoClazz()).getAllChanges();
        OperResult operResult = context.getTransactionContext().getOperResult();
        // The overall result code is set before the empty check, so the response carries a code
        // even when nothing changed.
        rsp.oResult.result = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        if (CollectionUtils.isEmpty(mos)) {
            getLogger().error("mos is empty.");
            return;
        }
        QAsnPortResult2MplsInterfaceTranslator translator = new QAsnPortResult2MplsInterfaceTranslator();
        try {
            Collection<QAsnPortResult> encodeAsns = new ArrayList<QAsnPortResult>(mos.size());
            for (MplsInterface mo : mos) {
                QAsnPortResult asn = (QAsnPortResult) (Object) translator.encode(mo, context);
                // Each port result gets its own per-MO return code, looked up in the same
                // OperResult.
                asn.result = AsnTranslatorUtil.getMoQAsnSingleReturn(mo, operResult);
                encodeAsns.add(asn);
            }
            // Results are attached only after every MO has translated; a translation exception
            // leaves lstInterfaceKey empty.
            setEncodeAsns(encodeAsns, rsp, context);
        }
        catch (VMFException e) {
            getLogger().error("MplsInterface translate to QAsnPortResult failed!", e);
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnEnableInterfaceMplsReq req) {
        return req.bestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnEnableInterfaceMplsReq req) {
        return req.strTaskFlag;
    }

    @Override
    protected Collection<QAsnInterfaceMplsInfo> getDecodeAsns(QAsnEnableInterfaceMplsReq req) {
        return req.lstInterfaceMplsInfo;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnPortResult> encodeAsns, QAsnEnableInterfaceMplsRsp rsp,
        IAsnTranslationContext context) {
        // Results are appended to the response's existing list rather than replacing it.
        rsp.lstInterfaceKey.addAll(encodeAsns);
    }
}
