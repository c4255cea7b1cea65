/*
 * Checks static routes on create and ignores stored routes that the same transaction is deleting,
 * so a delete followed by a recreate of an equal route passes. Existing routes that remain get
 * error 1107499880, except those the context already holds a DB change record for.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 静态路由冲突检查默认实现类<br>
 * subclasses can overrides these operations as needed.
 *
 */
public class SrRouteConflictChecker extends DefaultMOConflictChecker<SrRoute> {

    /**
     * 构造方法
     */
    public SrRouteConflictChecker() {
        super(SrRoute.class);
    }

    private static final OssLog LOGGER = OssLogFactory.getLogger(SrRouteConflictChecker.class);

    /**
     * 重写父类的checkCreate方法 因为对象的destination和nextHop是可选参数导致唯一键会重复，主键重复
     * 
     * @param mos mos
     * @param context context
     * @return
     */
    @Override
    public OperResult checkCreate(final Collection<SrRoute> mos, Context context) {
        final OperResult operResult = new OperResult();
        if (CollectionUtils.isEmpty(mos)) {
            return operResult;
        }

        // 同一事务可删除一个对象在创建一个对象的情况
        Set<?> deletes = ((IMOChangeRecord) context.getAllChanges().get(SrRoute.class)).getDeletes();

        // Needs an SrRoute entry in the context's change map, whose deletes set was read just
        // above; an empty query result means no conflict.
        Collection<SrRoute> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos)) {
            return operResult;
        }
        Iterator<SrRoute> iterator = existMos.iterator();

        // Drops each stored route that the transaction also deletes; deleting route A and creating
        // an equal A in one transaction leaves nothing to report.
        while (iterator.hasNext()) {
            SrRoute existMo = iterator.next();
            if (deletes.contains(existMo)) {
                iterator.remove();
            }
        }
        // 存在MO, 置1107499880
        if (!CollectionUtils.isEmpty(existMos)) {
            // The first conflicting route is logged before the DB-change filter below, so the
            // logged route may end up unreported.
            LOGGER.error("{} exist in checkCreate", existMos.iterator().next());
            // Routes that already have a DB change record in this context are not reported.
            existMos.removeIf( 
                (SrRoute mo) -> isChangeInDbChangeRecord(mo, context) 
            );
            operResult.addMoOperResults(existMos, 1107499880);
            return operResult;
        }

        return operResult;
    }

    public Class<SrRoute> getMoClazz() {
        return SrRoute.class;
    }

}
