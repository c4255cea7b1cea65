/*
 * Builds a location text from three alarm parameters: node ID, interface index and remote node,
 * with the index shown in hexadecimal.
 */
package com.huawei.trans.alarm.paramconverter.impl;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsonOspfNBLocConvertor extends AbstractParamConverter {
	public static final String Label = "ASON_OSPF_LOC_";
	private static final Logger logger = LoggerFactory.getLogger(AsonOspfNBLocConvertor.class);

	@Override
	public String convert(String format, List<TrapDescItemParam> paramDef, AEData alarm) throws NemgrException {
		Integer[] paramList = this.getParamList(format);
		// An empty index list yields "" after an error log; at least three indexes are needed for
		// the reads below.
		if (paramList.length == 0) {
			logger.error(String.format("Wrong fromat for param: %s", format));
			return "";
		}

		String nodeID = getParamStringValue(paramDef, paramList[0], alarm);
		String index = getParamStringValue(paramDef, paramList[1], alarm);
		// The index must be decimal text within int range, or parseInt throws
		// NumberFormatException; "26" becomes "1a", printed as "Interface Index=0x1a", and "-1"
		// gives "ffffffff" from its two's-complement form.
		String hexIndex = Integer.toHexString(Integer.parseInt(index));
		String remoteNode = getParamStringValue(paramDef, paramList[2], alarm);

		StringBuffer buf = new StringBuffer();
		buf.append("Node=").append(nodeID).append(",").append("Interface Index=0x").append(hexIndex).append(",")
				.append("Remote Node=").append(remoteNode);

		return buf.toString();
	}

}
