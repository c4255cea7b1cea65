/*
 * Static callbacks that pass NE socket events to the TECommuMgr singleton. On connect, the NE's
 * connection state is tested and a resume is reported; on break, a break is reported and related
 * NEs are marked disconnected. Each callback returns 0.
 */
package com.huawei.nglct.cbb.necommu;

import com.huawei.nglct.bscfg.equipment.TECommuMgr;

import gnu.trove.TIntArrayList;

public class TECommuUtil {
	public static int onConnectOK(int neID) {
		
		// The connection-state test takes a list, so the single NE ID is wrapped in a one-element
		// list.
		TIntArrayList vecNEID = new TIntArrayList();
		vecNEID.add(neID);
		TECommuMgr.getInstance().TestNeVectorConnectState(vecNEID);
		
		
		TECommuMgr.getInstance().GneSocketResumeRpt(neID);
		return 0;
		
	}
	
	public static int onSockBreak(int neID)
	{	
		TECommuMgr.getInstance().GneSocketBreakRpt(neID);
		TECommuMgr.getInstance().SetRelatedNeConnectState(neID, false, true);
		return 0;
		
	}

}
