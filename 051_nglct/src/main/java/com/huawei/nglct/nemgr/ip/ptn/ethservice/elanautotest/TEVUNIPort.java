/*
 * Holds one VUNI port found on a network element and turns it into a result row with slot, port,
 * port name and vuniID.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.datainterface.RowParams;

/**
 * <pre>
 * VUNI信息类
 * </pre>
 */
class TEVUNIPort {

    int slotId;

    /*
    * 单板名称
    */
    String boardName;

    int portId;

    String portName;

    String logicinftype;

    String vuniid;

    String vlan;

    String linkid;

    /**
     * slotId and portId are written as decimal strings, and portName and vuniid are written as
     * stored.
     */
    public RowParams getRowParams() {
        StringBuilder port = new StringBuilder();
        port.append(slotId).append('-').append(boardName).append('-').append(portName);
        RowParams rows = new RowParams();
        rows.addParam("slotid", String.valueOf(slotId));
        rows.addParam("portid", String.valueOf(portId));
        rows.addParam("portname", portName);
        rows.addParam("vuniID", vuniid);
        return rows;
    }

}
