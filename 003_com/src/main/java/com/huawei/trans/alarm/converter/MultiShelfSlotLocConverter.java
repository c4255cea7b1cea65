/*
 * Converts an alarm's multi-shelf slot parameter into a board location text. The raw value is
 * mapped to a big slot ID, which is put into the thread's TaskContext under "SlotID" for later
 * converters of the same alarm. The board at that slot must exist on the alarm's NE, or a
 * NemgrException is thrown. The text is "slot-board" using the big slot ID when no subrack name is
 * found, and otherwise "subrack-slot-board" with the slot taken from the raw value.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiShelfSlotLocConverter extends AbstractParamConverter {

    public static final String Label = "MULTISHELF_LOC_";

    private static final Logger logger = LoggerFactory.getLogger(MultiShelfSlotLocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int multishelfslot = this.getParamIntValue(paramDef, paramList[0], alarm);
        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);
        // The slot ID is set before the board check, so it stays in the context even when that
        // check throws.
        TaskContext.setObject("SlotID", slotID);
        if (TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), slotID) == null) {
            throw new NemgrException("The board not found:" + alarm.getNeID() + "," + slotID);
        }

        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(alarm.getNeID(), slotID);
        String bdName = TEConfigurationDataMgr.getInstance().getBoardName(alarm.getNeID(), slotID);

        if (subrackName.isEmpty()) {
            return String.format("%d-%s", slotID, bdName);
        }
        return String.format("%s-%d-%s", subrackName, MultiShelfSlotUtil.getSlotID(multishelfslot), bdName);
    }

    @Override
    public boolean isShelfConvert() {
        return true;
    }
}
