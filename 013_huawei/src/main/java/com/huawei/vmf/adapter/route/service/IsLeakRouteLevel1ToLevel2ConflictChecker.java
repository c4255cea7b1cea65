/*
 * Conflict checker for IsLeakRouteLevel1ToLevel2 that overrides both the modify and create checks
 * to add nothing, leaving only the inherited delete check.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsLeakRouteLevel1ToLevel2;

import java.util.Collection;

public class IsLeakRouteLevel1ToLevel2ConflictChecker extends DefaultMOConflictChecker<IsLeakRouteLevel1ToLevel2>
{
    public IsLeakRouteLevel1ToLevel2ConflictChecker()
    {
        super(IsLeakRouteLevel1ToLevel2.class);
    }

    @Override
    public OperResult checkModify(Collection<IsLeakRouteLevel1ToLevel2> mos, Context context)
    {
        // Neither override reads mos; each returns a new empty OperResult, so modifies and creates
        // of this type add no conflict.
        OperResult result = new OperResult();
        return result;
    }

    @Override
    public OperResult checkCreate(Collection<IsLeakRouteLevel1ToLevel2> mos, Context context)
    {
        OperResult result = new OperResult();
        return result;
    }
}
