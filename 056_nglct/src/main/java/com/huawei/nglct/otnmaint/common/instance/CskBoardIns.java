/*
 * Singleton codec for "EFI" instance strings "board=<slot>,subcard=255,number=<n>". encode fills
 * the slot and writes nePathID into the number field. decode derives slot and subrack from the
 * board number and copies the number into both path IDs. For any input, decode then sets portID to
 * -1 and fbtype to 122.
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
 * CSK测试相关对象实例
 *
 */
public class CskBoardIns implements IComInstance {

    /**
     * EFI组件实例
     */
    private static final String instanceName = "board=$slotID$,subcard=255,number=$num$";

    /**
     * The subcard group is matched but never read in decode; encode always writes the fixed 255
     * from the template.
     */
    private static Pattern p = Pattern.compile("board=(.*),\\s*subcard=(\\d+)\\s*,\\s*number=(.*)");
    private static final String REPLACE_SLOTID = "$slotID$"; //槽位
    private static final String REPLACE_NUMBER = "$num$";
    private static final ArrayList<String> insTypeList = new ArrayList<String>(); //组件实例支持的网络对象类型

    private static final CskBoardIns instance = new CskBoardIns();

    static {
        //修改对象类型时，改这一个地方即可
        insTypeList.add("EFI");
    }

    public static synchronized CskBoardIns getInstance() {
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
     * ${@inheritDoc}
     */
    @Override
    public String encode(final InstancePara para) {
        String result = "";
        String slotStr = ComOtnUtil.getSlotStr(para.subrackID, para.slotID);
        // With slotID -1 the result stays "", and the replace that follows on an empty string
        // leaves it "", so nothing is encoded.
        if (para.slotID != -1) {
            result = instanceName.replace(REPLACE_SLOTID, slotStr);
        }

        // The number field is filled from nePathID only; nmPathID is not consulted.
        result = result.replace(REPLACE_NUMBER, String.valueOf(para.nePathID));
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
            // Integer.valueOf on the (.*) capture throws NumberFormatException if the text after
            // "number=" is not a plain integer.
            para.nePathID = Integer.valueOf(m.group(3));
            para.nmPathID = Integer.valueOf(m.group(3));
        }
        // portID and fbtype are set even when the pattern does not match, unlike the slot and path
        // fields.
        para.portID = -1;
        para.fbtype = 122;
        return para;
    }
}
