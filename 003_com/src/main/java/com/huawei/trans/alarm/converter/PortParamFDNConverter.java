/*
 * Builds the port part of an alarm's FDN in the form "LP|PP=<domain>||<port>|". The port ID comes
 * from the trap parameter that the format names. The port ID and the resolved port domain are both
 * stored in TaskContext, where later converters in the same task (such as the path converters)
 * read "PortDomain". Addible port records for the alarm's board type are tried first. Otherwise
 * the installed port type decides the domain, and the port number decides LP versus PP.
 */
package com.huawei.trans.alarm.converter;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEPortDescription;
import com.huawei.nglct.nelist.model.circuitpack.TECPAddiblePortRecord;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortParamFDNConverter extends AbstractParamConverter {
	public static final String Label = "OTNPORT_FDN_";
	private static final Logger logger = LoggerFactory
			.getLogger(PortParamFDNConverter.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef,
			AEData alarm) throws NemgrException {

		// A format that yields no parameter numbers is logged and gives "".
		Integer[] paramList = getParamList(format);
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		int portID = getParamIntValue(paramDef, paramList[0], alarm);
		TaskContext.setObject("PortID", portID);

		// Only the first matching addible port record is used. Here LP or PP follows the record's
		// virtual flag, not the port number.
		List<TECPAddiblePortRecord> addPortList = TECircuitPackDescription
				.getInstance().getAddibleCPPort(alarm.getCpType(), portID);
		if (addPortList != null && !addPortList.isEmpty()) {
			TECPAddiblePortRecord addPort = addPortList.get(0);

			TaskContext.setObject("PortDomain", TEPortDescription.getInstance()
					.getPortDomain(addPort.portType));

			// Boards with this special attribute always report domain 3 in the string, although
			// TaskContext still holds the domain looked up from the port type.
			if (TESpecialAttrMgr.getInstance().isCPSupportByType(alarm.getCpType(),
					"TE_FUNC_CFG_OSN98_EOOCFG",
					"DYNPORT_MAYBE_GEPORT")) {
				return String
						.format("%s=%d||%d|",
								addPort.isVirtualPort() ? "LP" : "PP",
								3, portID);
			} else {
				return String.format("%s=%d||%d|",
						addPort.isVirtualPort() ? "LP" : "PP", TEPortDescription
								.getInstance().getPortDomain(addPort.portType),
						portID);
			}
		}

		Result<Integer> result = TECircuitPackDescription.getInstance()
				.getInstallPortType(alarm.getCpType(), portID);
		// Domain 3 is the fallback when the installed port type can't be resolved. With that
		// fallback, port 5 gives "PP=3||5|".
		int portDomain = 3;
		if (result.isSucess()) {
			portDomain = TEPortDescription.getInstance().getPortDomain(
					result.getResultObj());
		}
		TaskContext.setObject("PortDomain", portDomain);

		// Ports above 50 are labelled LP. For example, port 52 with domain 3 gives "LP=3||52|".
		String temp = portID > 50 ? "LP" : "PP";
		return String.format("%s=%d||%d|", temp, portDomain, portID);

	}
}
