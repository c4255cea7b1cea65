/*
 * Converts between "Cpos<subrack>/<slot>/<subcard>/<port>" strings and InstancePara, with all four
 * numbers as plain decimals. encode validates first and returns the empty string on failure.
 * decode fills the four IDs, so "Cpos1/3/0/2" gives subrack 1, slot 3, subcard 0 and port 2.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

import com.huawei.vmf.qat.common.log.RunLogger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;

public class MSPathIns implements IComIns
{

    private static final String instanceName = "Cpos$subrackID$/$slotID$/$subcardID$/$portID$";
    /**
     * The groups accept any text, so a part that is not a number makes decode throw
     * NumberFormatException from Integer.parseInt.
     */
    private static Pattern p = Pattern.compile("Cpos(.*)/(.*)/(.*)/(.*)");
    private static Logger logger = RunLogger.getRunLogger();
    private static final String REPLACE_SUBRACKID = "$subrackID$";
    private static final String REPLACE_SLOTID = "$slotID$";
    private static final String REPLACE_SUBCARDID = "$subcardID$";
    private static final String REPLACE_PORTID = "$portID$";
    private static final MSPathIns instance = new MSPathIns();
    
    public synchronized static  MSPathIns getInstance()
    {
        return instance;
    }
    
    private static boolean checkPara(InstancePara para)
    {               
        // The caller must set cptype before encode, even though it is not written into the string.
        // decode never sets cptype, so a freshly decoded para fails this check; subcardID is not
        // checked at all.
        if (para.slotID == -1 ||            
            para.portID == -1 ||
            para.cptype == -1 ||
            para.subrackID == -1)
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
        // Subrack and slot are written directly as decimals, not through BoardUtil, which matches
        // how decode parses them.
        result = instanceName.replace(REPLACE_SUBRACKID, Integer.toString(para.subrackID));
        result = result.replace(REPLACE_SLOTID, Integer.toString(para.slotID));
        result = result.replace(REPLACE_SUBCARDID, Integer.toString(para.subcardID));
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
