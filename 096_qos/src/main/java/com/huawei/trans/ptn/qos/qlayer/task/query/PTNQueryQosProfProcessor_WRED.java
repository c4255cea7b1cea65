/*
 * Queries a WRED policy from a network element and copies its drop settings into the profile
 * entity that named it. processProfileToNE builds the request from the entity's user ID, device ID
 * and policy base, then dispatches it. On a zero return code it writes the policy base and nine
 * drop values into the entity; a nonzero code is returned and the entity is left as it was.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNGetWredPlcyDetailRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosWredPolicyInfo;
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
 * tag("RedHiLmt") and tag("RedLoLmt") and tag("RedPerc")
 * tag("YelHiLmt") and tag("YelLoLmt") and tag("YelPerc")
 * tag("GrnHiLmt") and tag("GrnLoLmt") and tag("GrnPerc")
 * 
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = {8, 9}, operationType=QosOperationType.QUERY)
public class PTNQueryQosProfProcessor_WRED extends
		AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter query QosProfile(Wred).");
		int ulErrorCode = 0;
		
		AsnPTNGetWredPlcyDetailReq req = convertProfEntity2GetWredReq(inProfileEntity);
		PTNQlayerTaskContext<AsnPTNGetWredPlcyDetailRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(11538724,
						req, new AsnPTNGetWredPlcyDetailRsp());
		
		AsnPTNGetWredPlcyDetailRsp rsp = outputResult.getRspContent();
		// A zero code is the only case that fills the entity, and that same zero is then returned.
		ulErrorCode = rsp.result.retCode.intValue();
		if (0 == ulErrorCode) {
			this.convertAsnWredPlcyInfo2ProfEntity(rsp.oPlcyInfo, inProfileEntity);
        } else {
            return ulErrorCode;
        }
		return ulErrorCode;
	}

	private void convertAsnWredPlcyInfo2ProfEntity(
			AsnPTNQosWredPolicyInfo asnPlcyInfo,
			PTNQosProfileEntity oProfileEntity) {
		// The shared convertor writes the base fields first, and then the drop attributes are
		// written as unindexed text values.
		PTNQosQlayerCommon
				.getInstance()
				.getAsnToProfEntityConvertor()
				.convertAsnPlcyBase2ProfEntity(asnPlcyInfo.oPlcyBase,
						oProfileEntity);

		// The nine values form three groups, red, yellow and green. Each group has a high limit, a
		// low limit and a percentage, all read from oDropAttribute and stored under matching
		// names.
		oProfileEntity.setParaPathValue("RedHiLmt", asnPlcyInfo.oDropAttribute.iRedHiLmt.toString());
		oProfileEntity.setParaPathValue("RedLoLmt", asnPlcyInfo.oDropAttribute.iRedLoLmt.toString());
		oProfileEntity.setParaPathValue("RedPerc", asnPlcyInfo.oDropAttribute.iRedPerc.toString());
		oProfileEntity.setParaPathValue("YelHiLmt", asnPlcyInfo.oDropAttribute.iYelHiLmt.toString());
		oProfileEntity.setParaPathValue("YelLoLmt", asnPlcyInfo.oDropAttribute.iYelLoLmt.toString());
		oProfileEntity.setParaPathValue("YelPerc", asnPlcyInfo.oDropAttribute.iYelPerc.toString());
		oProfileEntity.setParaPathValue("GrnHiLmt", asnPlcyInfo.oDropAttribute.iGrnHiLmt.toString());
		oProfileEntity.setParaPathValue("GrnLoLmt", asnPlcyInfo.oDropAttribute.iGrnLoLmt.toString());
		oProfileEntity.setParaPathValue("GrnPerc", asnPlcyInfo.oDropAttribute.iGrnPerc.toString());
	}

	private AsnPTNGetWredPlcyDetailReq convertProfEntity2GetWredReq(
			PTNQosProfileEntity inProfileEntity) {
		// The request is built the same way as for WFQ. User ID and device ID go in as BigInteger,
		// and the policy base is converted from the same entity that later receives the answer.
		AsnPTNGetWredPlcyDetailReq req = new AsnPTNGetWredPlcyDetailReq();
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());		
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		req.oPlcyBase = PTNQosQlayerCommon.getInstance()
				.getProfEntityToAsnConvertor()
				.convertPlcyBaseProf2QAsn(inProfileEntity);
		return req;
	}

}
