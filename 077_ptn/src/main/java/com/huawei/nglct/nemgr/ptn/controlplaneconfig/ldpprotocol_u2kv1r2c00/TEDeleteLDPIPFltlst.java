/*
 * Builds the operation-log detail text for deleting an LDP IP filter list. It names only the
 * list's index as "label:index ", with the label taken from the language-specific ldpprotocol ini
 * resource, and an absent index gives an empty string.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteLDPIPFltlst extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 资源文本文件 */
    private static final String RESOURCEFILE = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + LANGUAGE
            + ".ini";

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);

        StringBuffer operDesc = new StringBuffer();

        Param param = rowparams.getParam("ipindexid");
        if (null != param)
        {
            // Reads the same ipindexid parameter already checked above, so the value is only
            // fetched once that param is known to exist.
            String ipindex = rowparams.getParam("ipindexid").getValue();
            operDesc.append(resourceUtil.getString("ipindexid")).append(":").append(ipindex).append(" ");
        }

        return operDesc.toString();
    }
}
