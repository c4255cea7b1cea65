/*
 * Modifies a combined QoS policy profile on a network element. The profile entity is first
 * converted into a modify-policy request. The WFQ, WRR, WRED and CAR sub-profiles that the request
 * references are then processed through the shared QoS helper, and only after that is the request
 * dispatched. The response is read on two levels, first the response-wide return code and then the
 * per-queue and per-classifier codes. The first nonzero code found is returned, and 0 means every
 * step succeeded.
 */
package com.huawei.trans.ptn.qos.qlayer.task.modify;

import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyReq;
import com.huawei.trans.asn.ems_ipptn_qos.QAsnPTNQosModifyPolicyRsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskMethodAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.PTNQosTaskProcAutoWired;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQlayerTaskContext;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.task.AbstractPTNQosProfProcessor;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import java.math.BigInteger;

/**
 * Tags this processor for the MODIFY operation on profile types 1, 2, 3, 4, 6 and 13.
 */
@PTNQosTaskProcAutoWired(supportProfileTypes={1, 2, 3, 4, 6, 13},operationType=QosOperationType.MODIFY)
public class PTNModifyQosProfProcessor_CParaPolicy extends AbstractPTNQosProfProcessor{

	@Override
	@PTNQosTaskMethodAutoWired
	public int processProfileToNE(PTNQosProfileEntity inProfileEntity) {
		getLogger().info("enter modify QosProfile(CParaSetPolicy).");
		// Stays 0 unless a sub-profile step, the response or one of its entries reports an error;
		// any nonzero value is returned at once, so later steps never run.
		int ulErrorCode = 0;
		
		//get general prf paras
		String profileName = inProfileEntity.getParaStringValue("ProfileName");
		//对象转换
		QAsnPTNQosModifyPolicyReq req = convertQosPlcyProf2ModifyPlcyReq(inProfileEntity);
		
		// The sub-profile steps run in a fixed order (WFQ, WRR, WRED, CAR), all before dispatch.
		// If one fails the method returns, so the modify request is never dispatched. A null WFQ
		// reference skips only this step.
		if (null != req.oPlcyInfo.oPlcyBase.poiWfqID) {	//如果wfq对象为空,则不处理该子策略
			getLogger().info("begin to process subWFQProfile.");
			ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWFQProfile(inProfileEntity, req.oPlcyInfo.oPlcyBase);
			if (0 != ulErrorCode) {
				getLogger().error("Process SubWFQProfile error..errorCode:{},ProfileName:{}",ulErrorCode,profileName);
				return ulErrorCode;
			}
		}
		if (null != req.oPlcyInfo.oPlcyBase.poiWrrID) {	//如果WRR对象为空,则不处理该子策略
			getLogger().info("begin to process subWRRProfile.");
			ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWRRProf(inProfileEntity, req.oPlcyInfo.oPlcyBase);
			if (0 != ulErrorCode) {
				getLogger().error("Process subWRRProfile error..errorCode:{},ProfileName:{}",ulErrorCode,profileName);
				return ulErrorCode;
			}
		}
		
		/**
		 * 注意,WRED态的修改处理
		 */
		if (null != req.oPlcyInfo.poCosQueueList) {
			getLogger().info("begin to process subWredProfile.");
			ulErrorCode = PTNQosQlayerCommon.getInstance().processSubWredProf(inProfileEntity, req.oPlcyInfo.poCosQueueList);
			if (0 != ulErrorCode) {
				getLogger().error("Process subWredProfile error..errorCode:{},ProfileName:{}",ulErrorCode,profileName);
				return ulErrorCode;
			}
		}
	
		// The CAR step reads the classifier list of the same request built above; a null list
		// skips the step.
		if (null != req.oPlcyInfo.poClassifierList) {
			getLogger().info("begin to process subCarProfile.");
			ulErrorCode = PTNQosQlayerCommon.getInstance().processSubCarPolicy(inProfileEntity, req.oPlcyInfo.poClassifierList);
			if (0 != ulErrorCode) {
				getLogger().error("Process subCarProfile error..errorCode:{},ProfileName:{}",ulErrorCode,profileName);
				return ulErrorCode;
			}
		}
		
		//请求下发到设备
		PTNQlayerTaskContext<QAsnPTNQosModifyPolicyRsp> outputResult = PTNQosQLayerTaskDispather.getInstance()
				.dispatch(2180567,
						req,new QAsnPTNQosModifyPolicyRsp());
		QAsnPTNQosModifyPolicyRsp rsp = outputResult.getRspContent();
		
		//依据此处的返回码来判定本次执行流程
		ulErrorCode = rsp.result.retCode.intValue();
		// A nonzero response-wide code is returned before any queue or classifier entry is looked
		// at.
		if (0 != ulErrorCode) {
			return ulErrorCode;
		}
		
		//应答中各执行项的判定,某项执行失败则返回其错误码
		if ( null != rsp.oPlcyInfo.poCosQueueList ) {
			AsnPTNQosCosQueue asnQosCosQueue = null;
			// Entries are cast to AsnPTNQosCosQueue and checked in list order; for example, codes
			// 0, 5, 7 return 5, and the classifier list is then never examined.
			for (Object obj:rsp.oPlcyInfo.poCosQueueList) {
				asnQosCosQueue = (AsnPTNQosCosQueue)obj;
				ulErrorCode = asnQosCosQueue.errCode.retCode.intValue();
				if (0 != ulErrorCode) {
					return ulErrorCode;
				}
			}
		}
		if ( null != rsp.oPlcyInfo.poClassifierList ) {
			AsnPTNQosTrafficClassifier asnQosTrafficClassfier = null;
			for (Object obj:rsp.oPlcyInfo.poClassifierList) {
				asnQosTrafficClassfier  = (AsnPTNQosTrafficClassifier) obj;
				ulErrorCode = asnQosTrafficClassfier.errCode.retCode.intValue();
				if (0 != ulErrorCode) {
					return ulErrorCode;
				}
			}
		}
		
		// Reaching here means every checked code was 0, so the result is 0, including when both
		// response lists are null.
		return ulErrorCode;
	}
	
	private QAsnPTNQosModifyPolicyReq convertQosPlcyProf2ModifyPlcyReq(PTNQosProfileEntity inProfileEntity) {
		QAsnPTNQosModifyPolicyReq req = new QAsnPTNQosModifyPolicyReq();
		
		//基本参数
		req.userID = BigInteger.valueOf(inProfileEntity.getiUserID());
		req.neID = BigInteger.valueOf(inProfileEntity.getDevID());
		
		//业务参数
		req.oPlcyInfo = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor().convertProEntity2AsnQosPlcyInfo(inProfileEntity);
		// The request is logged after conversion, cut to the size given by
		// AsnUtil.getRequestAsnPrintTruncateSize().
		getLogger().info("[ModifyQosProfProcessor]ReqClass:{},ReqContent:{}",
				QAsnPTNQosModifyPolicyReq.class,AsnUtil.toString(req,AsnUtil.getRequestAsnPrintTruncateSize()));
		return req;
	}
}
