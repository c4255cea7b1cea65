/*
 * Registers one shared TEDLAGEventNoticeHandler as the listener for the DLAG_PORT_SWITCH TL1
 * operation, and unregisters it again. registerListener takes the operation from the event
 * description file under conf, while unregisterListener takes it from the definitions parsed for a
 * given element id. Both pass the same static handler instance, and each logs any exception
 * instead of rethrowing it.
 */
package com.huawei.nglct.tl1.eventinterpret.dlag;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.io.File;

/** 功能描述：工具类 */
public class TEDLAGEventUtility {

    /** listener for this tl1 operation */
    private static TEDLAGEventNoticeHandler noticeHandler = new TEDLAGEventNoticeHandler();

    /** parse xml and register the listener */
    public static void registerListener() {
        try {
            String TL1_DES_PATH_MAIN = "conf" + File.separator + "eventtl1describ.xml";
            // The description file is parsed with "com.huawei.weblct.common" as the first
            // argument. The ERPS utility passes null in this position.
            TL1Definitions de = TECreateObjectFactory.parseTL1DesFile("com.huawei.weblct.common", TL1_DES_PATH_MAIN);
            TL1Operation op = de.getTL1Operation("DLAG_PORT_SWITCH");
            // Any exception from parsing, the operation lookup or registration is caught below and
            // only logged, so the caller gets no sign of failure.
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
            // Unlike registration, the definitions here are parsed by element id rather than from
            // the conf file path.
            TL1Definitions de = TECreateObjectFactory.parseTL1DesFile(neID);
            TL1Operation op = de.getTL1Operation("DLAG_PORT_SWITCH");
            TETL1NECommMgr.getInstance().unregisterListener(op, noticeHandler);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error", e);
        }
    }
}
