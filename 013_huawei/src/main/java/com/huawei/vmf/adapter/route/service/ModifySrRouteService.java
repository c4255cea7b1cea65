/*
 * Runs the modify flow for SrRoute objects as a fixed chain of inherited steps: checks, conflict
 * detection across every changed type, building and sending nesting contexts, then syncing and
 * reporting. The conflict check writes into the context's shared OperResult instead of returning a
 * value.
 */
package com.huawei.vmf.adapter.route.service;

import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.route.model.staticroute.SrRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class ModifySrRouteService extends  DefaultCompositeService<SrRoute>
{
    public ModifySrRouteService()
    {
        super(SrRoute.class);
    }

    public void modify(Context context)
    {
        //涉及到相关资源变更的，需要能够从ChangRecord中获取到对应的数据

        //获取修改记录
        List<SrRoute> mos = new ArrayList<SrRoute>(context.getChangeRecord(SrRoute.class).getAllChanges());
    
        //设备能力检查
        checkDevCapability(mos, context);
        //参数合法性检查
        checkParams(mos, context);
        //根据MO间的关系进行冲突性检查（如:子接口是否拥有相应的父接口）
        checkModifyMoConflict(mos, context);

        //生成下发nesting事务
        List<NestingContext> modifyContexts = composeModifyNestingContext(mos, context);

        //发送到网元
        List<SrRoute> operSuccessMos = sendConfig(modifyContexts, mos, EOperationType.MODIFY, context);

        //处理网元返回的MO数据,从数据库获取网元上报的数据
        List<SrRoute> devOperSuccessMos = getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);

        syncDevMoInfos(devOperSuccessMos, context);

        //对配置变更进行上报
        reportMoConfigChanges(devOperSuccessMos, context);
    }

    /**
     * Runs the registered conflict checker of every type that changed in this transaction, not
     * just SrRoute, and appends all results to the context's OperResult. It does nothing when
     * getUnHandleMos leaves no SrRoute to handle.
     */
    protected void checkModifyMoConflict(List<SrRoute> mos, Context context)
    {
        //获取到未处理的数据
        List<SrRoute> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos))
        {
            return;
        }

        OperResult allOperResult = context.getOperResult();

        //获取到当前执行的事务中所有MO对象变化的记录
        Map<Class<?>, IMOChangeRecord<?>> moChangeRecords = context.getAllChanges();
        for (Map.Entry<Class<?>, IMOChangeRecord<?>> moChangeRecordsEntry : moChangeRecords.entrySet())
        {
            //创建、删除 只涉及到最上层的对象
            //修改 嵌套子，父的一致性，创建：子没有对应的父，删除：父下挂了子
            @SuppressWarnings("unchecked")
            Class<SrRoute> tmpMoClazz = (Class<SrRoute>) moChangeRecordsEntry.getKey();

            @SuppressWarnings("unchecked")
            IMOConflictChecker<SrRoute> tmpMoConflictChecker =
                (IMOConflictChecker<SrRoute>) MOConflictCheckerMgr.getMOConflictChecker(tmpMoClazz);
            @SuppressWarnings("unchecked")
            IMOChangeRecord<SrRoute> tmpMoChangeRecord =
                (IMOChangeRecord<SrRoute>) moChangeRecordsEntry.getValue();

            // Creates, deletes and modifies of each type are checked in that order, and each
            // result is appended, so conflicts in one type do not stop the other types from being
            // checked.
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkCreate(tmpMoChangeRecord.getCreates(), context));
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkDelete(tmpMoChangeRecord.getDeletes(), context));
            allOperResult.addMoOperResults(tmpMoConflictChecker.checkModify(tmpMoChangeRecord.getModifies(), context));

        }
        
    }
}
