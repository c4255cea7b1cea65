/*
 * Rejects creation of FilterPolicyMT objects that already exist, unless the same transaction also
 * deletes them. checkCreate finds existing matches through the inherited queryExists and drops
 * those in the transaction's delete set. Any that remain are tagged in the returned OperResult
 * with code 1107499880. Empty input, or no existing match, returns the OperResult without adding
 * results here.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.ospf.FilterPolicyMT;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * FilterPolicyMT创建检测<br/>
 */
public class FilterPolicyConflictChecker extends DefaultMOConflictChecker<FilterPolicyMT> {
    private static final OssLog logger = OssLogFactory.getLogger(VpnPeerConflictChecker.class);

    public FilterPolicyConflictChecker() {
        super(FilterPolicyMT.class);
    }

    @Override
    public OperResult checkCreate(Collection<FilterPolicyMT> mos, Context context) {
        OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // The delete set lets a delete and re-create of the same object in one transaction pass
        // instead of being reported as a conflict.
        Set<?> deletes = ((IMOChangeRecord) context.getAllChanges().get(FilterPolicyMT.class)).getDeletes();

        Collection<FilterPolicyMT> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }

        Iterator<FilterPolicyMT> iterator = existMos.iterator();
        while (iterator.hasNext()) {
            FilterPolicyMT existMo = iterator.next();
            // Example: creating A and B while both already exist, with A also deleted in this
            // transaction, leaves only B, which is reported.
            if (deletes.contains(existMo)) {
                iterator.remove();
            }
        }

        if (!CollectionUtils.isEmpty(existMos)) {
            // Only the first conflicting object is logged, but every remaining one is added to the
            // result.
            logger.error(existMos.iterator().next() + " exist in checkCreate");
            operResult.addMoOperResults(existMos, 1107499880);
            return operResult;
        }
        return operResult;
    }

    @Override
    public Class<FilterPolicyMT> getMoClazz() {
        return FilterPolicyMT.class;
    }
}
