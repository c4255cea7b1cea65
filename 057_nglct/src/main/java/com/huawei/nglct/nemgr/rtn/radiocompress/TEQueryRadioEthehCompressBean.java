/*
 * Expands a radio Ethernet compression query into one operation per port. The inherited builder
 * produces a template operation, and its slotid picks the slot. The shared configuration data
 * manager then supplies the port list for that slot, and each port gets its own copy of the
 * operation with its own port value.
 */
package com.huawei.nglct.nemgr.rtn.radiocompress;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEQueryRadioEthehCompressBean extends TENEExplorerBean
{
    /**
     * Configuration data manager singleton, fetched once per bean and used to look up ports by NE,
     * slot and port type.
     */
    private TEConfigurationDataMgr instance = TEConfigurationDataMgr.getInstance();

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData)
    {
        ArrayList<Operation> operList = super.getOperation(neid, subFunc, inputData, memeryData);
        if (operList.size() > 0)
        {
            Operation operation = operList.get(0);
            int slotid = Integer.valueOf(operation.getInput().getPartValue("slotid"));
            // The template is discarded once its slot is read; if the slot has no ports, the
            // method returns an empty list.
            operList.clear();
            List<TEPort> portList = getIFportList(slotid);
            if(portList.size() > 0)
            {
                int size = portList.size();
                for(int i = 0; i < size; i++)
                {
                    int portID = portList.get(i).getPortNo();
                    // Calls the inherited builder again for every port, so each list entry is a
                    // separate operation object. For slot 5 with ports 1 and 2, the result holds
                    // two operations, one with port 1 and one with port 2.
                    Operation portOper = super.getOperation(neid, subFunc, inputData, memeryData).get(0);
                    portOper.getInput().setPartValue("port", String.valueOf(portID));
                    operList.add(portOper);
                }
            }
            
        }
        return operList;
    }
    
    private List<TEPort> getIFportList(int slotID)
    {
        // try the first port type, then fall back to the second one
        List<TEPort> portList = instance.getPortList(neid, slotID, 0x0b01);
        // The second lookup result is returned as it is, even if that list is empty.
        if(portList == null || portList.isEmpty())
        {
            portList = instance.getPortList(neid, slotID, 0x070a);
        }
        
        return portList;
    }
    
}
