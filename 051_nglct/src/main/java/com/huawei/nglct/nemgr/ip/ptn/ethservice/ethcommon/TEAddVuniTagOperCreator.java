/*
 * Turns every row of one input block into an operation after swapping client-side indexes for real
 * ones. Parameter 0 of each row is looked up through indexMapping, whose key type matches the map
 * TECreatEthOperCreator fills. Parameter 1 is looked up through vuniIndexMapping, whose key type
 * matches the map TECreatePBUNIOperCreator fills. Both maps come from the constructor.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEAddVuniTagOperCreator implements TEEthOperationCreator
{
    protected Map<Long, Operation> indexMapping;
    
    protected Map<Integer, Operation> vuniIndexMapping;
    
    public TEAddVuniTagOperCreator(Map<Long, Operation> indexMapping, Map<Integer, Operation> vuniIndexMapping)
    {
        this.indexMapping = indexMapping;
        this.vuniIndexMapping = vuniIndexMapping;
    }

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        // A block that is absent gives null, not an empty list, so callers must check for null.
        if(rows == null)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>(rows.size());
        Iterator<RowParams> it = rows.iterator();
        while (it.hasNext())
        {
            RowParams row = it.next();
            Param param = row.getParam(0);
            
            // The row layout is positional: parameter 0 must be the service index and parameter 1
            // the VUNI id. The rewritten values are stored back into inputData's own Param
            // objects.
            long realIndex = TEEthUtil.getRealIndex(indexMapping, Long.parseLong(param.getValue()));
            param.setValue(Long.toString(realIndex));
            
            param = row.getParam(1);
            // The VUNI id is parsed as an int, and the result is written back as a decimal string.
            realIndex = TEEthUtil.getRealID(vuniIndexMapping, Integer.parseInt(param.getValue()));
            param.setValue(Long.toString(realIndex));
            
            opers.add(TESMsgUtil.createOperation(row, neID, qxID));
        }
        return opers;
    }
}
