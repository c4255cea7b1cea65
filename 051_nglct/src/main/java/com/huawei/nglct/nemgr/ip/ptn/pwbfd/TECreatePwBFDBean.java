/*
 * Builds the detail text shown for a PW BFD create operation. getDetailStr reads the row's
 * parameters and appends a label:value line for each value that is not null, in a fixed order. The
 * labels come from a language-specific ini resource, which is loaded into res when the bean is
 * built. The TTL line is shown only for one auto-calculation value.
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
 * The bean of creating BFD of pw.
 * 
 */
public class TECreatePwBFDBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so every instance uses the language set at that moment.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();

    /**
     * Must be declared before res, because field initializers run in source order and res appends
     * to this buffer.
     */
    private StringBuffer filePath = new StringBuffer();

    /**
     * Resolved per instance with the inherited neid as it stands when this initializer runs. With
     * language en, the path is ip, ptn, the RESOURCE_PROFILE_PATH text, pwbfd, then pwbfd_en.ini.
     */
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
        final StringBuffer strBuf = new StringBuffer();

        // getValue is called straight on getParam, so every key must be present in the row. Only a
        // null value, not an empty one, suppresses a line.
        final String pwID = rowparams.getParam("pwID").getValue();
        final String serviceType = rowparams.getParam("serviceType").getValue();
        final String sessionname = rowparams.getParam("sessionname").getValue();
        final String locallabel = rowparams.getParam("locallabel").getValue();
        final String remotelabel = rowparams.getParam("remotelabel").getValue();
        final String remotepeeriplog = rowparams.getParam("remotepeeriplog").getValue();
        final String autocalc = rowparams.getParam("autocalc").getValue();
        final String ttlnumber = rowparams.getParam("ttlnumber").getValue();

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
            strBuf.append(serviceType);
            strBuf.append("\n");
        }

        if (sessionname != null)
        {
            strBuf.append(res.getString("sessionname"));
            strBuf.append(":");
            strBuf.append(sessionname);
            strBuf.append("\n");
        }

        if (locallabel != null)
        {
            strBuf.append(res.getString("locallabel"));
            strBuf.append(":");
            strBuf.append(locallabel);
            strBuf.append("\n");
        }

        if (remotelabel != null)
        {
            strBuf.append(res.getString("remotelabel"));
            strBuf.append(":");
            strBuf.append(remotelabel);
            strBuf.append("\n");
        }

        if (remotepeeriplog != null)
        {
            strBuf.append(res.getString("remotepeeriplog"));
            strBuf.append(":");
            strBuf.append(remotepeeriplog);
            strBuf.append("\n");
        }

        if (autocalc != null)
        {
            strBuf.append(res.getString("autocalc"));
            strBuf.append(":");
            // The code is shown through the key autocalc_ plus its value, so autocalc 2 displays
            // the text stored under autocalc_2.
            strBuf.append(res.getString("autocalc_" + autocalc));
            strBuf.append("\n");
            // Nested inside the autocalc block, so the TTL line appears only when autocalc equals
            // 2. For example, autocalc 1 with ttlnumber 255 prints no TTL line.
            if ((ttlnumber != null) && (autocalc.equals("2")))
            {
                strBuf.append(res.getString("ttlnumber"));
                strBuf.append(":");
                strBuf.append(ttlnumber);
                strBuf.append("\n");
            }
        }
        return strBuf.toString();
    }

}
