/*
 * Builds network-element notifications and hands them to the event managers. PostNotify wraps an
 * NE ID and an event ID in an Event for EventManager. The other methods fill an
 * AsnDevIDListOfNEMgr or AsnProcID with a process type and handle and pass it to TEEventMgrEx.
 * Delete and startup use the identity of the running process from SystemConfiguration, while
 * transfers carry the identity of the target TEProcID. All methods are static and keep no state.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventManager;
import com.huawei.nglct.core.event.TEEventMgrEx;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.core.startup.SystemConfiguration;
import com.huawei.nglct.nemgr.f_interface.nemgrframe.AsnDevIDListOfNEMgr;
import com.huawei.nglct.nemgr.f_interface.nemgrframe.AsnProcID;

import gnu.trove.list.array.TIntArrayList;

public class TENotifyMgr_NEMgr {

    /**
     * Always returns 0, whatever happens inside postEvent.
     */
    public static int PostNotify(int neID, int eventID)
    {
        Event evt = new Event(eventID, neID);
        EventManager.getInstance().postEvent(evt);
        return 0;
    }

	public static void NotifyNEDelete(int devID) {
		AsnDevIDListOfNEMgr asnDevIdList = new AsnDevIDListOfNEMgr();
		asnDevIdList.procID.procType = SystemConfiguration.getProcID();
		asnDevIdList.procID.procHandle = SystemConfiguration
				.getProcHandler();
		asnDevIdList.devIDList.add(devID);
		asnDevIdList.server = "".getBytes();
		// NE delete notification event
		TEEventMgrEx.instance().postEvent(
				2191368, 0, asnDevIdList);
	}
	
	public static void NotifyNETransfer(int devID, TEProcID snkNEMgrProcID) {
		AsnDevIDListOfNEMgr asnDevIdList = new AsnDevIDListOfNEMgr();
		// Both values are unboxed through charValue on what the target TEProcID returns, so a null
		// there throws before anything is posted.
		asnDevIdList.procID.procType = snkNEMgrProcID.getProcID().charValue();
		asnDevIdList.procID.procHandle = snkNEMgrProcID.getProcHandle()
				.charValue();
		asnDevIdList.devIDList.add(devID);
		// NE transfer notification event
		TEEventMgrEx.instance().postEvent(
				2191367, 0, asnDevIdList);
	}

	public static void NotifyNETransfer(TIntArrayList devIDList, TEProcID snkNEMgrProcID) {
		
		// An empty list posts no event at all, while the single-ID overload always posts one.
		if(devIDList.size() > 0) {
			AsnDevIDListOfNEMgr asnDevIdList = new AsnDevIDListOfNEMgr();
			asnDevIdList.procID.procType = snkNEMgrProcID.getProcID()
					.charValue();
			asnDevIdList.procID.procHandle = snkNEMgrProcID.getProcHandle()
					.charValue();
			int m = devIDList.size();
			// Copies each ID in list order into one message, so the whole batch goes out as a
			// single event.
			for(int i= 0 ; i< m ; i++) {
				asnDevIdList.devIDList.add(devIDList.get(i));
			}

			// NE transfer notification event
			TEEventMgrEx.instance().postEvent(
					2191367, 0, asnDevIdList);
		}
	}

	public static void NotifyNEMgrSvrStartup() {

		
		NotifyNEMgrSvrStartupImpl();
	}
	
	public static void NotifyNEMgrSvrStartupImpl() {
		AsnProcID asnProcId = new AsnProcID();
		asnProcId.procType = SystemConfiguration.getProcID();
		asnProcId.procHandle = SystemConfiguration.getProcHandler();
		// NE manager server startup notification event
		TEEventMgrEx.instance().sendEvent(
				2191365, 0, asnProcId);
	}
	
}
