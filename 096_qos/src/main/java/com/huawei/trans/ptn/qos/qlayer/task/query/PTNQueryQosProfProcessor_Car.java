/*
 * Queries one CAR policy for profile type 10. It follows the same request, dispatch and
 * convert-back path as the classification policy processor, but with its own request code and
 * types. On return code 0, the reply's common policy base is converted first. Then each CAR field
 * is written into the entity under a fixed parameter name: CIR and PIR as toString text, and CBS
 * and PBS through convertCosQueueInt2Str. Each of red, yellow and green also gets a handle mode,
 * remark queue and remark color.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetCarPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCarPolicyInfo;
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
 * 查询网络层CAR策略信息
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 10,
        operationType = QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_Car extends AbstractPTNQosProfProcessor {

    @Override
    @PTNQosTaskMethodAutoWired
    public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
        getLogger().info("enter query QosProfile(CAR).");
        int ulErrorCode = 0;
        AsnPTNGetCarPlcyDetailReq req = convertProfEntity2GetCARReq(inProfileEntity);
        // A fresh empty response is dispatched with the request, and the filled reply is read from
        // the returned context.
        PTNQlayerTaskContext<AsnPTNGetCarPlcyDetailRsp> outputResult =
                PTNQosQLayerTaskDispather.getInstance().dispatch(2180574, req,
                        new AsnPTNGetCarPlcyDetailRsp());
        AsnPTNGetCarPlcyDetailRsp rsp = outputResult.getRspContent();

        // Any nonzero code returns before conversion, leaving the entity with only its request
        // values. The base task still stores the code and builds the response.
        ulErrorCode = rsp.result.retCode.intValue();
            if (0 != ulErrorCode) {
                // 失败直接返回
                return ulErrorCode;
            }
            convertAsnCarPlcy2ProfEntity(rsp.oPlcyInfo, inProfileEntity);

        return ulErrorCode;
    }
    
    /**
     * 将asn响应的carPlcy信息转化成profileEntity对象
     * @param asnPlcyInfo asn响应的carPolicy信息
     * @param oProfileEntity 转化输出对象
     */
    private void convertAsnCarPlcy2ProfEntity(AsnPTNQosCarPolicyInfo asnPlcyInfo,
        PTNQosProfileEntity oProfileEntity) {
        // 1、转化qos策略的公共策略信息
        PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor()
            .convertAsnPlcyBase2ProfEntity(asnPlcyInfo.oPlcyBase, oProfileEntity);

        // 2、转化car专有策略信息
        oProfileEntity.setParaPathValue("CIR", asnPlcyInfo.oCarInfo.iCIR.toString());
        // CIR and PIR are copied as toString text, with no range check or unit conversion here.
        oProfileEntity.setParaPathValue("PIR", asnPlcyInfo.oCarInfo.iPIR.toString());
        // The two burst sizes go through intValue and convertCosQueueInt2Str with the flag true.
        // Their text therefore comes from that helper, not from toString.
        oProfileEntity.setParaPathValue("CBS", PTNQosQlayerCommon
            .convertCosQueueInt2Str(asnPlcyInfo.oCarInfo.iCBS.intValue(), true));
        oProfileEntity.setParaPathValue("PBS", PTNQosQlayerCommon
            .convertCosQueueInt2Str(asnPlcyInfo.oCarInfo.iPBS.intValue(), true));
        
        // ColorationMode is filled from the reply field iColorModle.
        oProfileEntity.setParaPathValue("ColorationMode", asnPlcyInfo.oCarInfo.iColorModle.toString());
        // Each color gets the same three values as toString text, in the order red, then yellow,
        // then green.
        oProfileEntity.setParaPathValue("RedHandleMode",
            asnPlcyInfo.oCarInfo.iRedHandleMode.toString());
        oProfileEntity.setParaPathValue("RedRemarkQueue",
            asnPlcyInfo.oCarInfo.iRedRemarkQueue.toString());
        oProfileEntity.setParaPathValue("RedRemarkColor",
            asnPlcyInfo.oCarInfo.iRedRemarkColor.toString());

        oProfileEntity.setParaPathValue("YellowHandleMode",
            asnPlcyInfo.oCarInfo.iYellowHandleMode.toString());
        oProfileEntity.setParaPathValue("YellowRemarkQueue",
            asnPlcyInfo.oCarInfo.iYellowRemarkQueue.toString());
        oProfileEntity.setParaPathValue("YellowRemarkColor",
            asnPlcyInfo.oCarInfo.iYellowRemarkColor.toString());

        oProfileEntity.setParaPathValue("GreenHandleMode",
            asnPlcyInfo.oCarInfo.iGreenHandleMode.toString());
        oProfileEntity.setParaPathValue("GreenRemarkQueue",
            asnPlcyInfo.oCarInfo.iGreenRemarkQueue.toString());
        oProfileEntity.setParaPathValue("GreenRemarkColor",
            asnPlcyInfo.oCarInfo.iGreenRemarkColor.toString());
    }
    
    /**
     * Builds the CAR detail request the same way the classification processor builds its
     * get-policy request: user id and device id as BigInteger, plus the policy base converted from
     * the entity.
     */
    private AsnPTNGetCarPlcyDetailReq convertProfEntity2GetCARReq(PTNQosProfileEntity inProfileEntity) {
        AsnPTNGetCarPlcyDetailReq req = new AsnPTNGetCarPlcyDetailReq();
        req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
        req.neID = BigInteger.valueOf(inProfileEntity.getDevID());

        req.oPlcyBase=PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertPlcyBaseProf2QAsn(inProfileEntity);

        return req;
    }
}
