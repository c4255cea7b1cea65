package com.huawei.trans.ptn.vmtperformance.impl.instance;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**  
* <p>Title: ComPktPortIns.java</p>  
*
*/
public class ComPktPortIns implements IComIns
{
    private static final String instanceName = "$portName$";
    /**
     * The optional prefix is greedy and ends on a non-digit, so with more than four numeric parts
     * the last four are taken and group 1 holds the whole number.
     */
    private static Pattern p = Pattern.compile("(?:.*\\D)?(\\d+)/(\\d+)/(\\d+)/(\\d+)");
    private static final String REPLACE_PORTNAME = "$portName$";
    private final static ComPktPortIns instance = new ComPktPortIns();
    
    public static synchronized ComPktPortIns getInstance()
    {
        return instance;
    }
     
    @Override
    public String encode(InstancePara para)
    {
        String result = "";
        // The encoded instance is the stored port name itself; an empty name gives an empty
        // string.
        if (!para.portName.equals(""))
        {
            result = instanceName.replace(REPLACE_PORTNAME, para.portName);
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
            para.subcardID = Integer.parseInt(m.group(3));
            para.portID = Integer.parseInt(m.group(4));
        }
        
        para.nePathID = 1;
        // The whole input is kept as the port name, so encode returns it unchanged.
        para.portName = ins;
        return para;
    }

    @Override
    public String getSupport()
    {
        return instanceName;
    }
}
