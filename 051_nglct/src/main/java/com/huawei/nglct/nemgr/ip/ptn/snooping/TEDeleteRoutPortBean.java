/*
 * Builds the operation-log detail text for deleting a snooping router port from localized labels
 * for the index and VLAN, each followed by the row's value.
 */
package com.huawei.nglct.nemgr.ip.ptn.snooping;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteRoutPortBean extends TENEExplorerBean
{
    /**
     * Fixed at class load; the resource name below is built from it.
     */
    private  static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "snooping" + File.separator + "snooping_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;
    
    @Override
    public String getDetailStr(RowParams rowparams)
    {   
        // Reloaded per call for the current NE; each part has the form label:value followed by a
        // space, so the text ends in a space.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc=new StringBuffer();
        String indexID=rowparams.getParam("indexID").getValue();
        operDesc.append(resourceUtil.getString("indexID")).append(":").append(indexID).append(" ");
        String vlanID=rowparams.getParam("vlanID").getValue();
        operDesc.append(resourceUtil.getString("vlanID")).append(":").append(vlanID).append(" ");
        return operDesc.toString();
    }
}
