/*
 * Conflict checking for MplsOamTunnel: picks the registered checker method that matches operType
 * and merges its result into the context. When the checked batch is not a success and the context
 * is not best-effort, tunnels still without a result get a fixed error code, so the whole batch
 * fails together.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.service.IMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.MOConflictCheckerMgr;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;

import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * MplsOamTunnel
 * 
 */
public class MplsOamTunnelService extends AbstractCompositeService<MplsOamTunnel>
{
    public MplsOamTunnelService()
    {
        super(MplsOamTunnel.class);
    }

    @Override
    protected void checkMoConflict(List<MplsOamTunnel> mos, EOperationType operType, Context context)
    {
        // Only tunnels that getUnHandleMos still returns are checked.
        List<MplsOamTunnel> unhandleMos = getUnHandleMos(mos, context);
        if (CollectionUtils.isEmpty(unhandleMos))
        {
            return;
        }
        Class<MplsOamTunnel> moClazz = CommonUtil.getClass(unhandleMos);

        @SuppressWarnings("unchecked")
        IMOConflictChecker<MplsOamTunnel> moConflictChecker =
            (IMOConflictChecker<MplsOamTunnel>)MOConflictCheckerMgr.getMOConflictChecker(moClazz);
        OperResult operResult = new OperResult();
        switch (operType)
        {
            case CREATE:
                // Creates are not passed to the checker; each one is given code 0 directly.
                operResult.addMoOperResults(unhandleMos, 0);
                break;
            case DELETE:
                operResult = moConflictChecker.checkDelete(unhandleMos, context);
                break;
            case MODIFY:
                operResult = moConflictChecker.checkModify(unhandleMos, context);
                break;
            case DEPLOY:
                operResult = moConflictChecker.checkDeploy(unhandleMos, context);
                break;
            case PREDEPLOY:
                operResult = moConflictChecker.checkPredeploy(unhandleMos, context);
                break;
            case UNDEPLOY:
                operResult = moConflictChecker.checkUndeploy(unhandleMos, context);
                break;
            default:
                // For an unlisted type, operResult stays the empty instance created above, and
                // that is what gets merged.
                getLogger().warn("operType is invalidate. operType=" + operType);
                break;
        }

        context.getOperResult().addMoOperResults(operResult);

        // The combined result is taken over the checked tunnels only.
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(unhandleMos)))
        {
            if (!context.isBestEffort())
            {
                // 为没有冲突的实体添加处理结果：SBI处理失败
                List<MplsOamTunnel> tmpHandle = getUnHandleMos(unhandleMos, context);
                // getUnHandleMos runs again after the merge above, so tunnels that already carry a
                // conflict code keep it, and only the rest get 1107499884.
                context.addMoOperResults(tmpHandle, 1107499884);
            }
        }
    }
}
