/*
 * Converts between "board=...,subcard=...,port=...,path=..." strings and InstancePara for a path
 * on a port. encode validates the fields first, then fills each placeholder, writing the path in
 * hex. decode reverses this and accepts the path either in hex with a 0x prefix or in decimal.
 * Slot text goes through BoardUtil in both directions.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.trans.ptn.vmtperformance.impl.common.BoardUtil;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

/**  
* <p>Title: ComPathIns.java</p>  
*/

public class ComPathIns implements IComIns
{

    private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$,path=$pathID$";
    private static Logger logger = RunLogger.getRunLogger();
    /**
     * Group 1 is greedy but must be followed by ",subcard=", so it runs up to the last such field.
     * Subcard and port must be digits, while the path group takes the rest of the string.
     */
    private final static Pattern p = Pattern.compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)\\s*,\\s*path=(.*)");
    private static final String REPLACE_SLOTID = "$slotID$";
    private static final String REPLACE_SUBCARDID = "$subcardID$";
    private static final String REPLACE_PORTID = "$portID$";
    private static final String REPLACE_PATHID = "$pathID$";
    private final static ComPathIns instance = new ComPathIns();
    
    public synchronized static  ComPathIns getInstance()
    {
        return instance;
    }
    
    /**
     * Logs the whole para and returns false if subrack, slot, port or nePathID is -1; subcardID is
     * not checked.
     */
    private static boolean checkPara(InstancePara para)
    {               
        if (para.subrackID == -1 ||
            para.slotID == -1 ||
            para.portID == -1 ||
            para.nePathID == -1)
        {
            logger.error("PFM | ComPathIns::checkPara | " + para.toString());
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
        // "%1$#x" writes lowercase hex with a 0x prefix, so nePathID 31 gives "0x1f", which decode
        // reads back as 31.
        result = result.replace(REPLACE_PATHID, String.format("%1$#x", para.nePathID));
        return result;
    }
             
    @Override
    public InstancePara decode(String ins)
    {      
        InstancePara para = new InstancePara();
        Matcher m = p.matcher(ins);         
        if (m.find())
        {
            int pathid = 0;
            para.slotID = BoardUtil.getSlotNoFromNe(m.group(1));     
            para.subrackID = BoardUtil.getSubrackIDFromNe(m.group(1)); 
            para.subcardID = Integer.parseInt(m.group(2)); 
            para.portID = Integer.parseInt(m.group(3)); 
            // Upper-casing with a fixed English locale lets both "0x" and "0X" match, and
            // substring(2) drops those two characters, so "0x1f" parses as hex to 31. Anything
            // else is read as decimal.
            if (m.group(4).toUpperCase(Locale.ENGLISH).contains("0X"))
            {
                pathid = Integer.valueOf(m.group(4).substring(2), 16);
            }   
            else
            {
                pathid = Integer.parseInt(m.group(4));
            } 
            para.nePathID = pathid;            
        }  
        return para;
    }

    @Override
    public String getSupport()
    {       
        return instanceName;
    }

   
}
