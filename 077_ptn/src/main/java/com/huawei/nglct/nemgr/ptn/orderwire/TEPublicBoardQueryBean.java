/*
 * Finds the slot of the first board in the NE's board list that carries F1 data, matched either by
 * a fixed set of board types or by a board attribute. It returns that slot as a single
 * "publicboardid" row, or -1 when no board matches. A missing NE or any exception sets an error
 * message instead.
 */
package com.huawei.nglct.nemgr.ptn.orderwire;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Vector;

public class TEPublicBoardQueryBean extends TENEExplorerBean {

	private int neid;

	private Datainterface output;
	
	/**
	 * This is reset at the start of each query, so a result from an earlier call cannot carry
	 * over.
	 */
	private boolean haspublicbd;
	
	/**
	 * Sentinel slot id that is reported when no matching board exists.
	 */
	private int DEFAULT_BOARDID = -1;

	@Override
	public Datainterface performBussinessProcess(
			int neid,
			SubFunc subFunc,
			Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
		
		this.neid = neid;
		
		output = new Datainterface();
		
		TENE neObj = TENEListMgr.getInstance().getNE(neid);
		
		try{
			if (null != neObj){
				queryPublicBoard();
			}
			else{
				output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
			}
		}catch(Exception e){
			output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));	
		}
		return output;
	}
	
	private void queryPublicBoard(){
		
		RowParams rowparams = null;
		TEBoard board = null;
		int bdType = 0;
		int slotID = 0;
			
		haspublicbd = false;
			
		output.setBussinessParams(new BussinessParams());
		Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
		
		int size = boardList.size();
		for (int j = 0; j < size; j++){
			board = (TEBoard)boardList.get(j);	
			slotID = board.getSlotID();
			bdType = board.getBoardType();	
			// The break stops at the first match, so when several boards qualify, the order of the
			// board list decides which slot is reported.
			if ((bdType == 1410) || (bdType == 1411) || (bdType == 1607)
					|| (bdType == 1608) || (bdType == 1609) || (bdType == 2443) 
					|| (bdType == 2465) || (bdType == 2444) || (bdType == 2476)
					|| TESpecialAttrMgr.getInstance().isCPSupportByType(bdType, "TE_FUNC_CFG_OHP_INTERFACE", "PTN_ATTR_ORDERWIRE_F1DATA")){
				
				rowparams = new RowParams();
				rowparams.addParam("publicboardid", String.valueOf(slotID));
				output.getBussinessParams().addRowParams(rowparams);
				haspublicbd = true;
				break;
			}	
		}
		// Together with the branch above, this makes a normal run always produce exactly one row.
		if (!haspublicbd){
			rowparams = new RowParams();
			rowparams.addParam("publicboardid", String.valueOf(DEFAULT_BOARDID));
			output.getBussinessParams().addRowParams(rowparams);
		}
		
		output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
		
	}
}
