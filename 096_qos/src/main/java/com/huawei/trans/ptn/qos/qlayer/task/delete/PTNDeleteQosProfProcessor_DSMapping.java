/*
 * Deletes a DS mapping profile of type 11 by turning the entity into a delete-mapping request and
 * dispatching it with command code 2180751. A non-zero overall code is returned directly;
 * otherwise the error code of the first entry in the reply's mapping list is returned, so 0 means
 * both levels succeeded.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosMappingBase;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNDelDSMappingRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;

/**
 * 删除普通类型QOS PROFILE:
 * 底层下发删除命令后，如果成功则可直接删除对应AP
 *
 */
@PTNQosTaskProcAutoWired(
		supportProfileTypes = { 11 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_DSMapping extends AbstractPTNQosProfProcessor {
	
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter delete QosProfile(DS_MAPPING)");
		int ulErrorCode = 0;		
		QAsnPTNDelDSMappingReq req = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertProfEntity2DelMapReq(inProfileEntity);
		PTNQlayerTaskContext<QAsnPTNDelDSMappingRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(2180751, req, new QAsnPTNDelDSMappingRsp());
		QAsnPTNDelDSMappingRsp rsp = outputResult.getRspContent();
		ulErrorCode = rsp.result.retCode.intValue();
		if (0 == ulErrorCode) {
			// The reply carries a mapping list rather than a policy list, and its entries are cast
			// to the mapping base type. When the overall code is 0, this list is required to be
			// non-empty.
			AsnPTNQosMappingBase asnPlcyBaseInfo = (AsnPTNQosMappingBase) rsp.oDSMapBaseList.iterator().next();
			ulErrorCode = asnPlcyBaseInfo.errCode.retCode.intValue();
		}
		return ulErrorCode;
	}
}
