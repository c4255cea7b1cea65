/*
 * Turns each row of the given block into an operation after swapping its vuniID and vnniID values
 * for fresh temporary IDs from TEEthUtil.nextNniID(). setTmpID records those swaps in idMapping,
 * which getMapping() exposes to callers. Only rows whose workState is "1" produce an operation.
 * When part 5 of that operation holds the QinQ link type, parts 6 and 7 are overwritten with the
 * none value.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TESetNNIOperCreator implements TEEthOperationCreator
{
    private static final String QINQ_LING_TYPE = "4";
    
    private static final String  NONE_VALUE=    "0xffffffff";
    
    protected long                 tmpIndex;
    
    /**
     * Filled by setTmpID on each createOperation call and never cleared here, so entries from
     * earlier calls on the same instance stay in it.
     */
    protected Map<String, String>  idMapping            = new HashMap<String, String>();
    
    public TESetNNIOperCreator(long tmpIndex)
    {
        this.tmpIndex = tmpIndex;
    }
    
    @Override
    public List<Operation> createOperation(Datainterface inputData,
            int neID,
            String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        // A missing block gives null rather than an empty list, so callers must check for null.
        if (null == rows)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        
        Operation oper;
        for (RowParams row : rows)
        {
            if (null != row.getParam("vuniID"))
            {
                // Every row carrying vuniID gets a new temporary ID, whatever its workState, so
                // rows that produce no operation still add entries to idMapping.
                TESMsgUtil.setTmpID(row, 1, "vuniID", TEEthUtil.nextNniID(), idMapping);
            }
            if (null != row.getParam("vnniID"))
            {
                TESMsgUtil.setTmpID(row, 1, "vnniID", TEEthUtil.nextNniID(), idMapping);
            }
            // workState must be present on every row. Only the exact string "1" builds an
            // operation.
            if(row.getParam("workState").getValue().equals("1"))
            {
                oper = TESMsgUtil.createOperation(row, neID, qxID);
                
                if (oper != null)
                {
                    // The operation is added before parts 6 and 7 are patched, which is fine
                    // because the list holds the same object.
                    opers.add(oper);
                    Input input = oper.getInput();
                    Part part = input.getPart(5);
                    // QinQ link type: parts 6 and 7 carry no value
                    if( QINQ_LING_TYPE.equals(part.getValue().trim())==true)
                    {
                        part = input.getPart(6);
                        part.setValue(NONE_VALUE);
                        part = input.getPart(7);
                        part.setValue(NONE_VALUE);
                    }
                }
            }
        }
        
        return opers;
    }
    
    /**
     * Returns the live map rather than a copy, so later calls to createOperation keep changing
     * what the caller holds.
     */
    public Map<String, String> getMapping()
    {
        return idMapping;
    }
    
}
