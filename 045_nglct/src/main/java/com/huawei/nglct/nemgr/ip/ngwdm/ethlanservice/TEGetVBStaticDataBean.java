/*
 * Builds a single output row describing one board's bridge capabilities. The row holds the board's
 * subrack and displayed slot, the NE and board names, and limits and options read from the
 * Ethernet LAN configuration under the board's type. Any exception, for instance an unknown slot
 * or a non-numeric slot id, is logged and the method returns null.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEGetVBStaticDataBean extends TEVBMgrSuperBean 
{
	
  /***************************************************************************
	 * FUNCTION:
	 * 				查询单板VB静态数据
	 **************************************************************************/	
	@Override
	public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
	{
		try
		{
			this.neid=neid;
			this.subfunc=subFunc;
			this.inputData=inputData;
			this.outputData=new Datainterface();

			BussinessParams bussinessParams = new BussinessParams();
			RowParams rowParams = new RowParams();

			int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
			// slotid here is the internal slot number; the TEBoardUtil calls below derive the
			// subrack and the displayed slot from it.
			TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
			// The board type as a string is the key for every configuration lookup below.
			String bdType = String.valueOf(board.getBoardType());
			
			TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
			
			rowParams.addParam(new Param("subrackid",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
			rowParams.addParam(new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid, slotid)));
			rowParams.addParam(new Param("showslotid",String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
			
	        rowParams.addParam("nename",TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
	        rowParams.addParam("boardname",board.getBoardName());
	        
			// Output names differ from configuration attribute names: maxNumOfVB becomes
			// maxnumofvb and maxNumOfVBLP becomes lpcount.
			rowParams.addParam("maxnumofvb",confFileObj.getNodeAttrValue(neid,bdType,"maxNumOfVB"));
			rowParams.addParam("lpcount",confFileObj.getNodeAttrValue(neid,bdType,"maxNumOfVBLP"));
			// Each lookup passes a child node name and an attribute name exactly as written, so
			// they must match the names in the configuration for that board type.
			rowParams.addParam("vbtype",confFileObj.getChildNodeAttrValue(neid,bdType,"vbtyperes","vbtype"));
			rowParams.addParam("vbmode",confFileObj.getChildNodeAttrValue(neid,bdType,"vbswicthmode","mode"));
			rowParams.addParam("canForbidMAC",confFileObj.getChildNodeAttrValue(neid,bdType,"macaddress","EnableStatus"));
			rowParams.addParam("canModifyMAC",confFileObj.getChildNodeAttrValue(neid,bdType,"macaddress","IsSupportModify"));
			
			rowParams.addParam("cfvEnableFlg",confFileObj.getChildNodeAttrValue(neid,bdType,"cfvEnableFlg","EnableStatus"));
			
	        rowParams.addParam("porttypelist",confFileObj.getChildNodeAttrValue(neid,bdType,"suport_port_type","value"));

			bussinessParams.addRowParams(rowParams);
			outputData.setBussinessParams(bussinessParams);
			// Success is reported whatever the lookups returned; missing configuration values are
			// not checked here.
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		}
		catch (Exception e)
		{
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        	return null;
		}
		return outputData;
  }

}
