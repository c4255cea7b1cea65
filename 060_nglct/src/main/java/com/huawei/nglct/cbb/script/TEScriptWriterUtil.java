/*
 * Gives package code one shared entry point for writing script commands and comments, and forwards
 * each call to an IScriptWriter chosen once when the class loads.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.script.jni.TEScriptJniMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;

import java.util.List;

class TEScriptWriterUtil {

    static {
        // The writer comes from the JNI manager only when the system status equals the integration
        // status; in any other status it stays null.
        writer = null;
        if (TESysManagerBean.getInstance().getSysStauts() == TESysManagerConstants.SYS_INTEGRATION_STATUS) {
            writer = TEScriptJniMgr.getInstance().getJniScriptWriterAdapter();
        }
    }
    
    private TEScriptWriterUtil() {
        // empty;
    }

    private static TEScriptWriterUtil instance = new TEScriptWriterUtil();

    /**
     * Static initializers run in text order, so the value assigned in the block above is kept only
     * because this declaration has no initializer of its own.
     */
    private static IScriptWriter writer;

    public static TEScriptWriterUtil getInstance() {
        return instance;
    }

    int writeCommand(int neID, int item, TEScriptCmd cs) {
        return writer.writeCommand(neID, item, cs);
    }

    int writeCommandList(int neID, int item, List<TEScriptCmd> list) {
        return writer.writeCommandList(neID, item, list);
    }

    int writeComment(int neID, int item, String comment) {
        return writer.writeComment(neID, item, comment);
    }

}
