/*
 * Registers one shared TEERPSEventNoticeHandler as the listener for the REPT_EVT_ERPS TL1
 * operation, and unregisters it again. registerListener reads the operation from the event
 * description file under conf, while unregisterListener reads it from the definitions parsed for a
 * given element id. Both use the same static handler instance, and failures are logged rather than
 * rethrown.
 */
package com.huawei.nglct.tl1.eventinterpret.erps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/** 功能描述：工具类 */
public class TEERPSEventUtility {

    /** listener for this tl1 operation */
    private static TEERPSEventNoticeHandler noticeHandler = new TEERPSEventNoticeHandler();

    /** parse xml and register the listener */
    public static void registerListener() {
        try {
            String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
            // This passes null as the first argument, where the DLAG and OAM utilities pass
            // "com.huawei.weblct.common".
            TL1Definitions de = TECreateObjectFactory.parseTL1DesFile(null, TL1_DES_PATH_MAIN);
            TL1Operation op = de.getTL1Operation("REPT_EVT_ERPS");
            TETL1NECommMgr.getInstance().registerListener(op, noticeHandler);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }

    /**
     * parse xml and unregister the listener.
     * @param neID ne id
     */
    public static void unregisterListener(final int neID) {
        try {
            // Definitions are parsed by element id here, not from the conf file path used for
            // registration. Any exception is caught and only logged.
            TL1Definitions de = TECreateObjectFactory.parseTL1DesFile(neID);
            TL1Operation op = de.getTL1Operation("REPT_EVT_ERPS");
            TETL1NECommMgr.getInstance().unregisterListener(op, noticeHandler);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }

}
