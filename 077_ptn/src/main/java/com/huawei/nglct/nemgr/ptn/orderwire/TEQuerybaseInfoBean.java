/*
 * Prepares an orderwire base-info query before handing it to the base class. It finds the first
 * board in the NE's list whose type is in a fixed set or has the general orderwire attribute, and
 * it writes that board's slot into the request's "orderwireslotid". If no board matches, it
 * returns an empty result with error code 0 and never calls the base class, so the caller sees
 * success with no data.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.Vector;

public class TEQuerybaseInfoBean extends TENEExplorerBean {

	private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
	
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage(); 
	
	private TEResourceUtil res = null;
	
	@Override
	public Datainterface performBussinessProcess(
			int neid,
			SubFunc subFunc,
			Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) 
	{
		// Sets the inherited NE id before the base-class call, which receives the same id.
		this.neid = neid;
		TENE ne = TENEListMgr.getInstance().getNE(neid);
		Vector boardlist = ne.getBoardList();
		boolean flag = false;
		
		for(int i=0;i<boardlist.size();i++)
		{
			TEBoard board = (TEBoard)boardlist.get(i);
			
			int boardType = board.getBoardType();

            if ( (boardType == 1413)|| (boardType == 1410) 
					|| (boardType == 1411) || (boardType == 1607) 
					|| (boardType == 1608) || (boardType == 1609) 
					|| (boardType == 2443) || (boardType == 2465)
					|| (boardType == 2444) || (boardType == 2476) 
					|| TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_OHP_INTERFACE", "PTN_ATTR_ORDERWIRE_GENERAL"))
			{
				// This changes the caller's inputData, whose first row must already hold an
				// "orderwireslotid" param; for example, slot 7 is written as "7".
				inputData.getBussinessParams().getRowParams(0).getParam("orderwireslotid").setValue(board.getSlotID()+"");
				flag = true;
				break;
			}
			
		}
		
		if(!flag)
		{
			// Replaces the inherited outputData with an empty result.
			outputData = new Datainterface();
		    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			return outputData;
		}
		
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}	
}
