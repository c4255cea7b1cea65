/*
 * Converts between "VC12-<subrack>/<slot>/<subcard>/<port>:<VC4>:<VC12>" strings and InstancePara
 * for a VC12 path on a packet port. The VC4 number is carried in nePathID and the VC12 number in
 * ttpId. encode validates the fields and then fills each placeholder. decode reads all six numbers
 * from the digit-only pattern.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class PktVc12PathIns implements IComIns
{

	private static Logger logger = RunLogger.getRunLogger();
    private static final String instanceName = "VC12-$subrackID$/$slotID$/$subcardID$/$portID$:$VC4$:$VC12$";
    private static Pattern p = Pattern.compile("VC12-(\\d+)/(\\d+)/(\\d+)/(\\d+):(\\d+):(\\d+)");
    private static final String REPLACE_SUBRACKID = "$subrackID$";
    private static final String REPLACE_SLOTID = "$slotID$";
    private static final String REPLACE_SUBCARDID = "$subcardID$";
    private static final String REPLACE_PORTID = "$portID$";
    private static final String REPLACE_VC4 = "$VC4$";
    private static final String REPLACE_VC12 = "$VC12$";
    private final static PktVc12PathIns instance = new PktVc12PathIns();
    
    public synchronized static  PktVc12PathIns getInstance()
    {
        return instance;
    }
    
    /**
     * Logs the whole para and returns false when subrack, slot, port, nePathID or ttpId is -1;
     * subcardID is not checked.
     */
    private static boolean checkPara(InstancePara para)
    {               
        if (para.subrackID == -1 ||
            para.slotID == -1 ||
            para.portID == -1 ||
            para.nePathID == -1 ||
            para.ttpId == -1)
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
        // For example, "VC12-1/3/0/2:4:17" gives subrack 1, slot 3, subcard 0, port 2, nePathID 4
        // and ttpId 17. A string that does not match leaves every field at its default.
        if (m.find())
        {
        	para.subrackID = Integer.parseInt(m.group(1));   
        	para.slotID = Integer.parseInt(m.group(2));
        	para.subcardID = Integer.parseInt(m.group(3)); 
        	para.portID = Integer.parseInt(m.group(4)); 
        	int pathid = 0;
            if (m.group(4).toUpperCase(Locale.ENGLISH).contains("0X"))
            {
                pathid = Integer.valueOf(m.group(5).substring(2), 16);
            }   
            else
            {
                pathid = Integer.parseInt(m.group(5));
            } 
            para.nePathID = pathid;
            para.ttpId = Integer.parseInt(m.group(6)); 
        }
        return para;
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
        // The slot placeholder is filled from BoardUtil.getSlotStr, which also receives the
        // subrack, while the subrack placeholder gets the plain decimal subrack.
        result = instanceName.replace(REPLACE_SLOTID, slotStr);
        result = result.replace(REPLACE_SUBRACKID, Integer.toString(para.subrackID));
        result = result.replace(REPLACE_SUBCARDID, Integer.toString(para.subcardID));
        result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
        // VC4 is written from nePathID and VC12 from ttpId, both as decimals, so nePathID 4 and
        // ttpId 17 make the string end in ":4:17".
        result = result.replace(REPLACE_VC4, Integer.toString(para.nePathID));
        result = result.replace(REPLACE_VC12, Integer.toString(para.ttpId));
        return result;
    }

    @Override
    public String getSupport()
    {       
        return instanceName;
    }

   
}
