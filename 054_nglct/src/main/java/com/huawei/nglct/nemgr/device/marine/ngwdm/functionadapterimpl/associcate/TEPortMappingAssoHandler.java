package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;

import java.util.ArrayList;
import java.util.List;

/**
 * Association handler of the port mapping attribute.
 * 
 */
public class TEPortMappingAssoHandler implements IAssoHander
{
    /**
     * Port Mapping Infomation.
     */
    private static final String W32BRD_ATTR_PORTMAPPING = "W32BRD_ATTR_PORTMAPPING";
    
    /**
     * The Type of the receive traffic.
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";
    
    /**
     * The Type of the send traffic.
     */
    private static final String W32PORT_ATTR_ST_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";
    
    /**
    * The Type of the 10G electric lan port
    */
    private static final int TENGE_LAN = 0x0102;
    
    /**
    * The Type of the 10G electric wan port
    */
    private static final int TENGE = 0x0101;
    
    /**
    * The type of LQG board.
    */
    private static final int BOARD_TYPE_LQG = 0x0523;
    
    /**
    *The type of TNF1LOE board.
    */
    private static final int BDTYPE_TNF1LOE = 0x082D;
    
    /**
    * The list of associate attribute.
    */
    private static List<String> associateAttrList = new ArrayList<String>();
    
    /**
    *The static model to fill the list of associate attribute.
    */
    static
    {
        
        // Only the two service-type attributes trigger isSupportByAssoAttr checks. Any other
        // associated attribute name is reported as supported.
        associateAttrList.add(W32PORT_ATTR_ST_SERVICETYPE);
        associateAttrList.add(W32PORT_ATTR_ST_SERVICETYPE_2);
    }
    
    @Override
    /**
     * The property is support or not to some business or property set.
     * @param assoAttrName The name of associate attribute.
     * @param ele The value object.
     * @return the support state.
     */
    public boolean isSupportByAssoAttr(String assoAttrName, TEGnlValueElement ele)
    {
        // Unknown attribute names fall through and keep true. Each service-type check can only
        // narrow the result.
        boolean isSupport = true;
        if (W32PORT_ATTR_ST_SERVICETYPE.equals(assoAttrName))
        {
            isSupport = isSupportByServiceType(ele);
        }
        if (W32PORT_ATTR_ST_SERVICETYPE_2.equals(assoAttrName))
        {
            isSupport &= isSupportByServiceType(ele);
        }
        return isSupport;
    }
    
    /**
    * The property of service type is support to some business or property set.
    * @return the support result.
    */
    private boolean isSupportByServiceType(TEGnlValueElement ele)
    {
        // The service type comes from the element's integer value. NE and slot are taken from its
        // object ID to find the board type.
        TEGeneralValue gnValue = ele.getGnlValue();
        int serviceType = gnValue.getiValue();
        TEGenObjectID genObjectID = new TEGenObjectID(ele.getGnlKeyValue().getTEOBJECTID());
        
        int neID = genObjectID.getNEID();
        int slotID = genObjectID.getSlotIDInInt();
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // Supported when the port is either 10G type, or when the board is TNF1LOE or LQG,
        // whatever the service type is.
        if (serviceType == TENGE || serviceType == TENGE_LAN || boardType == BDTYPE_TNF1LOE
            || boardType == BOARD_TYPE_LQG)
        {
            return true;
        }
        return false;
    }
    
    @Override
    /**
    * Get the list of associate attribute.
    * @return the list of associate attribute.
    */
    public List<String> getAssociateAttrList()
    {
        // Returns the shared static list itself, so a caller that changes it changes it for every
        // handler.
        return associateAttrList;
    }
    
    @Override
    /**
    * Get the name of associate attribute.
    * @return the name of associate attribute.
    */
    public String getAttrName()
    {
        return W32BRD_ATTR_PORTMAPPING;
    }
    
}
