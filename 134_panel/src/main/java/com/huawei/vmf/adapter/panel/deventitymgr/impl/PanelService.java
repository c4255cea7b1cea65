/*
 * Keeps one SchemaMappingMgr in a static field. The getter creates a default SchemaMappingMgrImpl
 * on first use if none has been set.
 */
package com.huawei.vmf.adapter.panel.deventitymgr.impl;

import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.analyzer.impl.SchemaMappingMgrImpl;

/**
 * This is class for panel service
 */
public class PanelService {
    private static SchemaMappingMgr schemaMappingmgr;

    /**
     * Passing null makes the next get create a fresh default instance.
     */
    public static void setSchemaMappingMgr(SchemaMappingMgr schemaMappingMgr) {
        PanelService.schemaMappingmgr = schemaMappingMgr;
    }

    public static SchemaMappingMgr getSchemaMappingMgr() {
        if (null == schemaMappingmgr) {
            schemaMappingmgr = new SchemaMappingMgrImpl();
        }
        return schemaMappingmgr;
    }
}
