/*
 * Converts a trap parameter holding a combined slot ID into "<relative shelf ID>-<board name>".
 * Both parts are taken from TEBoardUtil, using the alarm's NE for the board name. A badly formed
 * format is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SlotParamConverter extends AbstractParamConverter {
	public static final String Label = "Slot_";
	private static final Logger logger = LoggerFactory
			.getLogger(SlotParamConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}
		// The same combined slot ID feeds both lookups. The shelf part is written with %d and the
		// board name with %s, so a result looks like "1-" followed by the board name.
		int bigSlotID = getParamIntValue(paramDef, paramList[0], alarm);
		return String.format("%d-%s", TEBoardUtil.getRelativeShelfID(bigSlotID), 
				TEBoardUtil.getShelfBoardName(alarm.getNeID(), bigSlotID));
	}

}
