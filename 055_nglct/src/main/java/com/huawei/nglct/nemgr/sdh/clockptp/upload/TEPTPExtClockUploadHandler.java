/*
 * Uploads external PTP clock data for one NE. After a successful SBI connection it runs three
 * query plugins through the inherited invoke in a fixed order, passing each call the code left by
 * the previous one, and returns the last code. A nonzero connect result is logged and returned at
 * once.
 */
package com.huawei.nglct.nemgr.sdh.clockptp.upload;

import com.huawei.nglct.nemgr.sdh.TEUploadSuperHandler;
import com.huawei.nglct.nemgr.sdh.clockptp.beanplugin.TEQueryOuterBaseAttrBeanPlugin;
import com.huawei.nglct.nemgr.sdh.clockptp.beanplugin.TEQuerySourceModeBeanPlugin;
import com.huawei.nglct.nemgr.sdh.clockptp.beanplugin.TEQueryTransDistanceBeanPlugin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

/**
 * Make use of the program that upload the beans for SDH PTP External Upload
 */
public class TEPTPExtClockUploadHandler extends TEUploadSuperHandler {
	
    public TEPTPExtClockUploadHandler() {
        
    }
    
    @Override
    public int  uploadImpl(int neID) {
        
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logConnectNEFail(neID, retCode);
            return retCode;
        }
        
        retCode = invoke(neID, 2106676, retCode,
                new TEQueryOuterBaseAttrBeanPlugin());
        
        // The code from the previous invoke is handed on here, so how an earlier failure affects
        // this call is decided inside invoke.
        retCode = invoke(neID, 2106678, retCode,
                new TEQueryTransDistanceBeanPlugin());
        
        retCode = invoke(neID, 2106722, retCode,
                new TEQuerySourceModeBeanPlugin());
        
        return retCode;
    }
    
}
