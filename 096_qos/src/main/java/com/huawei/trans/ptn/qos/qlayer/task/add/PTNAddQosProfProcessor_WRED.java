/*
 * Adds a standalone WRED policy for profile types 8 and 9, which both route to this one processor.
 * processProfileToNE builds an add-WRED request from the entity, dispatches it, and reads back the
 * return code and policy ID. On success the ID is stored in the entity as "PolicyID" for later
 * reference.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWredPlcyRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;

import java.math.BigInteger;

/**
 * 子WRED策略
 * 
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = {8,9}, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_WRED extends AbstractPTNQosProfProcessor {
    
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
        getLogger().info("enter create QosProfile(WRED Policy)");

        int ulErrorCode = 0;
        PTNQlayerTaskContext<AsnPTNAddWredPlcyRsp> outputResult;

        AsnPTNAddWredPlcyReq req = this.convertProfEntity2AddWredReq(inProfileEntity);
        outputResult =
                PTNQosQLayerTaskDispather.getInstance().dispatch(11538723, req,
                        new AsnPTNAddWredPlcyRsp());

        AsnPTNAddWredPlcyRsp rsp = outputResult.getRspContent();
        // A return code of 0 means success; the policy ID below is read before that check.
        ulErrorCode = rsp.result.retCode.intValue();
        int localID = rsp.oPlcyInfo.oPlcyBase.iPlcyID.intValue() ;// get rsp localid
        // Code 1107361986 is handled like success for the entity, since the ID is stored, but the
        // caller gets 1090594116. Any other nonzero code is returned unchanged and nothing is
        // stored.
        if (0 == ulErrorCode) 
        {
            inProfileEntity.setParaPathValue("PolicyID", String.valueOf(localID));
        } 
        else if(1107361986 == ulErrorCode)
        {
            inProfileEntity.setParaPathValue("PolicyID", String.valueOf(localID));
            ulErrorCode = 1090594116;
        }
        return ulErrorCode;
        
    }

    private AsnPTNAddWredPlcyReq convertProfEntity2AddWredReq(PTNQosProfileEntity inProfileEntity)
    {
        
        AsnPTNAddWredPlcyReq req = new AsnPTNAddWredPlcyReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // The WRED policy info comes from the shared convertor, so both profile types 8 and 9 rely
        // on it to tell them apart.
        req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertProEntity2AsnWredPlcyInfo(inProfileEntity);
        return req;
    }

}
