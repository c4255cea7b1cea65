/*
 * Rejects creation of explicit paths that already exist in the database. For the incoming batch,
 * it loads every stored ExplicitPath on the devices involved in one query. Each incoming object
 * that equals a stored one is marked with a fixed error code. If the query fails, every object in
 * the batch gets that exception's error code instead.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.ExplicitPath;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * ExplicitPath 一个网元下，一个名称只能有一个ExplicitPath
 *
 */
public class ExplicitPathConflictChecker extends DefaultMOConflictChecker<ExplicitPath> {

    public ExplicitPathConflictChecker() {
        super(ExplicitPath.class);
    }

    @Override
    public OperResult checkCreate(Collection<ExplicitPath> mos, Context context) {
        OperResult operResult = new OperResult();
        // An empty or null batch returns an empty result without querying.
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // 查询失败时，所有MO均返回该错误码
        Collection<ExplicitPath> allDbMos = null;
        try {
            // One query covers all devices in the batch, using the device ID set built by
            // getDevIds.
            allDbMos = getDao(null).queryByNeID(ExplicitPath.class, getDevIds(mos), false);
        } catch (VMFException e) {
            getLogger().error("query mo error. mos=" + mos, e);
            operResult.addMoOperResults(mos, e.getErrorCode());
            return operResult;
        }
        // Pairwise comparison through ExplicitPath.equals; an incoming path that equals several
        // stored ones gets the code added once per match.
        for (ExplicitPath dbMo : allDbMos) {
            for (ExplicitPath mo : mos) {
                if (mo.equals(dbMo)) {
                    operResult.addMoOperResult(mo, 1107501600);
                }
            }
        }
        return operResult;
    }

    /**
     * Duplicate devices collapse in the set; for example, paths on devices 3, 3 and 7 give {3, 7}.
     */
    private Set<Integer> getDevIds(Collection<ExplicitPath> mos) {
        Set<Integer> devIds = new HashSet<Integer>();
        for (ExplicitPath mo : mos) {
            devIds.add(mo.getDevID());
        }
        return devIds;
    }
}
