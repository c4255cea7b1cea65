/*
 * Turns an InstancePara into the text that names a performance monitoring object. With a slot
 * above zero, the parameters fill a TEPfmMonObjID and its string form is the result. Otherwise the
 * result is the NE name followed by "-SYSCLOCK:1", with "UNKNOWN" as the name when TENEListMgr has
 * no such NE. Any "UNKNOWN" text is then replaced by a virtual port label built from the port ID.
 * The one-argument form caches its last input and result; the two-argument form uses toV8String
 * with a signal value and caches nothing.
 */
package com.huawei.trans.ptn.vmtperformance.impl.convert;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjDescConvert
{
    /**
     * Single-entry cache, read and written only inside the synchronized encode.
     */
    private static InstancePara s_LastPara = null;
    private static String s_LastEncode = "";
    private static Logger logger = LoggerFactory.getLogger(ObjDescConvert.class);

    /**
     * Returns the cached string when compareTo reports the parameters equal to the last ones. The
     * para reference itself is stored, not a copy.
     */
    public static synchronized String encode(InstancePara para) {
        if (s_LastPara != null && s_LastPara.compareTo(para) == 0) {
            return s_LastEncode;
        }

        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.m_ulNEID = para.neID;
        String code = "";

        if (para.slotID > 0) {
            monObj.m_usSlotID = para.slotID;

            monObj.m_usPortID = para.portID;

            monObj.m_usPathID = para.nmPathID;

            if (para.ttpId > 0) {
                // Puts nePathID in the upper 16 bits and ttpId in the lower 16, so nePathID 3 and
                // ttpId 5 give 0x00030005.
                monObj.m_usPathID = ((para.nePathID << 16) & 0xffff0000) + (para.ttpId & 0xffff);
            }

            // For names containing "Vp", the port comes from the last slash-separated part, so
            // "Vp/1/7" gives 7. A non-numeric part makes parseInt throw NumberFormatException.
            if (para.portName.indexOf("Vp") >= 0) {
                String[] port = para.portName.split("/");

                monObj.m_usPortID = Integer.parseInt(para.portName.split("/")[port.length - 1]);
            }

            if (monObj.m_usPortID <= 0) {
                monObj.m_usPortID = 1;
            }

            if (monObj.m_usPathID <= 0) {
                monObj.m_usPathID = 1;
            }

            int fbtype = para.fbtype;

            // An fbtype of -1 yields an empty string and leaves the cache unchanged.
            if (fbtype == -1) {
                return "";
            }

            monObj.m_usFBType = fbtype;

            monObj.decPathID();

            code = monObj.toString();
        } else {
            TENE neObj = TENEListMgr.getInstance().getNE(para.neID);
            String neName = "UNKNOWN";

            if (null != neObj) {
                neName = neObj.getNEName();
            }
            else
            {
                logger.error("neObj is null neid: {}", para.neID);
            }
            code = neName + "-SYSCLOCK:1";
        }

        // Ports above 40000 are offset by 40000, so 40003 gives V_ETH-3; other ports are offset by
        // 50, so 53 gives V_SDH-3.
        if (monObj.m_usPortID > 40000)
        {
            code = code.replace("UNKNOWN", "V_ETH-" + (monObj.m_usPortID - 40000));
        }
        else
        {
            code = code.replace("UNKNOWN", "V_SDH-" + (monObj.m_usPortID - 50));
        }

        s_LastPara = para;
        s_LastEncode = code;
        return code;
    }

    /**
     * Runs the same steps, but without the "Vp" port-name override, the cache or synchronization.
     */
    public static String encode(InstancePara para, int signalValue) {
        TEPfmMonObjID monObj = new TEPfmMonObjID();
        monObj.m_ulNEID = para.neID;
        String code = "";

        if (para.slotID > 0) {
            monObj.m_usSlotID = para.slotID;

            monObj.m_usPortID = para.portID;

            monObj.m_usPathID = para.nmPathID;

            if (para.ttpId > 0) {
                monObj.m_usPathID = ((para.nePathID << 16) & 0xffff0000) + (para.ttpId & 0xffff);
            }

            if (monObj.m_usPortID <= 0) {
                monObj.m_usPortID = 1;
            }

            if (monObj.m_usPathID <= 0) {
                monObj.m_usPathID = 1;
            }

            int fbtype = para.fbtype;

            if (fbtype == -1) {
                return "";
            }

            monObj.m_usFBType = fbtype;

            monObj.decPathID();

            code = monObj.toV8String(signalValue);
        } else {
            TENE neObj = TENEListMgr.getInstance().getNE(para.neID);
            String neName = "UNKNOWN";

            if (null != neObj) {
                neName = neObj.getNEName();
            }
            else
            {
                logger.error("neObj is null neid: {}", para.neID);
            }
            code = neName + "-SYSCLOCK:1";
        }

        if (monObj.m_usPortID > 40000)
        {
            code = code.replace("UNKNOWN", "V_ETH-" + (monObj.m_usPortID - 40000));
        }
        else
        {
            code = code.replace("UNKNOWN", "V_SDH-" + (monObj.m_usPortID - 50));
        }

        return code;
    }
}
