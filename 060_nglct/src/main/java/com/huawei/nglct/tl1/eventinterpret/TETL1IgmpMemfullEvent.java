/*
 * Holds the listener registration for IGMP member-full reports, identified by the REPT_EVT_IGMP
 * operation. A lazily created singleton builds its handler and parses the TL1 description file in
 * its constructor. Registering and unregistering go through the mod2 listener helpers of
 * TETL1CommonUtil instead of calling the communication manager directly.
 */
package com.huawei.nglct.tl1.eventinterpret;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/**
 * Class description: IGMP member-full event
 */
public class TETL1IgmpMemfullEvent
{
    private String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
    
    private static TETL1IgmpMemfullEvent instance = null;
    
    private TL1Operation oper = null;
    
    private TL1Definitions definitions = null;
    
    /**
     * Held by its interface type; the same instance is passed when registering and when
     * unregistering.
     */
    private TL1NoticeHandler igmpEventNoticeHandler = null;
    
    private TETL1IgmpMemfullEvent()
    {
        this.igmpEventNoticeHandler = new TETL1IgmpMemfullEventNoticeHandler();
        try
        {
            // Unlike the other interpreters, this passes null as the first argument instead of a
            // package name. A failure is logged and leaves definitions null.
            this.definitions = TECreateObjectFactory.parseTL1DesFile(null, TL1_DES_PATH_MAIN); 
        }
        catch(Exception ex)
        {
            TELogFactory.getNormalLogger().error("TETL1IgmpMemfullEvent.TETL1IgmpMemfullEvent() fail!", ex);
        }
    }
    
    public static synchronized TETL1IgmpMemfullEvent getInstance()
    {
        if(null == instance)
        {
            instance = new TETL1IgmpMemfullEvent();
        }
        return instance;
    }
    
    public void registerTL1Event()
    {
        this.oper = this.definitions.getTL1Operation("REPT_EVT_IGMP");
        TETL1CommonUtil.registerMod2Listener(this.oper, this.igmpEventNoticeHandler);
    }
    
    public void unregisterTL1Event()
    {
        // The operation is looked up again by key, so unregistering does not depend on the field
        // set by registerTL1Event.
        this.oper = this.definitions.getTL1Operation("REPT_EVT_IGMP");
        TETL1CommonUtil.unregisterMod2Listener(this.oper, this.igmpEventNoticeHandler);
    }
}
