/*
 * Base bean for ERPS creation that turns one row of ERPS parameters into a readable summary.
 * getDetailStr loads a language-specific resource file for the element. It then joins localized
 * labels with the ERPS id, east, west and RPL ports, the RPL-owner flag, control VLAN, destination
 * MAC and an optional loop-detect setting. convertPortName and convertMacToIpAddr format the ports
 * and the MAC for that summary. getDetailStr stores the loaded resource in the protected res
 * field, which subclasses read after calling it.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Class Function:　完成单网元创建ERPS
 * <br/> Function List:　完成单网元创建ERPS
 */
public class TEERPSCreateSuperBean extends TENEExplorerBean
{
    /**
     * RPL Owner标志值，为1时表示是RPL Owner
     */
    private static final String IS_RPL_OWNER = "1";

    // mac地址的长度
    private static final int MAC_ADDRESS_LEN = 12;

    // 端口非法时，显示的端口id
    private static final String INVALID_PORT = "65535";

    /**
     * 资源文件
     */
    protected TEResourceUtil res = null;

    /**
     * 获取行参数的显示字符串
     * 
     * @param rowparams 行参数
     * @return 行参数的显示字符串
     *         <p>
     *         Function List: 获取行参数的显示字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The path is joined with File.separator; if getlanguage returned "en", the result on a
        // slash separator would be ip/ptn/res/erps/erps_en.ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append("res")
            .append(File.separator).append("erps").append(File.separator).append("erps_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        // res is reloaded on every call, so a language change is picked up the next time a summary
        // is built.
        res = TEGetFilePath.getResource(neid, filePath); // 文件路径

        StringBuffer strBuf = new StringBuffer();
        // 取出row参数
        Param[] params = rowparams.getParam();
        // erpsID
        strBuf.append(res.getString("erpsid")).append(": ");
        // erpsid, the three port ids, isRPLOwnerFlag, ctrlVlan and desMacAddr are required; each
        // getParam result is dereferenced directly, so a missing one throws NullPointerException.
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);
        strBuf.append(" ");
        // 东向端口
        strBuf.append(res.getString("eastPortId")).append(": ");
        String eastPortId = Datainterface.getParam(params, "eastPortId").getValue();
        // Slot ids are read through rowparams by name while port ids come from the params array;
        // both belong to the same row.
        String eastSlotId = rowparams.getParam("eastslotid").getValue();
        strBuf.append(convertPortName(neid, eastSlotId, eastPortId));
        strBuf.append(" ");
        // 西向端口
        strBuf.append(res.getString("westPortId")).append(": ");
        String westPortId = Datainterface.getParam(params, "westPortId").getValue();
        String westSlotId = rowparams.getParam("westslotid").getValue();
        strBuf.append(convertPortName(neid, westSlotId, westPortId));
        strBuf.append(" ");
        // rplport
        strBuf.append(res.getString("rplPortId")).append(": ");
        String rplPortId = Datainterface.getParam(params, "rplPortId").getValue();
        String rplslotid = rowparams.getParam("rplslotid").getValue();
        strBuf.append(convertPortName(neid, rplslotid, rplPortId));
        strBuf.append(" ");
        // isRPLOwnerFlag
        strBuf.append(res.getString("isRPLOwnerFlag")).append(": ");
        String isRPLOwnerFlag = Datainterface.getParam(params, "isRPLOwnerFlag").getValue();
        // Only the exact string "1" counts as owner; "0", an empty string or any other value shows
        // the not-owner label.
        if(isRPLOwnerFlag.equals(IS_RPL_OWNER))
            strBuf.append(res.getString("isRPLOwner"));
        else
            strBuf.append(res.getString("isnotRPLOwner"));
        strBuf.append(" ");
        // ctrlVlan
        strBuf.append(res.getString("ctrlVlan")).append(": ");

        String ctrlVlan = Datainterface.getParam(params, "ctrlVlan").getValue();
        strBuf.append(ctrlVlan);
        strBuf.append(" ");
        // desMacAddr
        strBuf.append(res.getString("desMacAddr")).append(": ");
        String desMacAddr = Datainterface.getParam(params, "desMacAddr").getValue();
        // desMacAddr must hold at least 12 characters for the conversion below.
        strBuf.append(convertMacToIpAddr(desMacAddr));

        // LoopDetect
        Param param = Datainterface.getParam(params, "W32NE_ATTR_ERPS_LOOPDETECT");
        // Loop detect is optional; its value picks the resource key "loopdetect_<value>", so "1"
        // looks up loopdetect_1. The leading space separates it from the MAC, which ends with no
        // trailing space.
        if(null != param && param.getValue() != null)
        {
            strBuf.append(' ').append(res.getString("W32NE_ATTR_ERPS_LOOPDETECT")).append(": ")
                .append(res.getString("loopdetect_" + param.getValue()));

        }

        return strBuf.toString();
    }

    /**
     * convertPortName
     * 
     * @param neid neid
     * @param slotid slotid
     * @param portid portid
     * @return String
     *         <p>
     *         Function List: convertPortName
     */
    public String convertPortName(int neid, String slotid, String portid)
    {
        String result = "";
        // Port id 65535 yields "-" and the slot id is not parsed at all. Any other port parses
        // both ids with Integer.parseInt, which throws NumberFormatException on non-numeric text,
        // and gives "boardName-portName".
        if(INVALID_PORT.equals(portid))
        {
            result = "-";
        }
        else
        {
            result += TEConfigurationDataMgr.getInstance().getBoardName(neid,
                Integer.parseInt(slotid)) + "-";
            result += TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid,
                Integer.parseInt(slotid), Integer.parseInt(portid));
        }
        return result;
    }

    /**
     * convertMacToIpAddr
     * 
     * @param macAddrStr macaddrstr
     * @return String
     *         <p>
     *         Function List: convertMacToIpAddr
     */
    public String convertMacToIpAddr(String macAddrStr)
    {
        StringBuilder sb = new StringBuilder();

        // The result is the MAC grouped in pairs, for example "001122AABBCC" becomes
        // "00-11-22-AA-BB-CC". Characters past the twelfth are ignored, and shorter input throws
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < MAC_ADDRESS_LEN; i++)
        {
            sb.append(macAddrStr.charAt(i));
            // A dash follows every second character except the last, giving exactly five dashes.
            if ((i + 1) % 2 == 0 && i != MAC_ADDRESS_LEN - 1)
            {
                sb.append("-");
            }
        }

        return sb.toString();
    }
}
