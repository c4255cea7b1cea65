/*
 * Applies a modification of a WRED drop policy in two phases that share instance state. decode
 * records the policy type; for type 0x8 (service) or 0x9 (port) it sets the device ID on the
 * matching translator, translates the request into a model object, and registers modify entries
 * for the policy and each of its colors in the transaction context. encode runs afterwards and
 * reports a stored decode failure if there is one. Otherwise it reads the first policy modify back
 * from the same context and translates it into the response. An unknown type is only logged, in
 * both phases.
 */
package com.huawei.trans.ptn.qos.task.wred;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortWredPolicyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosSvrWredPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortWredColor;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWred;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosSvrWredColor;

import org.springframework.util.CollectionUtils;

/**
 * <li>配置WRED丢弃策略。<li />
 *
 */
public class ModifyWredPlcyTask
        extends AbstractConfigQTask<AsnPTNModifyWredPlcyDetailReq, AsnPTNModifyWredPlcyDetailRsp> {

    /**
     * Policy type taken from the request in decode and read in encode so that both phases pick the
     * same branch; the initial 0 matches neither branch.
     */
    private int plcyType = 0;

    /**
     * The result for a failed decode, set in decode and read in encode.
     */
    private AsnSingleReturn decodeFailRet = null;

    /**
     * Each translator is created once per task and receives the device ID in decode before it is
     * used in both phases.
     */
    AsnPTNQosSvrWredPolicyInfoTranslator svrWredTranslator = new AsnPTNQosSvrWredPolicyInfoTranslator();
    AsnPTNQosPortWredPolicyInfoTranslator portWredTranslator = new AsnPTNQosPortWredPolicyInfoTranslator();

    /**
     * Registers a DefaultCompositeService for each of the four model classes that decode puts into
     * change records.
     */
    public ModifyWredPlcyTask() {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(QosSvrWred.class, new DefaultCompositeService(QosSvrWred.class));
        this.addMoCompositeService(QosSvrWredColor.class, new DefaultCompositeService(QosSvrWredColor.class));
        this.addMoCompositeService(QosPortWred.class, new DefaultCompositeService(QosPortWred.class));
        this.addMoCompositeService(QosPortWredColor.class, new DefaultCompositeService(QosPortWredColor.class));
    }

    @Override
    protected void decode(AsnPTNModifyWredPlcyDetailReq req, Task task, IAsnTranslationContext context) {
        this.plcyType = req.oPlcyInfo.oPlcyBase.iType.value;

        if (0x8 == this.plcyType) {
            /*业务策略配置*/
            this.svrWredTranslator.setDevID(req.neID.intValue());
            this.decodeSvrWred(req, task, context);
        } else if (0x9 == this.plcyType) {
            /*端口策略配置*/
            this.portWredTranslator.setDevID(req.neID.intValue());
            this.decodePortWred(req, task, context);
        } else {
            /*非法的策略类型*/
            getLogger().error("decode wrong policy type! plcyType : " + this.plcyType);
        }
    }

    protected void decodeSvrWred(AsnPTNModifyWredPlcyDetailReq req, Task task, IAsnTranslationContext context) {
        QosSvrWred wred = null;
        try {
            wred = (QosSvrWred) svrWredTranslator.decode(req.oPlcyInfo, context);
        } catch (VMFException e) {
            getLogger().error("Decode failed! ", e);
            // On a decode failure no change record is added, and the error code is kept for encode
            // to report.
            this.decodeFailRet = QosUtil.getRetCode(e.getErrorCode());
            return;
        }

        // The policy gets one modify entry, which carries its color collection as the
        // qosWredColors property; the third argument of each PropertyChangeItem here is null.
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> wredRecord = ctx.addChangeRecord(QosSvrWred.class);
        wredRecord.addModify(wred, new PropertyChangeItem("qosWredColors", wred.getQosSvrWredColors(), null));

        IMOChangeRecord<QosSvrWredColor> colorRecord = ctx.addChangeRecord(QosSvrWredColor.class);

        // Each color then gets three modify entries, one per property: highLimit, lowLimit and
        // discardPct. For example, a policy decoded with three colors yields one policy entry and
        // nine color entries.
        for (QosSvrWredColor mo : wred.getQosSvrWredColors()) {
            colorRecord.addModify(mo, new PropertyChangeItem("highLimit", mo.getHighLimit(), null));
            colorRecord.addModify(mo, new PropertyChangeItem("lowLimit", mo.getLowLimit(), null));
            colorRecord.addModify(mo, new PropertyChangeItem("discardPct", mo.getDiscardPct(), null));
        }
    }

    /**
     * Mirrors decodeSvrWred with the port translator and the QosPortWred types, including storing
     * the decode error code for encode to report.
     */
    protected void decodePortWred(AsnPTNModifyWredPlcyDetailReq req, Task task, IAsnTranslationContext context) {
        QosPortWred wred = null;
        try {
            wred = (QosPortWred) portWredTranslator.decode(req.oPlcyInfo, context);
        } catch (VMFException e) {
            getLogger().error("decode failed! ", e);
            this.decodeFailRet = QosUtil.getRetCode(e.getErrorCode());
            return;
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> wredRecord = ctx.addChangeRecord(QosPortWred.class);
        wredRecord.addModify(wred, new PropertyChangeItem("qosWredColors", wred.getQosPortWredColors(), null));

        IMOChangeRecord<QosPortWredColor> colorRecord = ctx.addChangeRecord(QosPortWredColor.class);

        for (QosPortWredColor mo : wred.getQosPortWredColors()) {
            colorRecord.addModify(mo, new PropertyChangeItem("highLimit", mo.getHighLimit(), null));
            colorRecord.addModify(mo, new PropertyChangeItem("lowLimit", mo.getLowLimit(), null));
            colorRecord.addModify(mo, new PropertyChangeItem("discardPct", mo.getDiscardPct(), null));
        }
    }

    /**
     * The response is set to defaults and success first. Only a decode failure or the branch
     * encoders overwrite the result, so an unknown type still reports success.
     */
    @Override
    protected void encode(AsnPTNModifyWredPlcyDetailRsp rsp, IAsnTranslationContext context) {
        QosUtil.setDefaultAsnValue(rsp.oPlcyInfo);
        rsp.result = QosUtil.getRetCode(0);
        // A decode failure short-circuits encode, so neither translator is asked to encode
        // anything and oPlcyInfo keeps its defaults.
        if (this.decodeFailRet != null) {
            rsp.result = this.decodeFailRet;
            return;
        }
        if (0x8 == this.plcyType) {
            this.encodeSvrWred(rsp, context);
        } else if (0x9 == this.plcyType) {
            this.encodePortWred(rsp, context);
        } else {
            getLogger().error("encode wrong policy type! plcyType : " + this.plcyType);
        }
    }

    /**
     * Reads the QosSvrWred change record back from the transaction context and encodes only its
     * first modify entry.
     */
    public void encodeSvrWred(AsnPTNModifyWredPlcyDetailRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> wredRecord = ctx.addChangeRecord(QosSvrWred.class);

        // An empty modify list is logged, and the method returns with the success result set in
        // encode left in place.
        if (CollectionUtils.isEmpty(wredRecord.getModifies())) {
            getLogger().error("wredRecord.getModifies() is empty.");
            return;
        }

        try {
            rsp.oPlcyInfo = (AsnPTNQosWredPolicyInfo) svrWredTranslator
                    .encode(wredRecord.getModifies().iterator().next(), context);
            // The result comes from the errCode in the translated policy info, so a non-zero code
            // from the translator is reported even when no exception was thrown.
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
            return;
        } catch (VMFException e) {
            getLogger().error("encodeSvrWred  failed! ", e);
            // On a translator exception, rsp.oPlcyInfo is never reassigned and keeps the defaults
            // set in encode.
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Same flow as encodeSvrWred, using the QosPortWred record and the port translator.
     */
    public void encodePortWred(AsnPTNModifyWredPlcyDetailRsp rsp, IAsnTranslationContext context) {
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> wredRecord = ctx.addChangeRecord(QosPortWred.class);

        if (CollectionUtils.isEmpty(wredRecord.getModifies())) {
            getLogger().error("wredRecord.getModifies() is empty.");
            return;
        }

        try {
            rsp.oPlcyInfo = (AsnPTNQosWredPolicyInfo) portWredTranslator
                    .encode(wredRecord.getModifies().iterator().next(), context);
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
            return;
        } catch (VMFException e) {
            getLogger().error("encodePortWred  failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Returns 1 for every request without reading the request.
     */
    @Override
    protected Integer getAsnBestEffort(AsnPTNModifyWredPlcyDetailReq req) {
        return 1;
    }

    /**
     * Returns null for every request; the request is not read.
     */
    @Override
    protected byte[] getAsnTaskFlag(AsnPTNModifyWredPlcyDetailReq req) {
        return null;
    }

}
