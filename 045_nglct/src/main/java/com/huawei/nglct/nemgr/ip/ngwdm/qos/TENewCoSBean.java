/*
 * Creates a class of service on a network element in two steps and logs the operation.
 * performBussinessProcess first sends an add-CoS command built from the input. Only when that send
 * returns 0 and the NE's fault code is "0" does it send a second, type-specific parameter command
 * chosen from the costype value. Both operation lists are merged before handleMessage, so the
 * replies to each step reach the output. getSinleDetailInfo later reads the same inputData field
 * to build a localized log line, so it depends on performBussinessProcess having stored the
 * request first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TENewCoSBean extends TECommonWriteLogBean
{
	
	/**
	 * Localized label lookup, reloaded from the NE-specific qos resource file each time a log
	 * detail line is built.
	 */
	private TEResourceUtil logRes = null;
	/**
	 * Timeout handed to sendCommand for both the add step and the set step.
	 */
	private static final int TIME_OUT = 10;
    /**
    * Adds a CoS and, if the NE accepts it, sets the parameters that belong to its CoS type.
    */
	 @Override
	public Datainterface performBussinessProcess(int neid_, SubFunc subFunc_,
			 Datainterface inputData_, Datainterface memeryData,
			 String user, String ipAddress)
	{
     	// Kept in inherited fields because writeLog and getSinleDetailInfo read them after this
     	// method returns.
     	neid = neid_;
 		subfunc = subFunc_;
 		inputData = inputData_;
		outputData = new Datainterface();
		
		ArrayList firstOperNameList = new ArrayList();
		
    	RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // Throws NumberFormatException if costype is not a decimal string; nothing in this method
        // catches it.
        int cosType = Integer.parseInt(rowParam.getParam("costype").getValue());
        
		firstOperNameList.add("NSCMD_ETHN_ADD_COS");
		ArrayList secondOperNameList = new ArrayList();
		// Maps the CoS type to its parameter command; e.g. costype 2 (VLAN_TYPE) selects
		// NSCMD_ETHN_SET_COS_VLANPRI_PARA, while type 3 and any other value fall to default.
		switch (cosType) 
		{
		case TEQosConstant.SIMPLE_TYPE:
			secondOperNameList.add("NSCMD_ETHN_SET_COS_SIMPLE_PARA");
			break;
			
		case TEQosConstant.VLAN_TYPE:
			secondOperNameList.add("NSCMD_ETHN_SET_COS_VLANPRI_PARA");
			break;
			
		case TEQosConstant.EXP_TYPE:
			secondOperNameList.add("NSCMD_ETHN_SET_COS_MPLSEXP_PARA");
			break;
			
		case TEQosConstant.DSCP_TYPE:
			secondOperNameList.add("NSCMD_ETHN_SET_COS_DSCP_PARA");
			break;
			
		default:
			secondOperNameList = null;
			break;
		}
		
		ArrayList firstOperList = TEDataConverter.convertToOperation(subFunc_, inputData_, neid, firstOperNameList);
		
		//first time sending
		int firstResult = sendMessage(neid, firstOperList);
		// A code of 0 only means the command exchange succeeded; the NE's own verdict is the fault
		// code checked below.
		if(firstResult==0)
		{
			Output firstOutput = ((Operation) firstOperList.get(0)).getOutput(0);
			// Fault code "0" means the NE created the CoS; otherwise no parameters are sent, but
			// the add reply is still handled.
			if (firstOutput.getFault(0).getCode().equals("0"))
			{
				//second time sending
				ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc_, inputData_, neid, secondOperNameList);
				int secondResult = sendMessage(neid, secondOperList);
				if(secondResult==0)
				{
					// Appending keeps the add result first, so handleMessage sees both replies in
					// send order; if the set step fails, only the add reply is handled and the
					// error text is set.
					firstOperList.addAll(secondOperList);
				}
				else
				{
					outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
				}
				
			}
			handleMessage(neid, firstOperList, subFunc_);
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(firstResult));
		}
		
		if (this.isNeedOperationlog())
		{
			this.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
		}
		
        return outputData;
	}

	@Override
	public int sendMessage(int neid, ArrayList operList)
	{
		int retCode = 0;
		
		// A null result is treated as success (retCode stays 0).
		OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,TIME_OUT);
		if (null != result) {
			retCode = result.retCode;
		}
		
		return retCode;
	}
	
	protected boolean isSingletonLog()
	{ 
		return true;
	}
	
	public String getSinleDetailInfo(RowParams[] rParamsArr)
	{
		StringBuffer strLogBuf = new StringBuffer();
		
		Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
		
	    // neId from the request picks which resource file variant is loaded; the board name below
	    // uses the neid field instead.
	    int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
	    
	    StringBuffer filePath = new StringBuffer(30);
	    filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
	    .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
	    .append("qos").append(File.separator)
	    .append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
	    
	    logRes = TEGetFilePath.getResource(neId,filePath);
		RowParams[] rParams = inputData.getBussinessParams().getRowParams();
	    String slotid = rParams[0].getParam("slotid").getValue();
		int slot = Integer.parseInt(slotid);	
		strLogBuf.append(logRes.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neid, slot)).append(',');
		
		String cosid = Datainterface.getParam(params, "cosid").getValue();
	    String costype = Datainterface.getParam(params, "costype").getValue();
	    String costypename ="";
	    // pri is read from the second row, so the request must carry at least two rows.
	    params = inputData.getBussinessParams().getRowParams(1).getParam();
	    
	    String pri = Datainterface.getParam(params, "pri").getValue();
	    
	    // Only codes 1, 2, 4 and 5 map to labels; any other costype, e.g. "3", logs an empty type
	    // name.
	    if (costype.equals("1")) {
	      costypename = logRes.getString("costype_Type_1");
	    }
	    if (costype.equals("2")) {
	      costypename = logRes.getString("costype_Type_2");
	    }
	    if (costype.equals("4")) {
	      costypename = logRes.getString("costype_Type_4");
	    }
	    if (costype.equals("5")) {
	      costypename = logRes.getString("costype_Type_5");
	    }
	    strLogBuf.append(logRes.getString("cosid_ID")).append(':').append(cosid).append(',')
	    .append(logRes.getString("costype_Type")).append(':').append(costypename).append(',')
	    .append(logRes.getString("pri_Pir")).append(':').append(pri);
		return strLogBuf.toString();
	}
}
