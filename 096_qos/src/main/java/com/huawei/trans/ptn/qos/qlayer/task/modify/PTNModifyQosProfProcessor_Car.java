/*
 * Modifies a CAR policy profile on a network element. The profile entity becomes a modify-CAR
 * request carrying user ID, NE ID and CAR policy info, which is dispatched under 2180575; the
 * response-wide return code is the result, with 0 meaning success.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNModifyCarPlcyDetailRsp;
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
 * Tagged only for profile type 10 under the MODIFY operation.
 */
@PTNQosTaskProcAutoWired(supportProfileTypes={10},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_Car extends AbstractPTNQosProfProcessor{

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		int ulErrorCode = 0;
		
		//1. 对象转换
		AsnPTNModifyCarPlcyDetailReq req = convertProfEntity2ModifyCarReq(inProfileEntity);
		
		//请求下发到设备
		PTNQlayerTaskContext<AsnPTNModifyCarPlcyDetailRsp> outputResult = PTNQosQLayerTaskDispather.getInstance()
				.dispatch(2180575,req,new AsnPTNModifyCarPlcyDetailRsp());
		AsnPTNModifyCarPlcyDetailRsp rsp = outputResult.getRspContent();
		
		//依据此处的返回码来判定本次执行流程
		ulErrorCode = rsp.result.retCode.intValue();
		// Only the response-wide code is checked; unlike the combined-policy processor, no
		// sub-profiles are processed first and no per-entry codes are read.
		return ulErrorCode;
	}
	
	// Fills the user and NE IDs via BigInteger.valueOf and takes all CAR fields from the shared
	// converter held by PTNQosQlayerCommon.
	private AsnPTNModifyCarPlcyDetailReq convertProfEntity2ModifyCarReq(
			PTNQosProfileEntity inProfileEntity) {
		AsnPTNModifyCarPlcyDetailReq req = new AsnPTNModifyCarPlcyDetailReq();
		
		//基本参数
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		
		//Car 业务参数
		req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertProEntity2AsnCarPlcyInfo(inProfileEntity);
		return req;
	}
}
