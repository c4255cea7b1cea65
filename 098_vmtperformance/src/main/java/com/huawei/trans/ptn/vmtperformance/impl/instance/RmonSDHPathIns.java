/*
 * Converts OTNEthernet path instances between an InstancePara and text of the form OTNEthernet
 * subrack/slot/subcard/port/path. encode needs all five fields to differ from -1 and writes the
 * path in 0x hex. decode accepts that form and also a plain decimal path.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class RmonSDHPathIns implements IComIns
{
	private static final String instanceName = "OTNEthernet$subrackID$/$slotID$/$subcardID$/$portID$/$pathID$";

	private static Logger logger = RunLogger.getRunLogger();

	/**
	 * The last field is hex after a 0x or 0X prefix (group 5), otherwise decimal (group 6);
	 * exactly one of the two groups is set. "…/0x" with no hex digit falls to the decimal branch
	 * and reads path 0, and "…/012" is read as decimal 12.
	 */
	private static final Pattern p = Pattern
			.compile("OTNEthernet(\\d+)/(\\d+)/(\\d++)/(\\d+)/(?:0[xX]([0-9a-fA-F]+)|(\\d+))");

	private static final String REPLACE_SUBRACKID = "$subrackID$";
	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_SUBCARDID = "$subcardID$";
	private static final String REPLACE_PORTID = "$portID$";
	private static final String REPLACE_PATHID = "$pathID$";

	private static final RmonSDHPathIns instance = new RmonSDHPathIns();

	public synchronized static RmonSDHPathIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		// Every field the template writes is checked here, subcardID included.
		if (-1 == para.subrackID || -1 == para.subcardID || -1 == para.slotID
				|| -1 == para.portID || -1 == para.nePathID)
		{
			logger.error("PFM | ComPathIns::checkPara | " + para.toString());
			return false;
		}
		return true;
	}

	@Override
	public InstancePara decode(String ins)
	{
		InstancePara para = new InstancePara();
		Matcher m = p.matcher(ins);
		if (m.find())
		{
			para.subrackID = Integer.parseInt(m.group(1));
			para.slotID = Integer.parseInt(m.group(2));
			para.subcardID = Integer.parseInt(m.group(3));
			para.portID = Integer.parseInt(m.group(4));
			// encode() writes the path ID as hex with a 0x prefix, so a path of 16 encodes to
			// "0x10"; read it as hex when the prefix is present, else as decimal.
			para.nePathID = m.group(5) != null ? Integer.parseInt(m.group(5), 16)
					: Integer.parseInt(m.group(6));
		}
		return para;
	}

	@Override
	public String encode(InstancePara para)
	{
		// An empty string marks a rejected record.
		String result = "";
		if (!checkPara(para))
		{
			return result;
		}
		result = instanceName.replace(REPLACE_SLOTID,
				Integer.toString(para.slotID));
		result = result.replace(REPLACE_SUBRACKID,
				Integer.toString(para.subrackID));
		result = result.replace(REPLACE_SUBCARDID,
				Integer.toString(para.subcardID));
		result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
		result = result.replace(REPLACE_PATHID,
				String.format("%1$#x", para.nePathID));

		return result;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}
}
