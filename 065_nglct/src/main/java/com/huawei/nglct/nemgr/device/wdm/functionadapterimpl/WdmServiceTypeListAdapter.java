package com.huawei.nglct.nemgr.device.wdm.functionadapterimpl;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGetServiceType;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.ServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;
import java.util.Map;

/**
 * @Description service type Adapter
 *
 * @Description service type Adapter
 * 
 */
public class WdmServiceTypeListAdapter implements WDMServiceTypeListAdapterIF {

    /**
     * Adapter description
     * 
     * @return Adapter description
     */
    @Override
    public String getInterfaceName() {

        return WDMServiceTypeListAdapterIF.class.getName();
    }

    /**
     * The wdm service
     * 
     * @param neid
     * @param srvid
     * @return wdm service
     */
    @Override
    public Map<Integer, String> getServiceTypeByID(int neid, List<Integer> srvid) {
        // neid is not used; names depend only on the ids.
        Map<Integer, String> serviceMap = TEStaticDataMgr.getInstance().getServiceTypeByID(srvid);
        return serviceMap;
    }

    /**
     * Whether the board supports service type
     * 
     * @param neId neid
     * @param boardType board type
     * @return whether the board supports service type
     */
    @Override
    public boolean isBoardSupportServiceType(int neId, int boardType) {
        return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neId, boardType, "W32PORT_ATTR_ST_SERVICETYPE");
    }

    /**
     * Get the port list supporting service type
     * 
     * @param neId neid
     * @param slotid slotid
     * @param partid partid
     * @param boardType board type
     * @return list of ports
     */
    @Override
    public List<TEGenCfgPortAttribute> getSupportServiceTypePortList(int neId, int slotid, int partid, int boardType) {
        List<TEGenCfgPortAttribute> portList = null;
        // Boards that do not support the primary service-type attribute are queried with the "_2"
        // attribute instead, so the list comes from one attribute or the other.
        if (isBoardSupportServiceType(neId, boardType)) {
            portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neId, "W32PORT_ATTR_ST_SERVICETYPE",
                boardType, partid);
        } else {
            portList = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neId, "W32PORT_ATTR_ST_SERVICETYPE_2",
                boardType, partid);
        }

        return portList;
    }

    /**
     * Get the board mode
     * 
     * @param neid neid
     * @param boardID slot id
     * @return board mode
     */
    @Override
    public int getBoardMode(int neid, int boardID) {
        return ServiceTypeRowDataProcessor.getBoardMode(neid, boardID);
    }

    /**
     * The wdm service
     * 
     * @param serviceKey service key
     * @return List of wdm services
     */
    @Override
    public List<Integer> getWDMServiceTypeList(WDMSrvRangeKey serviceKey) {
        int neId = serviceKey.getNeID();
        int slotID = serviceKey.getSlotid();
        int partID = serviceKey.getPortid();
        int pathID = serviceKey.getPathid();

        // The service key
        TEServiceTypeKey srvRangeKey = new TEServiceTypeKey();
        srvRangeKey.setNeid(neId);
        srvRangeKey.setSlotid(slotID);
        srvRangeKey.setPortid(partID);
        srvRangeKey.setPathid(pathID);

        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neId, slotID);
        List<Integer> serviceRang = null;
        switch (boardType) {
            // The same 1315/2093 split as in TEWdmGetServiceType, but the board type here comes
            // from the configuration manager, not the slot cache.
            case 1315:
            case 2093:
                TEGetServiceTypeForLOE getServiceTypeForLOE = new TEGetServiceTypeForLOE(srvRangeKey);
                serviceRang = getServiceTypeForLOE.getServiceType(boardType);
                break;
            default:
                serviceRang = ServiceTypeRowDataProcessor.getServiceType(srvRangeKey);
                break;
        }
        return serviceRang;
    }

    /**
     * The batch overload goes through TEWdmGetServiceType, so it also gets the LEM18 and LOE
     * special cases.
     */
    @Override
    public WDMSrvRangeResult getWDMServiceTypeList(List<WDMSrvRangeKey> serviceKeyList) {
        TEGetServiceType serviceProcess = new TEWdmGetServiceType();
        return serviceProcess.getWDMServiceTypeList(serviceKeyList);
    }
}
