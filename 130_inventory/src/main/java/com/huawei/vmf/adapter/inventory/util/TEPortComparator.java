/*
 * Sorts Port objects by chassis ID, then by slot ID, then by the number after the last slash in
 * the port name.
 */
package com.huawei.vmf.adapter.inventory.util;

import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Comparator;

public class TEPortComparator implements Comparator<Port>
{
    /**
     * 根据端口的位置信息进行排序
     * 对端口排序的规则:按照Chassis、Slot、Port的顺序进行排序
     * @param port1 Port对象.
     * @param port2 Port对象.
     * @return int值
     */
    @Override
    public int compare(Port port1, Port port2)
    {
        // 设置需要用到的变量
        int portIndex1;
        int portIndex2;
        String name;
        // 设置相关的值
        name = port1.getName();
        // For a name such as 1/0/3 this parses 3; a name with no slash is parsed whole, and a
        // non-numeric suffix throws NumberFormatException before any ID is compared.
        portIndex1 = Integer.parseInt(name.substring(name.lastIndexOf("/")+1));
        name = port2.getName();
        portIndex2 = Integer.parseInt(name.substring(name.lastIndexOf("/")+1));
        // 根据情况返回排序结果
        if (port1.getChassisID().intValue() != port2.getChassisID().intValue())
        {
            // A negative difference places port1 first.
            return (port1.getChassisID().intValue() - port2.getChassisID().intValue());
        }
        if (port1.getSlotID().intValue() != port2.getSlotID().intValue())
        {
            return (port1.getSlotID().intValue() - port2.getSlotID().intValue());
        }
        // Equal chassis, slot and suffix give 0.
        return (portIndex1 != portIndex2? portIndex1 - portIndex2: 0);
    }

}
