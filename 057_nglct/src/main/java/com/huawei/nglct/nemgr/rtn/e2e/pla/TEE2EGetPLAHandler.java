/*
 * Answers a query for physical link aggregation groups on one network element with two device
 * calls. First, sub-function 2179777 runs with one row per requested ID, and parseOutputData turns
 * each error-free reply row into a group with its main port and status fields. Only if that yields
 * groups does sub-function 2179788 run with one row per found group; parseSlavePortOutputData then
 * appends each returned member port to the group with the same ID. The response's plaList is the
 * state both steps share, so the second call must follow the first.
 */
package com.huawei.nglct.nemgr.rtn.e2e.pla;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.asn.e2e.pla.AsnPTNGetPhyLinkAggrReq;
import com.huawei.trans.asn.e2e.pla.AsnPTNGetPhyLinkAggrRsp;
import com.huawei.trans.asn.e2e.pla.AsnPTNPhyLinkAggr;
import com.huawei.trans.asn.e2e.pla.AsnPTNPlaMemberInfo;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * PTN查询物理端口聚合组请求处理类
 */
public class TEE2EGetPLAHandler extends TEWNEMgrHandler {
  /** 日志记录对象 */
  protected static final Logger e2elogger = TELogFactory.getE2ELogger();
  
  protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
    AsnPTNGetPhyLinkAggrReq req = (AsnPTNGetPhyLinkAggrReq)fReq;
    AsnPTNGetPhyLinkAggrRsp rsp = (AsnPTNGetPhyLinkAggrRsp)fRsp;
    // Unlike the create and delete handlers, an empty idList is not rejected here.
    if ((req == null) || (req.neID == null)) {
      TEE2Util.fillAsnSingleReturn(0, rsp.result);
      e2elogger.info("TEE2EGetPLAHandler req is null!");
      return 0;
    }
    int neID = req.neID.intValue();
    
    // The SBI connect step runs only for a known element whose log status is not 1; an unknown
    // element goes straight to the query.
    TENE ne = TENEListMgr.getInstance().getNE(neID);
    if(null != ne){
      if(1 != ne.getLogStatus()){
          TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(neID);
      }
    }
    // create the input data
    Datainterface inputData = createInputData(req);
    Datainterface outputData = TEE2Util.performSubFunc(neID, 2179777, inputData);
    // parse the output data and return the response with error message
    parseOutputData(neID, outputData, rsp);
    // The member query is built from the groups already found, so it is skipped when none came
    // back.
    if (!rsp.plaList.isEmpty()) {
      inputData = createSlavePortInputData(neID, rsp);
      outputData = TEE2Util.performSubFunc(neID, 2179788, inputData);
      parseSlavePortOutputData(neID, outputData, rsp);
    }
    return 0;
  }
  
  /**
   * One row per requested ID; an empty idList produces a request with no rows.
   */
  protected Datainterface createInputData(AsnPTNGetPhyLinkAggrReq req) {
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
  
  /**
   * Asks for the members of exactly the groups that parseOutputData added, in plaList order.
   */
  protected Datainterface createSlavePortInputData(int neID, AsnPTNGetPhyLinkAggrRsp rsp) {
    Datainterface inputData = new Datainterface();
    BussinessParams bussiness = new BussinessParams();
    inputData.setBussinessParams(bussiness);
    RowParams rowparams = null;
    AsnPTNPhyLinkAggr plaObj = null;
    int len = rsp.plaList.size();
    for (int i = 0; i < len; i++) {
      plaObj = (AsnPTNPhyLinkAggr) rsp.plaList.get(i);
      rowparams = new RowParams();
      rowparams.addParam("neid", String.valueOf(neID));
      rowparams.addParam("ggroupid", String.valueOf(plaObj.plaID));
      rowparams.addParam("isLogFlag", "0");
      bussiness.addRowParams(rowparams);
    }
    return inputData;
  }
  
  protected void parseOutputData(int neID, Datainterface outputData, AsnPTNGetPhyLinkAggrRsp rsp) {
    // fillAsnSingleReturnResult fills the overall result from the reply and returns a code; when
    // that code is 2, no rows are read and plaList stays empty.
    int retcode = TEE2Util.fillAsnSingleReturnResult(outputData,rsp.result);
    // check the response message code , if the code is not serious code, set the return code with error message
    if(2 == retcode){
    	return ;
    }
    BussinessParams bussiness = outputData.getBussinessParams();
    RowParams row = null;
    AsnPTNPhyLinkAggr plaObj = null;
    int len = bussiness.getRowParamsCount();
    for (int i = 0; i < len; i++) {
      row = bussiness.getRowParams(i);
      // Rows with errors are skipped and not reported one by one. Each good row becomes a group
      // whose plaType and per-group result are always 0, with its main port's slot, port and three
      // status values read from named params.
      if (row.getRowErrorsCount() == 0) {
       plaObj = new AsnPTNPhyLinkAggr();
       plaObj.plaType = BigInteger.valueOf(0L);
       plaObj.plaID = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("ggroupid")));
       plaObj.mainPortInfo = new AsnPTNPlaMemberInfo();
       plaObj.mainPortInfo.slotID = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("mainslotid")));
       plaObj.mainPortInfo.portID = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("mainportid")));
       plaObj.mainPortInfo.linkStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("mainportLinkStatus")));
       plaObj.mainPortInfo.workStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("mainportWorkStatus")));
       plaObj.mainPortInfo.hardwareStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("mainportHDStatus")));
       plaObj.minActiveLinks = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("minUpLinkTH")));
       TEE2Util.fillAsnSingleReturn(0, plaObj.result);
       rsp.plaList.add(plaObj);
      }
    }
    // Any group found resets the overall code to 0, replacing what fillAsnSingleReturnResult
    // wrote; when none is found, that code stands.
    if(!rsp.plaList.isEmpty())
    {
    	TEE2Util.fillAsnSingleReturn(0, rsp.result);
    }
   
  }
  
  protected void parseSlavePortOutputData(int neID, Datainterface outputData, AsnPTNGetPhyLinkAggrRsp rsp) {
    // Same early exit as parseOutputData: a returned 2 leaves the groups without members, and the
    // overall result keeps what the helper wrote.
    int retcode = TEE2Util.fillAsnSingleReturnResult(outputData,rsp.result);
 // check the response message code , if the code is not serious code, set the return code with error message
    if(2 == retcode){
    	return ;
    }
    BussinessParams bussiness = outputData.getBussinessParams();
    RowParams row = null;
    AsnPTNPhyLinkAggr plaObj = null;
    AsnPTNPlaMemberInfo salvePortInfo = null;
    int len = bussiness.getRowParamsCount();
    for (int i = 0; i < len; i++) {
      row = bussiness.getRowParams(i);
      if (row.getRowErrorsCount() == 0) {
        // Each error-free row is one member port, appended to the first group with the same ID.
        // Rows for one group therefore keep their reply order, and a row whose ID matches no group
        // is dropped.
        int plaID = TEE2Util.getIntParamValue(row.getParam("ggroupid"));
        int size = rsp.plaList.size();
        for (int j = 0; j < size; j++) {
          plaObj = (AsnPTNPhyLinkAggr) rsp.plaList.get(j);
          if (plaObj.plaID.intValue() == plaID) {
            salvePortInfo = new AsnPTNPlaMemberInfo();
            salvePortInfo.slotID = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("slavesloid")));
            salvePortInfo.portID = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("slaveportid")));
            salvePortInfo.linkStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("slaveportLinkStatus")));
            salvePortInfo.workStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("slaveportWorkStatus")));
            salvePortInfo.hardwareStatus = BigInteger.valueOf(TEE2Util.getIntParamValue(row.getParam("slaveportHardStatus")));
            plaObj.branchPortInfoList.add(salvePortInfo);
            break;
          }
        }
      }
    }
  }
}
