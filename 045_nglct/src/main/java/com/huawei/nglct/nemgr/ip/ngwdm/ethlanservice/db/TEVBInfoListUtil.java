/*
 * Static helpers for Ethernet VB handling. They read a slot ID from a protocol Input or a
 * Datainterface, test whether a string is a plain digit string, and read a board's maximum VB
 * logical port count from the Ethernet LAN configuration file. Each numeric reader returns -1 when
 * the value is missing or not all digits, so callers must check for -1.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice_v2r7c01.TEParseEthLanConfFile;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;

public final class TEVBInfoListUtil {
    
    private TEVBInfoListUtil() {
    }
    
    /**
     * Tries the part names slotid, slotID and slotId in that order, moving on only when the
     * previous value is null or empty. For example, an empty slotid and a slotID of "3" give 3.
     */
    public static int getSlotID(Input input) {
        // 从输入消息中获得槽位ID
        
        String slotIDStr = input.getPartValue("slotid");
        if (null == slotIDStr || slotIDStr.isEmpty()) {
            slotIDStr = input.getPartValue("slotID");
        }
        
        if (null == slotIDStr || slotIDStr.isEmpty()) {
            slotIDStr = input.getPartValue("slotId");
        }
        
        int slotID = -1;
        if (isNumber(slotIDStr)) {
            slotID = Integer.parseInt(slotIDStr);
        }
        return slotID;
    }
    
    /**
     * Uses the same lookup order as the Input overload but reads only the first row of the
     * business parameters. A missing parameter is treated like an empty value.
     */
    public static int getSlotID(Datainterface inputData) {
        // 从数据接口中获得槽位ID
        String slotIDStr = null;
        Param slotIDParam = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
        if (null != slotIDParam) {
            slotIDStr = slotIDParam.getValue();
        }
        
        if (null == slotIDStr || slotIDStr.isEmpty()) {
            slotIDParam = inputData.getBussinessParams().getRowParams(0).getParam("slotID");
            if (null != slotIDParam) {
                slotIDStr = slotIDParam.getValue();
            }
        }
        
        if (null == slotIDStr || slotIDStr.isEmpty()) {
            slotIDParam = inputData.getBussinessParams().getRowParams(0).getParam("slotId");
            if (null != slotIDParam) {
                slotIDStr = slotIDParam.getValue();
            }
        }
        
        int slotID = -1;
        if (isNumber(slotIDStr)) {
            slotID = Integer.parseInt(slotIDStr);
        }
        return slotID;
    }
    
    /**
     * 判断字符串是否为数值
     */
    protected static boolean isNumber(String str) {
        // Null, empty and signed strings such as "-1" are rejected.
        if (null == str || str.isEmpty()) {
            return false;
        }
        
        final int len = str.length();
        // Digit strings of any length pass, so a caller's Integer.parseInt still throws for values
        // above the int range.
        for (int i = 0; i < len; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 从配置文件中读取单板支持的VB逻辑端口最大数，读取失败返回-1。
     */
    public static int getLpCountFromCfgFile(int neID, int slotID) {
        int lpCount = -1;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE ne = cfgDataMgr.getNE(neID);
        // A missing NE or board yields -1 without reading the configuration file.
        if (null == ne) {
            return lpCount;
        }
        
        TEBoard board = cfgDataMgr.getBoard(neID, slotID);
        if (null == board) {
            return lpCount;
        }
        
        int neType = ne.getNEType();
        // The configuration entry is keyed by NE, subrack type and board type, with the last two
        // passed as decimal strings.
        int subrackType = TEBoardUtil.getSubrackType(neID, neType, board.getSlotID());
        String bdCpType = String.valueOf(board.getBoardType());
        TEParseEthLanConfFile confFileObj = TEParseEthLanConfFile.getInstance();
        String maxNumOfVBLP = confFileObj.getNodeAttrValue(neID,
                String.valueOf(subrackType),
                bdCpType,
                "maxNumOfVBLP");
        
        // A missing or non-numeric maxNumOfVBLP attribute leaves the result at -1.
        if (isNumber(maxNumOfVBLP)) {
            lpCount = Integer.parseInt(maxNumOfVBLP);
        }
        return lpCount;
    }
}
