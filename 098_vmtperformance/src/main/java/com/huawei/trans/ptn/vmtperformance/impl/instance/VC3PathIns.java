/*
 * Converts VC3 path instances between an InstancePara and text of the form
 * board=…,subcard=…,port=…,vc4path=…,vc3path=…. BoardUtil builds the board text from subrack and
 * slot, and on decode splits it back into both. nePathID carries the VC4 path and ttpId the VC3
 * path. encode writes both in 0x hex, and decode reads either hex or decimal.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class VC3PathIns implements IComIns
{
	private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$,vc4path=$vc4pathID$,vc3path=$vc3pathID$";
	private static final Pattern p = 
			Pattern
			.compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)\\s*,\\s*vc4path=(.*)\\s*,\\s*vc3path=(.*)");

	private static Logger logger = RunLogger.getRunLogger();

	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_SUBCARDID = "$subcardID$";
	private static final String REPLACE_PORTID = "$portID$";
	private static final String REPLACE_VC4PATH = "$vc4pathID$";
	private static final String REPLACE_VC3PATH = "$vc3pathID$";

	private static final VC3PathIns instance = new VC3PathIns();

	public synchronized static VC3PathIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		// subcardID and subrackID are not checked, though both feed the text.
		if (-1 == para.slotID || -1 == para.portID || -1 == para.cptype
				|| -1 == para.nePathID || -1 == para.ttpId)
		{
			logger.error("PFM | SdhPortIns::checkPara | " + para.toString());
			return false;
		}
		return true;
	}

	@Override
	public String encode(InstancePara para)
	{
		String result = "";
		if (!checkPara(para))
		{
			return result;
		}
		String slotStr = BoardUtil.getSlotStr(para.subrackID, para.slotID);
		result = instanceName.replace(REPLACE_SLOTID, slotStr);
		result = result.replace(REPLACE_SUBCARDID,
				Integer.toString(para.subcardID));
		result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
		// %#x adds the 0x prefix, so nePathID 2 becomes "0x2" and ttpId 10 becomes "0xa".
		result = result.replace(REPLACE_VC4PATH,
				String.format("%1$#x", para.nePathID));
		result = result
				.replace(REPLACE_VC3PATH, String.format("%1$#x", para.ttpId));
		return result;
	}

	@Override
	public InstancePara decode(String ins)
	{
		InstancePara para = new InstancePara();
		Matcher m = p.matcher(ins);
		if (m.find())
		{
			para.slotID = BoardUtil.getSlotNoFromNe(m.group(1));
			para.subrackID = BoardUtil.getSubrackIDFromNe(m.group(1));
			para.subcardID = Integer.parseInt(m.group(2));
			para.portID = Integer.parseInt(m.group(3));
			int pathid = 0;
			// The test looks for "0X" anywhere after upper-casing, then drops the first two
			// characters: "0xa" becomes "a" and parses as 10, while "12" parses as decimal 12. The
			// vc4path group is greedy and keeps any spaces before the comma, which makes the parse
			// throw NumberFormatException.
			if (m.group(4).toUpperCase(Locale.ENGLISH).contains("0X"))
			{
				pathid = Integer.valueOf(m.group(4).substring(2), 16);
			}
			else
			{
				pathid = Integer.parseInt(m.group(4));
			}
			para.nePathID = pathid;
			if (m.group(5).toUpperCase(Locale.ENGLISH).contains("0X"))
			{
				pathid = Integer.valueOf(m.group(5).substring(2), 16);
			}
			else
			{
				pathid = Integer.parseInt(m.group(5));
			}
			para.ttpId = pathid;
		}
		return para;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}
}
