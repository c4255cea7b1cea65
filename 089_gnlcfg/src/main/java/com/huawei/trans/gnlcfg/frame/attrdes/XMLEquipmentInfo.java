/*
 * Fills NE and board properties from the NE list, given either an NE id and slot or an object id
 * whose element 1 is the NE id and element 2 the slot.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEConvertUtil;
import com.huawei.trans.gnlcfg.frame.model.TEObjectID;

public class XMLEquipmentInfo
{

    public int m_neType;
    public int m_slotID;
    public int m_portID;
    public int m_pathID;
    public int m_cpType;
    public int m_neVer;
    public int m_cpVer;
    public int m_neID;
    public int m_pmuType;
    public int m_ttpID;

    public int setAttr(int neID, int slotID)
    {
        int retCode = 0;
        m_neID = neID;
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            // For an unknown NE only m_neID has changed; the other fields keep their previous
            // values.
            return 0x41012E21;
        }
        m_neType = ne.getNEType();
        m_neVer = TEConvertUtil.convertVerStrToInt(ne.getHostVersion());

        if (0 != slotID)
        {
            TEBoard board = ne.getBoard(slotID);
            if (null == board)
            {
                // Type and version are already updated at this point, while the slot, board type
                // and zeroed fields keep their old values.
                return 0x4101F005;
            }
            m_cpType = board.getBoardType();
            m_slotID = slotID;
        }
        else
        {
            m_slotID = 0;
            m_cpType = 0;
        }
        m_portID = 0;
        m_pathID = 0;
        m_pmuType = 0;
        m_ttpID = 0;
        return retCode;
    }

    public int setAttr(TEObjectID obj)
    {
        int neID = 0, slotID = 0;
        int size = obj.size();
        // Missing elements default to 0, so a two-element id gives slot 0 and the NE-level form.
        if (size > 1)
        {
            neID = obj.get(1);
        }
        if (size > 2)
        {
            slotID = obj.get(2);
        }
        return setAttr(neID, slotID);
    }

}
