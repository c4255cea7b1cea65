/*
 * Builds the operation-log description for setting the NE test mode. It looks up text in a
 * language-specific ini resource that is located and loaded once, when the class is initialised.
 */
package com.huawei.nglct.nemgr.ptn.netestmode;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetNeTestModeBean extends TENEExplorerBean
{

    /**
     * The language is read once at class initialisation, so a later language change does not alter
     * which resource file this class uses.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    // 操作说明
    private static final String RES = "ptn" + File.separator + "res" + File.separator + "netestmode"
            + File.separator + "netestmode_" + LANGUAGE + ".ini";

    /**
     * Loaded once and shared by all instances; every getDetailStr call reads from this same
     * resource.
     */
    private static final TEResourceUtil resourceUtil = TEGetFilePath.getResource(-1, RES);

   @Override
    public String getDetailStr(RowParams rowparams)
    {

        StringBuffer operDesc = new StringBuffer();

        // Builds the resource key from the row's netestmode value; for example, value 1 gives the
        // key netestmode_1.
        String apsreceivemode = "netestmode_" + rowparams.getParam("netestmode").getValue();

        // The result has the form label:valueText, with both parts taken from the same resource
        // file.
        operDesc.append(resourceUtil.getString("netestmode")).append(":").append(
                resourceUtil.getString(apsreceivemode));

        return operDesc.toString();
    }

}
