/*
 * Builds a text description of a monitored object from an InstancePara. When the slot is positive
 * it fills a TEPfmMonObjID and uses that object's string form. Otherwise it looks up the NE name
 * and appends a system-clock suffix. Any "UNKNOWN" token in the result is then replaced with a
 * virtual port label derived from the port number.
 */
package com.huawei.core.alarm.overqx.parser.hwitut.convert;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.trans.common.util.InstancePara;

public class ObjDescConvert {

    /**
     * 
     * @param para InstancePara
     * @return String
     */
    public static String encode(InstancePara para) {
        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.m_ulNEID = para.neID;
        String desc = "";
        
        if (para.slotID > 0) {
            monObj.m_usSlotID = para.slotID;
            monObj.m_usPortID = para.portID;
            monObj.m_usPathID = para.nmPathID;
            // For example, nePathID 3 and ttpId 5 give 0x00030005, which is 196613.
            if (para.ttpId > 0) {
                // 高16位为网元通道号，低16位为TTP ID
                monObj.m_usPathID = ((para.nePathID << 16) & 0xFFFF0000)
                        + (para.ttpId & 0x0000FFFF);
            }
            
            if (monObj.m_usPortID <= 0) {
                monObj.m_usPortID = 1;
            }
            if (monObj.m_usPathID <= 0) {
                monObj.m_usPathID = 1;
            }
            
            int fbtype = para.fbtype;
            // An fbtype of -1 yields an empty description and skips the rest of the conversion.
            if (fbtype == -1) {
                return "";
            }
            monObj.m_usFBType = fbtype;
            monObj.decPathID();
            desc = monObj.toString();
        } else {
            TENE neObj = TENEListMgr.getInstance().getNE(para.neID);
            String neName = neObj.getNEName();
            desc = neName + "-SYSCLOCK:1";
        }
        // Port numbers above 40000 become V_ETH labels, so 40003 gives "V_ETH-3". Any other port
        // has 50 subtracted, so 53 gives "V_SDH-3".
        if (monObj.m_usPortID > 40000) {
            desc = desc.replace("UNKNOWN", "V_ETH-" + (monObj.m_usPortID - 40000));

        } else {
            desc = desc.replace("UNKNOWN", "V_SDH-" + (monObj.m_usPortID - 50));
        }
        return desc;
    }

}
