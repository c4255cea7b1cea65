/*
 * Builds one operation per row of the block after rewriting four ID slots in that row. tmpIndex
 * and tmpVlanID go in through setTmpID and are recorded in this instance's idMapping. The values
 * of params 5 and 9 are used as keys into the given UNI and NNI mappings. Each key found is parsed
 * as a long and written into the positions that follow it, so every such key must resolve in one
 * of the two maps.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEVlanForwardOperCreator implements TEEthOperationCreator
{
    
    protected long tmpIndex;
    
    protected int  tmpVlanID;
    
    protected Map<String, String>  idMapping            = new HashMap<String, String>();
    
    /**
     * Both mappings are kept as the references the caller passed in, so later changes to them
     * affect lookups here.
     */
    protected Map<String, String>  uniIDMapping;
    
    protected Map<String, String>  nniIDMapping;
    
    public TEVlanForwardOperCreator(long tmpIndex, int tmpVlanID, 
            Map<String, String> uniIDMapping, Map<String, String> nniIDMapping)
    {
        this.tmpIndex = tmpIndex;
        this.tmpVlanID = tmpVlanID;
        this.uniIDMapping = uniIDMapping;
        this.nniIDMapping = nniIDMapping;
    }
    
    @Override
    public List<Operation> createOperation(Datainterface inputData,
            int neID,
            String qxID,
            String blockID)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        List<RowParams> rows = TESMsgUtil.getParamRows(businessparams, blockID);
        if (null == rows)
        {
            return null;
        }
        List<Operation> opers = new ArrayList<Operation>(rows.size());
        
        for (RowParams row : rows)
        {
            // The same tmpIndex and tmpVlanID are written into every row of the block.
            TESMsgUtil.setTmpID(row, 2, 0, tmpIndex, idMapping);
            TESMsgUtil.setTmpID(row, 1, 2, tmpVlanID, idMapping);
            // Param 5 is read after the two setTmpID calls, so it holds whatever those calls left
            // there.
            String vniID = getVNIID(row.getParam(5).getValue().trim());
            // A key found in neither map gives null, and Long.parseLong(null) throws
            // NumberFormatException.
            TESMsgUtil.setTmpID(row, 2, 4, Long.parseLong(vniID), null);
            vniID = getVNIID(row.getParam(9).getValue().trim());
            TESMsgUtil.setTmpID(row, 2, 8, Long.parseLong(vniID), null);
            opers.add(TESMsgUtil.createOperation(row, neID, qxID));
        }
        
        return opers;
    }
    
    /**
     * Looks the key up in the UNI mapping first and falls back to the NNI mapping. A key in both
     * resolves to the UNI value, and a key in neither gives null.
     */
    protected String getVNIID(String key)
    {
        String value =  uniIDMapping.get(key);
        if (value == null)
        {
            value = nniIDMapping.get(key);
        }
        return value;
        
    }
}
