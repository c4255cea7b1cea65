/*
 * Builds the operation-log detail text for creating an LDP label policy from one row of
 * parameters. Display labels come from a language-specific ini resource for the current NE. Each
 * known parameter that is present adds a "label:value " segment in a fixed order, and absent
 * parameters are skipped, so an empty row yields an empty string.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateLDPLabelPolicy extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so as a static final value it keeps the language in effect
     * at that moment for every later call.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /** 资源文本文件 */
    private static final String RESOURCEFILE = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "ldpprotocol" + File.separator + "ldpprotocol_" + LANGUAGE
            + ".ini";

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Uses the inherited neid together with the language-specific path to pick the label
        // resource for this call.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCEFILE);

        StringBuffer operDesc = new StringBuffer();
        Param param = rowparams.getParam("labelindex");
        if (null != param)
        {
            String labelindex = param.getValue();
            // An index of "0" is shown as the localized "auto" text instead of the number; any
            // other value is printed as given.
            if("0".equals(labelindex))
            {
                labelindex = resourceUtil.getString("auto");
            }
            operDesc.append(resourceUtil.getString("labelindex")).append(":").append(labelindex).append(" ");
        }
        
        param = rowparams.getParam("labelname");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("labelname")).append(":").append(param.getValue()).append(" ");
        }
        
        param = rowparams.getParam("policydirection");
        if (null != param)
        {
            // Enumerated values are shown by looking up a key built from the value, e.g. value 2
            // becomes key policydirection_2.
            operDesc.append(resourceUtil.getString("policydirection"))
                    .append(":").append(resourceUtil.getString("policydirection_" + param.getValue())).append(" ");
        }
        
        param = rowparams.getParam("peerip");
        if (null != param)
        {
            StringBuffer buffer = new StringBuffer();

            // The peer address arrives as a decimal number, and its hex form is read as eight
            // digits, two per octet, most significant first, so a hex string C0A80101 prints as
            // 192.168.1.1.
            String peerip = TEConvertNumber.tenToHex(rowparams.getParam("peerip").getValue(), 8);

            buffer.append(Integer.parseInt(peerip.substring(0, 2), 16)).append(".");
            buffer.append(Integer.parseInt(peerip.substring(2, 4), 16)).append(".");
            buffer.append(Integer.parseInt(peerip.substring(4, 6), 16)).append(".");
            buffer.append(Integer.parseInt(peerip.substring(6, 8), 16));
            operDesc.append(resourceUtil.getString("peerip")).append(":").append(buffer)
                    .append(" ");
        }
        
        param = rowparams.getParam("policymode");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString("policymode"))
                    .append(":").append(resourceUtil.getString("policymode_" + param.getValue())).append(" ");
        }

        param = rowparams.getParam("fecip");
        if (null != param)
        {
            // The FEC address is appended as received, without the dotted conversion used for the
            // peer address.
            operDesc.append(resourceUtil.getString("fecip")).append(":").append(param.getValue()).append(" ");
        }

        return operDesc.toString();
    }
}
