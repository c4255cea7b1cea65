/*
 * Builds the operation-log text for creating an ERPS ring on an NE. getDetailStr loads the
 * language-specific erps resource file, then appends labelled values from the input row in a fixed
 * order: ERPS ID, the east, west and RPL port names, the RPL-owner flag, the control VLAN and the
 * destination MAC. getPortName turns port IDs into names, choosing between VC trunk and MAC names
 * by the 32768 base. convertMacToIpAddr inserts dashes into the MAC before it is logged.
 */
package com.huawei.nglct.nemgr.ip.sdh.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * ERPS creation class
 * 
 */
public class TEERPSCreateBean extends TENEExplorerBean {

    /**
     * 本网元是否为RPL Owner标志，本标志为网元为RPL Owner时发送给后台
     */
    private static final String IS_RPL_OWNER = "1";

    /**
     * MAC地址长度
     */
    private static final int MAC_ADDRESS_LEN = 12;

    /**
     * Holds the resource loaded by the latest getDetailStr call; each call replaces it before any
     * label is read.
     */
    private TEResourceUtil res = null;

    /**
     * VC trunk基准值
     */
    private static final int VCTRUNK_BASE = 32768;

    /** 无效的portid */
    private static final String INVALID_PORT = "65535";

    /**
     * 不需要过滤错误码
     * 
     * @return 空的错误码列表
     * 
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        // An empty list means no error codes are filtered for this operation.
        ArrayList list = new ArrayList();
        return list;
    }

    /**
     * 创建ERPS触发操作日志
     * 
     * @param rowparams 输入行参数 
     * @return 操作日志字符串内容
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 加载资源
        // F:\resource\ip\sdh\profile\erps\erps_zh_CN.ini
        StringBuffer filePath = new StringBuffer();
        // Relative path ip/sdh/<profile path>/erps/erps_<language>.ini, with the language taken
        // from the system manager, so the labels follow the current language setting.
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("erps").append(File.separator)
            .append("erps_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");

        res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();

        // 获取行参数
        Param[] params = rowparams.getParam();

        strBuf.append(res.getString("erpsid")).append(": ");
        // Every parameter read in this method must be present in the row, because getValue is
        // called directly on the lookup result.
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);

        strBuf.append(" ");
        strBuf.append(res.getString("eastPortId")).append(": ");
        String eastPortId = Datainterface.getParam(params, "eastPortId").getValue();

        // 获取端口名
        String eastPortName = getPortName(eastPortId);
        strBuf.append(eastPortName);

        strBuf.append(" ");
        strBuf.append(res.getString("westPortId")).append(": ");
        String westPortId = Datainterface.getParam(params, "westPortId").getValue();
        String westPortName = getPortName(westPortId);
        strBuf.append(westPortName);

        strBuf.append(" ");
        strBuf.append(res.getString("rplPortId")).append(": ");
        String rplPortId = Datainterface.getParam(params, "rplPortId").getValue();
        // An RPL port of 65535 is treated as no port, so the label is written with an empty value.
        if (!INVALID_PORT.equals(rplPortId)) {
            String rplPortName = getPortName(rplPortId);
            strBuf.append(rplPortName);
        }

        strBuf.append(" ");
        strBuf.append(res.getString("isRPLOwnerFlag")).append(": ");
        String isRPLOwnerFlag = Datainterface.getParam(params, "isRPLOwnerFlag").getValue();
        // Only the exact string "1" marks this NE as RPL owner; any other value logs the not-owner
        // text.
        if (isRPLOwnerFlag.equals(IS_RPL_OWNER)) {
            strBuf.append(res.getString("isRPLOwner"));
        } else {
            strBuf.append(res.getString("isnotRPLOwner"));
        }

        strBuf.append(" ");
        strBuf.append(res.getString("ctrlVlan")).append(": ");
        String ctrlVlan = Datainterface.getParam(params, "ctrlVlan").getValue();
        strBuf.append(ctrlVlan);

        strBuf.append(" ");
        strBuf.append(res.getString("desMacAddr")).append(": ");
        String desMacAddr = Datainterface.getParam(params, "desMacAddr").getValue();
        // The MAC must have at least 12 characters; it is written with dashes rather than as
        // received.
        strBuf.append(convertMacToIpAddr(desMacAddr));
        return strBuf.toString();
    }

    /**
     * MAC地址转换为以"-"分隔的格式
     * 
     * @param macAddrStr Mac地址
     * @return Mac地址
     * 
     */
    public String convertMacToIpAddr(String macAddrStr) {
        StringBuilder sb = new StringBuilder();
        // Copies the first 12 characters and adds a dash after each odd index except the last:
        // "AABBCCDDEEFF" becomes "AA-BB-CC-DD-EE-FF". Characters past 12 are dropped, and a
        // shorter string throws StringIndexOutOfBoundsException.
        for (int i = 0; i < MAC_ADDRESS_LEN; i++) {
            sb.append(macAddrStr.charAt(i));
            if ((i % 2 != 0) && (i != MAC_ADDRESS_LEN - 1)) {
                sb.append("-");
            }
        }
        return sb.toString();
    }

    /**
     * 获取端口名
     * 
     * @param portId 端口Id
     * @return 端口名
     * 
     */
    private String getPortName(String portId) {
        // A non-numeric port ID throws NumberFormatException.
        int intPortId = Integer.parseInt(portId);
        String portName = "";
        // IDs above 32768 are looked up as VC trunks with the full ID passed; 32768 and below are
        // looked up as MAC ports.
        if (intPortId > VCTRUNK_BASE) {
            portName = TEConfigurationDataMgr.getVCTrunkName(intPortId);
        } else {
            portName = TEConfigurationDataMgr.getMACName(intPortId);
        }

        return portName;
    }
}
