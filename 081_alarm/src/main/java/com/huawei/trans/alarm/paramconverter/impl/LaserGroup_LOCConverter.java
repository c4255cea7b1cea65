/*
 * Builds "<function block type name>:<group>" from a group ID parameter and the alarm's function
 * block type, with one group value remapped.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LaserGroup_LOCConverter extends AbstractParamConverter {
	public static final String Label = "LASERGROUP_LOC_";
	private static final Logger logger = LoggerFactory.getLogger(LaserGroup_LOCConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}
		int groupID = getParamIntValue(paramDef, paramList[0], alarm);

		// Group ID 0x310A is printed as 1; every other value is printed as read, so 7 gives
		// "<name>:7".
		if (groupID == 0x310A) {
			groupID = 1;
		}

		// The alarm is cast to AlarmData to read its type, so any other AEData subtype fails with
		// ClassCastException.
		return String.format("%s:%d",
				TEConfigurationDataMgr.getInstance().getFunBlockTypeName(((AlarmData) alarm).getFbType()), groupID);
	}

}
