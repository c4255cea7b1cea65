/*
 * Builds the operation-log text for creating a static ARP entry. The hex-encoded IP and MAC from
 * the request row are reformatted as dotted decimal and as dash-separated pairs, each labelled
 * with a string from a language-specific ini resource.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.arp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 *
 * 创建静态ARP条目.
 * 
 */
public class TECreateArpBean extends TENEExplorerBean {
    /**
     * Read once when the class initializes, so the resource path below keeps that language for the
     * lifetime of the loaded class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
                    + "controlplaneconfig" + File.separator + "arp" + File.separator + "arp_"
                    + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    /**
     *
     * 生成操作日志的详细描述.
     *
     * @param rowparams rowparams
     * @return String
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource is looked up on each call with the inherited neid, so that field must be
        // set before the log text is built.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        StringBuffer buffer = new StringBuffer();
        String arpip = rowparams.getParam("arpip").getValue();
        // arpip must hold at least 8 hex digits; each pair becomes one decimal octet, e.g.
        // "0A000001" gives 10.0.0.1. Shorter or non-hex values throw.
        buffer.append(Integer.parseInt(arpip.substring(0, 2), 16)).append(".").append(
                Integer.parseInt(arpip.substring(2, 4), 16)).append(".").append(
                Integer.parseInt(arpip.substring(4, 6), 16)).append(".").append(
                Integer.parseInt(arpip.substring(6, 8), 16));
        operDesc.append(resourceUtil.getString("arpip")).append(":").append(buffer).append(" ");
        String arpmac = rowparams.getParam("arpmac").getValue();
        buffer.delete(0, buffer.length());
        // arpmac must hold at least 12 characters; pairs are copied as they are with dashes
        // between them, so "001122AABBCC" becomes 00-11-22-AA-BB-CC with case unchanged.
        buffer.append(arpmac.substring(0, 2)).append("-").append(arpmac.substring(2, 4)).append("-")
                        .append(arpmac.substring(4, 6)).append("-").append(arpmac.substring(6, 8))
                        .append("-").append(
                                arpmac.substring(8, 10)).append("-").append(
                                arpmac.substring(10, 12));
        operDesc.append(resourceUtil.getString("arpmac")).append(":").append(buffer);
        return operDesc.toString();
    }
}
