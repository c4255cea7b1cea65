/*
 * Deletes one or more WRED policies of a single kind, service (type 8) or port (type 9). decode
 * takes the type from the first entry of the request list, then builds a bare model object for
 * each entry, holding only the device ID and the policy ID as its name, and adds them all as
 * deletes. encode reads the deletes back from the transaction's change record and builds one
 * response entry per object, each carrying its own result. plcyType is the only state carried from
 * decode to encode.
 */
package com.huawei.trans.ptn.qos.task.wred;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.ptn.qos.common.QosUtil;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class DelWredPlcyTask extends AbstractConfigQTask<AsnPTNDelPlcyReq, AsnPTNDelPlcyRsp> {
    /**
     * Stays 0 until decode reads a type. With 0, encode only logs and leaves the response
     * untouched.
     */
    private int plcyType = 0;

    public DelWredPlcyTask(){
        super(EOperationType.DELETE);
        
        /**
         * DelWredPlcyTask Task使用到以下MO：
         * 主MO: QosSvrWred、QosPortWred
         * 下挂MO：QosSvrWredColor、QosPortWredColor
         */
        addMoCompositeService(QosSvrWred.class, new DefaultCompositeService<QosSvrWred>(QosSvrWred.class));
        addMoCompositeService(QosSvrWredColor.class, new DefaultCompositeService<QosSvrWredColor>(QosSvrWredColor.class));
        addMoCompositeService(QosPortWred.class, new DefaultCompositeService<QosPortWred>(QosPortWred.class));
        addMoCompositeService(QosPortWredColor.class, new DefaultCompositeService<QosPortWredColor>(QosPortWredColor.class));
    }


    @Override
    protected void decode(AsnPTNDelPlcyReq req, Task task, IAsnTranslationContext context) {
        // An empty list adds no record and leaves plcyType as it was.
        if(req.oPlcyBaseList.isEmpty()) {
            getLogger().info("req.oPlcyBaseList is empty");
            return;
        }

        // Only the first entry's type is read, and every entry in the list is then handled as that
        // type.
        AsnPTNQosPlcyBaseInfo asn = (AsnPTNQosPlcyBaseInfo)req.oPlcyBaseList.get(0);
        plcyType = asn.iType.value;
        // 8: 业务WRED, 9: 端口WRED
        if(8 == plcyType){
            decodeSvrWred(req, task, context);
        }
        else if(9 == plcyType){
            decodePortWred(req, task, context);
        }
        else{
            getLogger().error("DelWredPlcyTask decode failed! plcyType" + plcyType);
        }
    }

    /**
     * Example: a request with neID 5 and entries whose iPlcyID are 3 and 7 yields two QosSvrWred
     * objects, both with devID 5, whose names are converted from 3 and 7. All of them are added as
     * deletes in one call.
     */
    protected void decodeSvrWred(AsnPTNDelPlcyReq req, Task task, IAsnTranslationContext context) {
        QosSvrWred mo;
        Collection<QosSvrWred> wreds = new ArrayList<QosSvrWred>(req.oPlcyBaseList.size());

        AsnPTNQosPlcyBaseInfo asnBaseInfo;
        for(Object asn : req.oPlcyBaseList){
            asnBaseInfo = (AsnPTNQosPlcyBaseInfo)asn;

            mo = new QosSvrWred();
            mo.setDevID(req.neID.intValue());
            mo.setWredName(AsnUtil.strValue(asnBaseInfo.iPlcyID));//AsnPTNQosPlcyBaseInfo.iPlcyID   <=> QosSvrWred.wredName;
            wreds.add(mo);
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> record = ctx.addChangeRecord(QosSvrWred.class);
        // encodeSvrWred reads these back through getDeletes, as a Set.
        record.addDelete(wreds);
    }

    /**
     * Same as decodeSvrWred but builds QosPortWred objects.
     */
    protected void decodePortWred(AsnPTNDelPlcyReq req, Task task, IAsnTranslationContext context) {
        QosPortWred mo;
        Collection<QosPortWred> wreds = new ArrayList<QosPortWred>(req.oPlcyBaseList.size());

        AsnPTNQosPlcyBaseInfo asnBaseInfo;
        for(Object asn : req.oPlcyBaseList){
            asnBaseInfo = (AsnPTNQosPlcyBaseInfo)asn;

            mo = new QosPortWred();
            mo.setDevID(req.neID.intValue());
            mo.setWredName(AsnUtil.strValue(asnBaseInfo.iPlcyID));//AsnPTNQosPlcyBaseInfo.iPlcyID   <=> QosPortWred.wredName;
            wreds.add(mo);
        }

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> record = ctx.addChangeRecord(QosPortWred.class);
        record.addDelete(wreds);

    }

    @Override
    protected void encode(AsnPTNDelPlcyRsp rsp, IAsnTranslationContext context) {
        // Uses the type taken from the first request entry in decode.
        if(8 == plcyType){
            encodeSvrWred(rsp, context);
        }
        else if(9 == plcyType){
            encodePortWred(rsp, context);
        }
        else{
            getLogger().error("DelWredPlcyTask decode failed! plcyType" + plcyType);
        }
    }

    /**
     * Starts at success and emits one response entry per deleted MO, whether or not that MO
     * failed.
     */
    protected void encodeSvrWred(AsnPTNDelPlcyRsp rsp, IAsnTranslationContext context) {
        AsnPTNQosPlcyBaseInfo asn;

        // Code 0 is kept unless an entry reports a failure. Its code then overwrites
        // rsp.result, so the code of the last failing MO in set iteration order wins.
        rsp.result = QosUtil.getRetCode(0);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosSvrWred> record = ctx.addChangeRecord(QosSvrWred.class);
        Set<QosSvrWred> mos = record.getDeletes();

        for(QosSvrWred mo : mos) {
            asn = new AsnPTNQosPlcyBaseInfo();
            asn.iType.value = plcyType;

            asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getWredName());//QosSvrWred.wredName  <=> AsnPTNQosPlcyBaseInfo.iPlcyID;
            asn.strPolicyName = AsnUtil.getBytes(mo.getWredDescription());

            // Each MO's own result comes from QosUtil using the transaction context.
            asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
            if (!asn.errCode.isSuccess) {
                rsp.result = asn.errCode;
            }
            // Failing entries are still listed, so the caller can see which IDs failed.
            rsp.oPlcyBaseList.add(asn);
        }
    }

    /**
     * Same flow as encodeSvrWred for port policies, with ASN defaults applied to each entry.
     */
    protected void encodePortWred(AsnPTNDelPlcyRsp rsp, IAsnTranslationContext context) {
        AsnPTNQosPlcyBaseInfo asn;

        rsp.result = QosUtil.getRetCode(0);

        Context ctx = context.getTransactionContext();
        IMOChangeRecord<QosPortWred> record = ctx.addChangeRecord(QosPortWred.class);
        Set<QosPortWred> mos = record.getDeletes();

        for(QosPortWred mo : mos) {
            asn = new AsnPTNQosPlcyBaseInfo();

            asn.iPlcyID = AsnUtil.bigIntegerValue(mo.getWredName());//QosPortWred.wredName  <=> AsnPTNQosPlcyBaseInfo.iPlcyID;

            // Type, name and errCode are assigned after this call, so the defaults do not replace
            // them.
            AsnUtil.setDefaultAsnValue(asn);

            asn.iType.value = plcyType;
            asn.strPolicyName = AsnUtil.getBytes(mo.getWredDescription());

            asn.errCode = QosUtil.getMoAsnSingleReturn(mo, context);
            // As in the service path, the response result ends up as the code of the last failing
            // MO processed.
            if (!asn.errCode.isSuccess) {
                rsp.result = asn.errCode;
            }
            rsp.oPlcyBaseList.add(asn);
        }
    }

    /**
     * No best-effort value or task flag is supplied for delete requests.
     */
    @Override
    protected Integer getAsnBestEffort(AsnPTNDelPlcyReq req) {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(AsnPTNDelPlcyReq req) {
        return null;
    }
}
