/*
 * Answers a query for the switch state of a list of protection groups on one network element. Each
 * group ID in the request is sent on its own through a status-query bean. Rows that come back
 * clean become state entries on the response. Rows that carry an error become failure entries,
 * filled with the work and protect cross-connections found by group ID. The response result is
 * overwritten after each group until one fails, and after that it stays fixed.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESNCQueryStatusBean;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnQuerySWSNCPSWStateRsp;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPResult;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnSWSNCPSWState;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.trans.util.neutil.TEIPUtil;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8QuerySncpSwitchServiceHandler extends
		TEAbstractTaskHandler<AsnQuerySWSNCPSWStateReq, AsnQuerySWSNCPSWStateRsp> {
	protected static Set<String> usedPortFilter;

	public TEV8QuerySncpSwitchServiceHandler(int cmdcode) {
		super(cmdcode);
	}

	private static Logger logger = LoggerFactory.getLogger(TEV8QuerySncpSwitchServiceHandler.class);

	@Override
	protected Result<?> executeTask(AsnQuerySWSNCPSWStateReq req, AsnQuerySWSNCPSWStateRsp rsp, Task task) {
		int neid = req.shelfID.intValue();
		int userId = req.userID.intValue();
		Datainterface inputdata = new Datainterface();
		Datainterface memerydata = new Datainterface();
		Datainterface outputdata = null;
		String ipAddress = TEIPUtil.conversion(task.getMsg().mheader.getSenderIP());
		String user = String.valueOf(userId);
		BussinessParams bParams = new BussinessParams();
		RowParams rParams = new RowParams();
		Param param = null;
		// This code, together with the element ID, selects the SubFunc that the status bean runs.
		int sfid = 0x202202;
		SubFunc subFunc = TEExcUtil.getSubFunc(neid, sfid);
		// Once this is true, the response result is no longer overwritten, so it reports the first
		// group that failed.
		boolean failed = false;
		
		// The same row and business params objects are reused on every pass. They are cleared
		// after each call, so each request holds only that group's pgno and caller rows.
		for (int i = 0; i < req.pgIDList.size(); i++) {
			param = new Param("pgno", String.valueOf(req.pgIDList.get(i)));
			rParams.addParam(param);
			param = new Param("caller", "com.huawei.nglct.nemgr.otn.flayer.exc.TEV8QuerySncpSwitchServiceHandler");
			rParams.addParam(param);
			bParams.clearRowParams();
			bParams.addRowParams(rParams);
			inputdata.setBussinessParams(bParams);
			try {
				TESNCQueryStatusBean otn_svc_activemgr = new TESNCQueryStatusBean();
				outputdata = otn_svc_activemgr.performBussinessProcess(neid, subFunc, inputdata, memerydata, user,
						ipAddress);
				bParams.clearRowParams();
				rParams.clearParam();

				AsnSingleReturn result = new AsnSingleReturn();
				AsnUtil.setDefaultAsnValue(result);
				String errorcode = outputdata.getErrorMessage().getErrorcode();
				// An error code of "0" means the bean succeeded for this group.
				if (errorcode.equals("0")) {
					result.isSuccess = true;
					if (outputdata.getBussinessParams() == null) {
						// If a successful call returns no rows, the rest of this pass is skipped,
						// so the response keeps the result of the previous group.
						continue;
					}
					for (int j = 0; j < outputdata.getBussinessParams().getRowParamsCount(); j++) {
						AsnSWSNCPSWState temp = new AsnSWSNCPSWState();
						RowParams params = outputdata.getBussinessParams().getRowParams()[j];
						if (params.getRowErrorsCount() == 0) {
							temp.pgID = BigInteger
									.valueOf(Integer.parseInt(params.getParam("pgno").getValue()));
							temp.curWorkPath = BigInteger.valueOf(
									Integer.parseInt(params.getParam("currentWorkingPath").getValue()));
							temp.workXCState = BigInteger
									.valueOf(Integer.parseInt(params.getParam("pathStatus").getValue()));
							temp.protectXCState = BigInteger
									.valueOf(Integer.parseInt(params.getParam("pPathStatus").getValue()));
							temp.switchState = BigInteger
									.valueOf(Integer.parseInt(params.getParam("currentStatus").getValue()));

							// If the working path is 1 and the switch state is 14 or 7, the state
							// is raised by 16. For example, 14 becomes 30 and 7 becomes 23; for
							// any other path or state the value is left unchanged.
							if (temp.curWorkPath.intValue() == 1 && (temp.switchState.intValue() == 14
									|| temp.switchState.intValue() == 7)) {
								temp.switchState = temp.switchState.add(BigInteger.valueOf(16));
							}

							rsp.stateList.add(temp);
						} else {
							// Only the first row error is used, and its code becomes the failure
							// entry's error code.
							RowErrors errParam = params.getRowErrors(0);
							ErrorMessage errmin = errParam.getErrorMessage();
							int pgid = Integer.parseInt(params.getParam("pgno").getValue());
							AsnSWSNCPResult swsncp = new AsnSWSNCPResult();
							swsncp.errCode = BigInteger.valueOf(Integer.valueOf(errmin.getErrorcode()));
							swsncp.pgID = TEExcUtil.setParamValue2BigInteger(params, "pgno");

							Result<List<TEWDMEXC>> resultObjList = new Result<List<TEWDMEXC>>();
							resultObjList = TEOTNExcMo.getInstance().getByPGID(neid, 0, pgid);
							if (resultObjList.isSucess()) {
								for (TEWDMEXC exctmp : resultObjList.getResultObj()) {
									// A cross-connection of type 1 fills the protect slot and type
									// 2 fills the work slot. Other types are ignored, and if there
									// are several of one type, the last one wins.
									if (exctmp.getXCType().intValue() == 1) {
										swsncp.protectXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
									} else if (exctmp.getXCType().intValue() == 2) {
										swsncp.workXC = TEExcUtil.convertTEWDMEXC2AsnWDMEXC(exctmp);
									}
								}

								rsp.failSWSNCPList.add(swsncp);
							} else {
								result.retCode = BigInteger.valueOf(resultObjList.getErrcode());
							}
						}
					}
				}

				// The result code is always the bean's error code, whatever the row handling set
				// earlier; isSuccess is true only when it was set above.
				result.retCode = BigInteger.valueOf(Integer.parseInt(errorcode));
				if (!failed) {
					rsp.result = result;
					failed = !result.isSuccess;
				}
			} catch (Exception e) {

				// Any exception for a group, including a value in a row that cannot be parsed as
				// an integer, becomes a fixed error code and reason. It also marks the run as
				// failed if nothing had failed before.
				AsnSingleReturn result = new AsnSingleReturn();
				AsnUtil.setDefaultAsnValue(result);
				logger.error("TEV8QuerySncpSwitchServiceHandler error:", e);
				ErrorMessage errmsg = TEErrorResourceUtil.getErrorMessage(0x4101F003);
				result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
				result.reason = errmsg.getErrorinfo().getBytes();
				if (!failed) {
					rsp.result = result;
					failed = true;
				}
			}
		}
		return Result.SUCESS();
	}

}
