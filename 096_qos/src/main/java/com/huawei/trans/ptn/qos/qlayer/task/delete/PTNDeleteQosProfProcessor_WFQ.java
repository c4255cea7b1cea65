/*
 * Deletes a WFQ profile of type 7. A private converter builds a delete-policy request, which is
 * dispatched with command code 11538730. The result is the overall return code or, if that is 0,
 * the code of the first entry in the reply.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyReq;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNDelPlcyRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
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
 * 删除WFQ：
 * 底层下发删除命令后，如果成功则可直接删除对应AP
 *
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = { 7 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_WFQ extends AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter delete QosProfile(WFQ Policy)");
		int ulErrorCode = 0;		
		AsnPTNDelPlcyReq req = convertProfEntity2DelWfqReq(inProfileEntity);
		PTNQlayerTaskContext<AsnPTNDelPlcyRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(11538730, req, new AsnPTNDelPlcyRsp());
		AsnPTNDelPlcyRsp rsp = outputResult.getRspContent();
		ulErrorCode = rsp.result.retCode.intValue();
		// A reply with overall code 0 and a first entry code of 5 returns 5. The first entry must
		// exist whenever the overall code is 0.
		if (0 == ulErrorCode) {
			AsnPTNQosPlcyBaseInfo asnPlcyBaseInfo = (AsnPTNQosPlcyBaseInfo) rsp.oPlcyBaseList.iterator().next();
			ulErrorCode = asnPlcyBaseInfo.errCode.retCode.intValue();
		}
		return ulErrorCode;
	}

	// Builds the request here rather than through the shared converter. It sets the mission ID to
	// zero, copies the user and NE IDs from the entity, and appends one policy base entry built
	// from that entity.
	private AsnPTNDelPlcyReq convertProfEntity2DelWfqReq(PTNQosProfileEntity inProfileEntity) {
		AsnPTNDelPlcyReq req = new AsnPTNDelPlcyReq();
		req.iMissionID = BigInteger.ZERO;
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		req.oPlcyBaseList.add(PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertPlcyBaseProf2QAsn(inProfileEntity));
		return req;
	}
}
