/*
 * Resolves a readable port name for an alarm from the port ID in the trap and the slot ID already
 * held in TaskContext. It also stores "PortID" there for later converters. A badly formed format
 * is logged and gives "".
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

public class PortParamLocConverter extends AbstractParamConverter {
	public static final String Label = "OTNPORT_LOC_";
	private static final Logger logger = LoggerFactory
			.getLogger(PortParamLocConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int portID = getParamIntValue(paramDef, paramList[0], alarm);
		TaskContext.setObject("PortID", portID);

		// SlotID is not set here, so it must already be in TaskContext before this converter runs.
		Integer slotID = (Integer) TaskContext.getObject("SlotID");
		String result = TEConfigurationDataMgr.getInstance().getPortName(
				alarm.getNeID(), slotID, portID);
		// Only ports above 50 have an "UNKNOWN" name part rewritten, offset by 50. For example,
		// port 53 turns "UNKNOWN" into "V_SDH-3".
		if (result.indexOf("UNKNOWN") >= 0 && portID > 50) {// 端口号大于50时使用V_SDH名称
			result = result.replaceAll("UNKNOWN", "V_SDH-" + (portID - 50));
		}

		return result;
	}
}
