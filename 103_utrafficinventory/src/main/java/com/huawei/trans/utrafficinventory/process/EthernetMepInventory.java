/*
 * Produces records of type "ETHMEP" for the Ethernet MEPs of a device. Each MEP is paired with the
 * FDN that getInterfaceFdnMap gives for its interface name, and EthernetMepUnit builds the record
 * from both.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.EthernetMepUnit;
import com.huawei.vmf.adapter.fservice.ethoam.model.Mep;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class EthernetMepInventory extends InventoryProcess
{
    
    public EthernetMepInventory(String iMissionID, List<String> iLstColNames,
            String iRowFilterCon) throws InventoryException
    {
        super(iMissionID, iLstColNames, iRowFilterCon);
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#getResType()
     */
    @Override
    public String getResType()
    {
        return "ETHMEP";
    }

    /* (non-Javadoc)
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#queryInventoryByDev(Integer)
     */
    @Override
    public List<Record> queryInventoryByDev(Integer iDevID)
    {
        
        // A null device id returns null before any query is made.
        if (iDevID == null)
        {
            return null;
        }
        
        Collection<Mep> colMep = BaseFuncs.queryEthMepByDevID(iDevID);
        
        if (colMep == null)
        {
            return null;
        }
        
        Map<String, String> ifmFdnsMap = getInterfaceFdnMap(iDevID);
        
        // Without the interface-name-to-FDN map no MEP is converted, and the whole device yields
        // null.
        if (ifmFdnsMap == null)
        {
            return null;
        }
        
        List<Record> resourceList = new LinkedList<>();
        EthernetMepUnit devUnit = null;
        for (Mep mep : colMep)
        {
            
            // MEPs without an interface name are skipped, since the FDN lookup needs a name. A
            // name missing from the map still reaches create, with a null FDN.
            if(mep.getMepIfName() == null)
            {
                continue;
            }
            
            devUnit = EthernetMepUnit.create(mep, ifmFdnsMap.get(mep.getMepIfName()));
            
            if(devUnit != null){
                resourceList.add(devUnit.getRecord());
            }
        }
        return resourceList;
    }
    
}
