/*
 * Adds a composite QoS policy to a network element for profile types 1, 2, 3, 4, 6 and 13.
 * processProfileToNE first converts the profile entity into an add-policy request, then reads that
 * request to decide which sub-profiles to process through the shared common helper: WFQ, then WRR,
 * then WRED, then CAR. It stops at the first nonzero code. Only after every present sub-profile
 * succeeds is the request itself dispatched, and the policy ID from the response is written back
 * into the entity.
 */
package com.huawei.trans.ptn.qos.qlayer.task.add;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosAddPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosAddPolicyRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

/**
 * 组合策略。
 * 添加CParaPolicy时，先处理其下存在的WFQ/WRR/WRED/CAR子策略，再下发策略本身。
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = {1, 2, 3, 4, 6, 13}, operationType = QosOperationType.ADD)
public class PTNAddQosProfProcessor_CParaPolicy extends AbstractPTNQosProfProcessor {

    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(final PTNQosProfileEntity inProfileEntity){

        PTNQlayerTaskContext<QAsnPTNQosAddPolicyRsp> outputResult;

        getLogger().info("enter create QosProfile(CParaSetPolicy).");

        int ulErrorCode = 0;
        // Used only in the error logs below, to tie a failing sub-profile to its parent profile.
        String profileName=inProfileEntity.getParaStringValue("ProfileName");

        //创建子policy
        QAsnPTNQosAddPolicyReq req =convertQosPlcyProf2AddPlcyReq(inProfileEntity);

        // Each sub-step runs only when its field is non-null, and a nonzero code returns at once.
        // For example, if WFQ succeeds and WRR fails, neither WRED, CAR nor the policy itself is
        // sent, and nothing already processed is undone here.
        if(null!=req.oPlcyInfo.oPlcyBase.poiWfqID)
        {
            getLogger().info("begin to process subWFQProfile.");
            ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWFQProfile(inProfileEntity,req.oPlcyInfo.oPlcyBase);
            if(0!=ulErrorCode)
            {
                getLogger().error("Process SubWFQProfile error..errorCode:{},ProfileName:{}", ulErrorCode,profileName);
                return ulErrorCode;
            }
        }
        if(null!=req.oPlcyInfo.oPlcyBase.poiWrrID)
        {
            getLogger().info("begin to process subWRRProfile.");
            ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWRRProf(inProfileEntity,req.oPlcyInfo.oPlcyBase);
            if(0!=ulErrorCode)
            {
                getLogger().error("Process subWRRProfile error..errorCode:{},ProfileName:{}", ulErrorCode,profileName);
                return ulErrorCode;
            }
        }
        // WRED handling is keyed on the CoS queue list, not on a WRED ID field in the policy base.
        if(null!=req.oPlcyInfo.poCosQueueList)
        {
            getLogger().info("begin to process subWredProfile.");
            ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWredProf(inProfileEntity,req.oPlcyInfo.poCosQueueList);
            if(0!=ulErrorCode)
            {
                getLogger().error("Process subWredProfile error..errorCode:{},ProfileName:{}", ulErrorCode,profileName);
                return ulErrorCode;
            }
        }
        // CAR handling is keyed on the classifier list.
        if(null!=req.oPlcyInfo.poClassifierList)
        {
            getLogger().info("begin to process subCarProfile.");
            ulErrorCode = PTNQosQlayerCommon.getInstance().processSubCarPolicy(inProfileEntity,req.oPlcyInfo.poClassifierList);
            if(0!=ulErrorCode)
            {
                getLogger().error("Process subCarProfile error..errorCode:{},ProfileName:{}", ulErrorCode,profileName);
                return ulErrorCode;
            }
        }
        //dispatch message to device
        outputResult =
                PTNQosQLayerTaskDispather.getInstance()
                        .dispatch(2180566, req, new QAsnPTNQosAddPolicyRsp());


        QAsnPTNQosAddPolicyRsp rsp = outputResult.getRspContent();
        // A return code of 0 means success; any other code is either remapped below or passed back
        // to the caller as is.
        ulErrorCode = rsp.result.retCode.intValue();
        // The ID is read before the return code is checked, so the response must carry policy info
        // even when the code is not 0.
        int localID = rsp.oPlcyInfo.oPlcyBase.iPlcyID.intValue() ;// get rsp localid
        // On 0 the ID is stored under "PolicyID". On 1107361986 the ID is also stored, but
        // 1090594116 is returned in its place. Any other code leaves the entity untouched.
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
   
    /**
     * profileEntity转化为创建策略报文请求对象<br/>
     * 
     * @param inProfileEntity
     * @return QAsnPTNQosAddPolicyReq
     */
    private QAsnPTNQosAddPolicyReq convertQosPlcyProf2AddPlcyReq(
            PTNQosProfileEntity inProfileEntity) {
        QAsnPTNQosAddPolicyReq req = new QAsnPTNQosAddPolicyReq();
        // User and NE IDs are carried as BigInteger because the request fields use that type.
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
        // All policy content, including the sub-policy IDs and lists checked above, comes from the
        // shared entity-to-ASN convertor.
        req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
                .convertProEntity2AsnQosPlcyInfo(inProfileEntity);

        // The request is logged before it is returned, cut to the configured truncate size so that
        // large policies do not flood the log.
        getLogger().info("[AddQosProfProcessor]ReqClass:{},ReqContent:{}",
                AsnPTNQosAddPolicyReq.class, AsnUtil.toString(req,AsnUtil.getRequestAsnPrintTruncateSize()));
        return req;
    }

}
