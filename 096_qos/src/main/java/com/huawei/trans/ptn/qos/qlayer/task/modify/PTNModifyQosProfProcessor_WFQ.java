/*
 * Modifies a WFQ policy profile on a network element. Unlike the CAR, WRED and DS mapping
 * processors, the request's policy info is assembled here from three parts: a preset error-code
 * field, the policy base and the WFQ schedule info. The last two both come from the shared
 * converter. The request is dispatched under 11538729 and the response-wide return code is
 * returned, with 0 meaning success.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
import com.huawei.trans.common.util.TECommonUtils;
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
 * Tagged only for profile type 7 under the MODIFY operation.
 */
@PTNQosTaskProcAutoWired(supportProfileTypes={7},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_WFQ extends AbstractPTNQosProfProcessor {

	/**
	 * wfq态对象的修改处理
	 */
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		int ulErrorCode = 0;
		
		//1. 对象的转换
		AsnPTNModifyWfqPlcyDetailReq req = convertProfEntity2ModifyWfqReq(inProfileEntity);
		
		//请求下发到设备
		PTNQlayerTaskContext<AsnPTNModifyWfqPlcyDetailRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(11538729, req, new AsnPTNModifyWfqPlcyDetailRsp());
		AsnPTNModifyWfqPlcyDetailRsp rsp = outputResult.getRspContent();
		
		//依据此处的返回码来判定本次执行流程
		ulErrorCode = rsp.result.retCode.intValue();
		return ulErrorCode;
	}

	private AsnPTNModifyWfqPlcyDetailReq convertProfEntity2ModifyWfqReq(PTNQosProfileEntity inProfileEntity) {
		AsnPTNModifyWfqPlcyDetailReq req = new AsnPTNModifyWfqPlcyDetailReq();
		
		//基本参数
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		
		//Wfq 业务参数
		req.oPlcyInfo = new AsnPTNQosWfqPolicyInfo();
		// The errCode value is built from fixed arguments and does not depend on the entity.
		req.oPlcyInfo.errCode = TECommonUtils.buildAsnSingleReturn(false, 1107499878, "".getBytes());
		req.oPlcyInfo.oPlcyBase = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertPlcyBaseProf2QAsn(inProfileEntity);

		req.oPlcyInfo.oScheduleInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertProEntity2AsnWfqScheInfo(inProfileEntity);
		return req;
	}
}
