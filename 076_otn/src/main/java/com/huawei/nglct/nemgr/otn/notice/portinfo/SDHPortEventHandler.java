/*
 * Handles port-change report event 3826 by saving the name carried for one port onto the matching
 * port object. A static helper derives a subrack ID from a slot number.
 */
package com.huawei.nglct.nemgr.otn.notice.portinfo;

import com.huawei.commextend.eventmgr.EventTask;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfo;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoChgRpt;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * sdh端口事件处理.
 *
 */
public class SDHPortEventHandler {
    /** 内部静态对象--class logger. */
    private static final Logger LOGGER = LoggerFactory.getLogger(SDHPortEventHandler.class);

    /** 内部常量--一个NE 用于区分slot的boardOffset. */
    public static final int BOARD_OFFSET = 0X10000;



    /**
     *设置端口名称.
     * @param cpChgInfo cpChgInfo
     * @return boolean
     */
    @EventTask(eventID = 3826,
            handlerID = 1)
    public boolean process(QAsnCPInfoChgRpt cpChgInfo) {
        LOGGER.info("recevie SDH Port Name changed event TE_RELIEVENT_CP_UPGRADE_INV", 0);
        // An empty report is accepted without saving anything.
        if (cpChgInfo.cpInfoList.isEmpty()) {
            LOGGER.info("SDH board list is empty of TE_RELIEVENT_CP_UPGRADE_INV", 0);
            return true;
        }

        // Only the first board entry and its first port are used; any further entries are ignored.
        QAsnCPInfo asnBoard = (QAsnCPInfo) cpChgInfo.cpInfoList.get(0);
        int neID = asnBoard.cpIndex.neID;
        int slotID = asnBoard.cpIndex.slotID;
        // shelfID may be null in the report, in which case 0 is used.
        int shelfID = 0;
        if (null != asnBoard.cpIndex.shelfID) {
            shelfID = asnBoard.cpIndex.shelfID;
        }
        if (!asnBoard.portList.isEmpty()) {
            QAsnPortInfo port = (QAsnPortInfo) asnBoard.portList.get(0);
            int portID = port.portIndex.portID;
            String portName = AsnUtil.strValue(port.name);
            // The subslot is always passed as 0xff.
            TETransPort sdhPort = new TETransPort(neID, shelfID, slotID, 0xff, portID);
            sdhPort.setName(portName);
            sdhPort.save(true);
            LOGGER.info("Save SDH Port Name: " + portName, 0);
        }
        // Returns true on every path.
        return true;
    }

    /**
     * 由slot获取子架ID.
     *
     * @param slotID
     *            slot号
     * @return 子架ID
     */
    public static int getSubrackIDFromSlot(int slotID) {
        // Integer division by 0x10000: slot 0x10005 (65541) gives 1, and any slot below 65536
        // gives 0.
        return slotID / BOARD_OFFSET;
    }
}
