/*
 * Deletes a policy profile of type 1, 2, 3, 4, 6 or 13 by building a delete-policy request from
 * the profile entity and dispatching it with command code 2180569. processProfileToNE calls the
 * private converter first, then reads the overall result code and, only when that is 0, the
 * per-entry codes.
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

import java.math.BigInteger;

/**
 * 删除普通类型QOS PROFILE:
 * 底层下发删除命令后，如果成功则可直接删除对应AP
 */
@PTNQosTaskProcAutoWired(
		supportProfileTypes = { 1, 2, 3, 4, 6, 13 }, operationType = QosOperationType.DELETE)
public class PTNDeleteQosProfProcessor_CParaPolicy extends AbstractPTNQosProfProcessor {
	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter delete Qosfile(CParaSet Policy).");
		int ulErrorCode = 0;
		QAsnPTNQosDelPolicyReq req = convertProfileEntity2DeleteReq(inProfileEntity);
		PTNQlayerTaskContext<QAsnPTNQosDelPolicyRsp> outputResult = PTNQosQLayerTaskDispather
				.getInstance().dispatch(2180569, req, new QAsnPTNQosDelPolicyRsp());
		QAsnPTNQosDelPolicyRsp rsp = outputResult.getRspContent();
		// A non-zero overall code is returned as it is, and the entries are not read.
		ulErrorCode = rsp.result.retCode.intValue();
		// The null check lets a successful reply with no entry list return 0. Entry codes 0, 7, 3
		// give 7, because the loop stops at the first non-zero code; entries that are all zero
		// give 0.
		if (0 == ulErrorCode && null != rsp.oPlcyBaseList) {
			AsnPTNQosPlcyBaseInfo qosPlcyBaseInfo = null;
			// 返回第一个失败条目的错误码
			for (Object o : rsp.oPlcyBaseList) {
				qosPlcyBaseInfo = (AsnPTNQosPlcyBaseInfo) o;
				ulErrorCode = qosPlcyBaseInfo.errCode.retCode.intValue();
				if (0 != ulErrorCode) {
					break;
				}
			}
		}
		return ulErrorCode;
	}

	// Fills the user and NE IDs from the entity and appends to the request's list one policy base
	// entry built from that same entity.
	private QAsnPTNQosDelPolicyReq convertProfileEntity2DeleteReq(PTNQosProfileEntity inProfileEntity) {
		QAsnPTNQosDelPolicyReq req = new QAsnPTNQosDelPolicyReq();
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		req.oPlcyBaseList.add(PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertPlcyBaseProf2QAsn(inProfileEntity));
		return req;
	}
}
