/*
 * Resolves alarm and performance monitor objects of one NE into alarm object type data and
 * parameter strings. The constructor captures the NE. getFBType uses the board in the monitor
 * object's slot to map its FB type through TEGetAlmObjResource. getObjPara copies slot, port and
 * path fields into a TEAlmPosition and hands it, with the type data, to TELParamMgr. Static
 * helpers convert slot IDs and numbers to and from byte or hex form.
 */
package com.huawei.nglct.nelist.lpara;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;

public class TEAlmObjTypeMgr
{
    
    /**
     * Used in place of a lookup whenever a monitor object's FB type is 0.
     */
    private final static int FB_OTHER = 30;
    
    private TENE ne;

    /**
     * 
     * 构造函数
     * @param neID
     */
    public TEAlmObjTypeMgr(int neID)
    {
        // Looked up once. If the NE is not in the list, ne is null, and any later getFBType call
        // throws NullPointerException.
        ne = TENEListMgr.getInstance().getNE(neID);
        
    }
    
    public int getFBType(int slotid, int fbType)
    {
        // The board must exist at slotid, or getBoardType throws NullPointerException. The mapping
        // depends on both the board type and the raw FB type.
        TEBoard board = ne.getBoard(slotid);
        return TEGetAlmObjResource.getInstance().getFBType(board.getBoardType(),
                                                           fbType);
    }
    
    public TEAlmObjTypeData getAlmObjTypeData(TEPfmMonObjID monObj)
    {
        int fbType;
        if (monObj.m_usFBType == 0)
        {
            fbType = FB_OTHER;
        }
        else
        {
            fbType = getFBType(monObj.m_usSlotID, monObj.m_usFBType);
        }
        return TEGetAlmObjResource.getInstance().getFBObjTypeData(fbType);
    }
    
    /**
     * 获取性能监视对象的参数字符串
     * @param monObj
     * @return 参数字符串
     */
    public String getObjPara(TEPfmMonObjID monObj)
    {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        // decPathID runs on the caller's own object before fbID1 and fbID2 are copied, so any
        // change it makes is also visible to the caller afterwards.
        monObj.decPathID();
        TEAlmPosition almpos = new TEAlmPosition();
        almpos.setSlot(monObj.m_usSlotID);
        almpos.setPort(monObj.m_usPortID);
        almpos.setPath(monObj.fbID1);
        almpos.setVc12path(monObj.fbID2);
        return TELParamMgr.getObjPara(almpos, data);
    }
    
    public TEAlmObjTypeData getAlmObjTypeData(TEAlarmMonObjID monObj)
    {
        int fbType;
        if (monObj.m_usFBType == 0)
        {
            fbType = FB_OTHER;
        }
        else
        {
            fbType = getFBType(monObj.m_usSlotID, monObj.m_usFBType);
        }
        return TEGetAlmObjResource.getInstance().getFBObjTypeData(fbType);
    }
    
    public String getObjPara(TEAlmObjTypeData data, TEAlarmMonObjID monObj)
    {
        // Like the performance variant, this changes the caller's monitor object, so the same
        // object should not be assumed unchanged after the call.
        monObj.decPathID();
        TEAlmPosition almpos = new TEAlmPosition();
        almpos.setSlot(monObj.m_usSlotID);
        almpos.setPort(monObj.m_usPortID);
        almpos.setPath(monObj.fbID1);
        almpos.setVc12path(monObj.fbID2);
        return TELParamMgr.getObjPara(almpos, data);
    }
    
    public String getObjPara( TEAlarmMonObjID monObj)
    {
        TEAlmObjTypeData data = getAlmObjTypeData(monObj);
        return getObjPara(data, monObj);
    }
    
    // len is ignored; num is always converted as an unsigned short
    public static final byte[] getBytes(int len, int num)
    {
        
        return IOStreamConvertor.unsignedShort2Bytes(num);
    }
    
    /**
     * Keeps only the low 8 bits, so 300 (0x12C) becomes 44 (0x2C).
     */
    public static final byte[] get1Bytes(int a)
    {
        byte[] b = new byte[1];
        b[0] = (byte)(a & 0xFF);
        return b;
    }
    
    public TEAlmObjTypeData getAlmObjTypeData(int objType)
    {
        // Looked up directly by object type through the PTN table, with no FB mapping and no board
        // lookup.
        return TEGetAlmObjResource.getInstance().getPtnObjTypeData(objType);
    }
    
    public static String convertNMToNEHexString(int slotid)
    {
        // The slot is first converted from NM to NE subrack numbering, then written as two bytes
        // and rendered as a hex string.
        int tempSlotid = TEBoardUtil.subrackIDNMToNE(slotid);
        byte[] b = IOStreamConvertor.unsignedShort2Bytes(tempSlotid);
        return IOStreamConvertor.hexChangToString(b);
    }
    
    public static int convertSlotidFromBytes(byte[] bSlotid)
    {
        // Arrays of up to 2 bytes are read as a short, and 3-byte arrays are read as an int.
        // Neither is renumbered. Only arrays of 4 or more bytes are converted from NE to NM
        // subrack numbering.
        if (bSlotid.length <= 2)
        {
            return IOStreamConvertor.readPositiveShort(bSlotid,0);
        }
        else if (bSlotid.length < 4)
        {
            return IOStreamConvertor.readPositiveInt(bSlotid,0);
        }
        else
        {
            int slotid = IOStreamConvertor.readPositiveInt(bSlotid,0);
            slotid = TEBoardUtil.subrackIDNEToNM(slotid);
            return slotid;
        }
    }
    
}
