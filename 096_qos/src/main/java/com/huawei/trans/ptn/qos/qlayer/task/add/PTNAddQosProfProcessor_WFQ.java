/*
 * Adds a standalone WFQ policy for profile type 7. processProfileToNE converts the entity into an
 * add-WFQ request, dispatches it, and on success writes the returned policy ID back into the
 * entity as "PolicyID". The return-code handling matches the CAR and WRED add processors.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddWfqPlcyRsp;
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
 * 子WFQ策略
 * 
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 7, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_WFQ extends AbstractPTNQosProfProcessor{
  
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
        getLogger().info("enter create QosProfile(WFQ Policy)");

        int ulErrorCode = 0;
        PTNQlayerTaskContext<AsnPTNAddWfqPlcyRsp> outputResult;

        AsnPTNAddWfqPlcyReq req = this.convertProfEntity2AddWfqReq(inProfileEntity);
        outputResult =
                PTNQosQLayerTaskDispather.getInstance()
                        .dispatch(11538727, req, new AsnPTNAddWfqPlcyRsp());

        AsnPTNAddWfqPlcyRsp rsp = outputResult.getRspContent();
        // The policy ID is read right after the return code, whatever that code is, so the
        // response must hold policy info even when the call fails.
        ulErrorCode = rsp.result.retCode.intValue();
        int localID = rsp.oPlcyInfo.oPlcyBase.iPlcyID.intValue() ;// get rsp localid
        // On 0 the ID is saved. On 1107361986 the ID is saved and 1090594116 is returned instead.
        // Any other code is returned as is, with no change to the entity.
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

    private AsnPTNAddWfqPlcyReq convertProfEntity2AddWfqReq(PTNQosProfileEntity inProfileEntity)
    {
        
        AsnPTNAddWfqPlcyReq req = new AsnPTNAddWfqPlcyReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // Only the WFQ-specific part differs from the other add converters; the user and NE IDs
        // are set the same way.
        req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertProEntity2AsnWfqPlcyInfo(inProfileEntity);
        return req;
    }
}
