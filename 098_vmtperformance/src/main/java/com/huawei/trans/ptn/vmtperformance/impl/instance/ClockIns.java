/*
 * Maps a single fixed "sys-clock" instance string to and from InstancePara through a shared
 * singleton. encode ignores its argument and always returns that name. decode ignores its input
 * and returns slot 0, with port, nePathID and nmPathID set to 1.
 */
package com.huawei.trans.ptn.vmtperformance.impl.instance;

/**  
* <p>Title: ClockIns.java</p>     
*/
public class ClockIns implements IComIns
{

    private static final String instanceName = "sys-clock";
    private final static ClockIns instance = new ClockIns();
    
    public synchronized static  ClockIns getInstance()
    {
        return instance;
    }    

    @Override
    public InstancePara decode(String ins)
    {
        InstancePara result = new InstancePara();     
        
        result.slotID = 0;
        result.nePathID = 1;
        result.nmPathID = 1;
        result.portID = 1;
        return result;
    }
     
    @Override
    public String encode(InstancePara para)
    {
        String result = instanceName; 
        return result;
    }

    @Override
    public String getSupport()
    {      
        return instanceName;
    }

   
}
