/*
 * Exports a script for an NE by looking up the export item in a static table of handler classes.
 * Each call to doExport creates a new handler by reflection, initialises it and then runs its
 * export, so no handler state carries over between exports. The table is filled once in the static
 * block and only read afterwards. Import is accepted and does nothing.
 */
package com.huawei.nglct.nemgr.commonbeanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.explorer.beanplugin.script.TEBPScriptHandler;
import com.huawei.nglct.nemgr.commonbeanplugin.script.TEBPBDProtectScriptImpl;
import com.huawei.nglct.nemgr.commonbeanplugin.script.TEBPPtpClockScriptImpl;
import com.huawei.nglct.nemgr.commonbeanplugin.script.TEBPPtpPortLinkScriptImpl;
import com.huawei.nglct.nemgr.commonbeanplugin.script.TEBPPtpPortScriptImpl;
import com.huawei.nglct.nemgr.commonbeanplugin.script.TEBPVlanSncpScriptImpl;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEBPScriptFacade implements TEScriptHandler {
    
    // 导出项 -> 脚本处理类
    private static Map<Integer, Class<? extends TEBPScriptHandler>> handlerMap = new Hashtable<Integer, Class<? extends TEBPScriptHandler>>();
    
    static {
        // VLAN+SNCP端口监听脚本
        handlerMap.put(720948, TEBPVlanSncpScriptImpl.class);
        // Each item maps to a class rather than an instance, so adding an export item only needs a
        // new entry here.
        handlerMap.put(720929, TEBPPtpPortScriptImpl.class);
        handlerMap.put(720930, TEBPPtpClockScriptImpl.class);
        handlerMap.put(720961, TEBPPtpPortLinkScriptImpl.class);
        handlerMap.put(720963, TEBPBDProtectScriptImpl.class);
    }

    public int doImport(int neID, int item, List<TEScriptCmd> contents) {
        return 0;
    }

    public int doExport(int neID, int item) {
        // Items without an entry are skipped and report 0, the same value as a completed export.
        Class<? extends TEBPScriptHandler> handlerClass = handlerMap.get(Integer.valueOf(item));
        if (null == handlerClass) {
            return 0;
        }
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, the error is
            // logged below and nothing is exported.
            TEBPScriptHandler handler = handlerClass.newInstance();
            if (null != handler) {
                // init runs before doExport so the handler is prepared before it produces the
                // script.
                handler.init();
                handler.doExport(neID, item);
            }
        } catch (InstantiationException e) {
            TELogFactory.getNormalLogger().error("", e);
        } catch (IllegalAccessException e) {
            TELogFactory.getNormalLogger().error("", e);
        }
        // Always 0, whether the export ran, was skipped or failed during creation.
        return 0;
    }

}
