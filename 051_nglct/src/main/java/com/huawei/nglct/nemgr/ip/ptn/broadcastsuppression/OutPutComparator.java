/*
 * Orders result rows by their numeric subrack, slot and port parameters so ports are listed in
 * hardware order. Subrack only counts when both rows carry a subrack other than 0, 255 and -1;
 * otherwise rows are ranked by slot, then port.
 */
package com.huawei.nglct.nemgr.ip.ptn.broadcastsuppression;

import com.huawei.nglct.common.datainterface.RowParams;

import java.io.Serializable;
import java.util.Comparator;

class OutPutComparator implements Comparator<RowParams>,Serializable
{
    
    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 5778888817537131941L;

    /**
     * 按子架号、槽位号、端口号排序；子架号无效时只比较槽位号和端口号
     * @param row0
     * @param row1
     * @return int
     */
    @Override
    public int compare(RowParams row0, RowParams row1)
    {
        // Integer.parseInt throws NumberFormatException when a value is not a decimal integer,
        // including when it is empty.
        int subrackID0 = Integer.parseInt(row0.getParam("subrackid").getValue());
        int slotID0 = Integer.parseInt(row0.getParam("slotid").getValue());
        int portID0 = Integer.parseInt(row0.getParam("portid").getValue());
        
        int subrackID1 = Integer.parseInt(row1.getParam("subrackid").getValue());
        int slotID1 = Integer.parseInt(row1.getParam("slotid").getValue());
        int portID1 = Integer.parseInt(row1.getParam("portid").getValue());
        // Example: subracks 1 and 2 with slots 5 and 3 give 1-2 = -1, so subrack decides; if
        // either subrack is 0, slot 5 against 3 gives 2 instead.
        if (isEmptySubrack(subrackID0) && isEmptySubrack(subrackID1))
        {
            if(subrackID0==subrackID1)
            {
                if(slotID0==slotID1)
                {
                    return portID0-portID1;
                }
                else
                {
                    return slotID0-slotID1;
                }
            }
            else
            {
                return subrackID0-subrackID1;
            }
        }
        if(slotID0==slotID1)
        {
            return portID0-portID1;
        }
        else
        {
            return slotID0-slotID1;
        }
    }
    
    /** 
     * 子架号不是0、255、-1时返回true
     * @param subrack
     * @return 
     */
    private boolean isEmptySubrack(int subrack)
    {
        boolean flag = false;
        if(subrack != 0 && subrack != 255 && subrack != -1)
        {
            flag = true;
        }
        return flag;
    }
}
