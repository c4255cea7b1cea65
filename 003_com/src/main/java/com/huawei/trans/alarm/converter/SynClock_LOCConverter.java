/*
 * Builds a clock source location from one packed integer alarm parameter. The value is split into
 * a multi-shelf slot, a sub-slot and a port. MultiShelfSlotUtil turns the multi-shelf slot into
 * the slot ID that keys every board, subrack, sub-board and port lookup for the alarm's NE. The
 * parts are joined with "-" as an optional subrack, the slot, the board type name, an optional
 * sub-board and the port name.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SynClock_LOCConverter extends AbstractParamConverter {
    public static final String Label = "SYNCLOCK_LOC_";
    private static final Logger logger = LoggerFactory.getLogger(SynClock_LOCConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer paramList[] = this.getParamList(format);
        if (0 == paramList.length) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int clockID = this.getParamIntValue(paramDef, paramList[0], alarm);
        // Upper 16 bits, next 8 bits and low 8 bits: 0x00050203 gives multi-shelf slot 5, sub-slot
        // 2 and port 3.
        int multishelfslot = (clockID >> 16) & 0xffff;
        int subSlotID = (clockID >> 8) & 0xff;
        int portID = clockID & 0xff;
        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);
        int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);
        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(alarm.getNeID(), slotID);
        String location = "";
        // Without a subrack name the big slot ID is printed; with one, the slot comes from
        // getSlotID on the packed multi-shelf value instead.
        if (subrackName.isEmpty()) {
            location += String.format("%d-%s", slotID, TECircuitPackDescription.getInstance().getTypeName(cpType));
        } else {
            location += String.format("%s-%d-%s",
                    subrackName,
                    MultiShelfSlotUtil.getSlotID(multishelfslot),
                    TECircuitPackDescription.getInstance().getTypeName(cpType));
        }

        // The sub-board name is left out when the sub-slot is 0 or 0xFF; the port name below is
        // added either way.
        if (subSlotID != 0xFF && subSlotID != 0) {
            location += "-" + TEConfigurationDataMgr.getInstance().getSubBoardName(
                    alarm.getNeID(), slotID, subSlotID);
        }

        location += ("-" + TEConfigurationDataMgr.getInstance().getPortName(alarm.getNeID(), slotID, portID));
        return location;
    }
}
