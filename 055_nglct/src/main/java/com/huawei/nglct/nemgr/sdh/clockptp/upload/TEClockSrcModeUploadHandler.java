/*
 * Uploads the clock source mode of one NE. It connects through the SBI layer first and only runs
 * the query plugin through the inherited invoke when that returns 0; otherwise it logs and returns
 * the connect code.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.upload;

import com.huawei.nglct.nemgr.sdh.TEUploadSuperHandler;
import com.huawei.nglct.nemgr.sdh.clockptp.beanplugin.TEQuerySourceModeBeanPlugin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

public class TEClockSrcModeUploadHandler extends TEUploadSuperHandler {

	@Override
    public int uploadImpl(int neID) {
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logConnectNEFail(neID, retCode);
            return retCode;
        }
        
        retCode = invoke(neID, 2106722, retCode,
                new TEQuerySourceModeBeanPlugin());
        
        return retCode;
        
    }

	

}
