/*
 * Writes one generic attribute value into a TL1 operation's message block, and an object's AID
 * into its staging block. fillMsgBlock finds the part whose convert name, or funCmd's mapping by
 * part name when that is empty, equals the attribute, and writes the value into the first match.
 * Setting the client payload type to CBR10G or ANY on ED-CLNT is handled apart: payload and port
 * rate are written together, the rate chosen by the board type in the AID's slot. Both methods are
 * static, return whether anything was written, and share only the read-only rate table.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.trans.gnlcfg.tl1.TETL1GenCfgFunCmd;
import com.huawei.uflight.tl1.tl1operation.AID;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.StagBlock;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;

/**
 * 将通用属性值填入TL1命令的MSG BLOCK和STAG BLOCK
 *
 */
public class TL1GenAttrUtil {

    // <板卡类型，端口速率>
    private static final HashMap<Integer, String> rateValueMap = new HashMap<Integer, String>();

    /**
     * Used when the AID is empty or the board type is not in the rate table.
     */
    private static final String DEFAULTRATE_VALUE = "125.00";

    static {
        rateValueMap.put(1381, "270.00");
        rateValueMap.put(2278, "9953.28");
        rateValueMap.put(2315, "9953.28");
        rateValueMap.put(2297, "9953.28");
        rateValueMap.put(2479, "9953.28");
        rateValueMap.put(2480, "9953.28");
    }

    public static boolean fillMsgBlock(TL1Operation tl1Operation, TEGenValue genValue, TETL1GenCfgFunCmd funCmd,
            int neid) {
        String attrName = TEGenValue.convertAttrNameToQxName(genValue.getAttrName());
        String attrValue = genValue.getValue();

        String operName = tl1Operation.getName();
        DataBlock dataBlock = null;
        Part part = null;
        MsgBlock msgBlock = tl1Operation.getInMsg().getMsgBlock();

        // ED-CLNT设置客户侧净荷类型时，按单板类型同时设置端口速率
        if (operName.equalsIgnoreCase("ED-CLNT")
                && attrName.equalsIgnoreCase("DWDMTL1_ATTRPORT_CLNTPLDTYPE")
                && (attrValue.equalsIgnoreCase("CBR10G")
                        || attrValue.equalsIgnoreCase("ANY"))) {
            // ed-clnt根据单板类型设置RATE
            dataBlock = msgBlock.getDataBlock(1);

            // 净荷类型
            part = dataBlock.getPart(0);
            // The payload goes into part 0 and the rate into part 1 of data block 1, so this path
            // depends on the ED-CLNT template having that layout.
            part.setValue(attrValue);

            StagBlock stagBlock = tl1Operation.getInMsg().getStagBlock();
            String aid = stagBlock.getAID().getPart(0).getValue();
            String defaultRateValue = DEFAULTRATE_VALUE;
            if (aid != null && !aid.isEmpty()) {
                // The slot is taken from the first AID part, then its board type is looked up in
                // the configuration data for the rate.
                int slotNMID = TETL1CommonUtil.getNMSlotStr(aid, neid);
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotNMID);
                defaultRateValue = rateValueMap.get(boardType);
                if (defaultRateValue == null) {
                    defaultRateValue = DEFAULTRATE_VALUE;
                }
            }

            part = dataBlock.getPart(1);
            part.setValue(defaultRateValue);
            return true;
        }

        // 遍历命令所有数据块
        int len = msgBlock.getDataBlockCount();
        // Searches every data block and part in order and stops at the first match, so later parts
        // mapped to the same attribute are left unchanged.
        for (int i = 0; i < len; i++) {
            dataBlock = msgBlock.getDataBlock(i);

            // 获取该数据块所有参数
            int size = dataBlock.getPartCount();
            for (int j = 0; j < size; j++) {
                part = dataBlock.getPart(j);
                // 通过 part获取tl1 convert映射属性转换  转换为属性名称
                String tl1attr = part.getConvert();
                if ((tl1attr == null || tl1attr.equals("")) && funCmd != null) {
                    tl1attr = funCmd.getParamAttrID(part.getName());
                }

                // 真实的tl1的属性为DWDMTL1_ATTRPORT_FEC，这里将AttrName固定为tl1属性名
                if (attrName.equals("DWDMTL1_ATTRPORT_WORKFEC")) {
                    attrName = "DWDMTL1_ATTRPORT_FEC";
                }
                // 如果二者相同，说明为要设置的属性，将其值填入

                if (tl1attr != null && tl1attr.equals(attrName)) {
                    part.setValue(attrValue);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the AID from the object's NE, slot, port and path, and writes it into the first AID
     * part named "AID"; it returns false if no part has that name.
     */
    public static boolean fillStagBlock(TL1Operation tl1Operation, TEGenObjectID objectID) {
        StagBlock stagBlock = tl1Operation.getInMsg().getStagBlock();
        AID aidObj = stagBlock.getAID();
        Part part = null;

        int slotid = objectID.getSlotIDInInt();
        int portid = objectID.getPortIDInInt();
        int pathid = objectID.getPathIDInInt();

        int len = aidObj.getPartCount();
        for (int i = 0; i < len; i++) {
            part = aidObj.getPart(i);
            if (part.getName().equals("AID")) {
                String aid = TETL1CommonUtil.combineAID(objectID.getNEID(), slotid, portid, pathid);
                part.setValue(aid);
                return true;
            }
        }

        return false;
    }
}
