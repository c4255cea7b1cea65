/*
 * Cold-resets the boards named in a request as one batch. Each CP index is looked up by board
 * type. Listed types are rejected at once with a fixed code, and the rest become ColdResetLpu
 * action jobs queued on a single DefaultMOService and run together by execute. Per-board errors
 * from getAllErrorInfos are mapped back to request entries by queue position, rejected entries are
 * appended, and encodeRsp derives the overall code. If execute throws, only the exception's code
 * is returned, with no per-board list.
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
import com.huawei.vmf.adapter.fservice.devicemgr.model.ColdResetLpu;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * Description : 异步冷复位处理类
 * </pre>
 */
public class TEColdResetCPHandler extends
TEAbstractTaskHandler<QAsnResetCPReq, QAsnResetCPRsp> {

	/**
	 * Board type codes compared against TEConfigurationDataMgr.getBoardType; boards of these types
	 * are never queued for reset.
	 */
	private static final int S1FAN = 2898;
	private static final int S1PIU = 2897;
	
	private static final int V1PIU = 2366;
	private static final int V1FAN = 2375;
	
	
	public TEColdResetCPHandler(int cmdcode) {
		super(cmdcode);
	}
	/**
	 * Public and mutable, filled once in the static block below.
	 */
	public static final Collection<Integer> Not_SupportBD = new ArrayList<Integer>();
	
	static {
		Not_SupportBD.add(S1FAN);
		Not_SupportBD.add(S1PIU);
		
		Not_SupportBD.add(V1PIU);
		Not_SupportBD.add(V1FAN);
	}
	@Override
	protected Result<?> executeTask(QAsnResetCPReq req, QAsnResetCPRsp rsp,
			Task task) {

		QAsnCPIndexList qAsnCPIndexList = req.cpIDList;
		QAsnCPResetResultList qAsnCPResetResultlistTmp = new QAsnCPResetResultList();
		QAsnCPResetResult qAsnCPResetResult = null;
		IMOService moService = new DefaultMOService();
		ActionSchemaTranslatorContext actionContext = null;
		Collection<ColdResetLpu> mos = new ArrayList<ColdResetLpu>();
		ColdResetLpu mo = null;
		SlotPositionParser parser = null;
		int errorCode = 0;
		// 用于错误信息与槽位的对应
		Map<Integer, QAsnCPIndex > cpMap = new HashMap<Integer, QAsnCPIndex>();
		// 遍历槽位列表
		for (int i = 0; i < qAsnCPIndexList.size(); i++) {
			QAsnCPIndex cp = (QAsnCPIndex) qAsnCPIndexList.get(i);
			int slotID = cp.slotID;
			int devID = cp.neID;
			int boardType = TEConfigurationDataMgr.getInstance().getBoardType(
					devID, slotID);
			
			// A rejected board gets a result entry straight away, but it is kept apart from mos so
			// that the queue positions used in cpMap stay aligned with the executed jobs.
			if (Not_SupportBD.contains(boardType)) {
				qAsnCPResetResult = new QAsnCPResetResult();
				qAsnCPResetResult.cpID = cp;
				qAsnCPResetResult.result.retCode = 1090614034;
				qAsnCPResetResultlistTmp.add(qAsnCPResetResult);
				continue;
			}

			// The subrack is derived from the slot ID, since the request carries only NE and slot.
			parser = new SlotPositionParser(devID,
					TEBoardUtil.getSubrackIDFromSlot(slotID), slotID);
			mo = new ColdResetLpu();
			// 我们支持的所有都是LPU的冷复位 所以是LPU
			mo.setDevID(devID);
			mo.setBoardPosition(parser.getPostion());
			mos.add(mo);
			// Results are matched back to the request by the position of the MO in the queued list.
			cpMap.put(mos.size() - 1, cp);
			// 初始化上下文
			actionContext = new ActionSchemaTranslatorContext(devID);
			// 拉平处理直接将ColdResetLpu放入上下文中 执行冷复位
			actionContext.addAction(FeatureName.DEVM, mo);
			
			// Each board gets its own context bound to its devID, so boards on different NEs can
			// share one batch.
			moService.addActionJob(actionContext);
		}
		try {
			// 执行内部耗时操作
			moService.execute();

		} catch (VMFException e) {
			// A thrown VMFException fails the whole request; the per-board results, including the
			// rejected boards, are not returned.
			errorCode = e.getErrorCode();
		}
		QAsnCPResetResultList qAsnCPResetResultList = null;
		// 底层未发生异常 则统计处理异常
		if (0 == errorCode) {

			qAsnCPResetResultList = dealErrorMessage(mos,
					moService.getAllErrorInfos(), cpMap);
			// Results for executed boards come first, followed by the rejected boards.
			qAsnCPResetResultList.addAll(qAsnCPResetResultlistTmp);
			encodeRsp(rsp, qAsnCPResetResultList);

		} else {
			rsp.result.isSuccess = false;
			rsp.result.retCode = errorCode;
		}
		// The returned code is 0 whenever execute did not throw, even if encodeRsp marked the
		// response failed.
		return new Result(errorCode);
	}

	/**
	 * <pre>
	 * 处理并封装回响
	 * </pre>
	 */
	private void encodeRsp(QAsnResetCPRsp rsp,
			QAsnCPResetResultList qAsnCPResetResultList) {
		// Each result code above 0xffff overwrites the previous one, so the last such entry
		// decides; with codes [0, 1090614034] the response fails with 1090614034, and a rejected
		// board alone is enough.
		int errorCode = 0;
		rsp.resetResultList = qAsnCPResetResultList;
		if (!qAsnCPResetResultList.isEmpty()) {

			int size = qAsnCPResetResultList.size();
			for (int i = 0; i < size; i++) {
				QAsnCPResetResult asnResult = (QAsnCPResetResult) qAsnCPResetResultList
						.get(i);
				int innerCode = asnResult.result.retCode;
				// 异常码大于65535表示返回给上层的异常码
				if (innerCode > 0xffff) {
					errorCode = innerCode;
				}
			}
		}

		rsp.result.isSuccess = (0 == errorCode);
		rsp.result.retCode = errorCode;
	}

	private QAsnCPResetResultList dealErrorMessage(
			Collection<ColdResetLpu> mos, Map<VmfMO, ErrorInfo> moErrorMap,
			Map<Integer, QAsnCPIndex> cpMap) {

		QAsnCPResetResultList qAsnCPResetResultList = new QAsnCPResetResultList();

		// A null error map yields an empty list, so only rejected boards reach the response.
		if (null == mos || null == moErrorMap) {
			return qAsnCPResetResultList;
		}

		ErrorInfo err = null;
		SlotPositionParser parser = new SlotPositionParser();
		int slotID = 0;
		int index = 0;
		QAsnCPResetResult qAsnCPResetResult = null;
		// mos is an ArrayList, so iteration follows insertion order and index matches the keys
		// written to cpMap during queuing.
		for (ColdResetLpu mo : mos) {
			qAsnCPResetResult = new QAsnCPResetResult();
			parser.setPostion(mo.getBoardPosition());
			slotID = parser.getSlotID();
			// The index advances for every board, including those with no error entry, so the
			// mapping stays correct.
			qAsnCPResetResult.cpID = cpMap.get(index++);

			QAsnSingleReturn singleRet = new QAsnSingleReturn();
			err = moErrorMap.get(mo);
			// A board with no entry in the error map gets no result entry at all.
			if (null != err) {
				singleRet.retCode = err.getErrorCode();
				String errorMsg = err.getErrorMessage();
				if (null != errorMsg) {
					singleRet.reason = errorMsg.getBytes();
				}

				// An error entry with code 0 is still reported, as a success.
				singleRet.isSuccess = (err.getErrorCode() == 0);
				// 封装结果对象
				qAsnCPResetResult.result = singleRet;
				// 按照协议返回槽位列表，如果失败，再返回
				qAsnCPResetResultList.add(qAsnCPResetResult);
			}
		}
		return qAsnCPResetResultList;
	}

}
