/*
 * Converts between "board=...,subcard=...,port=...,group=..." strings and InstancePara for a port
 * group. encode validates the fields, builds the slot text through BoardUtil and writes nePathID
 * into the group field. decode parses the digits and copies the group number into groupID,
 * nePathID and nmPathID, so the path ID round-trips through the group field.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class ComPortIns implements IComIns
{

    private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$,group=$groupID$";
    /**
     * Group 1 is greedy and stops at the last ",subcard=" field. Subcard, port and group must be
     * digits; on a string that does not match, decode returns a para with every field at its
     * default.
     */
    private static Pattern p = Pattern.compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)\\s*,\\s*group=(\\d+)");
    
    private static Logger logger = RunLogger.getRunLogger();

    private static final String REPLACE_SLOTID = "$slotID$";
    private static final String REPLACE_SUBCARDID = "$subcardID$";
    private static final String REPLACE_PORTID = "$portID$";
    private static final String REPLACE_GROUPID = "$groupID$";   
    private final static ComPortIns instance = new ComPortIns();

    public static synchronized ComPortIns getInstance()
    {
        return instance;
    }
    
    /**
     * Logs the whole para and returns false when any checked field is -1, which makes encode
     * return the empty string.
     */
    private static boolean checkPara(InstancePara para)
    {               
        // Subrack is not checked here; nePathID is checked as well as groupID, since encode
        // writes nePathID to the group field.
        if (para.slotID == -1 ||
            para.subcardID == -1 ||
            para.portID == -1 ||
            para.groupID == -1 ||
            para.nePathID == -1  )
        {
            logger.error("PFM | ComPortIns::checkPara | " + para.toString());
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
        result = result.replace(REPLACE_SUBCARDID, Integer.toString(para.subcardID));
        result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
        // The group placeholder takes nePathID, not groupID, so nePathID 3 with groupID 1 encodes
        // as "group=3".
        result = result.replace(REPLACE_GROUPID, Integer.toString(para.nePathID));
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
            // The one group number feeds three fields, so "group=4" sets groupID, nePathID and
            // nmPathID all to 4.
            para.groupID = Integer.parseInt(m.group(4)); 
            para.nePathID = Integer.parseInt(m.group(4)); 
            para.nmPathID = Integer.parseInt(m.group(4)); 
        } 
        return para;
    }

    @Override
    public String getSupport()
    {        
        return instanceName;
    }
}
