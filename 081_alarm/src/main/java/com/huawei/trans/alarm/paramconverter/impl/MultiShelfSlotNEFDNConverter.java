/*
 * Performs the same steps as MultiShelfSlotFDNConverter: it decodes a packed shelf-and-slot
 * parameter into "FR=<shelf>,S=<slot>", stores the derived slot in TaskContext under "SlotID" and
 * sets the alarm's cpType from the board type at that slot.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MultiShelfSlotNEFDNConverter extends AbstractParamConverter {
	public static final String Label = "MULTISHELF_NEFDN_";
	private static final Logger logger = LoggerFactory.getLogger(MultiShelfSlotNEFDNConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		// An empty index list logs an error and returns "" before TaskContext or the alarm is
		// touched.
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int multishelfslot = getParamIntValue(paramDef, paramList[0], alarm);

		int slotID = MultiShelfSlotUtil.getNMBigSlotID(multishelfslot);

		TaskContext.setObject("SlotID", slotID);

		int cpType = TEConfigurationDataMgr.getInstance().getBoardType(alarm.getNeID(), slotID);

		// The alarm passed in is changed here, so the cpType set now is what later readers of that
		// alarm see.
		alarm.setCpType(cpType);

		return String.format("FR=%d,S=%d", MultiShelfSlotUtil.getShelfID(multishelfslot),
				MultiShelfSlotUtil.getSlotID(multishelfslot));
	}

}
