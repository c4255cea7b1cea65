/*
 * Copies a port's slot, board type, number, port type and level from a TEPort, and derives the
 * isTUOrLU flag and the high channel count from the port type. toRowParams renders these as string
 * params and resolves board and port names for the given element through TEConfigurationDataMgr.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.cesmgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEPortDescription;

public class TECesPort {

    int slotId;

    int boardType;

    int portId;

    int portType;

    int level;

    int isTUOrLU;

    // 高通道个数
    int highChannelCount;

    public TECesPort(final TEPort port) {
        this.slotId = port.getSlotID();
        this.boardType = port.getBoardType();
        this.portId = port.getPortNo();
        this.portType = port.getPortType();
        this.level = port.getLevel();

        // Port type 1798 sets isTUOrLU to 0 and asks TEPortDescription for a count for this type
        // and level with argument 43. Port type 1797 sets it to 1 with zero channels. Any other
        // type leaves both fields at their default 0.
        if (1798 == this.portType) {
            this.isTUOrLU = 0;
            this.highChannelCount = TEPortDescription.getInstance()
                    .getPortContainMONumByType(this.portType, this.level, 43);
        } else if (1797 == this.portType) {
            this.isTUOrLU = 1;
            this.highChannelCount = 0;
        }
    }

    public RowParams toRowParams(final int neid) {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        RowParams rowParams = new RowParams();
        rowParams.addParam("slotid", String.valueOf(this.slotId));
        rowParams.addParam("boardname", cfgDataMgr.getBoardTypeName(neid, this.boardType));
        rowParams.addParam("portid", String.valueOf(this.portId));
        rowParams.addParam("portname", cfgDataMgr.getPortNameForPTN(neid, this.slotId, this.boardType, this.portId));
        rowParams.addParam("istuorlu", String.valueOf(this.isTUOrLU));
        rowParams.addParam("highchannelcount", String.valueOf(this.highChannelCount));
        return rowParams;
    }
}
