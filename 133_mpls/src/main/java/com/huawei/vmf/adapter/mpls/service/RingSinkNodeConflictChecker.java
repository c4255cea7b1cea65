/*
 * Modify conflict check for RingSinkNode that leaves out nodes created in the same transaction's
 * database change record. The remaining nodes are checked by the default checker. When none
 * remain, an empty OperResult is returned.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingSinkNode;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * RingSinkNode冲突分析<br>
 */
public class RingSinkNodeConflictChecker extends DefaultMOConflictChecker<RingSinkNode>
{
    public RingSinkNodeConflictChecker()
    {
        super(RingSinkNode.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult checkModify(final Collection<RingSinkNode> ringSinkNodes, Context context)
    {
        // A null or empty input returns an empty result without consulting the context.
        if (CollectionUtils.isEmpty(ringSinkNodes))
        {
            return new OperResult();
        }
        
        // 本次事务中新建的节点不做修改冲突检查
        Collection<RingSinkNode> checkNodes = new ArrayList<RingSinkNode>(ringSinkNodes);
        // When there is no database change record for this class, no node is excluded.
        IMOChangeRecord<RingSinkNode> ringSinkNodeDbRecord = context.getDBChangeRecord(RingSinkNode.class);
        if (null != ringSinkNodeDbRecord)
        {
            Collection<RingSinkNode> addNodes = ringSinkNodeDbRecord.getCreates();
            // Nodes are removed by equals. For example, if every modified node was also created in
            // this transaction, checkNodes is empty and an empty result is returned.
            checkNodes.removeAll(addNodes);
        }
        
        if (!CollectionUtils.isEmpty(checkNodes))
        {
            return super.checkModify(checkNodes, context);
        }
        
        return new OperResult();
    }
    
}
