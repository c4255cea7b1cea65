/*
 * Lists the Ethernet sub-interfaces of a device as records of type "EthSubInterface".
 * queryInventoryByDev reads the device's EthSubIf entries and keeps those whose flow type is
 * ETH_CHANNEL through dealWithFlowType. It passes the kept entries to
 * BaseFuncs.queryInterfaceByDevIDAndIfName and converts each Interface it gets back with
 * InterfaceUnit. The records are therefore built from Interface data, and the EthSubIf entries
 * only choose which interfaces take part.
 */
package com.huawei.trans.utrafficinventory.process;

import com.huawei.trans.utrafficinventory.common.BaseFuncs;
import com.huawei.trans.utrafficinventory.common.Record;
import com.huawei.trans.utrafficinventory.exception.InventoryException;
import com.huawei.trans.utrafficinventory.process.unit.InterfaceUnit;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class EthSubInterfaceInventory extends InventoryProcess
{

    public EthSubInterfaceInventory(String iMissionId, List<String> iLstColName,
            String iRowFilterCon) throws InventoryException
    {
        super(iMissionId, iLstColName, iRowFilterCon);
    }
    
    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#getResType()
     **************************************************************************/
    @Override
    protected String getResType()
    {
        return "EthSubInterface";
    }
    
    /***************************************************************************
     * @see com.huawei.trans.utrafficinventory.process.InventoryProcess#queryInventoryByDev(java.lang.Integer)
     **************************************************************************/
    @Override
    protected List<Record> queryInventoryByDev(Integer iDevId)
    {
        Collection<EthSubIf> colEthSubIfs = BaseFuncs
                .queryEthSubIfByDevID(iDevId);
        
        // A null sub-interface collection gives null at once, before any filtering.
        if(colEthSubIfs == null)
        {
            return null;
        }
        
        /**
         * here keep only the ETH_CHANNEL sub-interfaces
         */
        Collection<EthSubIf> colEthSubIfRes = dealWithFlowType(colEthSubIfs);
        
        Collection<Interface> colInt = BaseFuncs
                .queryInterfaceByDevIDAndIfName(colEthSubIfRes);
        
        // The interface lookup can also give null, which is passed on as the result instead of an
        // empty list.
        if(colInt == null)
        {
            return null;
        }
        
        List<Record> lstRecord = new LinkedList<Record>();
        InterfaceUnit ethSubInterfaceUnit = null;
        for(Interface inf : colInt)
        {
            ethSubInterfaceUnit = InterfaceUnit.create(inf);
            // Interfaces that InterfaceUnit cannot turn into a unit are left out of the list.
            if(ethSubInterfaceUnit != null)
            {
                lstRecord.add(ethSubInterfaceUnit.getRecord());
            }
        }
        
        return lstRecord;
    }
    
    /**
     * Returns a new list with only the entries whose flow type equals ETH_CHANNEL, in input order,
     * and leaves the input collection unchanged. For example, three entries with flow types
     * ETH_CHANNEL, another type and ETH_CHANNEL give a list of the first and third.
     */
    private Collection<EthSubIf> dealWithFlowType(
            Collection<EthSubIf> iColEthSubIfs)
    {
        List<EthSubIf> lstEthSubIfResult = new LinkedList<EthSubIf>();
        
        for(EthSubIf eif : iColEthSubIfs)
        {
            if(eif.getFlowType().equals(
                    EthSubIf.FLOW_TYPE_ENUM.ETH_CHANNEL))
            {
                lstEthSubIfResult.add(eif);
            }
        }
        
        return lstEthSubIfResult;
    }
}
