/*
 * Returns one row of static VB data for the board in a given slot. It parses slotid from the first
 * input row and looks up the board. The board type, as a string, is the key into the Ethernet LAN
 * configuration file, which supplies the VB and LP limits, VB type and its options, switch mode,
 * MAC and CFV flags, and the supported port and operation types. The NE and board names are added
 * from the configuration data manager. On success the row is wrapped in the output with error code
 * 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.TEParseEthLanConfFile;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetVBStaticDataBean extends TETL1NEExplorerBean {
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {

		try{
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;
			this.outputData = new Datainterface();
			
			BussinessParams bussinessParams = new BussinessParams();
			RowParams rowParams = new RowParams();
			// The slot id arrives as a String and must be numeric, or NumberFormatException ends
			// the call with null.
			int slotid = Integer.parseInt((String)this.inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
			
			TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
			// The numeric board type is turned into a String because the configuration file
			// lookups take it in that form.
			String bdType = String.valueOf(board.getBoardType());
			
			TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
			// set the NE name
			rowParams.addParam("nename", TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
			// set the board name
			rowParams.addParam("boardname", board.getBoardName());
			// VB info(maximum VB number)
			rowParams.addParam("maxnumofvb", confFileObj.getNodeAttrValue(neid, bdType, "maxNumOfVB"));
			// VB info(maximum Port number)
			rowParams.addParam("lpcount", confFileObj.getNodeAttrValue(neid, bdType, "maxNumOfVBLP"));
			// VB type and its options
			rowParams.addParam("vbtype", confFileObj.getChildNodeAttrValue(neid, bdType, "vbtyperes", "vbtype"));
			rowParams.addParam("vbtypeoptions", confFileObj.getOpetionStr(neid, bdType, "vbtyperes", "vbtype"));
			// VB Mode("VLAN Swicth Mode")
			rowParams.addParam("vbmode", confFileObj.getChildNodeAttrValue(neid, bdType, "vbswicthmode", "mode"));

		    // Can forbid MAC or not
			rowParams.addParam("canForbidMAC", confFileObj.getChildNodeAttrValue(neid, bdType, "macaddress", "EnableStatus")); 
			// Can modify MAC or not
			rowParams.addParam("canModifyMAC", confFileObj.getChildNodeAttrValue(neid, bdType, "macaddress", "IsSupportModify")); 
			// Enable Cfv or not
			rowParams.addParam("cfvEnableFlg", confFileObj.getChildNodeAttrValue(neid, bdType, "cfvEnableFlg", "EnableStatus"));
			// Port type list
			rowParams.addParam("porttypelist", confFileObj.getChildNodeAttrValue(neid, bdType, "suport_port_type", "value"));
			// The operation types come from the value attribute of the suport_operation_type node,
			// read the same way as the port type list above.
			rowParams.addParam("operationtype", confFileObj.getChildNodeAttrValue(neid, bdType, "suport_operation_type", "value"));
			// set values to outputData
			bussinessParams.addRowParams(rowParams);
			this.outputData.setBussinessParams(bussinessParams);
			this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } catch(NumberFormatException e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        } catch(IndexOutOfBoundsException e){
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
		return this.outputData;
	}

}
