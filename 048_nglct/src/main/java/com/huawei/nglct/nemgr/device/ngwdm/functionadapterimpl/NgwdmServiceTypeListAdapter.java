/*
 * Answers generic WDM service-type queries by passing them to NGWDM helpers. The single-key lookup
 * copies NE, slot, port and path into a TEServiceTypeKey for ServiceTypeRowDataProcessor. The list
 * lookup first stores an NE object in the thread's TaskContext and then uses a new
 * TENgwdmGetServiceType. Board support and port lists come from TEGenCfgDataMgr attribute checks.
 */
package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGetServiceType;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMServiceTypeListAdapterIF;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeKey;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSrvRangeResult;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.ServiceTypeRowDataProcessor;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TENgwdmGetServiceType;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEServiceTypeKey;
import com.huawei.nglct.nemgr.staticdata.TEStaticDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import java.util.List;
import java.util.Map;

public class NgwdmServiceTypeListAdapter implements WDMServiceTypeListAdapterIF
{
    @Override
    public List<Integer> getWDMServiceTypeList(WDMSrvRangeKey key)
    {
        int neid = key.getNeID();
        int slotid = key.getSlotid();
        int portid = key.getPortid();
        int pathid = key.getPathid();

        TEServiceTypeKey typeKey = new TEServiceTypeKey();
        typeKey.setNeid(neid);
        typeKey.setSlotid(slotid);
        typeKey.setPortid(portid);
        typeKey.setPathid(pathid);

        // The four key fields are copied one to one; no defaults are filled in, so the processor
        // sees exactly what the caller passed.
        List<Integer> serTypeLst = ServiceTypeRowDataProcessor.getServiceType(typeKey);

        return serTypeLst;
    }

    @Override
    public String getInterfaceName()
    {
        return WDMServiceTypeListAdapterIF.class.getName();
    }

    @Override
    public Map<Integer, String> getServiceTypeByID(int neid, List<Integer> serviceType)
    {
        Map<Integer, String> serviceTypeMapMOImpl;
        serviceTypeMapMOImpl = TEStaticDataMgr.getInstance().getServiceTypeByID(serviceType);
        return serviceTypeMapMOImpl;
    }

    @Override
    public int getBoardMode(int neid, int slotID)
    {
        return ServiceTypeRowDataProcessor.getBoardMode(neid, slotID);
    }

    @Override
    public boolean isBoardSupportServiceType(int neid, int boardType)
    {
        return TEGenCfgDataMgr.getInstance().isBoardSupportAttr(neid, boardType,
            "W32PORT_ATTR_ST_SERVICETYPE");
    }

    @Override
    public List<TEGenCfgPortAttribute> getSupportServiceTypePortList(int neid, int slotid, int portid, int boardType)
    {
        // When the board supports the "W32PORT_ATTR_ST_SERVICETYPE" attribute, ports are looked up
        // under that name; otherwise they come from the "_2" attribute, whatever its support.
        if (isBoardSupportServiceType(neid, boardType))
        {
            return TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid,
                "W32PORT_ATTR_ST_SERVICETYPE", boardType, portid);
        }

        return TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neid,
            "W32PORT_ATTR_ST_SERVICETYPE_2", boardType, portid);
    }

    @Override
    public WDMSrvRangeResult getWDMServiceTypeList(List<WDMSrvRangeKey> keyList)
    {
    	// Only the first key's NE is placed in the task context, and an empty list leaves the
    	// context as it was before the call.
    	if(!keyList.isEmpty()) {
    		WDMSrvRangeKey key = keyList.get(0);
    		
    		//将网元对象设置到TLS中
    		TaskContext.setNEObject( TENEListMgr.getInstance().getTransNE(key.getNeID()) );
    	}

    	// A new service-type reader is created on every call; the TaskContext NE set above is on
    	// the same thread when it runs.
    	TEGetServiceType getSrcTypeObj = new TENgwdmGetServiceType();
        
        return getSrcTypeObj.getWDMServiceTypeList(keyList);
    }
}
