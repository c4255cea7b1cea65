/*
 * Converts Cpos port instances between an InstancePara and text of the form Cpos
 * subrack/slot/subcard/port. encode checks the record with checkPara and then fills the four
 * placeholders of the getSupport template. decode splits the text at its slashes and parses each
 * part as an int.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class RSPathIns implements IComIns
{
	private static final String instanceName = "Cpos$subrackID$/$slotID$/$subcardID$/$portID$";

	private static Pattern p = Pattern.compile("Cpos(.*)/(.*)/(.*)/(.*)");

	private static Logger logger = RunLogger.getRunLogger();

	private static final String REPLACE_SUBRACKID = "$subrackID$";
	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_SUBCARDID = "$subcardID$";
	private static final String REPLACE_PORTID = "$portID$";

	private static final MSPathIns instance = new MSPathIns();

	public synchronized static MSPathIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		// cptype must be set even though encode never writes it, while subcardID is not checked.
		if (-1 == para.slotID || -1 == para.portID || -1 == para.cptype
				|| -1 == para.subrackID)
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

		result = instanceName.replace(REPLACE_SUBRACKID,
				Integer.toString(para.subrackID));
		result = result.replace(REPLACE_SLOTID, Integer.toString(para.slotID));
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
			// The groups are greedy (.*), so "Cpos1/2/3/4/5" puts "1/2" in the first group and
			// parseInt throws NumberFormatException. Any part that is not plain digits fails the
			// same way.
			para.subrackID = Integer.parseInt(m.group(1));
			para.slotID = Integer.parseInt(m.group(2));
			para.subcardID = Integer.parseInt(m.group(3));
			para.portID = Integer.parseInt(m.group(4));
		}
		return para;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}

}
