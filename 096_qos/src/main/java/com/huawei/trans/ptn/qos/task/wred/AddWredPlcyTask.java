/*
 * Creates one WRED policy, either the service kind (type 8) or the port kind (type 9), from a
 * single request. decode reads the type, keeps the raw policy info, and translates it into a model
 * object that it adds as a create to the transaction's change record. encode runs afterwards,
 * reads that record back, translates the stored object into the response and sets the result code.
 * plcyType, g_oPlcyInfo and decodeError carry state from decode to encode, so decode must run
 * first on the same instance. A successfully encoded service policy also sends a profile update
 * report as a reliable event.
 */
package com.huawei.trans.ptn.qos.task.wred;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_profile.QAsnProfileDREInfo;
import com.huawei.network.qasn.m_q_profile.QAsnProfileDREInfolist;
import com.huawei.network.qasn.m_q_profile.QAsnUpdateProfileDRERpt;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredPolicyInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosPortWredPolicyInfoTranslator;
import com.huawei.trans.ptn.qos.translation.asn.AsnPTNQosSvrWredPolicyInfoTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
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

public class AddWredPlcyTask extends AbstractConfigQTask<AsnPTNAddWredPlcyReq, AsnPTNAddWredPlcyRsp> {
    /**
     * Set by decode from the request's base info. Any value other than 8 or 9 makes both decode
     * and encode only log, with no record and no result set by encode.
     */
    private int plcyType = 0;
    /**
     * Event ID under which sendAddServWredRpt posts its report.
     */
    private static final int QEvent_UpdateProfileDRE= 69880;
    /**
     * The report's business type is this base plus the service policy type, so 3000 + 8 = 3008.
     */
    private static final int PROFILETYPE_PTN_QOS_BASE= 0xBB8; //3000
    /**
     * Sent as the device type in the profile report.
     */
    private static final Integer NULL_ID = 0;



    /**
     * The request's policy info, copied into the response first so it is still returned when
     * encode exits early or translation throws.
     */
    private AsnPTNQosWredPolicyInfo g_oPlcyInfo = null;

    /**
     * Error raised while translating the request's policy info in decode, or null if none.
     */
    private VMFException decodeError = null;

    /**
     * Both translators are shared by decode and encode. decode sets the device ID on the one it
     * uses before translating.
     */
    AsnPTNQosSvrWredPolicyInfoTranslator svrWredTranslator = new AsnPTNQosSvrWredPolicyInfoTranslator();
    AsnPTNQosPortWredPolicyInfoTranslator portWredTranslator = new AsnPTNQosPortWredPolicyInfoTranslator();


    public AddWredPlcyTask(){
        // Registers as a create operation and gives each of the four MO types that either policy
        // kind can touch its composite service.
        super(EOperationType.CREATE);

        /**
         * AddWredPlcyTask Task使用到以下MO：
         * 主MO: QosSvrWred、QosPortWred
         * 下挂MO：QosSvrWredColor、QosPortWredColor
         */
        addMoCompositeService(QosSvrWred.class, new DefaultCompositeService<QosSvrWred>(QosSvrWred.class));
        addMoCompositeService(QosSvrWredColor.class, new DefaultCompositeService<QosSvrWredColor>(QosSvrWredColor.class));
        addMoCompositeService(QosPortWred.class, new DefaultCompositeService<QosPortWred>(QosPortWred.class));
        addMoCompositeService(QosPortWredColor.class, new DefaultCompositeService<QosPortWredColor>(QosPortWredColor.class));
    }

    @Override
    protected void decode(AsnPTNAddWredPlcyReq req, Task task, IAsnTranslationContext context) {
        // The type is read before anything else because both decode and encode branch on it.
        plcyType = req.oPlcyInfo.oPlcyBase.iType.value;
        g_oPlcyInfo = req.oPlcyInfo;
        // Cleared on every decode so that an error from an earlier request on this instance cannot
        // leak into the result encode computes.
        decodeError = null;

        // 8: 业务WRED, 9: 端口WRED
        if(8 == plcyType){
            // The device ID must be set before decodeSvrWred calls the translator.
            svrWredTranslator.setDevID(req.neID.intValue());
            decodeSvrWred(req, task, context);

        }else if(9 == plcyType){
            portWredTranslator.setDevID(req.neID.intValue());
            decodePortWred(req, task, context);

        }else{
            // No change record is added, and encode will also just log the same type.
            getLogger().error("AddWredPlcyTask decode wrong policy type! plcyType=" + plcyType);
        }

    }

    /**
     * Translates the request into one QosSvrWred and adds it as the only create in the change
     * record. On a translation error it records the exception in decodeError instead.
     */
    protected void decodeSvrWred(AsnPTNAddWredPlcyReq req, Task task, IAsnTranslationContext context) {
        QosSvrWred wred = null;

        try {
            // If translation fails, nothing is added to the change record. encode then finds no
            // creates and answers with the translation's error code.
            wred = (QosSvrWred) svrWredTranslator.decode(req.oPlcyInfo, context);

        } catch (VMFException e) {
            getLogger().error("AddWredPlcyTask decode failed!", e);
            decodeError = e;
            return;
        }

        // encodeSvrWred later calls addChangeRecord with the same class to read this create back.
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> wredRecord = ctx.addChangeRecord(QosSvrWred.class);
        wredRecord.addCreate(wred);
    }

    /**
     * Same as decodeSvrWred for the port kind, except that a policy with the default description
     * is dropped without being recorded.
     */
    protected void decodePortWred(AsnPTNAddWredPlcyReq req, Task task, IAsnTranslationContext context) {
        QosPortWred wred = null;
        try {
            wred = (QosPortWred) portWredTranslator.decode(req.oPlcyInfo, context);
        } catch (VMFException e) {
            getLogger().error("AddWredPlcyTask decode failed!", e);
            decodeError = e;
            return;
        }

        //把默认的Wred丢掉
        if(wred.getWredDescription().equals("default port wred")){
            getLogger().info("decodePortWred is default port wred");
            // Nothing is recorded, so encodePortWred finds no creates. With decodeError still null
            // it answers getRetCode(0) and echoes the request's policy info.
            return;
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> wredRecord = ctx.addChangeRecord(QosPortWred.class);
        wredRecord.addCreate(wred);
    }

    @Override
    protected void encode(AsnPTNAddWredPlcyRsp rsp, IAsnTranslationContext context){
        // Dispatches on the type that decode stored.
        rsp.oPlcyInfo = g_oPlcyInfo;

        if(8 == plcyType){
            encodeSvrWred(rsp, context);
        }else if(9 == plcyType){
            encodePortWred(rsp, context);
        }else{
            getLogger().error("AddWredPlcyTask encode wrong policy type! plcyType=" + plcyType);
        }
    }


    /**
     * Starts from the decode error code, then overwrites it with the translated errCode when a
     * create exists. If translation throws, the exception's code is used instead.
     */
    public void encodeSvrWred(AsnPTNAddWredPlcyRsp rsp, IAsnTranslationContext context) {
        // When the record has no creates, the answer is the decode error code, or 0 if decode
        // raised none. A successful encode or an exception overwrites it.
        rsp.result = QosUtil.getRetCode(decodeError == null ? 0 : decodeError.getErrorCode());
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> wredRecord = ctx.addChangeRecord(QosSvrWred.class);
        if(CollectionUtils.isEmpty(wredRecord.getCreates())){
            getLogger().error("wredRecord.getCreates() is empty.");
            return;
        }

        try {
            // Only the first create is read. decode adds at most one per call.
            QosSvrWred qosSvrWred = wredRecord.getCreates().iterator().next();
            rsp.oPlcyInfo = (AsnPTNQosWredPolicyInfo) svrWredTranslator.encode(qosSvrWred, context);
            // The response result mirrors the error code that the translator placed in the encoded
            // policy info.
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);
            // The report is sent only after translation succeeds. A failed send is logged and does
            // not change rsp.result.
            sendAddServWredRpt(qosSvrWred);
        } catch (VMFException e) {
            getLogger().error("encodeSvrWred  failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }

    /**
     * Builds a report with one profile entry for the created service policy and sends it over a
     * new message session.
     */
    private void sendAddServWredRpt(QosSvrWred qosSvrWred){
        // 发送通知更新业务DRE模板参数
        QAsnUpdateProfileDRERpt rpt = new QAsnUpdateProfileDRERpt();
        rpt.addlist = new QAsnProfileDREInfolist();
        QAsnProfileDREInfo asnProfileDREInfo = new QAsnProfileDREInfo();
        rpt.addlist.add(asnProfileDREInfo);
        int neID = qosSvrWred.getDevID();
        asnProfileDREInfo.neid = AsnUtil.bigIntegerValue(neID);
        asnProfileDREInfo.businesstype =  AsnUtil.bigIntegerValue(PROFILETYPE_PTN_QOS_BASE + 8);
        asnProfileDREInfo.devtype = AsnUtil.bigIntegerValue(NULL_ID);
        // The policy name becomes the profile index, and the description becomes the profile name.
        asnProfileDREInfo.profileindex = AsnUtil.bigIntegerValue(qosSvrWred.getWredName());
        asnProfileDREInfo.profilename = AsnUtil.getBytes(qosSvrWred.getWredDescription());
        getLogger().info("[UpdateProfileDRE]{}:{}",rpt.getClass().getName(),
                         AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()));

        IMessageSession session = new MdpSessionImpl();
        try {
            // A send failure is caught and logged at info level, not rethrown, so the add itself
            // is still reported by encodeSvrWred's result.
            session.sendReliableEvent(QEvent_UpdateProfileDRE, rpt);
        } catch (VMFException e) {
            getLogger().info("UpdateProfileDRE failed!Rpt is:{}"
                             + AsnUtil.toString(rpt, AsnUtil.getRequestAsnPrintTruncateSize()), e);
        }

    }

    /**
     * Mirrors encodeSvrWred for port policies but sends no profile report.
     */
    public void encodePortWred(AsnPTNAddWredPlcyRsp rsp, IAsnTranslationContext context) {
        rsp.result = QosUtil.getRetCode(decodeError == null ? 0 : decodeError.getErrorCode());
        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> wredRecord = ctx.addChangeRecord(QosPortWred.class);
        if(CollectionUtils.isEmpty(wredRecord.getCreates())){
            getLogger().error("wredRecord.getCreates() is empty.");
            return;
        }

        try {
            rsp.oPlcyInfo = (AsnPTNQosWredPolicyInfo) portWredTranslator.encode(wredRecord.getCreates().iterator().next(), context);
            rsp.result = new AsnSingleReturn(rsp.oPlcyInfo.errCode);

        } catch (VMFException e) {
            getLogger().error("encodePortWred  failed!", e);
            rsp.result = QosUtil.getRetCode(e.getErrorCode());
        }
    }


    /**
     * No best-effort value or task flag is supplied for this request.
     */
    @Override
    protected Integer getAsnBestEffort(AsnPTNAddWredPlcyReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNAddWredPlcyReq req) {
        return null;
    }

}
