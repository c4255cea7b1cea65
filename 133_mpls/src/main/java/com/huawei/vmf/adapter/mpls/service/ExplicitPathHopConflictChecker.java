/*
 * Runs the inherited uniqueness check for new explicit path hops on a reduced batch. Any hop that
 * is also recorded as deleted in the same transaction is dropped from the batch first, so deleting
 * and recreating a hop in one transaction does not count as a conflict.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPathHop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ExplicitPathHop 一个explicitPath下，一个编号只能有一个ExplicitPathHop
 *
 */
public class ExplicitPathHopConflictChecker extends DefaultMOConflictChecker<ExplicitPathHop> {

    public ExplicitPathHopConflictChecker() {
        super(ExplicitPathHop.class);
    }

    @Override
    public OperResult checkCreate(Collection<ExplicitPathHop> mos, Context context) {
        // 排除本次事务中同时被删除的跳
        List<ExplicitPathHop> temp = new ArrayList<ExplicitPathHop>(mos);
        // removeAll matches by equals and works on the copy made above, so the caller's collection
        // is left unchanged.
        temp.removeAll(context.addChangeRecord(ExplicitPathHop.class).getDeletes());
        return super.checkCreate(temp, context);
    }
}
