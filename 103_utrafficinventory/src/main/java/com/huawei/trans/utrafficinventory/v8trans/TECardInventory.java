/*
 * Inventory process for resource type "Card". queryInventoryByDev fetches one device's rows from
 * the V8 OTN inventory service interface and copies each row map into a new Record. It returns
 * null in three cases: a null device ID, an unavailable service, or a null result. The shared
 * InventoryProcess base receives the mission ID, the columns and the filter through the
 * constructor.
 */
package com.huawei.trans.utrafficinventory.v8trans;

import com.huawei.trans.common.inventory.TENemgrv8transOTNInvForUtrafficIF;
import com.huawei.trans.utrafficinventory.TEV8ServiceCenterInUtraffic;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.InventoryProcess;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TECardInventory extends InventoryProcess
{
    public TECardInventory(String missionID, List<String> lstColNames, String strFilterCon)
            throws InventoryException
    {
        super(missionID, lstColNames, strFilterCon);
    }
    
    @Override
    public String getResType()
    {
        return "Card";
    }
    
    @Override
    public List<Record> queryInventoryByDev(Integer devID)
    {
        
        // A null device yields null, not an empty list.
        if (devID == null)
        {
            return null;
        }
        
        List<Record> resourceList = null;
        // If the service is not available, resourceList stays null and the method returns null,
        // the same as for a device with no data.
        TENemgrv8transOTNInvForUtrafficIF itf = TEV8ServiceCenterInUtraffic.getV8OtnInvServiceIF();
        
        if (itf != null)
        {
            // The type string passed here matches getResType, so the query and the reported type
            // stay in step.
            List<Map<String, String>> res = itf.getV8OTNInvDatas(devID, "Card");
            
            if (res == null)
            {
                return null;
            }
            
            Record rec;
            
            resourceList = new LinkedList<Record>();
            
            for (Map<String, String> map : res)
            {
                rec = new Record();
                
                for (Map.Entry<String, String> ety : map.entrySet())
                {
                    // Every key-value pair of the row is copied, in the map's iteration order.
                    rec.put(ety.getKey(), ety.getValue());
                }
                
                resourceList.add(rec);
            }
        }
        
        return resourceList;
    }
}
