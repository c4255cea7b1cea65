/*
 * Passes a subslot number from a trap parameter through as text, with the value 255 mapped to
 * "-1". If the format yields no parameter numbers, the problem is logged and "" is returned.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubSlot255FDNConverter extends AbstractParamConverter {
	public static final String Label = "SubSlot255FDNConvert_";

	private static final Logger logger = LoggerFactory
			.getLogger(SubSlot255FDNConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int subSlotID = getParamIntValue(paramDef, paramList[0], alarm);
		// 255 is the only value remapped; for example, 255 gives "-1", while 0 stays "0".
		if (subSlotID == 255) {
			return String.valueOf(-1);
		}

		return String.valueOf(subSlotID);
	}
}
