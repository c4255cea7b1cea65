/*
 * Rejects creation of route policies that the database already holds, unless
 * isChangeInDbChangeRecord reports them for the current context. Records found by queryExists are
 * filtered this way, and the remaining ones are reported with a single fixed error code.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.route.model.RoutePolicy;

import java.util.Collection;
import java.util.Iterator;

import org.springframework.util.CollectionUtils;

/**
 * cfn路由策略的冲突（重复）检查器
 */
public class RoutePolicyConflictChecker extends DefaultMOConflictChecker<RoutePolicy>
{
    
    public RoutePolicyConflictChecker() {
        super(RoutePolicy.class);
    }
    
    @Override
    public OperResult checkCreate(Collection<RoutePolicy> mos, Context context)
    {
        OperResult operResult = new OperResult();
        
        //空的时候，直接返回成功
        if (CollectionUtils.isEmpty(mos))
        {
            return operResult;
        }
        
        //要添加的数据如果在数据库中已经存在，需要返回错误
        Collection<RoutePolicy> existMos = queryExists(mos, operResult);
        if (CollectionUtils.isEmpty(existMos))
        {
            return operResult;
        }
        
        // Only the first existing record is logged, even when several were found, and it is logged
        // before filtering, so it may be one that is later dropped.
        getLogger().error(existMos.iterator().next() + " exist in checkCreate");
        //判断当前事务中需要对这些数据进行删除操作
        Iterator<RoutePolicy> it = existMos.iterator();
        while (it.hasNext())
        {
            RoutePolicy mo = it.next();
            if (mo != null && isChangeInDbChangeRecord(mo, context))
            {
                // Removing through the iterator edits the collection returned by queryExists in
                // place; the result then carries only the records still in conflict.
                it.remove();
            }
        }
        operResult.addMoOperResults(existMos, 555801251);
        return operResult;
    }

    public Class<RoutePolicy> getMoClazz() {
        return RoutePolicy.class;
    }
}
