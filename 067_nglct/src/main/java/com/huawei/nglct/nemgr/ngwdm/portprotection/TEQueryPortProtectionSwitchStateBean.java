/*
 * Gives the switch-state query bean the path of its language-specific resource file, ngwdm, then
 * the resource profile path, then portprotection/portprotectionres_<language>.ini.
 */
package com.huawei.nglct.nemgr.ngwdm.portprotection;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEPathManager;

import java.io.File;

public class TEQueryPortProtectionSwitchStateBean extends TEQueryPortProtectionSwitchStateSuperBean 
{

    @Override
    protected StringBuffer getResFilePath() {
        // The language is read on each call, so the path follows the current setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection").append(File.separator)
                .append("portprotectionres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        return filePath;
    }

}
