/*
 * Handles a request to create physical link aggregation groups on one network element. It checks
 * the request and may trigger an SBI connect step for the element. It then turns each requested
 * group into a parameter row, runs sub-function 2179775 through TEE2Util.performSubFunc, and maps
 * the reply's per-row errors back onto the request's group objects. createInputData and
 * GetSlaveSlotID build the rows, while parseOutputData and getAsnPTNPhyLinkAggr read the reply.
 * The response lists only the groups that failed, each with its own return code, and the overall
 * code tells whether that list is empty.
 */
package com.huawei.nglct.nemgr.rtn.e2e.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNCreatePhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNPhyLinkAggr;
import com.huawei.trans.asn.e2e.pla.AsnPTNPlaMemberInfo;
import com.huawei.trans.asn.e2e.pla.AsnPTNPlaMemberInfoList;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * PTN创建物理端口聚合组请求处理类
 */
public class TEE2ECreatePLAHandler extends TEWNEMgrHandler {
	/** 日志记录对象 */
	protected static final Logger e2elogger = TELogFactory.getE2ELogger();
	
	/**
	 * Selector for GetSlaveSlotID: FLAG_SLOT collects slot IDs, and any other value, FLAG_PORT
	 * included, collects port IDs.
	 */
	private static final int   FLAG_SLOT = 1;
	private static final int  FLAG_PORT  = 2;

	protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
		AsnPTNCreatePhyLinkAggrReq req = (AsnPTNCreatePhyLinkAggrReq) fReq;
		AsnPTNCreatePhyLinkAggrRsp rsp = (AsnPTNCreatePhyLinkAggrRsp) fRsp;
		// An empty plaList or a missing neID is answered with return code 0 and no device call;
		// req is checked first, so the other two checks never dereference null.
		if ((req == null) || req.plaList.isEmpty() || (req.neID == null)) {
			rsp.result.retCode = BigInteger.valueOf(0);
			e2elogger.info("TEE2ECreatePLAHandler req is null!");
			return 0;
		}
		
		// intValue keeps only the low 32 bits of a BigInteger too large for an int.
		int neID = req.neID.intValue();

	    // The SBI connect step runs only for an element found in the list whose log status is not
	    // 1; an unknown element skips it, and the request is still sent.
	    TENE ne = TENEListMgr.getInstance().getNE(neID);
	    if(null != ne){
	      if(1 != ne.getLogStatus()){
	          TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
	      }
	    }	   
		// create the input data
		Datainterface inputData = createInputData(req);
		// perform the command of creating ggroup with inputdata
		Datainterface outputData = TEE2Util.performSubFunc(neID, 2179775,
				inputData);
		// parse the output data and return response
		parseOutputData(neID, outputData, req, rsp);
		// Set to true whenever this point is reached, even when parseOutputData recorded errors,
		// so the outcome is carried by the return codes.
		rsp.result.isSuccess = true;
		return 0;
	}

	/**
	 * Builds one row per group in plaList order, each tagged with the request's neID. The member
	 * slots and ports are sent as two parallel comma-separated strings in branchPortInfoList
	 * order, with slaveportnum holding their count.
	 */
	protected Datainterface createInputData(AsnPTNCreatePhyLinkAggrReq req) {
		Datainterface inputData = new Datainterface();
		BussinessParams bussiness = new BussinessParams();
		inputData.setBussinessParams(bussiness);
		RowParams rowparams = null;
		int neID = req.neID.intValue();
		AsnPTNPhyLinkAggr plaObj = null;
		int len = req.plaList.size();
		for (int i = 0; i < len; i++) {
			plaObj = (AsnPTNPhyLinkAggr) req.plaList.get(i);
			
			rowparams = new RowParams();
			rowparams.addParam("neid", String.valueOf(neID));
			rowparams.addParam("ggroupid", String.valueOf(plaObj.plaID));
			rowparams.addParam("mainslotid", String.valueOf(plaObj.mainPortInfo.slotID));
			rowparams.addParam("mainportid", String.valueOf(plaObj.mainPortInfo.portID));
			rowparams.addParam("slaveportnum", String.valueOf(plaObj.branchPortInfoList.size()));
			rowparams.addParam("slaveslotids", GetSlaveSlotID(plaObj.branchPortInfoList, FLAG_SLOT));
			rowparams.addParam("slaveportids", GetSlaveSlotID(plaObj.branchPortInfoList, FLAG_PORT));
			rowparams.addParam("isLogFlag", "0");
			bussiness.addRowParams(rowparams);
		}
		return inputData;
	}
	
	/**
	 * Joins the slot or port ID of each member with commas and no trailing separator; members
	 * (slot 3, port 1) and (slot 5, port 2) give "3,5" for FLAG_SLOT and "1,2" for FLAG_PORT, and
	 * an empty list gives an empty string.
	 */
	private String GetSlaveSlotID(AsnPTNPlaMemberInfoList salvePortInfoList, int slotPortFlag){
		StringBuilder builder = new StringBuilder();
		AsnPTNPlaMemberInfo salvePort = null;
		int len = salvePortInfoList.size();
		for (int i = 0; i < len; i++) {
			salvePort = (AsnPTNPlaMemberInfo) salvePortInfoList.get(i);

			if (i > 0) {
				builder.append(",");
			}
			if(slotPortFlag == FLAG_SLOT)
			{
				builder.append(salvePort.slotID);
			}
			else
			{
				builder.append(salvePort.portID);
			}
		}
		return builder.toString();
	}

	protected void parseOutputData(int neID, Datainterface outputData, AsnPTNCreatePhyLinkAggrReq req,
			AsnPTNCreatePhyLinkAggrRsp rsp) {
		// check the response message code , if the code is not serious code, set
		// the return code with error message
		if (outputData == null) {
			// With no reply at all, only the overall code is set and plaList stays empty.
			TEE2Util.fillAsnSingleReturn(1090593060, rsp.result);
			return;
		}
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		/*
		 * 返回码0、1、2不视为整体失败
		 */
		if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
			TEE2Util.fillAsnSingleReturn(errorCode, rsp.result);
			return;
		}
		BussinessParams bussiness = outputData.getBussinessParams();
		RowParams row = null;
		RowErrors rowErros = null;
		int plaID;
		int retCode;
		AsnPTNPhyLinkAggr plaObj = null;
		int len = 0;
		if (bussiness != null) {
			len = bussiness.getRowParamsCount();
			for (int i = 0; i < len; i++) {
				row = bussiness.getRowParams(i);
				// Only the first error of a row is read, and its ggroupid ties it back to the
				// requested group.
				if (row.getRowErrorsCount() != 0) {
					rowErros = row.getRowErrors(0);
					retCode = Integer.parseInt(rowErros.getErrorMessage().getErrorcode());
					plaID = TEE2Util.getIntParamValue(rowErros.getParam("ggroupid"));
					plaObj = getAsnPTNPhyLinkAggr(req, plaID);
					// A ggroupid that matches no requested group is dropped. The matched object is
					// the request's own element, so its result is filled in place and that same
					// object is added to the response.
					if (plaObj != null) {
						TEE2Util.fillAsnSingleReturn(retCode, plaObj.result);
						rsp.plaList.add(plaObj);
					}
				}
			}
		}
		// The overall code is 0 when no row carried an error and 1090650121 otherwise; three
		// groups sent with one failing row give a one-entry plaList and the non-zero code.
		if (rsp.plaList.isEmpty()) {
			TEE2Util.fillAsnSingleReturn(0, rsp.result);
		} else {
			TEE2Util.fillAsnSingleReturn(1090650121, rsp.result);
		}
	}
	
	/**
	 * Linear search of the request's groups that returns the first one whose plaID, compared as an
	 * int, matches, or null when none does.
	 */
	private AsnPTNPhyLinkAggr getAsnPTNPhyLinkAggr(AsnPTNCreatePhyLinkAggrReq req, int plaID){
		AsnPTNPhyLinkAggr plaObj = null;
		int len = req.plaList.size();
		for (int i = 0; i < len; i++) {
			plaObj = (AsnPTNPhyLinkAggr) req.plaList.get(i);
			if (plaObj.plaID.intValue() == plaID) {
				return plaObj;
			}
		}
		return null;
	}

}
