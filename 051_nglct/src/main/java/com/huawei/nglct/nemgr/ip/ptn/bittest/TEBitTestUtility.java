/*
 * Builds a port's display name, which is also its cache key. The NE name, slot, board type name
 * and port name are joined by hyphens, for example <ne>-3-<board>-<port>.
 */
package com.huawei.nglct.nemgr.ip.ptn.bittest;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

public class TEBitTestUtility
{
	
	public static String getPortName(final int neid,final int slotid,final int portid)
	{
		
		String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
		
		TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
		
		// With no board in the slot, every port of that slot gets the same name, "-".
		if(board == null)
		{
			
			return "-";
			
		}
		
		int boardtype = board.getBoardType();
		
		String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,slotid,boardtype,portid);
		
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype);
		
		StringBuffer name = new StringBuffer();
		
		name.append(nename).append("-").append(slotid).append("-").append(boardname).append("-").append(portname);
		
		return name.toString();
		
		
	}

}
