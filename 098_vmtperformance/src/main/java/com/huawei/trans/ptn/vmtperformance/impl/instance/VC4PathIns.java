/*
 * Converts VC4 path instances between an InstancePara and text of the form
 * slot-boardType-port(PORT-port):VC4:vc4. encode needs slot, port, cptype and nePathID set, looks
 * up the board type name for neID and cptype, and writes every number in decimal. decode reads
 * slot, port and the VC4 ID, and does not fill cptype or neID.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class VC4PathIns implements IComIns
{
	private static final String instanceName = "$slotID$-$boardType$-$portID$(PORT-$portID$):VC4:$Vc4ID$";

	private static Pattern p = Pattern
			.compile("(.*)-(.*)-(.*)\\(PORT-(.*)\\):VC4:(.*)");

	private static Logger logger = RunLogger.getRunLogger();

	private static final String REPLACE_SLOTID = "$slotID$";
	private static final String REPLACE_BOARDTYPE = "$boardType$";
	private static final String REPLACE_PORTID = "$portID$";
	private static final String REPLACE_VC4ID = "$Vc4ID$";

	private static final VC4PathIns instance = new VC4PathIns();

	public synchronized static VC4PathIns getInstance()
	{
		return instance;
	}

	private static boolean checkPara(InstancePara para)
	{
		if (-1 == para.slotID || -1 == para.portID || -1 == para.cptype
				|| -1 == para.nePathID)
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
		
		String boardTypeName = TEConfigurationDataMgr.getInstance()
				.getBoardTypeName(para.neID, para.cptype);

		result = instanceName.replace(REPLACE_SLOTID,
				Integer.toString(para.slotID));
		result = result.replace(REPLACE_BOARDTYPE, boardTypeName);
		// This one call replaces both port placeholders, since String.replace swaps every
		// occurrence.
		result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
		result = result.replace(REPLACE_VC4ID, Integer.toString(para.nePathID));
		return result;
	}

	@Override
	public InstancePara decode(String ins)
	{
		InstancePara para = new InstancePara();
		Matcher m = p.matcher(ins);
		if (m.find())
		{
			// Example: "3-XYZ-1(PORT-1):VC4:2" gives slot 3, port 1 and nePathID 2, which is
			// copied to nmPathID. The board type and the port inside the parentheses are matched
			// but not used.
			para.slotID = Integer.parseInt(m.group(1));
			para.portID = Integer.parseInt(m.group(3));
			para.nePathID = Integer.parseInt(m.group(5));
			para.nmPathID = para.nePathID;
		}
		return para;
	}

	@Override
	public String getSupport()
	{
		return instanceName;
	}

}
