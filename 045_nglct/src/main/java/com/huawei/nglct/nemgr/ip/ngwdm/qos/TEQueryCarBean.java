/*
 * Logs a CAR query by listing each returned CAR entry after the board name. writeLog delegates to
 * a common log writer whose description is built by addProtectionToString. That description uses
 * the request's neId and slot and the rows in outputData, so it must run after the query has
 * filled outputData. getFilterErrorCodeList supplies one error code to the base class's filtering.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryCarBean extends TENEExplorerBean
{
  @Override
  @SuppressWarnings("unchecked")
public ArrayList getFilterErrorCodeList()
  {
     // Capacity 1 matches the single code added.
     ArrayList filterErrorCodeList = new ArrayList(1);
     filterErrorCodeList.add(Integer.valueOf(38662));
     return filterErrorCodeList;
  }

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
	 int rowCount = 0;
     // With no output data the description is only the board part, e.g. "board:<name>;" with no
     // entries.
     if (null != outputData && null != outputData.getBussinessParams()) {
    	 rowCount = outputData.getBussinessParams().getRowParamsCount();
     }
	  
	 StringBuffer strCarBuf = new StringBuffer();
	  
	 Param[] paramsCar = inputData.getBussinessParams().getRowParams(0).getParam();
	 int neId = Integer.parseInt(Datainterface.getParam(paramsCar, "neId").getValue());
	 StringBuffer filePath = new StringBuffer();
	 filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
	  	     .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
	  	     .append("qos").append(File.separator)
	  	     .append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
	 TEResourceUtil res = TEGetFilePath.getResource(neId,filePath);
	  	     
	 RowParams[] rParams = inputData.getBussinessParams().getRowParams();
	 String slotid = rParams[0].getParam("slotid").getValue();
	 int slot = Integer.parseInt(slotid);	
	 strCarBuf.append(res.getString("board")).append(":").append(TEBoardUtil.getShelfBoardName(neid, slot)).append(";");
	 
	 for(int i=0 ; i<rowCount ; i++) {
		 Param[] params = outputData.getBussinessParams().getRowParams(i).getParam();
		 // Missing parameters stay as empty strings, so a row without cir is still logged, with an
		 // empty CIR value.
		 String carid = "";
		 String status = "";
		 String cir = "";
		 String dcbs = "";
		 if(null != Datainterface.getParam(params, "carid")){
		     carid = Datainterface.getParam(params, "carid").getValue();
		 }
		 if(null != Datainterface.getParam(params, "status")){
		     status = Datainterface.getParam(params, "status").getValue();
		 }
		 if(null != Datainterface.getParam(params, "cir")){
		     cir = Datainterface.getParam(params, "cir").getValue();
		 }
		 if(null != Datainterface.getParam(params, "dcbs")){
		     dcbs = Datainterface.getParam(params, "dcbs").getValue();
		 }
	     // Status "0" logs as disabled and "1" as enabled; entries end with ";", and a row with
	     // any other status is left out entirely.
	     if(status.equals("0")){
	    	 strCarBuf.append(res.getString("carID")).append(":").append(carid).append(",")
	         .append(res.getString("car_Status")).append(":").append(res.getString("disable")).append(",")
	         .append(res.getString("car_Cir")).append(":").append(cir).append(",")
	         .append(res.getString("car_dcbs")).append(":").append(dcbs).append(";");
	    	 }
	     if(status.equals("1")){
	    	 strCarBuf.append(res.getString("carID")).append(":").append(carid).append(",")
	         .append(res.getString("car_Status")).append(":").append(res.getString("enable")).append(",")
	         .append(res.getString("car_Cir")).append(":").append(cir).append(",")
	         .append(res.getString("car_dcbs")).append(":").append(dcbs).append(";");
	     }
	 }
	 return strCarBuf.toString();
  }

}
