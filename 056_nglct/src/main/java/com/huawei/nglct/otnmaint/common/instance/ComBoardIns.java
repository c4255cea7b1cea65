/*
 * Singleton codec between InstancePara and board instance strings of the form "board=<slot>".
 * encode fills the $slotID$ placeholder with the text ComOtnUtil.getSlotStr builds from subrack
 * and slot. decode parses the number after "board=" and uses TEBoardUtil to split it back into
 * slot and subrack. Port and path fields are always set to -1 on decode. isSupportObject
 * upper-cases its argument first, so "new_board" also matches.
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
 * 槽位组件实例编解码
 */
public class ComBoardIns implements IComInstance {

    /**
     * 槽位组件实例名称
     */
    private static final String instanceName = "board=$slotID$";

    /**
     * Group 1 takes the whole rest of the string after "board=", and decode parses it as a single
     * integer.
     */
    private static Pattern p = Pattern.compile("board=(.*)");

    private static final String REPLACE_SLOTID = "$slotID$"; //槽位

    private static final ArrayList<String> insTypeList = new ArrayList<String>(); //组件实例支持的网络对象类型

    private static final ComBoardIns instance = new ComBoardIns();

    static {
        //修改对象类型时，改这一个地方即可
        insTypeList.add("NEW_BOARD");
    }

    public static synchronized ComBoardIns getInstance() {
        return instance;
    }

    /**
     * ${@inheritDoc}
     */
    @Override
    public String encode(InstancePara para) {
        String result = "";
        String slotStr = ComOtnUtil.getSlotStr(para.subrackID, para.slotID);

        // slotID -1 marks an unset slot; the empty string is then returned instead of the unfilled
        // template.
        if (para.slotID != -1) {
            result = instanceName.replace(REPLACE_SLOTID, slotStr);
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
        }

        // These fields are forced to -1 whether or not the pattern matched, since a board instance
        // carries no port or path.
        para.nePathID = -1;
        para.nmPathID = -1;
        para.portID = -1;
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
