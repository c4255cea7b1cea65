/*
 * Holds one port's fields and flattens them into a row. The port column is "slot-board-portName",
 * for example slot 3, board "BRD", name "P1" gives "3-BRD-P1". linkid is added only when it is
 * non-null; the other fields are added even when null.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.datainterface.RowParams;

class TEVUNIPort {
	int slotId;
	String boardName;
	int portId;
	String portName;
	String logicinftype;
	String vuniid;
	String vlan;
	String linkid;

	public RowParams getRowParams() {
		StringBuilder port = new StringBuilder();
		port.append(slotId).append('-').append(boardName).append('-').append(
				portName);
		RowParams rows = new RowParams();
		rows.addParam("slotid", String.valueOf(slotId));
		rows.addParam("boardname", boardName);
		rows.addParam("portid", String.valueOf(portId));
		rows.addParam("port", port.toString());
		rows.addParam("portname", portName);
		rows.addParam("logicinftype", logicinftype);
		rows.addParam("vuniid", vuniid);
		rows.addParam("vlan", vlan);
		if(linkid != null){
			rows.addParam("linkid", linkid);
		}
		return rows;
	}
}
