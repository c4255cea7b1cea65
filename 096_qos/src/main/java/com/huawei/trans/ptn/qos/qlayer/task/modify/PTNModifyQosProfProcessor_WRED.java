/*
 * Modifies a WRED policy profile on a network element. The profile entity becomes a modify-WRED
 * request with user ID, NE ID and WRED policy info, which is dispatched under 11538725; the
 * response-wide return code is the result, with 0 meaning success.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyWredPlcyDetailRsp;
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
 * One processor covers both profile types 8 and 9 for the MODIFY operation, so both go through the
 * same conversion and dispatch.
 */
@PTNQosTaskProcAutoWired(supportProfileTypes={8, 9},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_WRED extends AbstractPTNQosProfProcessor{

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		int ulErrorCode = 0;
		
		//1. 对象转换
		AsnPTNModifyWredPlcyDetailReq req = convertProfEntity2ModifyWredReq(inProfileEntity);
		
		//请求下发到设备
		PTNQlayerTaskContext<AsnPTNModifyWredPlcyDetailRsp> outputResult = PTNQosQLayerTaskDispather.getInstance()
				.dispatch(11538725,req,new AsnPTNModifyWredPlcyDetailRsp());
		AsnPTNModifyWredPlcyDetailRsp rsp = outputResult.getRspContent();
		
		//依据此处的返回码来判定本次执行流程
		ulErrorCode = rsp.result.retCode.intValue();
		// Only the response-wide code is returned; no per-entry codes are checked.
		return ulErrorCode;
	}
	
	// Takes the user and NE IDs via BigInteger.valueOf and the WRED fields from the shared
	// converter.
	private AsnPTNModifyWredPlcyDetailReq convertProfEntity2ModifyWredReq(
			PTNQosProfileEntity inProfileEntity) {
		AsnPTNModifyWredPlcyDetailReq req = new AsnPTNModifyWredPlcyDetailReq();
		
		//基本参数
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		
		//WRED 业务参数
		req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertProEntity2AsnWredPlcyInfo(inProfileEntity);
		return req;
	}
}
