/*
 * Converts VC4 path instances between an InstancePara and text of the form
 * VC4-subrack/slot/subcard/port:path. One shared object is handed out by getInstance. encode first
 * lets checkPara reject any record whose subrack, slot, port or path ID is -1, then fills the
 * placeholders of the template that getSupport also returns. decode reads the five numbers back
 * with the pattern.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class PktVc4PathIns implements IComIns
{
	private static Logger logger = RunLogger.getRunLogger();
	private static final String instanceName = "VC4-$subrackID$/$slotID$/$subcardID$/$portID$:$VC4$";

	/**
	 * Every field must be plain decimal digits. find() lets the match sit inside longer text, so
	 * anything before "VC4-" is ignored.
	 */
	private static Pattern p = Pattern
			.compile("VC4-(\\d+)/(\\d+)/(\\d+)/(\\d+):(\\d+)");

	private static final String REPLACE_SUBRACKID = "$subrackID$";
	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_SUBCARDID = "$subcardID$";
	private static final String REPLACE_PORTID = "$portID$";
	private static final String REPLACE_VC4 = "$VC4$";

	private static final PktVc4PathIns instance = new PktVc4PathIns();

	public synchronized static PktVc4PathIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		if (-1 == para.subrackID || -1 == para.slotID || -1 == para.portID
				|| -1 == para.nePathID)
		{
			logger.error("PFM | ComPathIns::checkPara | " + para.toString());
			return false;
		}
		return true;
	}

	@Override
	public InstancePara decode(String ins)
	{
		// When the text does not match, this fresh InstancePara comes back with no field set here.
		// Example: "VC4-1/2/0/3:5" gives subrack 1, slot 2, subcard 0, port 3 and path 5.
		InstancePara para = new InstancePara();
		Matcher m = p.matcher(ins);
		if (m.find())
		{
			para.subrackID = Integer.parseInt(m.group(1));
			para.slotID = Integer.parseInt(m.group(2));
			para.subcardID = Integer.parseInt(m.group(3));
			para.portID = Integer.parseInt(m.group(4));
			int pathid = 0;
			if (m.group(5).toUpperCase(Locale.ENGLISH).contains("0X"))
			{
				pathid = Integer.valueOf(m.group(5).substring(2), 16);
			}
			else
			{
				pathid = Integer.parseInt(m.group(5));
			}
			para.nePathID = pathid;
		}
		return para;
	}

	@Override
	public String encode(InstancePara para)
	{
		// An empty string, not null, marks a rejected record. subcardID is not checked, so it is
		// written even when it is -1.
		String result = "";
		if (!checkPara(para))
		{
			return result;
		}
		// The slot placeholder takes the text BoardUtil builds from subrack and slot, not the bare
		// slot number.
		String slotStr = BoardUtil.getSlotStr(para.subrackID, para.slotID);
		result = instanceName.replace(REPLACE_SLOTID, slotStr);
		result = result.replace(REPLACE_SUBRACKID,
				Integer.toString(para.subrackID));
		result = result.replace(REPLACE_SUBCARDID,
				Integer.toString(para.subcardID));
		result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
		result = result.replace(REPLACE_VC4, Integer.toString(para.nePathID));
		return result;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}
}
