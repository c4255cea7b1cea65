/*
 * Produces the display location of a path, in the same way as the FDN path converter but with ":"
 * in place of "=". The port domain comes from "PortDomain" in TaskContext and defaults to 3. In
 * domain 3, IDs that isBigPathID accepts return the OTN path manager's text bare, and other IDs
 * return "<function block type name>:<pathID>". Any other domain returns "VC4:<pathID>".
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.qat.TETransQatUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SDHPATH_LocConverter extends AbstractParamConverter {
	public static final String Label = "SDHPATH_LOC_";
	private static final Logger logger = LoggerFactory
			.getLogger(SDHPATH_LocConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int pathID = getParamIntValue(paramDef, paramList[0], alarm);

		// The default of 3 sends the conversion down the OTN branch whenever no earlier converter
		// has stored a port domain.
		int portDomain = 3;

		Object obj = TaskContext.getObject("PortDomain");
		if (obj != null) {
			portDomain = (Integer) obj;
		}

		if (portDomain == 3) {// OTN业务
			if(TETransQatUtil.isBigPathID(pathID)){
				// Unlike the FDN form, no "PATH=" prefix is added; the manager's text is returned
				// as it is.
				return String.format("%s",TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
			}
			// The alarm is cast to AlarmData to read its function block type, so a different
			// AEData subtype here throws ClassCastException.
			return String.format("%s:%d", TEConfigurationDataMgr.getInstance()
					.getFunBlockTypeName(((AlarmData) alarm).getFbType()), pathID);
		} else {// SDH业务
			// For example, a non-OTN domain with path 12 gives "VC4:12".
			return "VC4:" + pathID;
		}
	}
}
