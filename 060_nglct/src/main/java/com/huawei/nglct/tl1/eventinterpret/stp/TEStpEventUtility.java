/*
 * Registers and unregisters one shared TESTPEventNoticeHandler as the listener for the
 * REPT_EVT_VBLP TL1 operation. Registration reads that operation from the event description file
 * under the conf directory. Unregistration reads it from the definitions parsed for a given NE.
 * Failures in either method are logged and not rethrown.
 */
package com.huawei.nglct.tl1.eventinterpret.stp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

public class TEStpEventUtility
{
    /**
     * One static instance is kept so unregisterListener hands the communication manager the same
     * handler object that registerListener added.
     */
    private static TESTPEventNoticeHandler noticeHandler = new TESTPEventNoticeHandler();

    /**
     * 注册STP告警消息监听
     */
    public static void registerListener()
    {
        try
        {
            String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(
                "com.huawei.weblct.common", TL1_DES_PATH_MAIN);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_VBLP");
            TETL1NECommMgr.getInstance().registerListener(oper, noticeHandler);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }

    /**
     * 注销STP告警消息监听
     */
    public static void unregisterListener(int neID)
    {
        try
        {
            TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neID);
            TL1Operation oper = definitions.getTL1Operation("REPT_EVT_VBLP");
            TETL1NECommMgr.getInstance().unregisterListener(oper, noticeHandler);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }

}
