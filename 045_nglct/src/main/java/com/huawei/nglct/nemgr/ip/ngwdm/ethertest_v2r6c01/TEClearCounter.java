/*
 * Clears Ethernet test counters on one board by choosing, from the request's board type, which NE
 * command the base class sends, and builds the operation-log text for that clear.
 * performBussinessProcess swaps the command mapping on the sub-function before delegating.
 * getDetailStr then names the operated object as slot, board name and either a VCTRUNK index or a
 * port name plus path, followed by the counter's label from a per-language ini resource.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest_v2r6c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEClearCounter extends TENEExplorerBean 
{
	private static final String BOARD_L4G = "927";

	/**
	 * 根据单板类型决定走哪个操作
	 */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,Datainterface memeryData, String user, String ipAddress) 
	{
		// Kept on the instance because getDetailStr and getOperObjStr read neid later, when the
		// log text is built.
		this.neid = neid;
		Param boardTypeParam=Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");	
		QxMapping qxMapping =new QxMapping();
		// Existing mappings are dropped first, so the single command chosen below is the only
		// mapping the base class receives.
		subFunc.clearQxMapping();
		if(isIPBoard(boardTypeParam.getValue()))
		{
			qxMapping.setContent("NSCMD_ETHN_CLR_TESTCOUNT");
			subFunc.addQxMapping(qxMapping);
		}
		else
		{
			qxMapping.setContent("NSCMD_CFG_CLEAR_GFPCOUNT");
			subFunc.addQxMapping(qxMapping);
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}
	
	/**
	 * 判断单板是否是ip板，如果是 ，返回true，否则返回false
	 */
	private boolean isIPBoard(String value)
	{
		// A board counts as IP when its type is one of three fixed codes or the special-attribute
		// table marks it as supporting the Ethernet test. A non-numeric type reaching
		// Integer.valueOf throws NumberFormatException.
		if(BOARD_L4G.equals(value) || value.equals("1557") || value.equals("2217")|| TESpecialAttrMgr.getInstance().isCPSupportByType(Integer.valueOf(value), "TE_FUNC_CFG_ETHTEST", "ETHTEST_ETHBOARD_SUPPORT_SPECIAL"))
		{
			return true;
		}
		return false;
	}

   @Override
    public String getDetailStr(RowParams rowparams) 
    {
		StringBuffer filePath=new StringBuffer(16);		
		// With language "en" and '/' as separator this yields "ip/ngwdm/" + RESOURCE_PROFILE_PATH
		// + "ethtest/ethernettest_en.ini", resolved per NE by TEGetFilePath.
		filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
		                     .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ethtest")
		                     .append(File.separator).append("ethernettest_").append(TESysManagerBean.getInstance().getlanguage())
		                     .append(".ini");
		
		TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		String operObj=getOperObjStr(neObj,rowparams);	
		String ngwdmCountdetailDes=""; //操作描述
		String paramName="";	//参数名称
		String paramValue="";
		int size =rowparams.getParamCount();
		for (int j = 0; j < size; j++) 
		{
			paramName =rowparams.getParam(j).getName();
			paramValue=rowparams.getParam(j).getValue(); 
			// Only params named counter add text, looked up under "counter_" plus the value; e.g.
			// value 2 reads key counter_2. Several counter params would be joined with no
			// separator.
			if("counter".equals(paramName))
			{
				
				ngwdmCountdetailDes=ngwdmCountdetailDes+res.getString(paramName+"_"+paramValue);
			}			
		}		
		
		// Example result for an IP board in slot 3 and port 32769: "3-<board
		// name>-VCTRUNK1:<counter label>".
		operObj = operObj +":"+ ngwdmCountdetailDes;
		return operObj;
    }
	private String getOperObjStr(TENE neObj, RowParams rowparams) 
	{
        String operationObj = "";
       
        TEConfigurationDataMgr ngwdmCountMgr =TEConfigurationDataMgr.getInstance();
        String slotid=rowparams.getParam("slotid").getValue();
        String port=rowparams.getParam("portid").getValue();        
        // The board type comes from configuration data for the slot, not from the row, so this IP
        // check can differ from the one made on the request's boardType.
        int boardType=ngwdmCountMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName=ngwdmCountMgr.getBoardTypeName(neid, boardType);// 先取得sdh 单板名称
        if(isIPBoard(boardType+""))
        {
        	// IP boards show the port as a VCTRUNK index. Other boards show the port name plus
        	// pathid, so their rows must carry a pathid param.
        	operationObj+=slotid+"-"+boardName+"-"+getVctrunk(port);
        }
        else
        {
        	String portName;
        	portName=TEConfigurationDataMgr.getInstance().getPortName(neid, Integer.parseInt(slotid), boardType, Integer.parseInt(port));
        	String pathid=rowparams.getParam("pathid").getValue();        	
			operationObj+=slotid+"-"+boardName+"-"+portName+"-"+pathid;
        } 
        return operationObj;
    }
	/**
	 * 以太网接口连接子端口
	 */
	private String getVctrunk(String port)
	{
		// Example: port 32770 gives "VCTRUNK2".
		int portNO=Integer.parseInt(port);
		// VCTRUNK端口号从32768起算
		return "VCTRUNK" + (portNO - 32768);
	}

}
