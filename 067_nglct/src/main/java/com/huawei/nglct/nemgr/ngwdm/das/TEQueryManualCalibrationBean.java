/*
 * Overrides two TEGenCfgQueryBean hooks: operation objects are expanded for every attribute ID,
 * and detailed query logging is turned off.
 */
package com.huawei.nglct.nemgr.ngwdm.das;

import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;

/**
 * 手动校零查询
 *
 */
public class TEQueryManualCalibrationBean extends TEGenCfgQueryBean {
    public boolean isNeedExpandOperObj(String attrId) {
        return true;
    }

    public boolean isNeedQeuryDetailLog() {
        return false;
    }
}
