/*
 * Builds the detail text of an operation log entry for an aggregate route as space-separated
 * label:value pairs, with labels from the language-specific ibgpprotocol resource file.
 * getDetailStr always writes ibgpID, then the aggregate address and mask when present, both turned
 * from hex into dotted form by strToIP.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Operation log bean describing BGP aggregate route settings.
 */
public class TEIbgpRouteAggrBean extends TENEExplorerBean
{
    /**
     * local environment language
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    
    /**
     * path of description file
     */
    private static final String RES = "ptn"
            + File.separator
            + "res"
            + File.separator
            + "controlplaneconfig"
            + File.separator
            + "ibgpprotocol_"
            + LANGUAGE
            + ".ini";
    
    /**
     * object of descript information
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * get detail string for description
     * @param rowparams row params of operation
     * @return detail string
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is fetched again on each call for the inherited neid. The ibgpID Param is
        // required, since its value is read directly.
        resourceUtil = TEGetFilePath.getResource(neid,RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("ibgpID")).append(":")
                .append(rowparams.getParam("ibgpID").getValue())
                .append(" ");
        
        Param param = rowparams.getParam("aggrIpAddr");
        if (null != param)
        {
            // The address and the mask are optional and independent; either one may be logged
            // without the other.
            String ipAddr = resourceUtil.getString("aggrIpAddr");
            operDesc.append(ipAddr)
                    .append(":").append(strToIP(param.getValue()))
                    .append(" ");
        }
        param = rowparams.getParam("aggrMaskAddr");
        if (null != param)
        {
            // Masks use the same hex form as addresses; for example, FFFFFF00 becomes
            // 255.255.255.0.
            String maskAddr = resourceUtil.getString("aggrMaskAddr");
            operDesc.append(maskAddr)
                    .append(":").append(strToIP(param.getValue()))
                    .append(" ");
        }
        return operDesc.toString();
    }
    
    /**
     * string value to ip adderss
     * @param str string value
     * @return ipadderss
     */
    private String strToIP(String str)
    {
        // Reads the first eight characters as four hex pairs; a shorter string throws
        // StringIndexOutOfBoundsException, and a pair that is not hex throws
        // NumberFormatException.
        StringBuffer ipAdderss = new StringBuffer();
        ipAdderss.append(Integer.parseInt(str.substring(0,2),16))
                .append(".")
                .append(Integer.parseInt(str.substring(2,4),16))
                .append(".")
                .append(Integer.parseInt(str.substring(4,6),16))
                .append(".")
                .append(Integer.parseInt(str.substring(6,8),16));
        return ipAdderss.toString();
    }
}
