/*
 * Shared registrar that subscribes a TESNCPSwitchStatusReportEventNoticeHandler to the two SNCP
 * switch notices of one network element. setNeID has to come first, because register and
 * unregister build both operations from neID. unregister removes the handler stored by the latest
 * register call.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

public class TESNCPSwitchStatusReportEvent
{
	public static TESNCPSwitchStatusReportEvent instance = null;
	
	private TESNCPSwitchStatusReportEventNoticeHandler handlerevent = null;
	
	private int neID = -1;
	
	private TESNCPSwitchStatusReportEvent(){}
	
	public void setNeID(int id) { this.neID = id;}
	
	public int getNeID() { return neID;}
	 
    /**
     * Lazy creation under the class lock, so concurrent first calls get the same instance.
     */
    public synchronized static TESNCPSwitchStatusReportEvent getInstance()
    {
        if (instance == null)
        {
            instance = new TESNCPSwitchStatusReportEvent();
        }

        return instance;
    }
    
	/**
	 * Each call creates a fresh handler and overwrites handlerevent.
	 */
	public void register() 
	{
		//SNCP监控
		handlerevent = new TESNCPSwitchStatusReportEventNoticeHandler();
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_SNCP_SW");
		TENECommMgr.getInstance().registerListener(oper, handlerevent);
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_SNCP_SWITCH");
		TENECommMgr.getInstance().registerListener(oper, handlerevent);
	}
	
	public void unregister()
	{
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_SNCP_SW");
		TENECommMgr.getInstance().unregisterListener(oper, handlerevent);
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_SNCP_SWITCH");
		TENECommMgr.getInstance().unregisterListener(oper, handlerevent);

	}
	
	private Operation oper = null;
    
}
