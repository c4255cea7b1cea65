/*
 * Turns one alarm parameter into a location text "<name>:<id>", taking the name from the
 * ATTR_TTP_NAME dynamic attribute of a transport port built from the alarm's NE ID, the slot in
 * its FDN and the parameter value.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.nglct.util.fdn.FDNUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EFI_LOCConverter extends AbstractParamConverter {
	public static final String Label = "EFI_LOC_";
	private static final Logger logger = LoggerFactory.getLogger(EFI_LOCConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int efiID = getParamIntValue(paramDef, paramList[0], alarm);

		int neID = alarm.getNeID();
		int slotID = FDNUtil.getSlotID(alarm.getAEFDN());
		// The parameter value serves as the port's TTP ID and is also printed after the colon.
		int ttpID = efiID; 

		TETransPort transPort = new TETransPort(neID, 0, slotID, 255, ttpID);
		Result<String> result = transPort.getDynamicAttr("ATTR_TTP_NAME");

		// A failed lookup, a null name or an empty name all fall back to "CSK", so a value of 5
		// then gives "CSK:5"; a name "P" gives "P:5".
		if (result.isSucess() && result.getResultObj() != null && !result.getResultObj().isEmpty()) {
			return String.format("%s:%d", result.getResultObj(), efiID);
		}
		return String.format("%s:%d", "CSK", efiID);
	}
}
