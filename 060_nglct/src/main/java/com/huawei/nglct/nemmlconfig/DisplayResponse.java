/*
 * Answers a poll for the MML command output on one NE connection. Only the first input row is
 * read, and the connection is found the same way as in CancelMmlConfig: by the NE gateway address
 * when cmdType is 0, otherwise by the USB serial port. If a connection exists, handleOutput fills
 * one output row. The error message is always code 0, and when no connection is found no business
 * params are set on the output.
 */
package com.huawei.nglct.nemmlconfig;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEGetUSBSerialPortAndBaudRate;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DisplayResponse implements TENEListInterface {

  private static final String errSpan = "<span style='color:red'>";
  /**
   * Upper bound, in characters, on the response text sent back in one reply.
   */
  private static int MAX_MML_RESULT_INFO_SIZE = 2048;
  
  @Override
  public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress) {
    Datainterface outputData = new Datainterface();
    
    RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
    int cmdType = Integer.valueOf(rowParams.getParam("cmdType").getValue());
    String neIP = null;
    int nePort = 0;
    int neGWType = 1;
    // Stays 0 when cmdType is not 0, and is still passed on to handleOutput.
    int neID = 0;
    if (cmdType == 0) {
      neID = Integer.valueOf(rowParams.getParam("neID").getValue());
      TENE theNE = TENEListMgr.getInstance().getNE(neID);
      neIP = theNE.getNEGWAddress();
      nePort = Integer.valueOf(theNE.getPort());
      neGWType = theNE.getNEGWType();
    }
    else {
      nePort = Integer.valueOf(TEGetUSBSerialPortAndBaudRate.getUSBSerialPort());
      neGWType = 5;
    }
    
    try{
      String localAddr = InetAddress.getLocalHost().getHostAddress();
      NeConnect connect = null;
      if(TESysManagerConstants.isSerialPort(neGWType)){
        connect = TENeConnectMgr.getInstance().getNeConnect(nePort,localAddr);
      }else{
        connect = TENeConnectMgr.getInstance().getNeConnect(neIP,localAddr);
      }
      if(null != connect){
        BussinessParams BussinessParams = new BussinessParams();
        outputData.setBussinessParams( BussinessParams);
        try {
          handleOutput(neID,BussinessParams, connect);
        } catch (InterruptedException e) {
          // An interrupt is only logged; by then the business params are already attached to the
          // output and may hold no row.
          TELogFactory.getNormalLogger().error("DisplayResponse.performBussinessProcess() fail!", e);
        }
      }
    }
    catch(UnknownHostException e1){
      TELogFactory.getNormalLogger().error("DisplayResponse.performBussinessProcess() fail!", e1);
    }
    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    return outputData;
    
  }
  
  /**
   * The command counts as finished only when the connection's completed-command index is -1, the
   * value CMDMonitor sets on a timeout or a lost link. Only then is the save-as file created and
   * the display text returned, trimmed and cut to its first 2048 characters; otherwise displayinfo
   * is empty.
   */
  public void handleOutput(int neID, BussinessParams BussinessParams, NeConnect connect) throws InterruptedException {
    RowParams rowparams = new RowParams();
    String tmpInfo = "";
    String displayInfo = "";
    Param param = new Param("isNeConnected", String.valueOf(connect.getIsNeConnected()));
    rowparams.addParam(param);
    if (connect.getCompleteCmdIndex() == -1 ) {
      param = new Param("isComplete", String.valueOf(true));
      TEDownLoadMmlReponseServlet.createSaveAsFile(neID, connect);
      tmpInfo = connect.getDisplayInfo().toString().trim();
      if(tmpInfo != null && tmpInfo.length()>MAX_MML_RESULT_INFO_SIZE)
      {
        displayInfo = tmpInfo.substring(0, MAX_MML_RESULT_INFO_SIZE);
      }
      else
      {
        displayInfo = tmpInfo;
      }
    }
    else
    {
      param = new Param("isComplete", String.valueOf(false));
    }
    rowparams.addParam(param);
    param = new Param("displayinfo", displayInfo);
    rowparams.addParam(param);
    // errtag is true when the returned text, after any truncation, contains the red span marker,
    // so a marker past character 2048 is not seen. It is always false while the command is
    // unfinished.
    param = new Param("errtag", displayInfo.contains(errSpan)+"");
    rowparams.addParam(param);
    BussinessParams.addRowParams(rowparams);
  }
}
