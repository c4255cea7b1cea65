/*
 * Builds the localized operation-detail text for an ARP create request, formatting the row's
 * hexadecimal IP as dotted decimal and its MAC as dash-separated byte pairs, with labels read from
 * the arp_<language>.ini resource under ip/ptn/res/controlplaneconfig/arp.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TECreateArpBean extends TENEExplorerBean {

    /**
     * Read once at class load, so the resource file name keeps the language that was in effect
     * then.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ip" + File.separator
        + "ptn" + File.separator
        + "res" + File.separator
        + "controlplaneconfig" + File.separator
        + "arp" + File.separator + "arp_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Reloaded on each call for the current neid.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);

        StringBuffer operDesc = new StringBuffer();
        StringBuffer buffer = new StringBuffer();

        // 十六进制IP转为点分十进制
        String arpip = rowparams.getParam("arpip").getValue();
        buffer.append(Integer.parseInt(arpip.substring(0, 2), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(2, 4), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(4, 6), 16)).append(".")
            .append(Integer.parseInt(arpip.substring(6, 8), 16));
        operDesc.append(resourceUtil.getString("arpip")).append(":").append(buffer).append(" ");

        // MAC按字节以"-"分隔
        String arpmac = rowparams.getParam("arpmac").getValue();
        buffer.delete(0, buffer.length());
        // Example: 001122334455 becomes 00-11-22-33-44-55; arpmac needs at least 12 characters.
        buffer.append(arpmac.substring(0, 2)).append("-").append(arpmac.substring(2, 4)).append("-")
            .append(arpmac.substring(4, 6)).append("-")
            .append(arpmac.substring(6, 8)).append("-")
            .append(arpmac.substring(8, 10)).append("-")
            .append(arpmac.substring(10, 12));
        operDesc.append(resourceUtil.getString("arpmac")).append(":").append(buffer);
        String value = operDesc.toString();
        return value;
    }
}
