/*
 * Builds "IPInterface" records for every interface of a device, adding to each a termination point
 * type and its IPv4 addresses. An interface is marked PP when the port inventory has a port with
 * its name, and LP otherwise. The IPv4 address list is grouped by interface name into
 * address-to-mask maps. Each interface then gets its addresses and masks joined into two
 * comma-separated strings, and IPInterfaceUnit turns it into a record.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.IPInterfaceUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * IPInterfaceInventory inventory facility.
 *
 */
public class IPInterfaceInventory extends InventoryProcess
{
    /**
     * Constructs a new IPInterfaceInventory inventory facility with a specified missionID.
     *
     * @param iMissionId The specified mission id for inventory.
     * @param iColNames list of the column names for inventory.
     * @param iRowFilterCon filter condition for inventory.
     * @throws InventoryException Generated to indicate that enable inventory
     * process exception.
     */
    public IPInterfaceInventory(String iMissionId, List<String> iColNames,
            String iRowFilterCon) throws InventoryException
    {
        super(iMissionId, iColNames, iRowFilterCon);
    }

    /**
     * Busines resource type of the inventory used.
     * @inheritDoc
     */
    @Override
    protected String getResType()
    {
        return "IPInterface";
    }

    /**
     * Query inventory based on device id.
     * @param iDevId Device id
     * @return List of all inventory info sets
     */
    @Override
    protected List<Record> queryInventoryByDev(Integer iDevId)
    {
        //Init default value
        String tpType = "";
        String ipAddrs = "";
        String subNetMask = "";
        
        /* get all interfaces */
        Collection< Interface > interfaces = BaseFuncs
                .getInterfaces(iDevId);
        if (interfaces == null)
        {
            return null;
        }
        
        // An empty interface collection also gives null, not an empty list.
        if (0 == interfaces.size())
        {
            return null;
        }
        
        Collection< Port > ports = BaseFuncs.queryPortInvByDevID(iDevId);
        Map<String ,Port> portMap = new HashMap<String ,Port>();
        // When the port query gives null, portMap stays empty and every interface will be typed
        // LP.
        if(null == ports)
        {
            tpType = "LP";
        }
        else
        {
            for(Port port : ports)
            {
                portMap.put(port.getName(), port);
            }
        }
        
        
        /* get ip address and subnet mask */
        Collection< Ipv4Address > Ipv4Adds = BaseFuncs
                .queryIpv4AddressByDevID(iDevId);
        // Maps interface name to a map of IP address to subnet mask. A second entry with the same
        // name and address replaces the earlier mask.
        Map<String, Map<String, String>> ipAndMasksMap = new HashMap<String, Map<String, String>>();
        // With no address list, every interface later gets empty address and mask strings.
        if(null == Ipv4Adds)
        {
            ipAddrs = "";
            subNetMask = "";
        }
        else
        {
            for(Ipv4Address Ipv4Add : Ipv4Adds)
            {
                if(ipAndMasksMap.containsKey(Ipv4Add.getIfName()))
                {
                    ipAndMasksMap.get(Ipv4Add.getIfName()).put(Ipv4Add.getIpAddr(), Ipv4Add.getSubnetMask());
                }
                else
                {
                    // First address seen for this interface name, so its inner map is started with
                    // that one entry.
                    Map<String, String> tempMap = new HashMap<String, String>();
                    tempMap.put(Ipv4Add.getIpAddr(), Ipv4Add.getSubnetMask());
                    ipAndMasksMap.put(Ipv4Add.getIfName(), tempMap);
                }
            }
        }
        
        /* build result */
        List<Record> recordList = new LinkedList<Record>();
        IPInterfaceUnit ipInterfaceUnit = null;
        
        for (Interface itfc : interfaces)
        {
            // tpType is set anew for each interface, so no value carries over from the interface
            // before.
            if(null == ports)
            {
                tpType = "LP";
            }
            else
            {
                // PP only when a port of the same name exists: an interface whose name is in
                // portMap becomes PP, and one without a port entry becomes LP.
                if(null == portMap.get(itfc.getIfName()))
                {
                    tpType = "LP";
                }
                else
                {
                    tpType = "PP";
                }
            }
            
            if(null == Ipv4Adds)
            {
                ipAddrs = "";
                subNetMask = "";
            }
            else
            {
                if(null != ipAndMasksMap.get(itfc.getIfName()))
                {
                    StringBuilder ipAddrBuf = new StringBuilder();
                    StringBuilder subnetMaskBuf = new StringBuilder();
                    Map<String, String> ifNameMapTemp = ipAndMasksMap.get(itfc.getIfName());
                    // Addresses and masks are appended in the same loop, so the n-th mask always
                    // belongs to the n-th address, though the order itself follows HashMap
                    // iteration. For two addresses A with mask M and B with mask N, the strings
                    // become "A,B" and "M,N", or "B,A" and "N,M".
                    for(String ip : ifNameMapTemp.keySet())
                    {
                        String mask = ifNameMapTemp.get(ip);
                        ipAddrBuf.append(ip).append(',');
                        subnetMaskBuf.append(mask).append(',');
                    }
                    // Removes the trailing comma. Every inner map is created with one entry, so
                    // the buffers are never empty here.
                    ipAddrs = ipAddrBuf.deleteCharAt(ipAddrBuf.length() - 1).toString();
                    subNetMask = subnetMaskBuf.deleteCharAt(subnetMaskBuf.length() - 1).toString();
                }
                else
                {
                    ipAddrs = "";
                    subNetMask = "";
                }
            }
            
            ipInterfaceUnit = IPInterfaceUnit.create(itfc,
                    tpType, ipAddrs, subNetMask);
            // Interfaces that IPInterfaceUnit.create rejects with null are skipped.
            if (ipInterfaceUnit != null)
                recordList.add(ipInterfaceUnit.getRecord());
        }
        return recordList;
    }


}
