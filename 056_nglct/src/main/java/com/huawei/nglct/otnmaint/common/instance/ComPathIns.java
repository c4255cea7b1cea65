/*
 * Singleton codec between InstancePara and path instance strings
 * "board=<slot>,subcard=<n>,port=<n>,path=<id>", used for the ODU, OTU and SDH path and TCM types
 * in insTypeList. encode runs checkPara first and returns "" if a required field is -1. It then
 * replaces each placeholder in turn, taking the path from nePathID unless only nmPathID is set.
 * decode reverses this with a regex, splitting the board number into slot and subrack via
 * TEBoardUtil and reading the path as decimal or hexadecimal. Only nePathID receives the decoded
 * path.
 */
package com.huawei.nglct.otnmaint.common.instance;

import com.huawei.nglct.otnmaint.common.ComOtnUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.common.util.IComInstance;
import com.huawei.trans.common.util.InstancePara;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 路径组件实例编解码
 */
public class ComPathIns implements IComInstance {

    /**
     * Stores upper-case type names; isSupportObject upper-cases its argument before the lookup, so
     * the match ignores case.
     */
    private static final ArrayList<String> insTypeList = new ArrayList<String>(); //组件实例支持的网络对象类型
    /**
     * 路径组件实例
     */
    private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$,path=$pathID$";

    /**
     * Spaces are allowed around the commas. Subcard and port must be decimal digits, while board
     * and path are captured as (.*) and parsed in decode, the path possibly in hexadecimal.
     */
    private static final Pattern p = Pattern
            .compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)\\s*,\\s*path=(.*)");

    private static final String REPLACE_SLOTID = "$slotID$"; //槽位

    private static final String REPLACE_SUBCARDID = "$subcardID$"; //子卡

    private static final String REPLACE_PORTID = "$portID$"; //端口

    private static final String REPLACE_PATHID = "$pathID$"; //路径ID

    private static final ComPathIns instance = new ComPathIns();

    static {
        //修改对象类型时，改这一个地方即可
        insTypeList.add("ODU0_PATH");
        insTypeList.add("ODU0_TCM1");
        insTypeList.add("ODU0_TCM2");
        insTypeList.add("ODU0_TCM3");
        insTypeList.add("ODU0_TCM4");
        insTypeList.add("ODU0_TCM5");
        insTypeList.add("ODU0_TCM6");
        insTypeList.add("ODU1_PATH");
        insTypeList.add("ODU1_TCM1");
        insTypeList.add("ODU1_TCM2");
        insTypeList.add("ODU1_TCM3");
        insTypeList.add("ODU1_TCM4");
        insTypeList.add("ODU1_TCM5");
        insTypeList.add("ODU1_TCM6");
        insTypeList.add("ODU2_PATH");
        insTypeList.add("ODU2_TCM1");
        insTypeList.add("ODU2_TCM2");
        insTypeList.add("ODU2_TCM3");
        insTypeList.add("ODU2_TCM4");
        insTypeList.add("ODU2_TCM5");
        insTypeList.add("ODU2_TCM6");
        insTypeList.add("ODU3_PATH");
        insTypeList.add("ODU3_TCM1");
        insTypeList.add("ODU3_TCM2");
        insTypeList.add("ODU3_TCM3");
        insTypeList.add("ODU3_TCM4");
        insTypeList.add("ODU3_TCM5");
        insTypeList.add("ODU3_TCM6");
        insTypeList.add("ODU4_PATH");
        insTypeList.add("ODU4_TCM1");
        insTypeList.add("ODU4_TCM2");
        insTypeList.add("ODU4_TCM3");
        insTypeList.add("ODU4_TCM4");
        insTypeList.add("ODU4_TCM5");
        insTypeList.add("ODU4_TCM6");
        insTypeList.add("ODUFLEX_PATH");
        insTypeList.add("ODUFLEX_TCM1");
        insTypeList.add("ODUFLEX_TCM2");
        insTypeList.add("ODUFLEX_TCM3");
        insTypeList.add("ODUFLEX_TCM4");
        insTypeList.add("ODUFLEX_TCM5");
        insTypeList.add("ODUFLEX_TCM6");
        insTypeList.add("ODUCN_PATH");
        insTypeList.add("OTUCN_PATH");
        insTypeList.add("OTU1_PATH");
        insTypeList.add("OTU2_PATH");
        insTypeList.add("OTU3_PATH");
        insTypeList.add("OTU4_PATH");
        insTypeList.add("SDH_PATH");
    }

    /**
     * Returns the single eagerly created instance; the synchronized keyword adds locking but no
     * lazy creation.
     */
    public static synchronized ComPathIns getInstance() {
        return instance;
    }

    /**
     * A path instance needs subrack, slot and port, plus at least one of the two path IDs. Any of
     * the first three at -1, or both path IDs at -1, makes encode return an empty string.
     */
    private static boolean checkPara(InstancePara para) {
        if (para.subrackID == -1 || para.slotID == -1 || para.portID == -1
                || (para.nePathID == -1 && para.nmPathID == -1)) {
            return false;
        }
        return true;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String encode(InstancePara para) {
        String result = "";
        if (!checkPara(para)) {
            return result;
        }
        // getSlotStr combines subrack and slot into the board text that decode later splits back
        // apart with TEBoardUtil.
        String slotStr = ComOtnUtil.getSlotStr(para.subrackID, para.slotID);
        result = instanceName.replace(REPLACE_SLOTID, slotStr);
        result = result.replace(REPLACE_SUBCARDID, Integer.toString(para.subcardID));
        result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
        // nmPathID is used only when nePathID is -1, so nePathID wins when both are set. For
        // example, nePathID=-1 with nmPathID=5 gives "path=5", and nePathID=3 with nmPathID=5
        // gives "path=3".
        if (para.nePathID == -1 && para.nmPathID != -1) {
            result = result.replace(REPLACE_PATHID, String.valueOf(para.nmPathID));
        } else {
            result = result.replace(REPLACE_PATHID, String.valueOf(para.nePathID));
        }

        return result;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public InstancePara decode(final String ins) {
        InstancePara para = new InstancePara();
        Matcher m = p.matcher(ins);
        if (m.find()) {
            para.slotID = TEBoardUtil.getSlotIDFromSlot(Integer.valueOf(m.group(1)));
            para.subrackID = TEBoardUtil.getSubrackIDFromSlot(Integer.valueOf(m.group(1)));
            para.subcardID = Integer.parseInt(m.group(2));
            para.portID = Integer.parseInt(m.group(3));
            int pathid = 0;
            // Any "0x" or "0X" in the path text selects base 16, parsed from the text after its
            // first two characters. For example, "path=0x1A" gives 26, and "path=26" gives 26 in
            // decimal.
            if (m.group(4).toUpperCase().contains("0X")) {
                pathid = Integer.valueOf(m.group(4).substring(2), 16);
            } else {
                pathid = Integer.parseInt(m.group(4));
            }
            // Only nePathID is assigned here; nmPathID is left as the new InstancePara holds it.
            para.nePathID = pathid;
        }
        return para;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String getSupport() {
        return instanceName;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public boolean isSupportObject(final String insType) {
        if (insTypeList.contains(insType.toUpperCase())) {
            return true;
        }
        return false;
    }
}
