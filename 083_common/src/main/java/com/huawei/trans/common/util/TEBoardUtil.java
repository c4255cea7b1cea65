package com.huawei.trans.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEBoardUtil
{
    public static final int OTN_BOARD = 1;
    public static final int PACKET_BOARD = 2;
    public static final int CTU_BOARD = 3;
    
    private static Pattern pattern = Pattern.compile("(\\d+)-(\\d+)");
    
    public static boolean isOtnBoard(int boardType)
    {
        return (boardType == OTN_BOARD) ? true : false;
    }
    
    public static boolean isPktBoard(int boardType)
    {
        return (boardType == PACKET_BOARD) ? true : false;
    }
    
    public static boolean isCtuBoard(int boardType)
    {
        return (boardType == CTU_BOARD) ? true : false;
    }
    
    
    /**
     * SlotID高16位是框号 低16位是槽号
     * @param subrackID 框号
     * @param slotNo 槽号
     * @return SlotID
     */
    public static int getSlotID(int subrackID,int slotNo)
    {
        // The subrack ID fills the high 16 bits and the slot number the low 16. A slot number
        // above 0xFFFF would run into the subrack bits. Example: subrack 2, slot 5 gives
        // 0x00020005 = 131077.
        return (subrackID << 16) | slotNo;
    }
    
    /**
     * SlotID高16位是框号 低16位是槽号
     * @param slotID SlotID
     * @return 槽号
     */
    public static int getSlotNo(int slotID)
    {
        return slotID & 0x0000ffff;
    }
    
    /**
     * SlotID高16位是框号 低16位是槽号
     * @param slotID SlotID
     * @return 框号
     */
    public static int getSubRackID(int slotID)
    {
        // The shift is signed, so a subrack ID of 0x8000 or more comes back negative. Example:
        // 0x80000001 gives -32768, not 32768.
        return (slotID & 0xffff0000) >> 16;
    }
    
    /**
     * 根据框号和槽号生成槽位字符串，框号为0时只返回槽号，否则为"框号-槽号"
     * @param subrackID 框号
     * @param slotNo 槽号
     * @return 槽位字符串
     */
    public static String getSlotStr(int subrackID,int slotNo)
    {
        if (subrackID == 0)
        {
            // Subrack 0 means a single-level device, so the string is the bare slot number with no
            // "0-" prefix.
            return Integer.toString(slotNo);
        }
            
        return Integer.toString(subrackID) + "-" + Integer.toString(slotNo);
    }
    
    
    /**
     * 从NE返回的槽位号字符串中获取槽位号，包括格式如下
     * 缺省格式：槽号
     * 多级盒格式： 框号1-槽号
     * @param slotID 槽位号字符串
     * @return 槽号
     */
    public static int getSlotNoFromNe(String slotID)
    {
        // A string with no dash is a bare slot number. Integer.parseInt throws
        // NumberFormatException on empty or non-numeric input.
        if (slotID.indexOf("-") < 0)
        {
            return Integer.parseInt(slotID);
        }
        
        // The first "digits-digits" match is used, so "A3-12" gives slot 12. Any surrounding text
        // is ignored.
        Matcher m = pattern.matcher(slotID);
        if (m.find())
        {
            return Integer.parseInt(m.group(2));
        }
        
        // A string with a dash but no digit pair on both sides gives 0.
        return 0;
    }
    
    /**
     * 从NE返回的槽位号字符串中获取SubrackID，包括格式如下
     * 缺省格式：槽号
     * 多级盒格式： 框号1-槽号
     * @param slotID 槽位号字符串
     * @return 框号
     */
    public static int getSubrackIDFromNe(String slotID)
    {
        if (slotID.indexOf("-") < 0)
        {
            // The bare-slot format carries no subrack, so 0 is returned, matching what getSlotStr
            // treats as a single-level device.
            return 0;
        }
        
        Matcher m = pattern.matcher(slotID);
        if (m.find())
        {
            return Integer.parseInt(m.group(1));
        }
        
        return 0;
    }
}
