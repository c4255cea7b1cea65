/*
 * Sends every trace call to the ASN.1 logger from TELogFactory: plain strings go out at info,
 * exceptions at error, and traceWarning and traceError log at their own levels.
 */
package com.huawei.nglct.core.communication;

import com.huawei.nglct.cbb.log.TELogFactory;

public class DebugTracer {

    public static int EXCEPTION = 1;

    public static int SOFTWARE_ERROR = 2;

    public static int DEBUG_TRACE = 3;

    /**
     * level, category and subcategory are ignored, so the EXCEPTION, SOFTWARE_ERROR and
     * DEBUG_TRACE constants do not change how a message is logged.
     */
    public static void trace(int level, String category, String subcategory, String string) {
        TELogFactory.getAsn1Logger().info(string);
    }

    public static void trace(String string) {
        TELogFactory.getAsn1Logger().info(string);
    }

    public static void trace(Exception e) {
        TELogFactory.getAsn1Logger().error("error:", e);
    }

    public static void trace(String msg, Exception e) {
        TELogFactory.getAsn1Logger().error(msg, e);
    }

    public static void traceWarning(String string) {
        TELogFactory.getAsn1Logger().warn(string);
    }

    public static void traceError(String string) {
        TELogFactory.getAsn1Logger().error(string);
    }
}
