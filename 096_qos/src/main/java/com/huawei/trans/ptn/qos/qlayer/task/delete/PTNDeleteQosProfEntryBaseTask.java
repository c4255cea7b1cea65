/*
 * Handles a profile delete request by turning it into an input and an output profile entity,
 * reading the stored profile detail from the device, and passing that detail to the processor for
 * its profile type under the DELETE operation. The int that dispatch returns is written into the
 * output entity along with the identifiers and the device name. processRsp then turns the output
 * entity into the response, so it has to run after the error info is set.
 */
package com.huawei.trans.ptn.qos.qlayer.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQLayerTaskDispather;
import com.huawei.trans.ptn.qos.qlayer.util.PTNQosQlayerCommon;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

/**
 * 
 * 删除Policy任务
 * 
 */
public class PTNDeleteQosProfEntryBaseTask extends AbstractQTask<QAsnProfileCommParaAReq, QAsnProfileCommParaARsp>{

	@Override
	protected void executeTask(QAsnProfileCommParaAReq req, QAsnProfileCommParaARsp rsp, Task task) {
		getLogger().info("[ModifyQosProfEntryBaseTask]{}->CParaSet", req.getClass().getName());
		PTNQosProfileEntity inProfileEntity = PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2InProfileEntity(req);

		PTNQosProfileEntity outProfileEntity = PTNQosQlayerCommon.getInstance().getAsnToProfEntityConvertor().convertReq2OutProfileEntity(req);
		int index=0;
		// The index is read before the device query so it can overwrite PolicyID on the queried
		// entity; the output ProfileIndex is later read back from that same field.
		String strProfileIndex = inProfileEntity.getParaStringValue("ProfileIndex");
		String strPfName = inProfileEntity.getProfileName(index);
		int ulErrorCode = 0;
		inProfileEntity.setParaPathValue("ProfileName", strPfName, index);
		getLogger().info("[CreateQosProfileHandler]QueryProfileDetail starts..NO:{}.ProfileName:{}",index,strPfName );
		// Later steps work on the entity returned by this query, not on the request entity, so the
		// delete is built from the device's own view of the profile.
		PTNQosProfileEntity queryPfEntity = PTNQosQlayerCommon.getInstance().queryProfileDetailByPhyCmd(inProfileEntity);
		queryPfEntity.setParaPathValue("PolicyID" , strProfileIndex);
		// The profile type comes from the queried entity's business type and selects the
		// processor; the returned value is that processor's error code, with 0 for success.
		int nmProfileType = PTNQosQlayerCommon.getInstance().getNMProfileType(queryPfEntity.getBusinessType());
		ulErrorCode = PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.DELETE, queryPfEntity);

		outProfileEntity.setParaPathValue("iResult", String.valueOf(ulErrorCode),index);
		String strLocalID = queryPfEntity.getParaStringValue("PolicyID");
		outProfileEntity.setParaPathValue("ProfileIDName", strLocalID);
		// With index 0 the keys become "{ProfileName}0" and "{ProfileIndex}0".
		outProfileEntity.setParaPathValue("{ProfileName}" + index , strPfName ,index );
		outProfileEntity.setParaPathValue("{ProfileIndex}" + index, strLocalID,index);
		String strDevName = inProfileEntity.getDevSysInfo().getDevName();
		outProfileEntity.setParaPathValue("Name", strDevName);
		outProfileEntity.setErrorInfo(new ErrorInfo(ulErrorCode));
		processRsp(outProfileEntity, rsp);
		
	}
	
	/**
	 * Only the name-value list and the NE ID list are copied from the converted response.
	 * rsp.result is written only when error info is present; otherwise it keeps whatever the
	 * caller supplied.
	 */
	protected void processRsp(PTNQosProfileEntity outProfileEntity, QAsnProfileCommParaARsp rsp) {
		// 转换PTNQosParaSet对象到QAsnProfileCommParaARsp
		QAsnProfileCommParaARsp convertedRsp = PTNQosQlayerCommon.getInstance().getProfEntityToAsnConvertor()
				.convertParaSet2CommParaARsp(outProfileEntity.getQosCommandParaSet());
		rsp.lstNVSList = convertedRsp.lstNVSList;
		rsp.neIDList = convertedRsp.neIDList;
		// 写错误码
		ErrorInfo errorInfo = outProfileEntity.getErrorInfo();
		if (null != errorInfo) {
			int ulErrorCode = errorInfo.getErrorCode();
			rsp.result = PTNQosQlayerCommon.getInstance().buildQAsnErrInfoReturn(ulErrorCode, ulErrorCode);
		}
	}
}
