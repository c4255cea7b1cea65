/*
 * Shared per-network-element record of an MML send run: a string status and an integer error code,
 * each keyed by NE id. The sending task writes both through the instance from getInstance, and the
 * status query reads them back.
 */
package com.huawei.nglct.nemmlconfig;

import java.util.HashMap;
import java.util.Map;

public class NeMmlConfigSendFlag
{
    private static NeMmlConfigSendFlag instance = null;
    
    private Map<Integer, String> send_flag;
    
    private Map<Integer, Integer> teErrorCode;
    
    public NeMmlConfigSendFlag()
    {
    	send_flag = new HashMap<Integer, String>();
    	teErrorCode = new HashMap<Integer, Integer>();
    }
    
    /**
     * Creates the shared instance on first use; synchronized so concurrent first calls get one
     * object.
     */
    public static synchronized NeMmlConfigSendFlag getInstance()
    {
        if (null == instance)
        {
            instance = new NeMmlConfigSendFlag();
        }
        return instance;
    }
    
    public void addNeid(int neid)
    {
        send_flag.put(neid, "-1");
    }
    
    public void addNeidErrorCode(int neid)
    {
    	teErrorCode.put(neid, -1);
    }
    
    public void setSendStatus(int neid,String value)
    {
        send_flag.put(neid, value);
    }    
    
    public void setTEErrorCode(int neid,int value)
    {
    	teErrorCode.put(neid, value);
    }
    
    public String getSendStatus(int neid)
    {
        return send_flag.get(neid);
    }
    
    public int getTEErrorCode(int neid)
    {
    	// Unboxes the stored Integer, so a code must already be recorded for neid.
    	return teErrorCode.get(neid);
    }
    
}
