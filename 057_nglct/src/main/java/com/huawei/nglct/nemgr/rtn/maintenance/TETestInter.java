package com.huawei.nglct.nemgr.rtn.maintenance;

import com.huawei.nglct.sysmanager.TESysManagerBean;

/**
 * Contract for one test item: runs against an element and returns the report bytes to append.
 */
public interface TETestInter {
    /**
     * Evaluated once when the interface is initialised, so a later language change does not alter
     * this path.
     */
    String resPath = TEMaintenanceConstants.RES_PATH + TESysManagerBean.getInstance().getlanguage() + ".ini";
    /**
     * @param neid int
     * @param params String
     * @param id String
     * @return byte[]
     */
    byte[] startTest(int neid, String params, String id);
    
    /**
     * @param neid int
     * @param params String
     * @return byte[]
     */
    byte[] startTest(int neid, String params);
}
