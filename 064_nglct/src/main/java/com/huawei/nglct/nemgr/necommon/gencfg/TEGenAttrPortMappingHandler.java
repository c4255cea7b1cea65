/*
 * Decides whether the port-mapping attribute applies, using the port's cPortMode and the path's
 * service type read live through TEServiceCenter's OTN path service rather than from filtedMap,
 * which isAttrSupport never reads. rebuildGenValue returns null every time, so this handler never
 * overrides the value itself. The one difference between the two port-mode cases is TENGE_LAN. It
 * is accepted only when the port mode is known and differs from PORTMODE_ODUFLEX_NOC. A missing or
 * non-matching service type gives false.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.nglct.bundleactivator.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.Map;

/**
 * 映射模式
 * 
 * 
 */
public class TEGenAttrPortMappingHandler extends TEGenAttrSpecialHandler
{
    private static final int TENGE_LAN = 0x102;
    
    private static final int TENGE = 0x101;
    
    private static final int SVR_100GE = 0x109;
    
    /*
     * 单波50G
     */
    private static final int SVR_50GE = 0xd18;
    
    /*
     * 单波25G
     */
    private static final int SVR_25GE = 0xd10;
    
    /*
     * 2*100G
     */
    private static final int SVR_200GE = 0xd19;
    
    /*
     * 2端口2*100G
     */
    private static final int SVR_200GE2V = 0xd1a;
    
    /*
     * 单波100G
     */
    private static final int SVR_400GE = 0xd16;
    
    /*
     * 4端口单波100G
     */
    private static final int SVR_400GE4V = 0xd17;
    
    private static final int PORTMODE_ODUFLEX_NOC = 0xa00;
    
    public TEGenAttrPortMappingHandler(String attrName)
    {
        super(attrName);
    }
    
    @Override
    public boolean isAttrSupport(TETransPort ptIndex, int pathID, Map<TETransPort, Map<String, String>> filtedMap)
    {
        // Both attributes are fetched on every call; pathID selects which path's service type is
        // read.
        String ptMode =
            TEServiceCenter.getOTNPathMOService().getPortDynAttr(ptIndex,"cPortMode");
        String svtype =
            TEServiceCenter.getOTNPathMOService().getPathDynAttr(ptIndex,"W32PORT_ATTR_ST_SERVICETYPE", pathID);
        // Example: mode 0x500 with service 0x102 gives true, mode 0xa00 with service 0x102 gives
        // false, and a null mode with service 0x101 gives true. Text that is not numeric throws
        // NumberFormatException.
        if (null != ptMode && Integer.parseInt(ptMode) != PORTMODE_ODUFLEX_NOC)
        {
            if (null != svtype)
            {
                int svc = Integer.parseInt(svtype);
                if (svc == TENGE || svc == TENGE_LAN || svc == SVR_100GE || svc==SVR_50GE ||
                	svc == SVR_25GE || svc == SVR_200GE || svc == SVR_200GE2V || svc==SVR_400GE
                	||svc==SVR_400GE4V)
                {
                    return true;
                }
            }
        }
        else if (null != svtype)
        {
            // This branch is reached when the port mode is missing or equals PORTMODE_ODUFLEX_NOC;
            // its list omits TENGE_LAN.
            int svc = Integer.parseInt(svtype);
            if (svc == TENGE || svc == SVR_100GE || svc==SVR_50GE ||
                	svc == SVR_25GE || svc == SVR_200GE || svc == SVR_200GE2V || svc==SVR_400GE
                	|| svc==SVR_400GE4V)
            {
                return true;
            }
        }
        return false;
        
    }
    
    @Override
    public com.huawei.trans.gnlcfg.fservice.model.TEGenValue rebuildGenValue(TETransPort moObj, int pathID, Map<TETransPort, Map<String, String>> filtedMap)
    {
        return null;
    }
    
}
