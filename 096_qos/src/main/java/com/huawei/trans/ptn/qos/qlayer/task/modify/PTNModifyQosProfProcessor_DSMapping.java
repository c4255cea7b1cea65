/*
 * Modifies a DS mapping profile on a network element. The profile entity is converted into a
 * modify-DS-mapping request holding user ID, NE ID and DS mapping info, which is dispatched under
 * 2180750; the response-wide return code becomes the result, with 0 meaning success.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNModifyDSMappingRsp;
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
 * Tagged only for profile type 11 under the MODIFY operation.
 */
@PTNQosTaskProcAutoWired(supportProfileTypes={11},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_DSMapping extends AbstractPTNQosProfProcessor{
	
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		int ulErrorCode = 0;
		
		QAsnPTNModifyDSMappingReq req = convertProfEntity2ModifyWrrReq(inProfileEntity);
		
		PTNQlayerTaskContext<QAsnPTNModifyDSMappingRsp> outputResult = PTNQosQLayerTaskDispather.getInstance().dispatch(2180750, req, new QAsnPTNModifyDSMappingRsp());
		QAsnPTNModifyDSMappingRsp rsp = outputResult.getRspContent();
		
		// No entry-level codes are read; the response-wide code alone decides the outcome.
		ulErrorCode = rsp.result.retCode.intValue();
		return ulErrorCode;
	}
	
	// Builds the request from the entity alone; the DS mapping fields come from the shared
	// converter held by PTNQosQlayerCommon.
	private QAsnPTNModifyDSMappingReq convertProfEntity2ModifyWrrReq(PTNQosProfileEntity inProfileEntity) {
		QAsnPTNModifyDSMappingReq req = new QAsnPTNModifyDSMappingReq();
		
		//基本参数
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		
		//DSMapping 业务参数
		req.oDSMappingInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertProEntity2AsnDSMapInfo(inProfileEntity);
		return req;
	}
}
