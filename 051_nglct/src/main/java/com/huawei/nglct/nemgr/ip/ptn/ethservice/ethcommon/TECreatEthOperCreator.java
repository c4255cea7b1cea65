/*
 * Builds the single create operation for a service from row 0 of the block, replacing its
 * serviceIndex with tmpIndex. It then records the operation in the shared indexMapping under the
 * client's original index, using the same map type that TEAddVuniTagOperCreator reads through
 * TEEthUtil.getRealIndex.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.command.TESMsgUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TECreatEthOperCreator implements TEEthOperationCreator
{
    protected long tmpIndex;
    
    protected Map<Long, Operation> indexMapping;
    
    public TECreatEthOperCreator(long tmpIndex, Map<Long, Operation> indexMapping)
    {
        this.tmpIndex = tmpIndex;
        this.indexMapping = indexMapping;
    }

    @Override
    public List<Operation> createOperation(Datainterface inputData, int neID, String qxID, String blockID)
    {
        // 查找出param
        RowParams row = TESMsgUtil.getRowParams(inputData, blockID, 0);
        // The original index is read before setTmpID changes the serviceIndex parameter.
        String oriTmpIndex = row.getParam("serviceIndex").getValue();
        
        // 新建业务
        TESMsgUtil.setTmpID(row, 1, "serviceIndex", tmpIndex, null);
        
        List<Operation> opers = new ArrayList<Operation>();
        Operation oper = TESMsgUtil.createOperation(row, neID, qxID);
        // The key is the trimmed original index parsed as a long, for example " 12" becomes 12.
        // The put happens before the null check, so a null operation is still stored under that
        // key.
        indexMapping.put(Long.parseLong(oriTmpIndex.trim()), oper);
        if (oper != null)
        {
            opers.add(oper);
        }
        
        return opers;
    }
    
    

}
