/*
 * Answers a query for the MAC disable entries of one VB on an NE slot. It checks the NE and slot,
 * sends a single-row query through sub-function 2139966 that names the VB with vlanid set to -1,
 * and folds the returned rows into the response, grouped by VB ID. handleRequestImpl drives the
 * flow: createQueryInputData builds the query row, parseOutputData turns result rows into
 * AsnVLANUnit entries, and getAsnVBUnitFromList finds or appends the AsnVBUnit that each entry
 * goes under. Errors go into rsp.result, and handleRequestImpl returns 0 on every path.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.vb;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos.TEEthQosUtil;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetEtherMACDisblReq;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnGetEtherMACDisblRsp;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVBUnit;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVBUnitList;
import com.huawei.trans.fasn.asn_ip.ems_ip_cffdb.AsnVLANUnit;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetEtherMACDisblHandler extends TEWNEMgrHandler {
    protected static final Logger e2elogger = TELogFactory.getE2ELogger();

    @Override
	protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr taskMgrService) {
		e2elogger.info(TEAsn1Util.getAsn1String(fReq));
		AsnGetEtherMACDisblReq req = (AsnGetEtherMACDisblReq)fReq;
		AsnGetEtherMACDisblRsp rsp = (AsnGetEtherMACDisblRsp)fRsp;
		int neID   = req.neID.intValue();
		int slotID = req.slotID.intValue();

		//校验neID、slotID等参数
		QAsnErrInfo errInfo = TEEthServiceOAMUtil.qInterfaceErrorCheck(neID, slotID);
		// When the check fails, its errCode becomes retCode and no query is sent; the response is
		// not logged on this path.
		if(errInfo != null) {
			rsp.result.isSuccess = false;
			rsp.result.retCode = BigInteger.valueOf(errInfo.errCode);
			return 0;
		}

		Datainterface inputData  = createQueryInputData(neID, slotID, req.vbid.intValue());
		Datainterface outputData = TEEthServiceOAMUtil.performSubFunc(neID, 2139966, inputData);
		// Success is set before parsing because parseOutputData only touches result on failure. A
		// null output, an error code other than 0, 1 or 2, or missing business params switch
		// isSuccess back to false.
		rsp.result.isSuccess = true;
		rsp.result.retCode = BigInteger.valueOf(0);
		parseOutputData(neID, slotID, outputData, rsp);
		e2elogger.info(TEAsn1Util.getAsn1String(rsp));
		return 0;
	}

	protected void parseOutputData(int neID, int slotID, Datainterface outputData, AsnGetEtherMACDisblRsp rsp) {
		if(outputData == null){
			rsp.result.isSuccess = false;
			rsp.result.retCode = BigInteger.valueOf(1090593060L);
			return;
		}

		// --------1. 检查错误码-------
		int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
		if(0 != errorCode && 1 != errorCode
				&& 2 != errorCode) {
			rsp.result.isSuccess = false;
			rsp.result.retCode = BigInteger.valueOf(errorCode);
			return;
		}

		// --------2. 根据返回结果创建响应消息-------
		BussinessParams bussiness = outputData.getBussinessParams();
		if(bussiness == null){
			rsp.result.isSuccess = false;
			rsp.result.retCode = BigInteger.valueOf(1090593060L);
			return;
		}

		int len = bussiness.getRowParamsCount();
	    for(int i = 0; i < len; i++) {
	        RowParams row = bussiness.getRowParams(i);
	        // Rows with their own errors are skipped. The remaining rows still fill the response,
	        // so a partial result is reported as overall success.
	        if(row.getRowErrorsCount() != 0){
	            continue;
	        }

	        int vbid = TEEthQosUtil.getIntParamValue( row.getParam("vbid") );
			// Rows with the same vbid share one AsnVBUnit. For example, rows with vbid 3, 3 and 7
			// give two units: 3 holding two VLAN entries and 7 holding one, appended in first-seen
			// order.
			AsnVBUnit vbUnit = this.getAsnVBUnitFromList(rsp.strctSglRst, vbid);

	        AsnVLANUnit vlanunit = new AsnVLANUnit();
	        vlanunit.vlanID = BigInteger.valueOf(TEEthQosUtil.getIntParamValue( row.getParam("vlanid") ));
	        vlanunit.disblType = BigInteger.valueOf(TEEthQosUtil.getIntParamValue( row.getParam("forbidtype") ));

	        String macAddress = row.getParam("macaddr").getValue();
	        // A null or empty macaddr leaves macAdd empty; the VLAN entry is still added.
	        if( macAddress != null && !macAddress.isEmpty() ) {
		        vlanunit.macAdd.addAll(TEE2EVBUtil.convertToMacAddrList(macAddress));
	        }
	        // Each VLAN entry carries its own success marker, separate from rsp.result.
	        vlanunit.errReturn.isSuccess = true;
	        vlanunit.errReturn.retCode = BigInteger.valueOf(0);
	        vbUnit.vlanUnitList.add(vlanunit);
	    }
	}

	/**
	 * Linear search by vbID. If no unit matches, a new one is created and appended to the list, so
	 * later rows with that vbid reuse it instead of creating duplicates.
	 */
	private AsnVBUnit getAsnVBUnitFromList(AsnVBUnitList strctSglRst, int vbid) {
		AsnVBUnit unit = null;
		int len = strctSglRst.size();
	    for (int i = 0; i < len; i++) {
	    	AsnVBUnit unitTmp = (AsnVBUnit) strctSglRst.get(i);
	    	if( unitTmp.vbID.intValue() == vbid ) {
	    		unit = unitTmp;
	    		break;
	    	}
	    }

	    if( unit == null ) {
	    	unit = new AsnVBUnit();
	    	unit.vbID = BigInteger.valueOf(vbid);
	    	strctSglRst.add(unit);
	    }

		return unit;
	}

	/**
	 * Builds exactly one row: neid, slotid and vbid from the caller, vlanid fixed at -1 and
	 * isLogFlag at 0. parseOutputData later reads vbid and vlanid back from each result row.
	 */
	protected Datainterface createQueryInputData(int neID, int slotID, int vbID) {
		Datainterface inputData = new Datainterface();
        Param param;

        BussinessParams bussiness = new BussinessParams();
        RowParams rowparams = new RowParams();
        inputData.setBussinessParams(bussiness);
        bussiness.addRowParams(rowparams);

        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);

        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);

        param = new Param("vbid", String.valueOf(vbID));
        rowparams.addParam(param);

        param = new Param("vlanid", "-1");
        rowparams.addParam(param);

		param = new Param("isLogFlag", "0");
		rowparams.addParam(param);

        return inputData;
	}

}
