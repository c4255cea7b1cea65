/*
 * Adds a standalone CAR rate-limit policy for profile type 10. processProfileToNE builds an
 * add-CAR request from the profile entity, dispatches it, and reads the return code and the policy
 * ID from the response. On success the device-assigned ID is written back into the entity as
 * "PolicyID", so later steps can refer to the created policy.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNAddCarPlcyRsp;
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
 * 子Car限速策略
 *
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 10, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_Car extends AbstractPTNQosProfProcessor{
    
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
        getLogger().info("enter create QosProfile(Car Policy)");

        int ulErrorCode = 0;
        PTNQlayerTaskContext<AsnPTNAddCarPlcyRsp> outputResult;

        // Conversion happens before dispatch so that the request already holds the user ID, NE ID
        // and CAR policy info.
        AsnPTNAddCarPlcyReq req = this.convertProfEntity2AddCarReq(inProfileEntity);
        outputResult =
                PTNQosQLayerTaskDispather.getInstance()
                        .dispatch(2180573, req, new AsnPTNAddCarPlcyRsp());

        AsnPTNAddCarPlcyRsp rsp = outputResult.getRspContent();
        // Code 0 is success; the response's policy info is read next regardless of the code.
        ulErrorCode = rsp.result.retCode.intValue();
        int localID = rsp.oPlcyInfo.oPlcyBase.iPlcyID.intValue() ;// get rsp localid
        // On 0 the ID is saved. On 1107361986 the ID is also saved and 1090594116 is returned in
        // its place. Every other code is returned unchanged and the entity is not updated.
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

    private AsnPTNAddCarPlcyReq convertProfEntity2AddCarReq(PTNQosProfileEntity inProfileEntity)
    {
        
        AsnPTNAddCarPlcyReq req = new AsnPTNAddCarPlcyReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // The CAR-specific convertor method fills the policy info; the ID fields mirror the other
        // add processors.
        req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertProEntity2AsnCarPlcyInfo(inProfileEntity);
        return req;
    }
    

}
