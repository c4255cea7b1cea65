/*
 * Adds a port-based or port-plus-VLAN flow on a QoS-capable board and writes an operation log
 * describing it. performBussinessProcess looks up the board type for the requested slot, and
 * getOperationNameList turns board type and flow type into a single command name. The converted
 * operations are sent, and their replies are handled. writeLog wraps a common log writer whose
 * description comes from addProtectionToString, which reads the stored inputData and reloads the
 * res field.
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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TENewFlowBean extends TENEExplorerBean
{
  /**
   * Returns a one-element list only for board type L4G_BOARD or 1067 with flow type 1 or 2; e.g.
   * board 927 with flow 2 gives NSCMD_ETHN_ADD_PORTVLANFLOW, and every other combination returns
   * null.
   */
  public ArrayList getOperationNameList(int boardType, int flowType)
  {
    ArrayList operationNameList = new ArrayList();
    
    if((boardType == TEQosConstant.L4G_BOARD) || (boardType == 1067))
    {
      switch (flowType)
      {
      case TEQosConstant.PORTFLOW:
        operationNameList.add("NSCMD_ETHN_ADD_PORTFLOW");
        break;

      case TEQosConstant.PORTVLANFLOW:
        operationNameList.add("NSCMD_ETHN_ADD_PORTVLANFLOW");
        break;

      default:
        operationNameList = null;
        break;
      }
    }
    else
    {
      operationNameList = null;
    }
    return operationNameList;
  }
  
  @Override
  public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
  {
    try
    {
      this.neid = neid;
      subfunc = subFunc;
      this.inputData = inputData;
      outputData = new Datainterface();
      RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
      RowParams rowParam = rowParams[0];
      // slotid and flowtype must be decimal strings; a parse failure lands in the catch below, and
      // the fresh, empty outputData is returned without an operation log.
      int slotid = new Integer(rowParam.getParam("slotid").getValue()).intValue();
      int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
      int flowType = new Integer(rowParam.getParam("flowtype").getValue()).intValue();
      
      // Stored in the inherited operationList field, which is handed to handleMessage after the
      // inherited single-argument sendMessage.
      operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, getOperationNameList(boardType, flowType));
      int result = sendMessage(neid);
      // A non-zero code becomes a localized error message instead of handled replies.
      if (result == 0)
      {
        handleMessage(neid, operationList, subFunc);
      }
      else
      {
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
      }
      
      if(this.isNeedOperationlog())
      {
    	  this.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
      }
      
    }
    catch (Exception e)
    {
      // Failures are only logged here; the caller still receives outputData.
      TELogFactory.getNormalLogger().error("TENewFlowBean.performBussinessProcess() fail!", e);
    }
    return outputData;
  }
  /**
   * Resource lookup, reloaded each time a log description is built.
   */
  public TEResourceUtil res = null;

  @Override
  public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
  {
	  new TEWriteLogCommonImpl()
	  {
	  	@Override
	  	public String getOperationDescribtion()
	  	{
	  		return addProtectionToString();
	  	}
	  }.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
  }
  
  private String addProtectionToString()
  {
	StringBuffer strBuf = new StringBuffer();
    Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
    // neId in the request chooses the resource file; the board name below uses the neid field set
    // by performBussinessProcess.
    int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
    StringBuffer filePath = new StringBuffer();
    filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
    .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
    .append("qos").append(File.separator)
    .append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    
    res = TEGetFilePath.getResource(neId,filePath);
    RowParams[] rParams = inputData.getBussinessParams().getRowParams();
    String slotid = rParams[0].getParam("slotid").getValue();
	int slot = Integer.parseInt(slotid);	
	strBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot)).append(",");
    
    String flowType = Datainterface.getParam(params, "flowType").getValue();
    int port  = Integer.parseInt(Datainterface.getParam(params,"portid").getValue());
    // port numbers above 32768 denote VCTRUNKs
    String portname ;
    // E.g. port 32770 is labelled VCTRUNK2 and port 5 is labelled port5; 32768 itself stays a
    // plain port.
    if (port > 32768) {
      portname = ("VCTRUNK" + (port - 32768));
    } else {
      portname = ("port" + port);
    }
    // Used only for flow type "2"; a flowType other than "1" or "2" adds nothing after the board
    // part.
    Param vlanIDParam = Datainterface.getParam(params,"vlanID");
    if (flowType.equals("1"))
    {
      strBuf.append(res.getString("qostype_Qostype")).append(":").append(res.getString("port_flow")).append(",")
      .append(res.getString("Port_name")).append(":").append(portname);
    }
    if (flowType.equals("2"))
    {
      strBuf.append(res.getString("qostype_Qostype")).append(":").append(res.getString("port_vlan_flow")).append(",")
      .append(res.getString("Port_name")).append(":").append(portname).append(",")
      .append(res.getString("VLAN ID")).append(":").append(vlanIDParam.getValue());
    }
    return strBuf.toString();
  }
  
}
