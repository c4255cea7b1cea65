/*
 * Builds the detail text for a PW BFD session configuration. getDetailStr collects up to nine
 * parameters from the row, each only if its Param exists. It then appends a label:value line for
 * each non-null value in a fixed order. Labels come from a language-specific pwbfd ini resource
 * loaded when the bean is built. The service type and session status are shown as translated texts
 * rather than raw codes.
 */
package com.huawei.nglct.nemgr.ip.ptn.pwbfd;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 配置会话;
 * 
 */
public class TESetPwBFDBean extends TENEExplorerBean
{
    /**
     * Read once at class load, so the language chosen then applies to every instance.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
        .getlanguage();

    private StringBuffer filePath = new StringBuffer();

    /**
     * Initialised after filePath because field initializers run in source order. The path resolves
     * to the pwbfd_<language>.ini profile for the inherited neid.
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

        StringBuffer strBuf = new StringBuffer();

        String pwID = null;
        String serviceType = null;
        String sessionname = null;
        String multiplier = null;
        String rxinterval = null;
        String trinterval = null;
        String tosexp = null;
        String wtr = null;
        String shutdown = null;

        // Each parameter is looked up with a null check, so a missing Param leaves its variable
        // null and later suppresses its line. Rows carrying only some fields are therefore
        // accepted.
        Param pwIDParam = rowparams.getParam("pwID");
        if (pwIDParam != null)
        {
            pwID = pwIDParam.getValue();
        }

        Param serviceTypeParam = rowparams.getParam("serviceType");
        if (serviceTypeParam != null)
        {
            serviceType = serviceTypeParam.getValue();
        }

        Param sessionnameParam = rowparams.getParam("sessionname");
        if (sessionnameParam != null)
        {
            sessionname = sessionnameParam.getValue();
        }

        // Row keys and label keys differ here. detectmultiple is labelled with multiplier,
        // receiveinterval with rxinterval, and sendinterval with trinterval.
        Param multiplierParam = rowparams.getParam("detectmultiple");
        if (multiplierParam != null)
        {
            multiplier = multiplierParam.getValue();
        }

        Param rxintervalParam = rowparams.getParam("receiveinterval");
        if (rxintervalParam != null)
        {
            rxinterval = rxintervalParam.getValue();
        }

        Param trintervalParam = rowparams.getParam("sendinterval");
        if (trintervalParam != null)
        {
            trinterval = trintervalParam.getValue();
        }

        Param tosexpParam = rowparams.getParam("tosexp");
        if (tosexpParam != null)
        {
            tosexp = tosexpParam.getValue();
        }

        Param wtrParam = rowparams.getParam("wtr");
        if (wtrParam != null)
        {
            wtr = wtrParam.getValue();
        }

        // The sessionstatus parameter feeds the shutdown label, and its value is translated
        // further down.
        Param shutdownParam = rowparams.getParam("sessionstatus");
        if (shutdownParam != null)
        {
            shutdown = shutdownParam.getValue();
        }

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
            // Translated through pwType_ plus the value, so service type 1 shows the text stored
            // under pwType_1.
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

        // An empty string is not null, so an empty value still produces its label and a colon with
        // nothing after it.
        if (multiplier != null)
        {
            strBuf.append(res.getString("multiplier"));
            strBuf.append(":");
            strBuf.append(multiplier);
            strBuf.append("\n");
        }

        if (rxinterval != null)
        {
            strBuf.append(res.getString("rxinterval"));
            strBuf.append(":");
            strBuf.append(rxinterval);
            strBuf.append("\n");
        }

        if (trinterval != null)
        {
            strBuf.append(res.getString("trinterval"));
            strBuf.append(":");
            strBuf.append(trinterval);
            strBuf.append("\n");
        }

        if (tosexp != null)
        {
            strBuf.append(res.getString("tosexp"));
            strBuf.append(":");
            strBuf.append(tosexp);
            strBuf.append("\n");
        }

        if (wtr != null)
        {
            strBuf.append(res.getString("wtr"));
            strBuf.append(":");
            strBuf.append(wtr);
            strBuf.append("\n");
        }

        if (shutdown != null)
        {
            strBuf.append(res.getString("shutdown"));
            strBuf.append(":");
            // The status code picks its display text, so sessionstatus 0 shows the text stored
            // under shutdown_0.
            strBuf.append(res.getString("shutdown_" + shutdown));
            strBuf.append("\n");
        }

        return strBuf.toString();
    }

}
