/*
 * Builds a text from a group ID parameter and the alarm's function block type, choosing by type
 * between a bare numeric "FB=" form and a named "<type name>=<id>" form.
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

public class LaserGroup_FDNConverter extends AbstractParamConverter {
	public static final String Label = "LASERGROUP_FDN_";
	private static final Logger logger = LoggerFactory.getLogger(LaserGroup_FDNConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}
		int groupID = getParamIntValue(paramDef, paramList[0], alarm);
		// The alarm must be an AlarmData, or this cast throws ClassCastException.
		int fbType = ((AlarmData) alarm).getFbType();
		if (isNoNameFDNfbType(fbType)) {
			// For a listed type such as 30 with group 2, the result is "FB=30|2||"; any other type
			// is replaced by its name from TEConfigurationDataMgr, giving "<name>=2".
			return String.format("FB=%d|%d||", fbType, groupID);
		} else {
			return String.format("%s=%d",
					TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbType), groupID);
		}
	}

	/**
	 * True only for the six type values listed.
	 */
	private boolean isNoNameFDNfbType(int fbType) {
		return fbType == 131 || fbType == 30 || fbType == 255 || fbType == 132 || fbType == 133 || fbType == 344;
	}
}
