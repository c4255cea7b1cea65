/*
 * Builds the one-line, localized description of a BFD session creation for the operation log.
 * getDetailStr loads the per-language bfdmanagement resource file for the current NE and reads the
 * first business row of inputData, not its rowparam argument. It then turns the hex end-point
 * address into dotted decimal and joins the labelled fields with commas.
 */
package com.huawei.nglct.nemgr.ip.ptn.bfdmanagement;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigInteger;

public class TEAddBFDmanagement extends TENEExplorerBean {
    private TEResourceUtil res = null;

    public TEAddBFDmanagement() {
    }

    @Override
    public String getDetailStr(RowParams rowparam) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn")
                .append(File.separator).append("res").append(File.separator)
                .append("bfdmanagement").append(File.separator)
                .append("bfdmanagement_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // Reloaded on every call, so the field always holds the resource for the latest neid and
        // language.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        Param[] params = null;
        params = inputData.getBussinessParams().getRowParams(0).getParam();
        String ipstring = Datainterface.getParam(params, "endport").getValue();
        // endport must hold at least eight hex digits, and each pair becomes one decimal octet, so
        // "C0A80101" gives 192.168.1.1. Characters after the eighth are ignored, and a shorter
        // string makes substring throw.
        String ipaddr = new BigInteger(ipstring.substring(0, 2), 16).toString(10)
                + "."
                + new BigInteger(ipstring.substring(2, 4), 16).toString(10)
                + "."
                + new BigInteger(ipstring.substring(4, 6), 16).toString(10)
                + "."
                + new BigInteger(ipstring.substring(6, 8), 16).toString(10);
        strBuf.append(res.getString("CREATE_BFD")).append(" ");
        // The label text is looked up under SESSIONTYPE_ plus the raw value, so a session type of
        // 2 reads the key SESSIONTYPE_2.
        strBuf.append(res.getString("SESSIONTYPE"))
                .append(":")
                .append(res.getString("SESSIONTYPE_"
                        + Datainterface.getParam(params, "sessiontype")
                        .getValue())).append(",");
        strBuf.append(res.getString("ENDPORT")).append(":").append(ipaddr)
                .append(",");
        // The port appears as board name and port name joined by a hyphen; every field, the last
        // one included, ends with a comma.
        strBuf.append(res.getString("PORTID"))
                .append(":")
                .append(Datainterface.getParam(params, "boardName").getValue())
                .append("-")
                .append(Datainterface.getParam(params, "portName").getValue())
                .append(",");
        strBuf.append(res.getString("LOCALLABEL")).append(":")
                .append(Datainterface.getParam(params, "locallabel").getValue())
                .append(",");
        strBuf.append(res.getString("REMOTELABEL")).append(":")
                .append(Datainterface.getParam(params, "remotelabel").getValue())
                .append(",");
        return strBuf.toString();
    }

}
