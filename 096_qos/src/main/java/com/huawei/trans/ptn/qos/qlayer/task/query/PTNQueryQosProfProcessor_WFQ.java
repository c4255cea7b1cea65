/*
 * Queries a WFQ policy from a network element and copies the result into the profile entity that
 * named it. processProfileToNE builds the request from the entity's user ID, device ID and policy
 * base, then dispatches it. On a zero return code it writes the policy base and the four AF
 * weights into the entity; a nonzero code is returned and the entity is not touched.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWfqPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWfqPolicyInfo;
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
 * tag("AF1Weight") and tag("AF2Weight") and tag("AF3Weight") and tag("AF4Weight")
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = 7, operationType=QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_WFQ extends
		AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter query QosProfile(WFQ).");
		int ulErrorCode = 0;
		
		AsnPTNGetWfqPlcyDetailReq req = convertProfEntity2GetWfqReq(inProfileEntity);
		PTNQlayerTaskContext<AsnPTNGetWfqPlcyDetailRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(11538728,
						req, new AsnPTNGetWfqPlcyDetailRsp());
		
		AsnPTNGetWfqPlcyDetailRsp rsp = outputResult.getRspContent();
		// Only a zero code leads to the entity being filled, and the code itself is what callers
		// get back either way.
		ulErrorCode = rsp.result.retCode.intValue();
		if (0 == ulErrorCode) {
			this.convertAsnWfqPlcyInfo2ProfEntity(rsp.oPlcyInfo, inProfileEntity);
        } else {
            return ulErrorCode;
        }
		return ulErrorCode;
	}

	private void convertAsnWfqPlcyInfo2ProfEntity(
			AsnPTNQosWfqPolicyInfo asnPlcyInfo,
			PTNQosProfileEntity oProfileEntity) {
		// The shared convertor fills the base fields first. The four weights are then set as plain
		// unindexed values, each taken as text from the schedule info.
		PTNQosQlayerCommon
				.getInstance()
				.getAsnToProfEntityConvertor()
				.convertAsnPlcyBase2ProfEntity(asnPlcyInfo.oPlcyBase,
						oProfileEntity);
		oProfileEntity.setParaPathValue("AF1Weight", asnPlcyInfo.oScheduleInfo.iAF1Weight.toString());
		oProfileEntity.setParaPathValue("AF2Weight", asnPlcyInfo.oScheduleInfo.iAF2Weight.toString());
		oProfileEntity.setParaPathValue("AF3Weight", asnPlcyInfo.oScheduleInfo.iAF3Weight.toString());
		oProfileEntity.setParaPathValue("AF4Weight", asnPlcyInfo.oScheduleInfo.iAF4Weight.toString());
	}

	private AsnPTNGetWfqPlcyDetailReq convertProfEntity2GetWfqReq(
			PTNQosProfileEntity inProfileEntity) {
		// The entity is both the query key and the target for the answer, so its user ID, device
		// ID and policy base must be set before this call.
		AsnPTNGetWfqPlcyDetailReq req = new AsnPTNGetWfqPlcyDetailReq();
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());		
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		req.oPlcyBase = PTNQosQlayerCommon.getInstance()
				.getProfEntityToAsnConvertor()
				.convertPlcyBaseProf2QAsn(inProfileEntity);
		return req;
	}

}
