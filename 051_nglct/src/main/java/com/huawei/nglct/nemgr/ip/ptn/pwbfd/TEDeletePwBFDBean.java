/*
 * Builds the detail text for a PW BFD delete operation from the row's pwID, serviceType and
 * sessionname. Each becomes a label:value line and is skipped when its value is null. Labels come
 * from the language-specific pwbfd ini resource.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * The bean of deleting the BFD of pw.
 */
public class TEDeletePwBFDBean extends TENEExplorerBean
{
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();

    /**
     * Declared before res because res appends to it during initialization, and field initializers
     * run in source order.
     */
    private StringBuffer filePath = new StringBuffer();

    private TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.append("ip")
        .append(File.separator).append("ptn").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("pwbfd").append(File.separator)
        .append("pwbfd_").append(LANGUAGE).append(".ini"));

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common
     * .datainterface .RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer strBuf = new StringBuffer();
        // The three parameters must exist in the row, since getValue is called directly on the
        // result of getParam.
        String pwID = rowparams.getParam("pwID").getValue();
        String serviceType = rowparams.getParam("serviceType").getValue();
        String sessionname = rowparams.getParam("sessionname").getValue();

        if (pwID != null)
        {
            strBuf.append(res.getString("pwID"));
            strBuf.append(":");
            strBuf.append(pwID);
            strBuf.append("\n");
        }
        if (serviceType != null)
        {
            strBuf.append(res.getString("serviceType"));
            strBuf.append(":");
            // The raw service type is translated through the resource key pwType_ plus the value,
            // so type 1 shows the text stored under pwType_1.
            strBuf.append(res.getString("pwType_" + serviceType));
            strBuf.append("\n");
        }
        if (sessionname != null)
        {
            strBuf.append(res.getString("sessionname"));
            strBuf.append(":");
            strBuf.append(sessionname);
            strBuf.append("\n");
        }
        return strBuf.toString();
    }
}
