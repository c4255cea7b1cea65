/*
 * Conflict checker for DomainID whose create check gets no objects when the same transaction also
 * deletes a primary domain ID.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.ospf.DomainID;

import java.util.Collection;
import java.util.LinkedList;

import org.springframework.util.CollectionUtils;

public class DomainIDConflictChecker extends DefaultMOConflictChecker<DomainID>
{
    public DomainIDConflictChecker()
    {
        super(DomainID.class);
    }

    @Override
    public OperResult checkCreate(Collection<DomainID> mos, Context context)
    {
        IMOChangeRecord<?> rcd = context.getChangeRecord(DomainID.class);
        // Creates are filtered only when the DomainID change record holds deletions. Otherwise all
        // of mos goes to the inherited check unchanged.
        if (null != rcd && CollectionUtils.isEmpty(rcd.getDeletes()) == false)
        {
            // A copy is filtered, so mos stays as passed in. Two creates alongside a deleted
            // primary (secondary flag false) leave temp empty. If only secondary IDs are deleted,
            // both creates are still checked.
            Collection<DomainID> temp = new LinkedList<DomainID>(mos);
            DomainID domainID = null;
            for (Object obj : rcd.getDeletes())
            {
                if (obj instanceof DomainID == false)
                {
                    continue;
                }

                domainID = (DomainID) obj;
                // deleting a primary domain ID exempts all creates from the conflict check
                if (domainID.getSecondaryFlag() == false)
                {
                    temp.clear();
                }
            }

            return super.checkCreate(temp, context);
        }
        return super.checkCreate(mos, context);
    }
}
