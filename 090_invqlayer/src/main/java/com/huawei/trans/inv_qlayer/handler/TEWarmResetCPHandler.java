/*
 * Sends a warm reset to each requested board and builds a result list with one entry per board.
 * Boards whose type is in TEColdResetCPHandler's unsupported set are answered at once with
 * ERRCode_NOT_SUPPORT. Every other board becomes a WarmResetLpu action job on one
 * DefaultMOService, and all the jobs run in a single execute call. The per-MO error infos are then
 * mapped back to the requested CP indexes by position, the unsupported-board results are appended,
 * and the overall response status is derived from the per-board codes.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.posparser.SlotPositionParser;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_interface_op.QAsnCPResetResult;
import com.huawei.network.qasn.m_q_interface_op.QAsnCPResetResultList;
import com.huawei.network.qasn.m_q_interface_op.QAsnResetCPReq;
import com.huawei.network.qasn.m_q_interface_op.QAsnResetCPRsp;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.devicemgr.model.WarmResetLpu;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TEWarmResetCPHandler extends TEAbstractTaskHandler<QAsnResetCPReq, QAsnResetCPRsp>{		
	
	/**
	 * Per-board code for unsupported board types; it exceeds 0xffff, so encodeRsp marks the whole
	 * response failed whenever such a board is present.
	 */
	public static final int ERRCode_NOT_SUPPORT = 1090614034; 

	public TEWarmResetCPHandler(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<?> executeTask(QAsnResetCPReq req, QAsnResetCPRsp rsp,
			Task task) {
		
		QAsnCPIndexList qAsnCPIndexList = req.cpIDList;
		
		QAsnCPResetResultList qAsnCPResetResultlistTmp = new QAsnCPResetResultList();
		
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = null;
		Collection<WarmResetLpu> mos = new ArrayList<WarmResetLpu>();
		WarmResetLpu mo = null;
		SlotPositionParser parser = null;
		int errorCode = 0;
		// Keyed by position in mos, so each queued board maps back to its own index.
		Map<Integer, QAsnCPIndex> cpMap = new HashMap<Integer, QAsnCPIndex>();
		
		for (int i = 0; i < qAsnCPIndexList.size(); i++) {
			QAsnCPIndex cp = (QAsnCPIndex) qAsnCPIndexList.get(i);
			int slotID = cp.slotID;
			int devID = cp.neID;
			// Board type comes from the configuration data for this device and slot, and it alone
			// decides whether the board is reset or rejected.
			int boardType = TEConfigurationDataMgr.getInstance().getBoardType(devID, slotID);
			if(TEColdResetCPHandler.Not_SupportBD.contains(boardType)){
				QAsnCPResetResult qAsnCPResetResult = new QAsnCPResetResult();
				qAsnCPResetResult.cpID = cp;
				qAsnCPResetResult.result.retCode = ERRCode_NOT_SUPPORT;
				qAsnCPResetResultlistTmp.add(qAsnCPResetResult);
			}
			else{
				// Each supported board gets its own action context and job, and every job is
				// queued on the same service before the single execute call.
				parser = new SlotPositionParser(devID, TEBoardUtil.getSubrackIDFromSlot(slotID), slotID);
				mo = new WarmResetLpu();
				mo.setDevID(devID);
				mo.setBoardPosition(parser.getPostion());
				cpMap.put(mos.size(), cp);
				mos.add(mo);
				actionContext = new ActionSchemaTranslatorContext(devID);
				actionContext.addAction(FeatureName.DEVM, mo);
				moService.addActionJob(actionContext);
			}
		}
		
		// execute
		try {
			// A VMFException here fails the whole batch: no per-board list is built, and the
			// exception code becomes the response result.
			moService.execute();
		} catch (VMFException e) {
			errorCode = e.getErrorCode();
		}
		
		if (0 == errorCode) {	
			Map<VmfMO, ErrorInfo> moErrorMap = moService.getAllErrorInfos();

			// Device results come first in request order, followed by the unsupported-board
			// results.
			QAsnCPResetResultList qAsnCPResetResultList = dealErrorMessage(mos, moErrorMap, cpMap);
	
			qAsnCPResetResultList.addAll(qAsnCPResetResultlistTmp);
			encodeRsp(rsp, qAsnCPResetResultList);
		}			
		else {
			rsp.result.isSuccess = false;
			rsp.result.retCode = errorCode;
		}
		
		// Carries only the code from execute(), so it is 0 even when individual boards failed;
		// those failures show up only in rsp.
		return new Result(errorCode);
		
	}

	/**
	 * The overall code is the last per-board code above 0xffff, and codes from 1 to 0xffff still
	 * count as success; for example, codes [0, 5, 1090614034] give isSuccess false and retCode
	 * 1090614034.
	 */
	private void encodeRsp(QAsnResetCPRsp rsp, QAsnCPResetResultList qAsnCPResetResultList) {
		int errorCode=0;
		rsp.resetResultList = qAsnCPResetResultList;
		
		if (!qAsnCPResetResultList.isEmpty()) {
			int size = qAsnCPResetResultList.size();
			for (int i = 0; i < size; i++) {
				QAsnCPResetResult asnResult = (QAsnCPResetResult) qAsnCPResetResultList.get(i);
				int innerCode = asnResult.result.retCode;
				if(innerCode > 0xffff){
					errorCode = innerCode;
				}
			}	
		}
		rsp.result.isSuccess = (0 == errorCode);
		rsp.result.retCode = errorCode;
	}

	private QAsnCPResetResultList dealErrorMessage(
			Collection<WarmResetLpu> mos, Map<VmfMO, ErrorInfo> moErrorMap, 
			Map<Integer, QAsnCPIndex> cpMap) {
		
		QAsnCPResetResultList qAsnCPResetResultList = new QAsnCPResetResultList();
		
		if ((null == mos) || (null == moErrorMap)) {
			return qAsnCPResetResultList;
		}
		
		ErrorInfo err = null;
		
		SlotPositionParser parser = new SlotPositionParser();
		
		int slotID = 0;
		
		int index = 0;
		
		QAsnCPResetResult qAsnCPResetResult = null;
		
		// mos is iterated in insertion order, so the running index matches the keys stored in
		// cpMap when the boards were queued.
		for (WarmResetLpu mo : mos) {
			qAsnCPResetResult = new QAsnCPResetResult();
			parser.setPostion(mo.getBoardPosition());
			slotID = parser.getSlotID();
			qAsnCPResetResult.cpID = cpMap.get(index++);
			
			QAsnSingleReturn singleRet = new QAsnSingleReturn();
			err = moErrorMap.get((VmfMO) mo);
			// Boards with no entry in moErrorMap get no result element, so the list can be shorter
			// than the number of boards queued.
			if (null != err) {
				singleRet.retCode = err.getErrorCode();
				
				String errorMsg = err.getErrorMessage();
				if (null != errorMsg) {
					// getBytes encodes the message with the platform default charset.
					singleRet.reason = errorMsg.getBytes();
				}
				
				singleRet.isSuccess = (err.getErrorCode() == 0);
				
				qAsnCPResetResult.result = singleRet;
				qAsnCPResetResultList.add(qAsnCPResetResult);
			}
		}
		
		return qAsnCPResetResultList;
	}

}
