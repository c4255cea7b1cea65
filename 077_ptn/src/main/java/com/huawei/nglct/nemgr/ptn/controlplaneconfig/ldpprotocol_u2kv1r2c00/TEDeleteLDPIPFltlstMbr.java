/*
 * Builds the operation-log detail text for deleting a member of an LDP IP filter list. It adds the
 * list index, then the member's address and net mask, each only when present. Address and mask
 * arrive as decimal numbers and are rendered in dotted form by converting to hex and parsing two
 * hex digits per octet.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ldpprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteLDPIPFltlstMbr extends TENEExplorerBean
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
            String ipindex = rowparams.getParam("ipindexid").getValue();
            operDesc.append(resourceUtil.getString("ipindexid")).append(":").append(ipindex).append(" ");
        }

        param = rowparams.getParam("ipaddr");
        if (null != param)
        {
            StringBuffer buffer = new StringBuffer();

            // The hex text is sliced at offsets 0, 2, 4 and 6, so it must hold at least eight hex
            // digits; e.g. C0A80001 prints as 192.168.0.1.
            String ipaddr = TEConvertNumber.tenToHex(rowparams.getParam("ipaddr").getValue(), 8);

            buffer.append(Integer.parseInt(ipaddr.substring(0, 2), 16)).append(".");
            buffer.append(Integer.parseInt(ipaddr.substring(2, 4), 16)).append(".");
            buffer.append(Integer.parseInt(ipaddr.substring(4, 6), 16)).append(".");
            buffer.append(Integer.parseInt(ipaddr.substring(6, 8), 16));
            // Each octet is parsed as its own integer, so octets print without padding, e.g. hex
            // 01 prints as 1.
            operDesc.append(resourceUtil.getString("ipaddr")).append(":").append(buffer).append(" ");
        }

        param = rowparams.getParam("netmask");
        if (null != param)
        {
            StringBuffer buffer1 = new StringBuffer();

            // The mask uses the same octet split, so a hex form FFFFFF00 prints as 255.255.255.0.
            String netmask = TEConvertNumber.tenToHex(rowparams.getParam("netmask").getValue(), 8);

            buffer1.append(Integer.parseInt(netmask.substring(0, 2), 16)).append(".");
            buffer1.append(Integer.parseInt(netmask.substring(2, 4), 16)).append(".");
            buffer1.append(Integer.parseInt(netmask.substring(4, 6), 16)).append(".");
            buffer1.append(Integer.parseInt(netmask.substring(6, 8), 16));
            operDesc.append(resourceUtil.getString("netmask")).append(":").append(buffer1).append(" ");
        }

        return operDesc.toString();
    }
}
