/*
 * Builds the log description for deleting a PCE tunnel. The description is the optional
 * subfunction description, followed by the NE id and the tunnel id from one row, with labels from
 * a language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.pce;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除PCE隧道
 */
public class TERTNDeletePCETunnelBean extends TENEExplorerBean {
    
    /**
     * Read once, when the class is initialised, so it fixes which resource file is used.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    private static final String STRING_SOURCE = BASE_PATH + "tsdn" + File.separator + "tsdnres_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    public String getDetailStr(RowParams rowparams) {
        TELogFactory.getNormalLogger().info("TERTNDeletePCETunnelBean:" + STRING_SOURCE);
        // Reloaded for this NE on each call and stored in the field.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer detailInfo = new StringBuffer();
        if (null != subfunc)
        {
            detailInfo.append(subfunc.getSubFuncDes(neid)).append(". ");
        }
        // Reads only neid and tunnelId, and appends no other row fields.
        detailInfo.append(resourceUtil.getString("neid")).append(rowparams.getParam("neid").getValue()).append(", ")
                .append(resourceUtil.getString("tunnelId")).append(rowparams.getParam("tunnelId").getValue());
        return detailInfo.toString();
    }
    
}
