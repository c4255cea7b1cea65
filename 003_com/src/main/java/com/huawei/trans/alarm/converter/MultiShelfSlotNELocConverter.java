/*
 * Builds an NE-level location text from an alarm's multi-shelf slot parameter without naming the
 * board. The raw value is turned into a big slot ID to look up the subrack name. With no name the
 * big slot ID alone is returned; otherwise the text is "subrack-slot", with the slot read from the
 * raw value. Unlike the board location converter, it neither stores the slot in TaskContext nor
 * checks that the board exists.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiShelfSlotNELocConverter extends AbstractParamConverter {

    public static final String Label = "MULTISHELF_NELOC_";

    private static final Logger logger = LoggerFactory.getLogger(MultiShelfSlotNELocConverter.class);

    @Override
    public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm)
        throws NemgrException {
        Integer[] paramList = this.getParamList(format);
        if (paramList.length == 0) {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }

        int multishelfslot = this.getParamIntValue(paramDef, paramList[0], alarm);
        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);

        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(alarm.getNeID(), slotID);

        // An empty subrack name selects the bare number form.
        if (subrackName.isEmpty()) {
            return String.format("%d", slotID);
        }
        return String.format("%s-%d", subrackName, MultiShelfSlotUtil.getSlotID(multishelfslot));
    }

    @Override
    public boolean isShelfConvert() {
        return true;
    }
}
