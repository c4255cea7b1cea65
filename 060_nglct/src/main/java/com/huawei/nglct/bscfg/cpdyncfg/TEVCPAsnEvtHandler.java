/*
 * Turns the two dynamic-board ASN events into calls on the TEDyncBrdMgr singleton. A create
 * request becomes one TEVirtualCPType added to the manager, and a delete request becomes a list of
 * board type IDs to remove. Events with a null context or any other ID are ignored.
 */
package com.huawei.nglct.bscfg.cpdyncfg;

import com.huawei.nglct.bscfg.equipment.TEVirtualCPType;
import com.huawei.nglct.core.event.Event;
import com.huawei.nglct.core.event.EventHandler;
import com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack.AsnCreateDyncBrdTypeReq;
import com.huawei.nglct.nemgr.f_interface.asnbasecircuitpack.AsnDelDyncBrdTypeReq;

import gnu.trove.list.array.TIntArrayList;

public class TEVCPAsnEvtHandler implements EventHandler {
	@Override
	public void handleEvent(Event event) {
		switch (event.getEventID()) {
		case 2109618:// 创建动态板类型
			processVCPCreate(event);
			break;
		case 2109619:// 删除动态板类型
			processVCPDelete(event);
			break;
		default:
			break;
		}
	}

	/**
	 * Always returns 0, because the result of addVirtualCP is not checked.
	 */
	int processVCPCreate(Event event) {
		if (null != event.getEventContext()) {
			AsnCreateDyncBrdTypeReq ntf = (AsnCreateDyncBrdTypeReq) event
					.getEventContext();

			TEVirtualCPType vcp = new TEVirtualCPType();
			vcp.brdName = new String(ntf.brdDscrp.brdName);
			vcp.typeID = ntf.brdDscrp.brdType;
			vcp.portType = ntf.brdDscrp.portType;
			vcp.portNum = ntf.brdDscrp.portNum;
			vcp.interfaceLvr = ntf.brdDscrp.interfaceLvr;
			vcp.addibleType = ntf.brdDscrp.addibleType;
			TEDyncBrdMgr.getInstance().addVirtualCP(vcp);
		}

		return 0;
	}

	int processVCPDelete(Event event) {
		if (null != event.getEventContext()) {
			AsnDelDyncBrdTypeReq ntf = (AsnDelDyncBrdTypeReq)event.getEventContext();

			// The ASN IDs are copied into a TIntArrayList because delVirtualCP takes that type.
			TIntArrayList cpList = new TIntArrayList();
			int m = ntf.circuitpackList.size();
			for (int i=0; i<m; ++i) {
				cpList.add(ntf.circuitpackList.get(i));
			}

			TEDyncBrdMgr.getInstance().delVirtualCP(cpList);
		}

		return 0;
	}
}
