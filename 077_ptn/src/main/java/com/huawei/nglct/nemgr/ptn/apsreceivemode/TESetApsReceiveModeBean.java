/*
 * Builds the operation-log text for setting the APS receive mode. It turns the row's
 * "apsreceivemode" value into a localized label, using a language-specific resource file that is
 * resolved once when the class loads.
 */
package com.huawei.nglct.nemgr.ptn.apsreceivemode;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetApsReceiveModeBean extends TENEExplorerBean{

    /**
     * These statics are evaluated once at class initialization, so later language changes do not
     * affect which file is read.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String RES = "ptn"+File.separator+"res"+File.separator+"apsreceivemode"+File.separator+"apsreceivemode_"+LANGUAGE+".ini";
    private static final TEResourceUtil resourceUtil = TEGetFilePath.getResource(-1, RES);	

    /**
     * Returning true makes this set operation produce an operation-log entry whose text comes from
     * getDetailStr.
     */
    @Override
	public boolean isNeedOperationlog() {
		return true;
	}
    
    @Override
    public String getDetailStr(final RowParams rowparams) {
        final StringBuffer operDesc = new StringBuffer();
        // The resource key is derived from the value; for example, a value of 2 becomes the key
        // "apsreceivemode_2".
        String  apsreceivemode = "apsreceivemode_"+rowparams.getParam("apsreceivemode").getValue();
        operDesc.append(resourceUtil.getString("apsreceivemode")).append(":").append(resourceUtil.getString(apsreceivemode));
        return operDesc.toString();
    }
	
}
