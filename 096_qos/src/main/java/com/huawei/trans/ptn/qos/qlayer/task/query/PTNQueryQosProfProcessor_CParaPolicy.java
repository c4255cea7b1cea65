/*
 * Queries one flow classification policy for profile types 1, 2, 3, 4, 6 and 13.
 * processProfileToNE builds a get-policy request from the entity's user id, device id and policy
 * base, then dispatches it under a numeric request code. On return code 0 it converts the returned
 * policy info into the same entity, from which the base task builds the response. A nonzero code
 * is returned as is, and the entity keeps only its request values.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosGetPolicyRsp;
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
 * 查询N层网络业务流分类策略
 */
@PTNQosTaskProcAutoWired(
        supportProfileTypes = {1, 2, 3, 4, 6, 13},
        operationType = QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_CParaPolicy extends AbstractPTNQosProfProcessor {

    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
        getLogger().info("enter query QosProfile(CParaSetPolicy).");
        int ulErrorCode = 0;
        QAsnPTNQosGetPolicyReq req = convertQosPlcyProf2GetPlcyReq(inProfileEntity);
        // A fresh empty response object is dispatched with the request, and the filled response is
        // read back from the returned context.
        PTNQlayerTaskContext<QAsnPTNQosGetPolicyRsp> outputResult =
                PTNQosQLayerTaskDispather.getInstance().dispatch(2180568, req,
                        new QAsnPTNQosGetPolicyRsp());
        QAsnPTNQosGetPolicyRsp rsp = outputResult.getRspContent();

        // The reply's return code becomes the processor's result. On failure the entity is not
        // touched, so the base task still builds a response from the request values, with that
        // error code.
        ulErrorCode = rsp.result.retCode.intValue();
        if (0 != ulErrorCode) {
            return ulErrorCode;
        }
        // 转化至profile对象
        PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertQosPlcyInfo2ProfEntity(rsp.oPlcyInfo,
                inProfileEntity);
        return ulErrorCode;
    }

    /**
     * 构建获取网络业务流分类策略请求结构体
     *
     * @param inProfileEntity 前端请求参数封装对象
     * @return 获取网络业务流分类策略请求结构体
     */
    private QAsnPTNQosGetPolicyReq convertQosPlcyProf2GetPlcyReq(PTNQosProfileEntity inProfileEntity) {
        QAsnPTNQosGetPolicyReq req = new QAsnPTNQosGetPolicyReq();
        // Both ids are wrapped in BigInteger for the request.
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());

        // The policy base comes from the same entity that later receives the reply's oPlcyInfo, so
        // the query is identified by the values the caller sent.
        req.oPlcyBase=PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertPlcyBaseProf2QAsn(inProfileEntity);

        return req;
    }

}
