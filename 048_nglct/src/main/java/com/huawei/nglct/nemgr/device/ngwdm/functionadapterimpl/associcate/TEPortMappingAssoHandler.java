/*
 * Decides whether a W32BRD_ATTR_PORTMAPPING value is allowed, given the port service type
 * attributes it is associated with. isSupportByAssoAttr passes the two service-type attribute
 * names to one check and accepts any other name. The check reads the element's integer value as
 * the service type and looks up the board type from the NE and slot in the element's object ID.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.associcate;

import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;

import java.util.ArrayList;
import java.util.List;

public class TEPortMappingAssoHandler implements IAssoHander {

    private static final String W32BRD_ATTR_PORTMAPPING = "W32BRD_ATTR_PORTMAPPING";

    private static final String W32PORT_ATTR_ST_SERVICETYPE = "W32PORT_ATTR_ST_SERVICETYPE";

    private static final String W32PORT_ATTR_ST_SERVICETYPE_2 = "W32PORT_ATTR_ST_SERVICETYPE_2";

    private static final int TENGE_LAN = 258;

    private static final int TENGE = 257;

    private static final int BOARD_TYPE_LQG = 1315;

    private static final int BDTYPE_TNF1LOE = 2093;

    /**
     * One static list shared by every instance, filled once by the static block;
     * getAssociateAttrList returns this same object to each caller.
     */
    private static List<String> associateAttrList = new ArrayList<String>();

    static {
        associateAttrList.add(W32PORT_ATTR_ST_SERVICETYPE);
        associateAttrList.add(W32PORT_ATTR_ST_SERVICETYPE_2);
    }

    @Override
    public boolean isSupportByAssoAttr(String assoAttrName, TEGnlValueElement ele) {
        // Starts from true so that attribute names other than the two service types are always
        // accepted.
        boolean isSupport = true;
        if (W32PORT_ATTR_ST_SERVICETYPE.equals(assoAttrName)) {
            isSupport = isSupport && isSupportByServiceType(ele);
        }
        if (W32PORT_ATTR_ST_SERVICETYPE_2.equals(assoAttrName)) {
            isSupport = isSupport && isSupportByServiceType(ele);
        }
        return isSupport;
    }

    private boolean isSupportByServiceType(TEGnlValueElement ele) {
        TEGeneralValue value = ele.getGnlValue();
        int serviceType = value.getiValue();
        TEGenObjectID genObjectID = new TEGenObjectID(ele.getGnlKeyValue().getTEOBJECTID());
        int neID = genObjectID.getNEID();
        int slotID = genObjectID.getSlotIDInInt();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
        // True for service type TENGE (257) or TENGE_LAN (258), or on boards BDTYPE_TNF1LOE (2093)
        // and BOARD_TYPE_LQG (1315) whatever the service type; service type 1 on any other board
        // gives false.
        if ((serviceType == TENGE) || (serviceType == TENGE_LAN) || (boardType == BDTYPE_TNF1LOE) || (boardType == BOARD_TYPE_LQG)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<String> getAssociateAttrList() {
        return associateAttrList;
    }

    @Override
    public String getAttrName() {
        return W32BRD_ATTR_PORTMAPPING;
    }

}
