/*
 * Starts a daemon java.util.Timer that fires at once and then every five minutes (period 300000
 * ms). Each firing calls keepAlive on the cm of every entry returned by
 * TEQxCommuMgr.instance().getAllNECommuInfo(). An IOException from one entry is logged and the
 * loop moves on to the rest. Every call to start creates a further timer.
 */
package com.huawei.uflight.qxprotocol.eqx.timer;

import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EQXKeepAlive
 * 
 */
public class EQXTimerKeepAlive
{
    
    /**
     * period of keep alive
     */
    private static int period = 1000 * 60 * 5;
    
    /**
     * delay time to start
     */
    private static int delay = 0;
    
    /**
     * logger
     */
    private static Logger logger = LoggerFactory.getLogger(EQXTimerKeepAlive.class);
    
    /**
     * start the keep alive timer
     */
    public static void start()
    {
        // A daemon timer thread does not keep the JVM running on its own.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Map<Long, TENEInfo> neInfoMap = TEQxCommuMgr.instance().getAllNECommuInfo();
                for (TENEInfo value : neInfoMap.values())
                {
                    try
                    {
                        value.cm.keepAlive();
                    }
                    catch (IOException e)
                    {
                        logger.warn("exception:", e);
                    }
                }
            }
        }, delay, period);
    }
}
