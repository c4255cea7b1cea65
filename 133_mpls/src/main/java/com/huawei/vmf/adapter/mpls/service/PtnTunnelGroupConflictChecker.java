/*
 * Predeploy conflict check for PtnTunnelGroup. Groups that already exist get 1107499881. For
 * groups that do not exist, deployStatus is set to 0 unless the TaskContext value
 * "PtnTunnelGroup.operFlag" equals "NBI". An empty or null input returns an empty result.
 */
package com.huawei.vmf.adapter.mpls.service;

import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.common.util.TaskContext;

import java.util.ArrayList;
import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * PtnTunnelGroup冲突检查器
 * 
 * 
 */
public class PtnTunnelGroupConflictChecker extends DefaultMOConflictChecker<PtnTunnelGroup>
{
    public PtnTunnelGroupConflictChecker()
    {
        super(PtnTunnelGroup.class);
    }
    
    /**
     * 预设置操作的冲突检查.<br>
     * <li>1.已存在的对象给出已部署冲突提示.</li>
     * <li>2.不存在的对象,非NBI请求时将部署状态设置为0.</li>
     * <p>
     * 
     * @param mos 需要检查的对象
     * @param context 操作上下文
     * @return 返回操作结果
     */
    public OperResult checkPredeploy(Collection<PtnTunnelGroup> mos, Context context)
    {
        OperResult operResult = new OperResult();
        
        // 如果当前要操作的实体为空,则直接返回
        if (CollectionUtils.isEmpty(mos))
        {
            return operResult;
        }
        
        // 判断实体是否存在
        Collection<PtnTunnelGroup> existMos = queryExists(mos, operResult);
        // If the existence query recorded a failure, that result is returned before any group is
        // marked.
        if (!EOperResultType.SUCCESS.equals(operResult.getOperResult(mos)))
        {
            return operResult;
        }
        
        operResult.addMoOperResults(existMos, 1107499881);
        
        // The groups that do not exist are the input minus the existing ones, removed by equals.
        Collection<PtnTunnelGroup> notExistMos = new ArrayList<PtnTunnelGroup>(mos);
        notExistMos.removeAll(existMos);
        
        for (PtnTunnelGroup notExistMo : notExistMos)
        {
            // Null entries in the input are skipped.
            if (notExistMo != null)
            {
            	// 如果是NBI过来的请求，则不设置deployStatus属性
                if (null == TaskContext.getObject("PtnTunnelGroup.operFlag")
                    || !TaskContext.getObject("PtnTunnelGroup.operFlag").equals("NBI"))
                {
                    // This sets deployStatus on the caller's own object, since the list holds the
                    // same references. No result code is added for groups that do not exist.
                    notExistMo.setDeployStatus(0);
                }
            }
        }
        
        return operResult;
    }
}
