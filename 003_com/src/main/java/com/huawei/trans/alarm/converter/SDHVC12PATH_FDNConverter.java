/*
 * Builds an FDN fragment for a VC12 path inside a VC4. The VC12 ID comes from the parameter that
 * the format names, and the VC4 ID comes from the parameter numbered one below it. A format that
 * yields no parameter numbers is logged and gives "".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHVC12PATH_FDNConverter extends AbstractParamConverter {
	private static final Logger logger = LoggerFactory
			.getLogger(SDHVC12PATH_FDNConverter.class);
	public static final String Label = "SDHVC12PATH_FDN_";

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int vc12PathID = getParamIntValue(paramDef, paramList[0], alarm);
		// The VC4 value is always taken from the parameter just before the VC12 parameter, so the
		// trap must list VC4 immediately ahead of VC12.
		int vc4PathID = getParamIntValue(paramDef, paramList[0] - 1, alarm);

		String vc4Location = String.format("VC4=%d", vc4PathID);
		String vc12Location = String.format("VC12=%d", vc12PathID);

		StringBuffer location = new StringBuffer();
		
		// For example, VC4 2 and VC12 17 give "VC4=2,VC12=17".
		location.append(vc4Location).append(",").append(vc12Location);
		return location.toString();
	}

}
