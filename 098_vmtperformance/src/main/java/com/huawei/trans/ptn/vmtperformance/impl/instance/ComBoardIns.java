/*
 * Converts between "board=<slot>" instance strings and InstancePara for a whole board, through one
 * shared singleton. encode builds the slot text with BoardUtil.getSlotStr from subrack and slot.
 * decode passes the captured text to BoardUtil to recover the slot and subrack numbers.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**  
* <p>Title: ComBoardIns.java</p>  
*/

public class ComBoardIns implements IComIns
{

    private static final String instanceName = "board=$slotID$";
    private static Pattern p = Pattern.compile("board=(.*)");
    private static final String REPLACE_SLOTID = "$slotID$";
    private final static ComBoardIns instance = new ComBoardIns();
    
    public synchronized static  ComBoardIns getInstance()
    {
        return instance;
    }    

    @Override
    public String encode(InstancePara para)
    {
        String result = "";        
        String slotStr = BoardUtil.getSlotStr(para.subrackID, para.slotID);
        // Only slotID gates the output: a slot of -1 yields the empty string, even though slotStr
        // has already been built.
        if (para.slotID != -1)
        {
            result = instanceName.replace(REPLACE_SLOTID, slotStr);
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
            para.slotID = BoardUtil.getSlotNoFromNe(m.group(1));
            para.subrackID = BoardUtil.getSubrackIDFromNe(m.group(1));
        } 
        // Port and both path IDs are set to 1 whether or not the pattern matched; on no match,
        // slot and subrack stay -1.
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
