/*
 * Conflict checker for AreaInterface that keeps the inherited create and delete checks but
 * replaces the modify check with one that adds nothing.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.ospf.AreaInterface;

import java.util.Collection;

public class AreaInterfaceConflictChecker extends DefaultMOConflictChecker<AreaInterface>
{
    public AreaInterfaceConflictChecker()
    {
        super(AreaInterface.class);
    }

    @Override
    public OperResult checkModify(Collection<AreaInterface> mos, Context context)
    {
        // A new OperResult is returned without mos ever being read, so this check adds no conflict
        // for any modify of this type.
        OperResult result = new OperResult();
        return result;
    }
}
