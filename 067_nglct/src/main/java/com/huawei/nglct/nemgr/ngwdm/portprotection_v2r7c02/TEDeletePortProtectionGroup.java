/*
 * Points the inherited delete logic at the v2r5c01 port protection resource file; message handling
 * goes straight to the superclass.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection_v2r7c02;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.portprotection.TEDeletePortProtectionGroupSuper;

import java.io.File;
import java.util.ArrayList;

/**
 * Deletes port protection groups, using the v2r5c01 resource file.
 */
public class TEDeletePortProtectionGroup extends TEDeletePortProtectionGroupSuper{

    /**
     * LANGUAGE is read once at class initialization, so this path keeps the language in effect at
     * that time.
     */
    public static final String PORT_PROTECTION_RES = "ngwdm" + File.separator
        + "res" + File.separator + "portprotection_v2r5c01" + File.separator
        + "portprotectionres_" + TEDeletePortProtectionGroup.LANGUAGE + ".ini";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList) {
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);

    }

    @Override
    protected String getResFilePath() {
        // Overrides the superclass's resource path with the constant above.
        return PORT_PROTECTION_RES;
    }

}
