/*
 * Handles an available-install-ports query for one board slot by running up to three chained
 * queries through TEGetAddablePortOnV8Bean and flattening the results into an AsnPortInfoExtList.
 * The caller's right on the NE is checked first. On denial the handler puts a failure
 * AsnSingleReturn into the response and still returns Result.SUCESS, so the denial travels in the
 * response. executeTask copies the request IDs, user id and caller IP into instance fields, and
 * getParamListForStepN reads them, so it is only correct after those assignments.
 */
package com.huawei.nglct.nemgr.otn.flayer.channel;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.cpportmgr.httpfunc.bd05boardgrah.TEGetAddablePortOnV8Bean;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsReq;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port.AsnGetAvailableInstallPortsRsp;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExt;
import com.huawei.trans.fasn.asn_common.ems_common.AsnPortInfoExtList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.ArrayList;

public class TEQueryAvailablePortsHandle extends TEAbstractTaskHandler<AsnGetAvailableInstallPortsReq, AsnGetAvailableInstallPortsRsp> {
  
  /**
   * Per-request state, written at the start of each executeTask call and read by
   * getParamListForStepN when it creates the sub-function and calls the bean.
   */
  private int neid;
  private int slotId;
  private int userid;
  private String callerIp;
  
  /**
   * Constructor.
   * @param cmdcode command code
   */
  public TEQueryAvailablePortsHandle(int cmdcode) {
    super(cmdcode);
  }
  
  /** {@inheritDoc} */
  @Override
  protected Result<?> executeTask(AsnGetAvailableInstallPortsReq req, AsnGetAvailableInstallPortsRsp rsp, Task task) {
    
    // getParamListForStepN uses these copies, while createInputData reads neID and slotID again
    // directly from req.
    neid = req.neID.intValue();
    slotId = req.slotID.intValue();
    userid = req.userID.intValue();
    callerIp = TECPMgrImpl.getInstance().getSenderIP(task);
    
    // A denied check skips every query and leaves the denial only in rsp.result.
    if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader.getTokenString(), 2105464)) {
      int errorcode = 1090615377;
      AsnSingleReturn result = new AsnSingleReturn();
      AsnUtil.setDefaultAsnValue(result);
      result.isSuccess = false;
      result.retCode = BigInteger.valueOf(errorcode);
      result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
      rsp.result = result;
      return Result.SUCESS();
    }
    
    // Step one uses query type 1 with no port id or signal type, so createInputData adds neither;
    // each returned row must carry a "portID".
    ArrayList<RowParams> step1RowParamsList = getParamListForStepN(req, 1, 0, 0);
    // The board type is looked up once per request and used to resolve each port's type.
    int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
    AsnPortInfoExtList portList = new AsnPortInfoExtList();
    if (step1RowParamsList != null) {
      for (RowParams step1RowParams : step1RowParamsList) {
        // The portID value must parse as a decimal integer, otherwise Integer.valueOf throws.
        int portid = Integer.valueOf(step1RowParams.getParam("portID").getValue());
        // Step two uses query type 0 for this port, and each returned row's "portType" value is
        // used as the signal type.
        ArrayList<RowParams> step2RowParamsList = getParamListForStepN(req, 0, portid, 0);
        int portType = TEConfigurationDataMgr.getInstance().getPortType(neid, boardtype, portid);
        // A port whose step-two query returns null or no rows adds no entry to portList.
        if (step2RowParamsList != null && !step2RowParamsList.isEmpty()) {
          for (RowParams step2RowParams : step2RowParamsList) {
            int signalType = Integer.valueOf(step2RowParams.getParam("portType").getValue());
            // Step three uses query type 2 with the port and signal type, and each returned row's
            // "speedLevel" becomes the entry's ifLevel.
            ArrayList<RowParams> step3RowParamsList = getParamListForStepN(req, 2, portid, signalType);
            if (null != step3RowParamsList && !step3RowParamsList.isEmpty()) {
              for (RowParams step3RowParams : step3RowParamsList) {
                // Each speed level gives one entry, so port 3 with one signal row and two speed
                // rows yields two entries that differ only in ifLevel.
                portList.add(getPortInfo(portid, convertPortType(portType, signalType), signalType,
                    Integer.valueOf(step3RowParams.getParam("speedLevel").getValue()), false));
              }
            } else {
              // With no speed rows, one entry is still added with ifLevel 0.
              portList.add(getPortInfo(portid, convertPortType(portType, signalType), signalType, 0, false));
            }
          }
        }
      }
    }
    // The list is empty when step one returns null or no row yields an entry.
    rsp.portList = portList;
    rsp.result.isSuccess = true;
    return Result.SUCESS();
  }
  
  /**
   * Builds the ASN port info entry.
   */
  private AsnPortInfoExt getPortInfo(int portID, int portType, int addibleType, int ifLevel, boolean isVirPort) {
    AsnPortInfoExt portInfo = new AsnPortInfoExt();
    portInfo.portID = BigInteger.valueOf(portID);
    portInfo.portType = BigInteger.valueOf(portType);
    portInfo.addibleType = BigInteger.valueOf(addibleType);
    portInfo.ifLevel = BigInteger.valueOf(ifLevel);
    portInfo.isVirPort = isVirPort;
    return portInfo;
  }
  
  /**
   * Runs one query step against the addable port business bean.
   * 
   * @param req request
   * @param type query type
   * @return row params of the result, or null if none
   */
  private ArrayList<RowParams> getParamListForStepN(AsnGetAvailableInstallPortsReq req, int type, int portid, int portType) {
    // A new sub-function and bean call are made for each step, so P ports with S signal rows each
    // cost 1 + P + P*S bean calls.
    SubFunc subFunc = TECPMgrImpl.getInstance().createSubFunc(neid, 2105368);
    Datainterface inputData = createInputData(req, type, portid, portType);
    Datainterface outputData =
        new TEGetAddablePortOnV8Bean().performBussinessProcess(neid, subFunc, inputData, null, String.valueOf(userid), callerIp);
    // Null stands for "no business params"; callers skip null and empty lists alike.
    if (outputData.getBussinessParams() != null) {
      return outputData.getBussinessParams().getRowParamList();
    }
    return null;
  }
  
  /**
   * Maps the board port type and signal type to the reported port type.
   */
  private int convertPortType(int portType, int signalType){
    // Traced cases: (265, any) gives 265, (256, 6) gives 265, (256, 2) gives 256, (1799, any)
    // gives 1799, and any other board port type, such as 300, gives 769.
    if(portType == 265||(portType == 256&&signalType == 6)){
      return 265;
    }else if((portType == 256)||(portType == 1799)){
      return portType;
    }else{
      return 769;
    }
  }
  
  /**
   * Builds a single-row input carrying neid, slotID and querytype, plus portID and portType when
   * they are given.
   */
  private Datainterface createInputData(AsnGetAvailableInstallPortsReq req, int type, int portid, int portType) {
    Datainterface inputData = new Datainterface();
    BussinessParams bussiness = new BussinessParams();
    inputData.setBussinessParams(bussiness);
    ArrayList<RowParams> rowParamList = new ArrayList<RowParams>();
    RowParams rowParams = new RowParams();
    rowParams.addParam("neid", String.valueOf(req.neID));
    rowParams.addParam("slotID", String.valueOf(req.slotID));
    rowParams.addParam("querytype", String.valueOf(type));
    // Zero is treated as absent, so a port id or signal type of 0 is never sent to the bean.
    if(portid != 0){
      rowParams.addParam("portID", String.valueOf(portid));
    }
    if(0 != portType){
      rowParams.addParam("portType", String.valueOf(portType));
    }
    rowParamList.add(rowParams);
    bussiness.setRowParams(rowParamList);
    return inputData;
  }

}
