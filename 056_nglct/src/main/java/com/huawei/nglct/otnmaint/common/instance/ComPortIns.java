/*
 * Singleton codec between InstancePara and laser-group port instance strings
 * "board=<slot>,subcard=<n>,port=<n>,group=<n>". encode requires every field that checkPara tests,
 * and it writes nePathID, not groupID, into the group placeholder. decode stores the parsed group
 * number in groupID, nePathID and nmPathID alike, so a decoded value encodes back to the same
 * group. Only "LASER_GROUP" is accepted, matched without regard to case.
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
 * 端口组件实例编解码
 */
public class ComPortIns implements IComInstance {

    /**
     * 端口组件实例
     */
    private static final String instanceName = "board=$slotID$,subcard=$subcardID$,port=$portID$,group=$groupID$";

    /**
     * Subcard, port and group must be decimal digits, with optional spaces around the commas;
     * board is captured as (.*) and parsed as one integer in decode.
     */
    private static Pattern p = Pattern
            .compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*port=(\\d+)\\s*,\\s*group=(\\d+)");
    private static final ArrayList<String> insTypeList = new ArrayList<String>(); //组件实例支持的网络对象类型

    private static final String REPLACE_SLOTID = "$slotID$"; //槽位

    private static final String REPLACE_SUBCARDID = "$subcardID$"; //子卡

    private static final String REPLACE_PORTID = "$portID$"; //端口

    private static final String REPLACE_GROUPID = "$groupID$"; //端口组

    private static final ComPortIns instance = new ComPortIns();

    static {
        //修改对象类型时，改这一个地方即可
        insTypeList.add("LASER_GROUP");
    }

    /**
     * Returns the single eagerly created instance; synchronized here gives locking but no lazy
     * initialization.
     */
    public static synchronized ComPortIns getInstance() {
        return instance;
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

    /**
     * Unlike the path check, subrackID is not tested here, while subcard and group must be set;
     * nePathID is checked too, since encode writes it to the group field.
     */
    private static boolean checkPara(InstancePara para) {
        if (para.slotID == -1 || para.subcardID == -1 || para.portID == -1
                || (para.groupID == -1) || (para.nePathID == -1)) {
            return false;
        }
        return true;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String encode(final InstancePara para) {
        String result = "";
        if (!checkPara(para)) {
            return result;
        }
        // subrackID is not checked by checkPara, so getSlotStr may receive -1 for it.
        String slotStr = ComOtnUtil.getSlotStr(para.subrackID, para.slotID);
        result = instanceName.replace(REPLACE_SLOTID, slotStr);
        result = result.replace(REPLACE_SUBCARDID, Integer.toString(para.subcardID));
        result = result.replace(REPLACE_PORTID, Integer.toString(para.portID));
        // The group value is taken from nePathID, while groupID only has to pass checkPara. For
        // example, groupID=2 with nePathID=4 encodes as "group=4".
        result = result.replace(REPLACE_GROUPID, Integer.toString(para.nePathID));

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
            para.groupID = Integer.parseInt(m.group(4));
            // Copying the group into both path IDs lets encode, which reads nePathID, rebuild the
            // same string from a decoded value.
            para.nePathID = para.groupID;
            para.nmPathID = para.groupID;
        }
        return para;
    }
}
