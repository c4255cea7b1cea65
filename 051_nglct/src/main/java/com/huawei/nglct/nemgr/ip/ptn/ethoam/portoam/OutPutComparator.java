/*
 * Orders port rows for display: rows with no params come first, then rows sort ascending by
 * subrack, slot and port. The subrack only counts when both rows carry a real subrack number,
 * meaning not 0, 255 or -1. Each key is parsed from the row's string params, so subrackid, slotid
 * and port must all hold integers.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethoam.portoam;

import com.huawei.nglct.common.datainterface.RowParams;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 在界面展示端口时，判断端口的先后顺序. 子框架按照大小排序，使用EMS自定义排序
 * 
 */
class OutPutComparator implements Comparator<RowParams>, Serializable
{
   
    /**
     * <p>
     * Description: <br>
     * The UID that identifies the version
     * of the <code>Serializable</code> class.
     * </p>
     */
    private static final long serialVersionUID = 5778888817537131941L;
    
    /**
     * Returns the difference of the first unequal key as a negative, zero or positive value.
     * Example: (subrack 1, slot 3, port 2) vs (1, 3, 5) gives 2 - 5 = -3, so the first row sorts
     * earlier. For (0, 4, 1) vs (2, 3, 1), subracks are ignored because 0 is not a real value, and
     * the result is 4 - 3 = 1.
     */
    @Override
    public int compare(RowParams o1, RowParams o2)
    {

        // A row with no params sorts before the other row. This check comes before any parsing, so
        // an empty row never reaches parseInt.
        if(o1.getParamCount() <= 0)
        {
            return -1;
        }
        if(o2.getParamCount() <= 0)
        {
            return 1;
        }
        //取出数据进行比较
        int subrackID0 = Integer.parseInt(o1.getParam("subrackid").getValue());
        int slotID0 = Integer.parseInt(o1.getParam("slotid").getValue());
        int portID0 = Integer.parseInt(o1.getParam("port").getValue());
        
        int subrackID1 = Integer.parseInt(o2.getParam("subrackid").getValue());
        int slotID1 = Integer.parseInt(o2.getParam("slotid").getValue());
        int portID1 = Integer.parseInt(o2.getParam("port").getValue());
        
        //两个子框号都有确定的值时先按子框号排序，否则只按槽位和端口排序
        if(isEmptySubrack(subrackID0) && isEmptySubrack(subrackID1))
        {
            //如果两个传入的参数子框号相同
            if(subrackID0 == subrackID1)
            {
                //如果两个传入的参数槽位号相同
                if(slotID0 == slotID1)
                {
                    //则按照端口升序排序
                    return portID0 - portID1;
                }
                else
                {
                    //则按照槽位升序排序
                    return slotID0 - slotID1;
                }
            }
            else
            {
                //子框号升序排序
                return subrackID0 - subrackID1;
            }
        }
        //如果至少有一个子框号为0、255或-1
        else
        {
            //如果两个传入的参数槽位号相同
            if(slotID0 == slotID1)
            {
                //则按照端口升序排序
                return portID0 - portID1;
            }
            else
            {
                //则按照槽位升序排序
                return slotID0 - slotID1;
            }
        }
    }
    
    /**
     * <p>
     * Description: <br>
     * 功能描述：判断子框号是否有确定的值<br>
     * </p>
     * <ul>
     * <li>如果子框号为0、255、-1，返回false</li>
     * <li>如果子框号有确定的值，返回true</li>
     * </ul>
     * 
     * @param subrack int
     * @return boolean 子框号是否有确定的值
     */
    private boolean isEmptySubrack(int subrack)
    {
        boolean flag = false;
        // True only for a real subrack number; 0, 255 and -1 all yield false.
        if(0 != subrack && 255 != subrack && -1 != subrack)
        {
            flag = true;
        }
        return flag;
    }
    
}
