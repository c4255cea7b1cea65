/*
 * Deletes a CAR profile of type 10 by turning the entity into a delete-policy request with the
 * shared converter and dispatching it with command code 2180569. The result is the overall return
 * code or, when that is 0, the code of the first entry in the reply's policy list.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosDelPolicyRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;

/**
 * 删除普通类型QOS PROFILE: 底层下发删除命令后，如果成功则可直接删除对应AP
 */
@PTNQosTaskProcAutoWired(supportProfileTypes = { 10 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_Car extends AbstractPTNQosProfProcessor {

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter delete QosProfile(CAR Policy)");
		int ulErrorCode = 0;
		QAsnPTNQosDelPolicyReq req = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertProfEntity2DelPlcyQReq(inProfileEntity);
		PTNQlayerTaskContext<QAsnPTNQosDelPolicyRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(2180569, req, new QAsnPTNQosDelPolicyRsp());
		QAsnPTNQosDelPolicyRsp rsp = outputResult.getRspContent();
		ulErrorCode = rsp.result.retCode.intValue();
		// Only the first entry is read, and it is not checked for null, so when the overall code
		// is 0 the reply's list is required to hold at least one entry. For example, overall 0
		// with a first entry of 4 returns 4.
		if (0 == ulErrorCode) {
			AsnPTNQosPlcyBaseInfo asnPlcyBaseInfo = (AsnPTNQosPlcyBaseInfo) rsp.oPlcyBaseList.iterator().next();
			ulErrorCode = asnPlcyBaseInfo.errCode.retCode.intValue();
		}
		return ulErrorCode;
	}
}
