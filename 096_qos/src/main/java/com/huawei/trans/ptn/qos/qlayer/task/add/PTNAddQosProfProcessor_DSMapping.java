/*
 * Adds a DS mapping for profile type 11. processProfileToNE converts the entity to an
 * add-DS-mapping request, dispatches it, and maps the response code. It stores the returned
 * mapping ID in the entity under the same "PolicyID" key that the policy processors use, so
 * callers read the result the same way for every type.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNAddDSMappingRsp;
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
 * DS映射关系
 * 
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 11, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_DSMapping extends AbstractPTNQosProfProcessor {
    
    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){
        getLogger().info("enter create QosProfile(DSMapping Policy)");

        PTNQlayerTaskContext<QAsnPTNAddDSMappingRsp> outputResult;
        int ulErrorCode = 0;

        QAsnPTNAddDSMappingReq req = this.convertProfEntity2AddDSReq(inProfileEntity);
        outputResult =
                PTNQosQLayerTaskDispather.getInstance().dispatch(2180748, req,
                        new QAsnPTNAddDSMappingRsp());

        QAsnPTNAddDSMappingRsp rsp = outputResult.getRspContent();
        ulErrorCode = rsp.result.retCode.intValue();
        // The ID comes from iMapID in the DS mapping base, not from a policy base, yet it is
        // stored as "PolicyID".
        int localID = rsp.oDSMappingInfo.oDSMappingBase.iMapID.intValue() ;// get rsp localid
        
        // The code mapping differs from the policy processors. Code 1107361988 stores the ID and
        // returns 1090594116. Code 42225 becomes 1107361989 and stores no ID. Other nonzero codes
        // pass through, and the entity is left unchanged.
        if (0 == ulErrorCode) 
        {
            inProfileEntity.setParaPathValue("PolicyID", String.valueOf(localID));
        } 
        else if(1107361988 == ulErrorCode)
        {
            inProfileEntity.setParaPathValue("PolicyID", String.valueOf(localID));
            ulErrorCode = 1090594116;
        }
        else if(42225 == ulErrorCode)
        {
            ulErrorCode = 1107361989;
        }
        
        return ulErrorCode;
    }

    private QAsnPTNAddDSMappingReq convertProfEntity2AddDSReq(PTNQosProfileEntity inProfileEntity)
    {

        QAsnPTNAddDSMappingReq req = new QAsnPTNAddDSMappingReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // The DS mapping info is filled by the shared convertor; the request has no policy info
        // field.
        req.oDSMappingInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertProEntity2AsnDSMapInfo(inProfileEntity);
        return req;
    }

}
