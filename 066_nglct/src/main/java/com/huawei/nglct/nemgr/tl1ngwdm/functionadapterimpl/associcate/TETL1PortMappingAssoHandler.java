/*
 * Decides whether a port-mapping value is allowed, based on which payload attribute is associated
 * and on the board in the element's slot. On each call the NE and slot are parsed from the
 * element's object ID and the board type is looked up. TN52TOM boards gate only the no-upload
 * payload attribute; all other boards gate only the plain payload attribute. A gated value passes
 * if its text contains "GETH" or if the board is one of two fixed types.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;

import java.util.ArrayList;
import java.util.List;

public class TETL1PortMappingAssoHandler implements ITL1AssoHander
{

    private static final String W32BRD_ATTR_PORTMAPPING = "W32BRD_ATTR_PORTMAPPING";
    
    private static final int BDTYPE_TN52TOM = 1573;
    private static final int BDTYPE_TN11LOG_TL1 = 60011;
    private static final int BDTYPE_TN11LQG_TL1 = 60013;
    /**
     * A static list shared by every instance and returned directly by getAssociateAttrList, so a
     * change made through that list is seen by all handlers.
     */
    private static List<String> associateAttrList = new ArrayList<String>();

    static
    {
        associateAttrList.add( "DWDMTL1_ATTRPORT_PAYLOAD" );
        associateAttrList.add( "DWDMTL1_ATTRPORT_PAYLOAD_NOUPLOAD" );
    }

    @Override
    public boolean isSupportByAssoAttr( String assoAttrName, TEGnlValueElement ele )
    {
        // Starts true, so any attribute name not gated below counts as supported.
        boolean isSupport = true;
        TEGenObjectID genObjectID = new TEGenObjectID( ele.getGnlKeyValue().getTEOBJECTID() );
        int neID = genObjectID.getNEID();
        int slotID = genObjectID.getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType( neID, slotID );
        // for tom type
        if ( BDTYPE_TN52TOM == boardType )
        {
            if ( BDTYPE_TN52TOM == boardType )
            {
                if ( "DWDMTL1_ATTRPORT_PAYLOAD_NOUPLOAD".equals( assoAttrName ) )
                {
                    isSupport = isSupport && isSupportByServiceType( ele );
                }
            }
        }
        else
        {
            if ( "DWDMTL1_ATTRPORT_PAYLOAD".equals( assoAttrName ) )
            {
                isSupport = isSupport && isSupportByServiceType( ele );

            }
        }
        return isSupport;
    }

    /**
     * Example: on board type 1573 the value "OTU2" gives false. "10GETH" on any board gives true,
     * and so does any value on board 60011 or 60013.
     */
    private boolean isSupportByServiceType( TEGnlValueElement ele )
    {
        TEGeneralValue value = ele.getGnlValue();
        String serviceType = value.getsValue();
        TEGenObjectID genObjectID = new TEGenObjectID( ele.getGnlKeyValue().getTEOBJECTID() );
        int neID = genObjectID.getNEID();
        int slotID = genObjectID.getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType( neID, slotID );
        // not GE, and not 11LOG or 11LQG
        if ( ( -1 == serviceType.indexOf( "GETH" ) )
                && ( ( BDTYPE_TN11LOG_TL1 != boardType ) && ( BDTYPE_TN11LQG_TL1 != boardType ) ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public List<String> getAssociateAttrList()
    {
        return associateAttrList;
    }

    @Override
    public String getAttrName()
    {
        return W32BRD_ATTR_PORTMAPPING;
    }

}
