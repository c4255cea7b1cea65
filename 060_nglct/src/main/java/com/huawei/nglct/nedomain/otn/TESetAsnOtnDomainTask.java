/*
 * Applies requested TSDN switch states and domain id lists to NEs. For each request entry it
 * builds up to two set operations, skipping the switch when ctrlStatus is 255 and the domain ids
 * when the list is empty. It sends these operations to the NE in one command. It then appends one
 * AsnErrInfo per entry to errList, in request order, holding the command's return code, the NE id
 * as text and any fault codes.
 */
package com.huawei.nglct.nedomain.otn;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrs;
import com.huawei.nglct.nedomain.asn.AsnOTNCtrlDomainNeAttrsList;
import com.huawei.nglct.nedomain.asn.AsnSetOTNCtrlDomainNEsReq;
import com.huawei.nglct.nedomain.asn.AsnSetOTNCtrlDomainNEsRsp;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESetAsnOtnDomainTask {
	private static final String TE_AREA_ID = "1";

	/**
	 * 获取日志.
	 */
	private final Logger LOGGER = LoggerFactory.getLogger(TESetAsnOtnDomainTask.class);

	private static final int TIMEOUT = 5;

	private static final long DOMAIN_ID_INVALID_VALUE = -1; // 域ID非法值

	private static final int TSDN_SWITCH_INVALID_VALUE = 255; // ctrlStatus非法值

	private static final String EMPTY_STRING = "";

	private static final int TOTAL_PARAM_NUM = 5; // 设置请求下发域ID个数

	/**
	 * 设置控制域中网元信息.
	 * 
	 * @param req
	 *            AsnSetOTNCtrlDomainNEsReq
	 * @param rsp
	 *            AsnSetOTNCtrlDomainNEsRsp
	 * @param task
	 *            Task
	 */
	@TaskDes(taskmgrID = 5, cmdCode = 2181970)
	public void onSetOtnDomainNes(AsnSetOTNCtrlDomainNEsReq req, AsnSetOTNCtrlDomainNEsRsp rsp, Task task) {
		AsnOTNCtrlDomainNeAttrsList neList = req.otnDomainNes;
		for (int i = 0; i < neList.size(); i++) {
			AsnOTNCtrlDomainNeAttrs neAttr = (AsnOTNCtrlDomainNeAttrs) neList.get(i);
			rsp.errCode.errList.add(setOtnNeAttr(neAttr));
		}
	}

	/**
	 * 设置网元属性.
	 * 
	 * @param neAttr
	 *            AsnOTNCtrlDomainNeAttrs
	 * @return AsnErrInfo
	 */
	private AsnErrInfo setOtnNeAttr(AsnOTNCtrlDomainNeAttrs neAttr) {

		AsnErrInfo errInfo = new AsnErrInfo();

		List<Operation> operList = new ArrayList<>();
		int neid = neAttr.neID.intValue();
		// 设置控制状态
		if (neAttr.ctrlStatus.intValue() != TSDN_SWITCH_INVALID_VALUE) {
			Operation tsdnSwitchOper = TECreateObjectFactory.getOperation(neid, "NSCMD_TSDN_ADAPT_SET_TSDN_SWITCH");
			tsdnSwitchOper.getInput().setPartValue("enabledFlag", neAttr.ctrlStatus.toString());
			operList.add(tsdnSwitchOper);
		}

		// 设置域ID
		if (neAttr.domainIDList.size() != 0) {
			Operation domainIDOper = TECreateObjectFactory.getOperation(neid, "NSCMD_ION_LIM_SET_SUPPORT_FUN");
			domainIDOper.getInput().setPartValue("funtype", TE_AREA_ID);
			// The query side's default [0, -1, -1, -1, -1] comes back here as vaildnum 1, with
			// areaid0 = 0 and areaid1 to areaid4 = -1.
			int validnum = 0;
			for (int i = 0; i < neAttr.domainIDList.size(); i++) {
				BigInteger domainId = (BigInteger) neAttr.domainIDList.get(i);
				// Entries equal to -1 are skipped, so areaid numbering follows the count of
				// valid ids, not positions in the request list.
				if (domainId.longValue() == DOMAIN_ID_INVALID_VALUE) {
					continue;
				}
				domainIDOper.getInput().setPartValue("areaid" + validnum, domainId.toString());
				validnum++;
			}
			// The count sent is only the non -1 entries, e.g. [7, -1, 9] gives vaildnum 2 with
			// areaid0 and areaid1.
			domainIDOper.getInput().setPartValue("vaildnum", String.valueOf(validnum));
			// With more than five valid ids, validnum exceeds TOTAL_PARAM_NUM and the padding loop
			// does nothing, so every valid id is sent.
			if (validnum != TOTAL_PARAM_NUM) {
				// Fills areaid(validnum) through areaid4 with -1 so five ids are always present;
				// valid ids occupy areaid0 up to areaid(validnum - 1), so none is overwritten.
				addDomainIDParam(domainIDOper, validnum);
			}
			operList.add(domainIDOper);
		}
		// The switch operation, if present, comes before the domain operation, and the NE replies
		// are read back from these same Operation objects.
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIMEOUT);
		// retCode 0 only means the command got through; the first fault of each operation, if any,
		// is then collected.
		if (result.retCode == 0) {
			String resDesc = EMPTY_STRING;
			for (Operation oper : operList) {
				if ((oper.getOutput(0) != null) && (oper.getOutput(0).getFault(0)) != null) {
					Fault fault = oper.getOutput(0).getFault(0);
					// Fault codes 3 and 7 build "3,7,", and the trailing comma is cut below to
					// give "3,7".
					resDesc += fault.getCode() + ",";
				}
			}
			// With no faults the description is empty and errCode is result.retCode, which is 0 on
			// this path.
			if (resDesc.isEmpty()) {
				return getErrorInfo(result.retCode, String.valueOf(neid), EMPTY_STRING);
			} else {
				return getErrorInfo(result.retCode, String.valueOf(neid), resDesc.substring(0, resDesc.length() - 1));
			}
		} else {
			LOGGER.warn("query otn domain ne communication error. neid is " + neid);
			return getErrorInfo(result.retCode, String.valueOf(neid), EMPTY_STRING);
		}
	}

	/**
	 * Packs the result for one NE; the strings become bytes through String.getBytes with the
	 * platform default charset.
	 */
	private AsnErrInfo getErrorInfo(int errCode, String objName, String operDesc) {
		AsnErrInfo errInfo = new AsnErrInfo();
		errInfo.errCode = BigInteger.valueOf(errCode);
		errInfo.strObjName = objName.getBytes();
		errInfo.strOperDesc = operDesc.getBytes();
		return errInfo;
	}

	/**
	 * For validnum 2 this sets areaid2, areaid3 and areaid4; for a validnum of 5 or more it sets
	 * nothing.
	 */
	private void addDomainIDParam(Operation domainIDOper, int validnum) {

		for (int i = validnum; i < TOTAL_PARAM_NUM; i++) {
			domainIDOper.getInput().setPartValue("areaid" + i, String.valueOf(DOMAIN_ID_INVALID_VALUE));
		}
	}
}
