package com.huawei.nglct.nemgr.ngwdm;

public class TENE_NGWDM_9800 extends TENE_NGWDM {
    /**
     * 9800设备支持子架版本查询.
     * 
     * @param neImplInterface 网元接口
     * @param neVersion 网元版本
     * @return 是否支持
     */
    @Override
    protected boolean isSupportQuerySubrackVer(TENEImplInterface_NGWDM neImplInterface, long neVersion) {
        // Returns true for every version, so the neImplInterface and neVersion arguments are
        // ignored for this device type.
        return true;
    }
}
