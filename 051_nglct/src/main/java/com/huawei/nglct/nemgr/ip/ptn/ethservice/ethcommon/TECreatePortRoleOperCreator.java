/*
 * Turns each row of one input block into a port-role operation, working on a clone so the input
 * row itself is not edited. Rows whose autoServiceIndex is "2" have serviceIndex passed through
 * setTmpID with the temporary index given to the constructor. Their operation is then recorded in
 * the caller's vuniMapping under the row's original serviceIndex, so a later step can find it.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Creates the operations that set up port roles.
 *
 */
public class TECreatePortRoleOperCreator implements TEEthOperationCreator
{
    
    protected Map<String, String> idMapping = new HashMap<String, String>();
    
    /**
     * Temporary service index used by the created operations
     */
    protected long tmpIndex;
    
    protected int tmpUNIIndex;
    
    /**
     * Maps the original index to the created operation
     */
    protected Map<Integer, Operation> vuniMapping;
    
    /**
     * The map is kept by reference, so entries that createOperation adds land in the caller's own
     * map.
     */
    public TECreatePortRoleOperCreator(long tmpIndex, Map<Integer, Operation> vuniMapping)
    {
        this.tmpIndex = tmpIndex;
        this.vuniMapping = vuniMapping;
    }
    
    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (rows == null)
        {
            // A block with no rows yields null rather than an empty list.
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>();
        Iterator<RowParams> it = rows.iterator();
        StringBuffer tagID = new StringBuffer();
        while (it.hasNext())
        {
            tagID.delete(0, tagID.length());
            RowParams oriRow = it.next();
            RowParams row = (RowParams)oriRow.clone();
            // The value is read without a null check, so every row of the block needs an
            // autoServiceIndex parameter.
            String autoServiceIndex = row.getParam("autoServiceIndex").getValue();
            Operation oper;
            if (autoServiceIndex.equals("2"))
            {
                // Replace the service index by the temporary one and remember the operation
                String oriTmpIndex = row.getParam("serviceIndex").getValue();
                TESMsgUtil.setTmpID(row, 1, "serviceIndex", this.tmpIndex, null);
                oper = TESMsgUtil.createOperation(row, neID, qxID);
                // The key is the serviceIndex read before setTmpID ran, so it must parse as a
                // decimal integer; a later row with the same value replaces the earlier entry.
                this.vuniMapping.put(Integer.parseInt(oriTmpIndex), oper);
            }
            else
            {
                oper = TESMsgUtil.createOperation(row, neID, qxID);
            }
            // When the branch above ran, a null operation is still stored in vuniMapping but is
            // left out of the returned list.
            if (oper != null)
                opers.add(oper);
        }
        return opers;
    }
    
    public Map<String, String> getMapping()
    {
        return this.idMapping;
    }
}
