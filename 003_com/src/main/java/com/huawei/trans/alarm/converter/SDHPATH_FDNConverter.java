/*
 * Formats the path segment of an alarm FDN, using the port domain that an earlier port converter
 * stored in TaskContext. Domain 3 (OTN) gives either a "PATH=" form from the OTN path manager, for
 * IDs that isBigPathID accepts, or "<function block type name>=<pathID>". Any other domain gives
 * "VC4=<pathID>". A badly formed format is logged and gives "".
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

public class SDHPATH_FDNConverter extends AbstractParamConverter {
	private static final Logger logger = LoggerFactory
			.getLogger(SDHPATH_FDNConverter.class);
	public static final String Label = "SDHPATH_FDN_";

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int pathID = getParamIntValue(paramDef, paramList[0], alarm);

		// Domain 3 is assumed when no port converter has stored "PortDomain" in this task.
		int portDomain = 3;

		Object obj = TaskContext.getObject("PortDomain");
		if (obj != null) {
			portDomain = (Integer) obj;
		}

		if (portDomain == 3) {// OTN业务
			if(TETransQatUtil.isBigPathID(pathID)){
				return String.format("PATH=%s",TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
			}
			// The alarm must be an AlarmData here, since the function block type is read through
			// that cast; otherwise the cast throws ClassCastException.
			return String.format("%s=%d", TEConfigurationDataMgr.getInstance()
					.getFunBlockTypeName(((AlarmData) alarm).getFbType()), pathID);
		} else {// SDH业务
			// For a non-OTN domain, path 7 gives "VC4=7".
			return String.format("VC4=" + pathID);
		}
	}
}
