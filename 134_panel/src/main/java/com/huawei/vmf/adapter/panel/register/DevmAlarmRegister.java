/*
 * Handles alarm events whose alarmInfo list carries the device IP at index 0 and a warning ID at
 * index 1. It hands both to the Regenerator bean to refresh that device.
 */
package com.huawei.vmf.adapter.panel.register;

import com.huawei.vmf.adapter.panel.integration.Regenerator;
import com.huawei.vmf.adapter.panel.util.PanelActivator;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevmAlarmRegister
{
    /**
     * Topic name under which these alarm events are delivered.
     */
    public static final String DEVMALARM_TOPIC = "com/huawei/vmf/adapter/integration/panel/alarm/DevmAlarmParser/DEVMALARM";
    
    public static final String ALARMINFO = "alarmInfo";
    
    private Logger logger = LoggerFactory.getLogger(DevmAlarmRegister.class);
    
    public void handleEvent(Map<String,Object> arg)
    {
        logger.info("panel receive alarm : " + arg.get(ALARMINFO));
        List<String> alarmInfoLst = (List<String>)arg.get(ALARMINFO);
        // Lists with fewer than two entries are logged and ignored; any entries after the second
        // are never read.
        if (alarmInfoLst.size()<2)
        {
            logger.error("alarmInfo not engough,alarmsize="+alarmInfoLst.size());
            return;
        }
        String ip = alarmInfoLst.get(0);
        String warningID = alarmInfoLst.get(1);
        // A null IP or warning ID skips the refresh without logging.
        if (null != ip && null != warningID)
        {
            Regenerator regenerator = PanelActivator.getBean(Regenerator.class);
            regenerator.refreshByAlarm(ip,warningID);
        }
        
        
    }
}
