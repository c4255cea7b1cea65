/*
 * Singleton that subscribes a database-change notice handler to TL1 event reports. The constructor
 * creates the handler and loads event definitions from conf/eventtl1describ.xml, logging any
 * failure. registerTL1Event looks up REPT_DBCHG and registers it with the communication manager,
 * and unregisterTL1Event removes the same pair, so it relies on an earlier register call having
 * set oper.
 */
package com.huawei.nglct.tl1;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.tl1.eventinterpret.TETL1DBCHGEventNoticeHandler;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

public class TETL1DBCHGEvent
{

    private String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";

    private static TETL1DBCHGEvent instance = null;

    private TL1Operation oper = null;

    private TL1Definitions definitions = null;

    private TETL1DBCHGEventNoticeHandler dbchgHandler = null;

    private TETL1DBCHGEvent()
    {
        dbchgHandler = new TETL1DBCHGEventNoticeHandler();
        try
        {
            
            definitions = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common",
                TL1_DES_PATH_MAIN);
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().error("TETL1DBCHGEvent.TETL1DBCHGEvent() fail!", ex);
        }
    }

    public static synchronized TETL1DBCHGEvent getInstance()
    {
        if (instance == null)
        {
            instance = new TETL1DBCHGEvent();
        }
        return instance;
    }

    public void registerTL1Event()
    {

        oper = definitions.getTL1Operation("REPT_DBCHG");

        TETL1NECommMgr.getInstance().registerListener(oper, dbchgHandler);
    }

    public void unregisterTL1Event()
    {
        // Uses the operation stored by the last registration, and before any registration oper is
        // still null.
        TETL1NECommMgr.getInstance().unregisterListener(oper, dbchgHandler);
    }
}
