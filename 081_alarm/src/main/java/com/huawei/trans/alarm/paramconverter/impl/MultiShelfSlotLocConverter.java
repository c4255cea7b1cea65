/*
 * Turns a packed shelf-and-slot parameter into a board location text. It stores the derived slot
 * in TaskContext, requires a configured board at that slot, then joins the subrack name if there
 * is one, the slot and the board type name. The type name comes from the alarm's cpType, which
 * this class reads but never sets.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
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

        int multishelfslot = getParamIntValue(paramDef, paramList[0], alarm);

        int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);

        TaskContext.setObject("SlotID", slotID);

        // A missing board ends conversion with a NemgrException naming the NE and slot, for
        // example "The board not found:12,35".
        if (TEConfigurationDataMgr.getInstance().getBoard(alarm.getNeID(), slotID) == null) {
            throw new NemgrException("The board not found:" + alarm.getNeID() + "," + slotID);

        }

        String subrackName = TEBoardUtil.getSubrackNameForAlarmFromSlot(alarm.getNeID(), slotID);
		// Without a subrack name the big slot ID is used, as in "35-<type>"; with one, the
		// shelf-local slot from the packed value is used, as in "<subrack>-3-<type>".
		if (subrackName.isEmpty()) {
			return String.format("%d-%s", slotID,
					TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType()));
		} else {
			return String.format("%s-%d-%s", subrackName, MultiShelfSlotUtil.getSlotID(multishelfslot),
					TECircuitPackDescription.getInstance().getTypeName(alarm.getCpType()));
		}

    }

    // 判断是否需要转换机框名称
    @Override
    public boolean isShelfConvert() {
        // Of the converters here, only this one overrides the flag, and it always returns true.
        return true;
    }

}
