/*
 * Handles a request to delete physical link aggregation groups by ID on one network element.
 * handleRequestImpl validates the request, may trigger the SBI connect step, and builds one row
 * per ID through createInputData. It then runs sub-function 2179776 and hands the reply to
 * parseOutputData, which reports each failed group. Since the request holds only IDs, each failure
 * is reported as a new group object that carries the ID and zeroed fields.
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
import com.huawei.trans.asn.e2e.pla.AsnPTNDeletePhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNDeletePhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNPhyLinkAggr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EDelPLAHandler extends TEWNEMgrHandler {
	
	protected static final Logger e2elogger = TELogFactory.getE2ELogger();

protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
	AsnPTNDeletePhyLinkAggrReq req = (AsnPTNDeletePhyLinkAggrReq)fReq;
	AsnPTNDeletePhyLinkAggrRsp rsp = (AsnPTNDeletePhyLinkAggrRsp)fRsp;
	// Unlike the create handler, the empty-request reply goes through fillAsnSingleReturn with
	// code 0 instead of setting retCode directly.
	if ((req == null) || req.idList.isEmpty() || (req.neID == null)) {
      TEE2Util.fillAsnSingleReturn(0, rsp.result);
      e2elogger.info("TEE2EDelPLAHandler req is null!");
      return 0;
	}
  int neID = req.neID.intValue();
  
  TENE ne = TENEListMgr.getInstance().getNE(neID);
  if(null != ne){
    // The SBI connect step runs only for a known element whose log status is not 1.
    if(1 != ne.getLogStatus()){
        TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
    }
  }	
  
  Datainterface inputData = createInputData(req);
  Datainterface outputData = TEE2Util.performSubFunc(neID, 2179776, inputData);
  parseOutputData(neID, outputData, req, rsp);
  rsp.result.isSuccess = true;
  return 0;
}

/**
 * Each ID in idList becomes one row holding neid, ggroupid and isLogFlag "0", so duplicate IDs are
 * sent as separate rows.
 */
protected Datainterface createInputData(AsnPTNDeletePhyLinkAggrReq req) {
  Datainterface inputData = new Datainterface();
  
	BussinessParams bussiness = new BussinessParams();
	inputData.setBussinessParams(bussiness);
  RowParams rowparams = null;
	int neID = req.neID.intValue();
	BigInteger plaID;
	int len = req.idList.size();
	for (int i = 0; i < len; i++) {
		plaID = (BigInteger) req.idList.get(i);
		rowparams = new RowParams();
		rowparams.addParam("neid", String.valueOf(neID));
		rowparams.addParam("ggroupid", String.valueOf(plaID));
		rowparams.addParam("isLogFlag", "0");
		bussiness.addRowParams(rowparams);
	}
  return inputData;
}

protected void parseOutputData(int neID, Datainterface outputData, AsnPTNDeletePhyLinkAggrReq req, AsnPTNDeletePhyLinkAggrRsp rsp) {
  // With no reply, only the overall code is set and plaList stays empty.
  if (outputData == null) {
    TEE2Util.fillAsnSingleReturn(1090593060, rsp.result);
    return;
  }
  int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
  /*返回码0、1、2不视为整体失败*/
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
      // Rows without errors are not listed; for a failed row, only its first error and its
      // ggroupid are used.
      if (row.getRowErrorsCount() != 0) {
        rowErros = row.getRowErrors(0);
        retCode = Integer.parseInt(rowErros.getErrorMessage().getErrorcode());
        plaID = TEE2Util.getIntParamValue(rowErros.getParam("ggroupid"));
        // A fresh object is built because there is no request object to reuse, and every field
        // except plaID and result is set to 0.
        plaObj = new AsnPTNPhyLinkAggr();
        plaObj.plaID = BigInteger.valueOf(plaID);
        plaObj.plaType = BigInteger.valueOf(0L);
        plaObj.mainPortInfo.portID = BigInteger.valueOf(0L);
        plaObj.mainPortInfo.slotID = BigInteger.valueOf(0L);
        plaObj.minActiveLinks = BigInteger.valueOf(0L);
        TEE2Util.fillAsnSingleReturn(retCode, plaObj.result);
        rsp.plaList.add(plaObj);
      }
    }
  }
  // The code is 0 when every row succeeded; otherwise it is 1090650121, with plaList holding one
  // entry per failed row.
  if (rsp.plaList.isEmpty()) {
    TEE2Util.fillAsnSingleReturn(0, rsp.result);
  } else {
    TEE2Util.fillAsnSingleReturn(1090650121, rsp.result);
  }	
}
}
