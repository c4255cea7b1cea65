/*
 * Exports one NE record per managed device. Before the per-device loop, it caches each device's
 * DevSysInfo by ID and stamps it with a product name looked up from the device-type table. Each
 * per-device query then reads only this cache, not the backend.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.NeUnit;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NeInventory extends InventoryProcess
{
    
    /**
     * Filled by preQueryInventory and read by queryInventoryByDev; it holds the same DevSysInfo
     * objects the base class later clears from its collection.
     */
    Map<Integer, DevSysInfo> devMap = new TreeMap<Integer, DevSysInfo>();
    
    public NeInventory(String missionId,
        List<String> colNamesLst, String strFilterCon)
        throws InventoryException
    {
        super(missionId, colNamesLst, strFilterCon);
    }
    
    @Override
    protected String getResType()
    {
        return "NE";
    }
    
    /**
     * The super call must come first, since it is what fills the base class's device ID list that
     * drives the export loop.
     */
    @Override
    protected void preQueryInventory(Collection<DevSysInfo> devsLst)
    {
        super.preQueryInventory(devsLst);
        
        Map<Integer, String> productNames = this.getTypeNames();
        for(DevSysInfo dsi : devsLst)
        {
            if (dsi == null || dsi.getDevID() == null)
            {
                continue;
            }
            
            if (dsi.getDevTypeID() != null)
            {
                // Device types with no version name in the type table leave the device's product
                // name unchanged.
                String productName = productNames.get(dsi.getDevTypeID());
                if (productName != null)
                {
                    dsi.setDevProductName(productName);
                }
            }
            // Devices with a null ID are left out of the cache, so a later lookup for them finds
            // nothing.
            devMap.put(dsi.getDevID(), dsi);
        }
    }
    
    @Override
    protected List<Record> queryInventoryByDev(Integer devId)
    {
        // A device missing from the cache passes null to NeUnit.create, and the device is skipped
        // when no unit comes back.
        DevSysInfo devSysInfo = devMap.get(devId);
        NeUnit neUnit = NeUnit.create(devSysInfo);
        if (neUnit == null)
        {
            return null;
        }
        List<Record> recordList = new LinkedList<Record>();
        recordList.add(neUnit.getRecord());
        return recordList;
    }
    
    /**
     * Maps a device type ID to its version name. When the query returns null the map is empty, so
     * no product names are set.
     */
    protected Map<Integer, String> getTypeNames()
    {
        Map<Integer, String> map = new TreeMap<Integer, String>();
        Collection<DevTypeInfo> devTypes = BaseFuncs.queryDevTypeInfos();
        if (devTypes == null)
        {
            return map;
        }
        
        for(DevTypeInfo devType : devTypes)
        {
            if (devType == null 
                || devType.getDevTypeID() == null
                || devType.getDevVersionName() == null)
            {
                continue;
            }
            
            map.put(devType.getDevTypeID(), devType.getDevVersionName());
        }
        return map;
    }
}
