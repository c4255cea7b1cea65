/*
 * Builds an FDN fragment for a VC3 path inside a VC4. The VC3 ID comes from the parameter that the
 * format names, and the VC4 ID from the parameter numbered one below it. An empty parameter list
 * is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC3PATH_FDNConverter extends AbstractParamConverter {
	private static final Logger logger = LoggerFactory
			.getLogger(SDHVC3PATH_FDNConverter.class);
	public static final String Label = "SDHVC3PATH_FDN_";

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int vc3PathID = getParamIntValue(paramDef, paramList[0], alarm);
		// The VC4 value is taken from the parameter just before VC3, so the trap must carry VC4
		// immediately ahead of VC3.
		int vc4PathID = getParamIntValue(paramDef, paramList[0] - 1, alarm);

		String vc4Location = String.format("VC4=%d", vc4PathID);
		String vc3Location = String.format("VC3=%d", vc3PathID);
		
		StringBuffer location = new StringBuffer();

		// For example, VC4 1 and VC3 3 give "VC4=1,VC3=3".
		location.append(vc4Location).append(",").append(vc3Location);

		return location.toString();
	}
}
