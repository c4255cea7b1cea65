/*
 * Adapts the WDM service-type interface for this device family by forwarding each call to an
 * existing helper. Per-port service-type lists come from ServiceTypeRowDataProcessor, and batch
 * lookups go to TENgwdmGetServiceType. Type names come from the static data singleton, and board
 * or port support is checked through the general-configuration data manager. All of these checks
 * use the attribute name W32PORT_ATTR_ST_SERVICETYPE. No state is kept between calls.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl;

import com.huawei.nglct.nemgr.marine.staticdata.TEStaticDataMgr;
import com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00.ServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TENgwdmGetServiceType;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;
import java.util.Map;

/**
 * ngwdm servicetype list
 *
 */
public class NgwdmServiceTypeListAdapter implements WDMServiceTypeListAdapterIF {
    @Override
    public List<Integer> getWDMServiceTypeList(WDMSrvRangeKey key) {
        // Only the NE, slot, port and path fields of the range key are read, and they are copied
        // one-to-one into the key that the row processor expects.
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();
        TEServiceTypeKey typeKey = new TEServiceTypeKey();
        typeKey.setNeid(neid);
        typeKey.setSlotid(slotid);
        typeKey.setPortid(portid);
        typeKey.setPathid(pathid);
        return ServiceTypeRowDataProcessor.getServiceType(typeKey);
    }

    @Override
    public String getInterfaceName() {
        // Returns the fully qualified name of the implemented interface rather than the name of
        // this class.
        return WDMServiceTypeListAdapterIF.class.getName();
    }

    /**
     * Obtain Service Type Name By List of Constant.
     *
     * @param neid        neid
     * @param serviceType Key set of constant.
     * @return Mapping relationship between constant and Service Type Name.
     */
    @Override
    public Map<Integer, String> getServiceTypeByID(int neid, List<Integer> serviceType) {
        // Resolves each constant in serviceType to its display name through the shared
        // TEStaticDataMgr singleton.
        return TEStaticDataMgr.getInstance().getServiceTypeByID(serviceType);
    }

    @Override
    public int getBoardMode(int neid, int slotID) {
        // The board mode for the given NE and slot comes straight from the row processor.
        return ServiceTypeRowDataProcessor.getBoardMode(neid, slotID);
    }

    @Override
    public boolean isBoardSupportServiceType(int neid, int boardType) {
        // A board counts as supporting service types when the configuration data lists the
        // W32PORT_ATTR_ST_SERVICETYPE attribute for that NE and board type.
        return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType, "W32PORT_ATTR_ST_SERVICETYPE");
    }

    @Override
    public List<TEGenCfgPortAttribute> getSupportServiceTypePortList(int neid, int slotid, int portid, int boardType) {
        // Uses the same attribute name as isBoardSupportServiceType, so the ports returned match
        // the boards that method accepts.
        return TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid, "W32PORT_ATTR_ST_SERVICETYPE", boardType, portid);
    }

    @Override
    public WDMSrvRangeResult getWDMServiceTypeList(List<WDMSrvRangeKey> keyList) {
        // The batch overload creates a new TENgwdmGetServiceType on each call and hands it the
        // whole key list.
        TENgwdmGetServiceType tENgwdmGetServiceType = new TENgwdmGetServiceType();
        return tENgwdmGetServiceType.getWDMServiceTypeList(keyList);
    }

}
