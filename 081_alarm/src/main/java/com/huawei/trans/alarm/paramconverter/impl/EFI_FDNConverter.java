/*
 * Builds a fixed-template text from one alarm parameter, placing into it the function block type
 * looked up for the name "CSK" and the parameter value.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EFI_FDNConverter extends AbstractParamConverter {
	public static final String Label = "EFI_FDN_";
	private static final Logger logger = LoggerFactory.getLogger(EFI_FDNConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		// An empty index list logs an error and returns "".
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		// Only the first index is used; with a looked-up type t and a value of 4, the result is
		// "PP=0||65535|,FB=t|4||".
		int efiID = getParamIntValue(paramDef, paramList[0], alarm);
		return String.format("PP=0||65535|,FB=%d|%d||",
				TEFuncBlockDescription.getInstance().getFBTypeByName("CSK"), efiID);

	}

}
