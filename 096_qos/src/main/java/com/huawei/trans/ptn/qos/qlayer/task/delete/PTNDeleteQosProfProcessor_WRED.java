/*
 * Deletes a WRED profile of type 8 or 9 by converting the entity with the shared converter into a
 * delete-policy request and dispatching it with command code 11538726. processProfileToNE returns
 * a non-zero overall code as it is. When the overall code is 0, it returns the error code of the
 * first entry in the reply's policy list, which must then hold at least one entry.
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

/**
 * 删除WRED:
 */
@PTNQosTaskProcAutoWired(
		supportProfileTypes = { 8, 9 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_WRED extends AbstractPTNQosProfProcessor {
	
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter delete QosProfile(WRED Policy)");
		int ulErrorCode = 0;		
		// Types 8 and 9 share this one conversion and this command code; nothing here branches on
		// which of the two the entity holds.
		AsnPTNDelPlcyReq req = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertProfEntity2DelPlcyReq(inProfileEntity);
		PTNQlayerTaskContext<AsnPTNDelPlcyRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(11538726, req, new AsnPTNDelPlcyRsp());
		AsnPTNDelPlcyRsp rsp = outputResult.getRspContent();
		ulErrorCode = rsp.result.retCode.intValue();
		if (0 == ulErrorCode) {
			AsnPTNQosPlcyBaseInfo asnPlcyBaseInfo = (AsnPTNQosPlcyBaseInfo) rsp.oPlcyBaseList.iterator().next();
			ulErrorCode = asnPlcyBaseInfo.errCode.retCode.intValue();
		}
		return ulErrorCode;
	}
}
