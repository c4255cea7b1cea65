/*
 * Produces the "-<subboard name>" suffix of an alarm location. It combines the subslot from the
 * trap with the slot ID that an earlier converter put in TaskContext. A valid subslot is also
 * stored as "SubSlotID" for later converters. A badly formed format is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * -$PhysicalSubBoard$
 */
public class SubSlotLocConverter extends AbstractParamConverter {
	public static final String Label = "SUBSLOT_LOC_";

	private static final Logger logger = LoggerFactory
			.getLogger(SubSlotLocConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int subSlotID = getParamIntValue(paramDef, paramList[0], alarm);
		// Subslot 255 gives an empty suffix, and in that case SubSlotID is not stored in
		// TaskContext.
		if (subSlotID == 255) {
			return "";
		}

		// SlotID must already be in TaskContext, because it is unboxed with intValue() below.
		Integer slotID = (Integer) TaskContext.getObject("SlotID");

		TaskContext.setObject("SubSlotID", subSlotID);

		// The leading "-" lets this suffix be appended directly after the slot location text.
		return "-"
				+ TEConfigurationDataMgr.getInstance().getSubBoardName(
						alarm.getNeID(), slotID.intValue(), subSlotID);
	}
}
