/*
 * Builds a map of the device IP plus a card or port index and hands it directly to a newly created
 * action manager's handleEvent, in the caller's thread. The three methods differ only in which
 * manager and which index key they use. Only EventExcpetion is caught and logged; any other
 * exception reaches the caller.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.uflight.event.client.EventExcpetion;
import com.huawei.vmf.adapter.inventory.fault.ChangePortActionManager;
import com.huawei.vmf.adapter.inventory.fault.DevmActionManager;
import com.huawei.vmf.adapter.inventory.fault.SubCardActionManager;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PanelEventSender
 * <p/>
 * 
 */
public class PanelEventSender
{
    private static Logger logger = LoggerFactory.getLogger(PanelEventSender.class.getName());

    public static void cardResetNotifyObserver(String ip,String cardIndex)
    {
        logger.info("getEventAdmin().sendEvent ");
        try
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceIP", ip);
            // The key strings match PanelConstants.DEVICEIP and PanelConstants.CARD_INDEX.
            map.put("cardIndex", cardIndex);
            // A new manager is made for each call, so no state is kept between events.
            DevmActionManager devmActionManager = new DevmActionManager();
            logger.info("start send reset board event " + map );
            devmActionManager.handleEvent(map);
            logger.info("finish send reset board event " + map );
        }
        catch (EventExcpetion e)
        {
            logger.error("publishEvent failed.", e);
        }
    }

    public static void subCardResetNotifyObserver(String ip, String subindex)
    {
        logger.info("getEventAdmin().sendEvent ");
        try
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceIP", ip);
            // The subcard index goes under "cardIndex", the same key the board reset uses, not a
            // separate subcard key.
            map.put("cardIndex", subindex);
            SubCardActionManager subCardActionManager = new SubCardActionManager();
            logger.info("start send reset subcard event " + map );
            subCardActionManager.handleEvent(map);
            logger.info("finish send reset subcard event " + map );
        }
        catch (EventExcpetion e)
        {
            logger.error("publishEvent failed.", e);
        }
    }

    public static void changePortNotifyObserver(String ip, String portIndex)
    {
        try
        {
            Map<String, String> map = new HashMap<String, String>();
            map.put("deviceIP", ip);
            // Port changes use "portIndex", matching PanelConstants.PORT_INDEX.
            map.put("portIndex", portIndex);
            ChangePortActionManager changePortActionManager = new ChangePortActionManager();
            logger.info("start send change port event " + map );
            changePortActionManager.handleEvent(map);
            logger.info("finish send change port event " + map );
        }
        catch (EventExcpetion e)
        {
            logger.error("publishEvent failed.", e);
        }
    }

}
