/*
 * Rejects creation of IsSummaryRoute objects that already exist, unless the same transaction
 * deletes them too. checkCreate calls the inherited queryExists for stored matches and removes any
 * found among this transaction's IsSummaryRoute deletes. Those left over are marked in the
 * OperResult with code 1107499880. Null or empty input, or no stored match, returns an OperResult
 * with nothing added here.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSummaryRoute;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * IsSummaryRoute创建检测<br/>
 */
public class IsSummaryRouteConflictChecker extends DefaultMOConflictChecker<IsSummaryRoute> {
    private static final OssLog logger = OssLogFactory.getLogger(IsSummaryRouteConflictChecker.class);

    public IsSummaryRouteConflictChecker() {
        super(IsSummaryRoute.class);
    }

    @Override
    public OperResult checkCreate(Collection<IsSummaryRoute> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // These deletes allow a route to be removed and created again within one transaction
        // without a conflict.
        Set<?> deletes = ((IMOChangeRecord) context.getAllChanges().get(IsSummaryRoute.class)).getDeletes();

        Collection<IsSummaryRoute> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }

        Iterator<IsSummaryRoute> iterator = existMos.iterator();
        while (iterator.hasNext()) {
            IsSummaryRoute existMo = iterator.next();
            // Example: creating R1 and R2 when both exist and R2 is deleted in the same
            // transaction leaves R1 as the only conflict.
            if (deletes.contains(existMo)) {
                iterator.remove();
            }
        }

        if (!CollectionUtils.isEmpty(existMos)) {
            // The log names just the first conflict; the result still lists all of them.
            logger.error(existMos.iterator().next() + " exist in checkCreate");
            operResult.addMoOperResults(existMos, 1107499880);
            return operResult;
        }
        return operResult;
    }

    @Override
    public Class<IsSummaryRoute> getMoClazz() {
        return IsSummaryRoute.class;
    }
}
