/*
 * Creates a service shaping entry on a network element in two sends and logs it.
 * performBussinessProcess sends an add-shaping command and, only if that send returns 0, a second
 * command that sets the shaping parameters from the same input. When both succeed, their operation
 * lists are merged so handleMessage processes both replies. If the second send fails, the add
 * reply is still handled and an error message is set. writeLog builds its description from the
 * request through addProtectionToString.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.File;
import java.util.ArrayList;

public class TENewShapingBean extends TENEExplorerBean
{
  /**
   * Reloaded from the NE's resource file each time a log description is built.
   */
  private TEResourceUtil res = null;
  
  /**
   * Timeout passed to sendCommand for both the add send and the set send.
   */
  private static final int TIME_OUT = 10;
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
  {
    try
    {
      this.neid = neid;
      subfunc = subFunc;
      this.inputData = inputData;
      outputData = new Datainterface();
      
      ArrayList addShappingCmdList = new ArrayList();
      addShappingCmdList.add("NSCMD_ETHN_ADD_SRVSHAPING");
      ArrayList addShappingOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, addShappingCmdList);
      
      // The set step depends on the add step: with a non-zero code nothing else is sent, and only
      // the error text is returned.
      int addShappingResult = sendMessage(neid,addShappingOperList);
      if(addShappingResult==0)
      {
    	  ArrayList setShappingCmdList = new ArrayList();
    	  setShappingCmdList.add("NSCMD_ETHN_SET_SRVSHAPINGPARA");
    	  ArrayList setShappingOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, setShappingCmdList);
    	  int setShappingResult = sendMessage(neid, setShappingOperList);
          if(setShappingResult==0)
          {
        	  // The add reply stays first in the merged list handed to handleMessage.
        	  addShappingOperList.addAll(setShappingOperList);
          }
          else
          {
			  outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(setShappingResult));
          }
          handleMessage(neid, addShappingOperList, subFunc);    
      }
      else
      {
		  outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(addShappingResult));
      }
      
      if(this.isNeedOperationlog())
      {
    	  this.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
      }

    }
    catch (Exception e)
    {
      // Failures such as non-numeric input are only logged; outputData is still returned, and an
      // exception before the logging step skips the operation log.
      TELogFactory.getNormalLogger().error("TENewShapingBean.performBussinessProcess() fail!", e);
    }
    return outputData;
  }

  @Override
  public int sendMessage(int neid, ArrayList operList) {
	int retCode = 0;
	
	// A null result counts as success with code 0.
	OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,TIME_OUT);
	if (null != result) {
		retCode = result.retCode;
	}
	
    return retCode;
  }

  @Override
  public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
  {
	  // to avoid compiler error
	  final Datainterface shapinginputData = inputData;
	  new TEWriteLogCommonImpl()
	  {
	  	@Override
	  	public String getOperationDescribtion()
	  	{
	  		// Reads the request from the captured copy passed to writeLog, not from the inherited
	  		// field.
	  		return addProtectionToString(shapinginputData);
	  	}
	  }.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
  }
  
  private String addProtectionToString(Datainterface inputData)
  {
	 StringBuffer strBuf = new StringBuffer();
  	 Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
   	 // neId from the request selects the resource file; the board name below uses the neid field
   	 // instead.
   	 int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
    
   	 StringBuffer logFilePath = new StringBuffer();
   	 logFilePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
     .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
     .append("qos").append(File.separator)
     .append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    
   	 res = TEGetFilePath.getResource(neId,logFilePath);
  	 RowParams[] rParams = inputData.getBussinessParams().getRowParams();
     String slotid = rParams[0].getParam("slotid").getValue();
  	 int slot = Integer.parseInt(slotid);	
  	 strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");

   	 String shapingid = Datainterface.getParam(params, "shapingid").getValue();
   	 int port = Integer.parseInt(Datainterface.getParam(params, "port").getValue());
    	
   	 String portname ;
   	 // Ports above 32768 are shown as VCTRUNKs; e.g. 32769 becomes VCTRUNK1 and 12 becomes port12.
   	 if (port > 32768) {
   	  	portname = ("VCTRUNK" + (port - 32768));
   	 } else {
   		portname = ("port" + port);
   	 }
     
 	 String cbs = Datainterface.getParam(params, "cbs").getValue();
 	 String pir = Datainterface.getParam(params, "pir").getValue();
 	 String cir = Datainterface.getParam(params, "cir").getValue();
     String pri = Datainterface.getParam(params, "pri").getValue();
     // Fields are written in the order shaping ID, port, CIR, CBS, PIR, priority, which differs
     // from the order the values were read.
     strBuf.append(res.getString("Shaping_Shapingid")).append(":").append(shapingid).append(",")
     .append(res.getString("Port_name")).append(":").append(portname).append(",")
     .append(res.getString("car_Cir")).append(":").append(cir).append(",")
     .append(res.getString("car_dcbs")).append(":").append(cbs).append(",")
     .append(res.getString("car_pir")).append(":").append(pir).append(",")
     .append(res.getString("car_pri")).append(":").append(pri);
    
    return strBuf.toString();
  }
}
