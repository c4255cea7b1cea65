/*
 * Conflict checker for IsCircMt that keeps the inherited create and delete checks, replaces the
 * modify check with one that adds nothing, and returns IsCircMt as its class.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;

import java.util.Collection;

public class IsCircMtConflictChecker extends DefaultMOConflictChecker<IsCircMt>
{
    public IsCircMtConflictChecker()
    {
        super(IsCircMt.class);
    }

    @Override
    public OperResult checkModify(Collection<IsCircMt> mos, Context context)
    {
        // Returns a new OperResult without reading mos, so no modify of this type adds a conflict.
        OperResult result = new OperResult();
        return result;
    }

    @Override
    public Class<IsCircMt> getMoClazz()
    {
        return IsCircMt.class;
    }
}
