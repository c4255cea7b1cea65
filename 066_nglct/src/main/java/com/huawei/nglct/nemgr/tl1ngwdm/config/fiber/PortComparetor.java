/*
 * Sorts port entries of the form "slot-boardTypeName-port(name)" by slot number and then by port
 * number, with both numbers parsed out of the text.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.fiber;

import java.util.Comparator;

/**
 * 描述：用于排序业务资源
 *
 */
class PortComparetor implements Comparator
{

    public int compare(Object o1, Object o2)
    {
        String port1 = (String) o1;
        String port2 = (String) o2;

        int slotId1 = Integer.parseInt(port1.substring(0, port1.indexOf("-")));
        int slotId2 = Integer.parseInt(port2.substring(0, port2.indexOf("-")));

        // The port number is read between the last '-' and the last '('. For example, "5-B-1(OUT)"
        // against "5-B-3(IN)" has equal slots and returns 1 - 3 = -2, so the first entry sorts
        // earlier. An entry with no '-' or '(' makes substring or parseInt throw.
        int portId1 = Integer.parseInt(port1.substring(port1.lastIndexOf("-") + 1, port1.lastIndexOf("(")));
        int portId2 = Integer.parseInt(port2.substring(port2.lastIndexOf("-") + 1, port2.lastIndexOf("(")));

        if (slotId1 == slotId2)
        {
            return portId1 - portId2;
        }
        return slotId1 - slotId2;

    }

}
