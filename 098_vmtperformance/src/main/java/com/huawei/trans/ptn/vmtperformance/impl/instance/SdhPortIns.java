/*
 * Converts SDH port instances between an InstancePara and text of the form
 * board=…,subcard=…,port=…. encode builds the board text from subrack and slot through BoardUtil.
 * decode gets both numbers back from that same text through BoardUtil, so the pair travels as one
 * field.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class SdhPortIns implements IComIns
{
	private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$";

	/**
	 * Spaces are allowed around the commas when reading, though encode writes none. The board part
	 * is greedy and runs up to the comma before "subcard=".
	 */
	private static Pattern p = Pattern
			.compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)");

	private static Logger logger = RunLogger.getRunLogger();

	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_SUBCARDID = "$subcardID$";
	private static final String REPLACE_PORTID = "$portID$";

	private static final SdhPortIns instance = new SdhPortIns();

	public synchronized static SdhPortIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		// subrackID is not checked even though it feeds the board text.
		if (-1 == para.slotID || -1 == para.subcardID || -1 == para.portID)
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
			// The template has no path field, so every decoded port gets both path IDs fixed at 1.
			para.nePathID = 1;
			para.nmPathID = 1;
		}
		return para;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}
}
