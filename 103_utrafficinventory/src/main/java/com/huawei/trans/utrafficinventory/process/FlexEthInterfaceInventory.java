/*
 * Lists a device's FlexEth interfaces as records of type "FlexEthInterface". queryInventoryByDev
 * reads all interfaces of the device, and dealWithFlowType keeps those whose iQ interface type
 * equals one of the two type constants. InterfaceUnit then turns each kept interface into a
 * record.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.InterfaceUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class FlexEthInterfaceInventory extends InventoryProcess
{
    /**
     * One of the two interface type codes that dealWithFlowType accepts; an interface with any
     * other code is dropped.
     */
    private static final int FlexEthMianIfType = 65636;

    private static final int FlexEthSubIfType = 65635;

    public FlexEthInterfaceInventory(String iMissionID,
            List<String> iLstColNames, String iRowFilterCon)
            throws InventoryException
    {
        super(iMissionID, iLstColNames, iRowFilterCon);
    }

    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#getResType()
     **************************************************************************/
    @Override
    protected String getResType()
    {
        return "FlexEthInterface";
    }

    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#queryInventoryByDev(java.lang.Integer)
     **************************************************************************/
    @Override
    protected List<Record> queryInventoryByDev(Integer iDevID)
    {
        Collection<Interface> colInterfaces = BaseFuncs.getInterfaces(iDevID);
        
        // Null from the interface query becomes null, while an empty collection passes through the
        // filter and gives an empty list.
        if (colInterfaces == null)
        {
            return null;
        }
        
        /**
         * deal with the flowType
         * here get the interface type with "Flex Ethernet Main Interface" and "Flex Ethernet Sub Interface"
         */
        Collection<Interface> colInterfacesRes = dealWithFlowType(colInterfaces);
        List<Record> recordList = new LinkedList<Record>();
        InterfaceUnit flexEthInterfaceUnit = null;
        
        for (Interface inf : colInterfacesRes)
        {
            flexEthInterfaceUnit = InterfaceUnit.create(inf);
            
            // Interfaces for which InterfaceUnit.create returns null add no record.
            if (flexEthInterfaceUnit != null)
            {
                recordList.add(flexEthInterfaceUnit.getRecord());
            }
            
        }
        return recordList;
    }
    
    /**
     * Despite its name it looks only at getiQIfType, not at any flow type, and returns a new list
     * in input order. An interface whose type is FlexEthSubIfType passes; one with any third type
     * is left out.
     */
    private Collection<Interface> dealWithFlowType(
            Collection<Interface> iInterfaces)
    {
        List<Interface> interfacelist = new LinkedList<Interface>();
        for (Interface ifm : iInterfaces)
        {
            if (ifm.getiQIfType() == FlexEthMianIfType || ifm.getiQIfType() == FlexEthSubIfType)
            {
                interfacelist.add(ifm);
            }
        }
        return interfacelist;
    }
}
