package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

/**
 * NE utility function
 * 
 * 
 */
public final class NeUtil
{

    private static final Logger logger = TELogFactory.getNormalLogger();
    
    /**
     * 每段16位（例如255-255-255中，255为一段）.Each segment has 16bits.
     */
    private static final int NO = 16;    
    
    /**
     * 最少分割段数。The minimum number of split segments.
     */
    private static final int DEFAULTLENGTH = 2;
    
    /**
     * 分割字符'-'The split-string
     */
    private static final String SPLITCHAR = "-";
    
    public static final int INVALIDPORT = -1;
    
    /**
     * get neid from root devid
     * @param devID
     *        The NE deviceID
     * @return the NE ID
     */
    public static int getNEID(String devID)
    {
    	// Only the first and last segments count. For example "1-0-5" gives (1 << 16) + 5 = 65541.
    	String[] values = devID.split(SPLITCHAR);
    	// Fewer than two segments, or a segment that is not a number, yields 0 rather than an
    	// exception.
    	if(values.length<DEFAULTLENGTH){
    		logger.error("Invaild devID! devID=" + devID);
    		return 0;
    	}
        TELogFactory.getNormalLogger().info("");
        try
        {
            int strExtendId = Integer.parseInt(values[0]);
            int strBaseId = Integer.parseInt(values[values.length-1]);
            return (strExtendId << NO) + strBaseId;
        }
        catch (NumberFormatException e)
        {
        	logger.error(e.getMessage(), e);
            return 0;
        }
    }
    
}
