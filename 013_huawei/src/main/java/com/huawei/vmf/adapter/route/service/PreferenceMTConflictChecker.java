/*
 * Conflict checker for PreferenceMT that keeps the inherited create and delete checks but replaces
 * the modify check with one that adds nothing.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.ospf.PreferenceMT;

import java.util.Collection;

public class PreferenceMTConflictChecker extends DefaultMOConflictChecker<PreferenceMT>
{
    public PreferenceMTConflictChecker()
    {
        super(PreferenceMT.class);
    }

    @Override
    public OperResult checkModify(Collection<PreferenceMT> mos, Context context)
    {
        // mos is never read, so each modify of this type gets only a new empty OperResult.
        OperResult result = new OperResult();
        return result;
    }
}
