/*
 * Converts between "slot-shelf<subrack>/<slot>" strings and InstancePara for a packet board
 * through a shared singleton. Both numbers are written and read as plain decimals, so
 * "slot-shelf2/5" decodes to subrack 2, slot 5 and encodes back to the same string.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ComPktBoardIns implements IComIns
{

    private static final String instanceName = "slot-shelf$subrackID$/$slotID$";
    private static Pattern p = Pattern.compile("slot-shelf(\\d+)/(\\d+)");
    private static final String REPLACE_SUBRACKID = "$subrackID$";
    private static final String REPLACE_SLOTID = "$slotID$";
    private final static ComPktBoardIns instance = new ComPktBoardIns();
    public synchronized static  ComPktBoardIns getInstance()
    {
        return instance;
    }

    @Override
    public String encode(InstancePara para)
    {
        String result = "";      
        // Only slotID is checked, so an unset subrackID is written as "-1".
        if (para.slotID != -1)
        {
        	result = instanceName.replace(REPLACE_SLOTID, Integer.toString(para.slotID));
        	result = result.replace(REPLACE_SUBRACKID, Integer.toString(para.subrackID));
        }
        return result;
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
        }  
        // Port and both path IDs are set to 1 whether or not the pattern matched.
        para.nePathID = 1;
        para.nmPathID = 1;
        para.portID = 1;
        return para;
    }

    @Override
    public String getSupport()
    {      
        return instanceName;
    }

   
}
