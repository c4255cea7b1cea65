/*
 * Extends the framework's composite deploy service so that each device's NETCONF delivery advances
 * a shared task progress bar. deploy gathers the modified and created MOs of the transaction and
 * runs the state, capability and parameter checks. It then builds one nesting context per device.
 * Before sending, it gives each context a TEIgpNetconfDeployer that shares the same
 * TETaskProgressMgr and has an equal share of the progress still left up to 85 percent.
 */
package com.huawei.nglct.adapter.common;

import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 跨设备事务框架的复合服务组件
 * <p></p>
 * @param <MoType> 模型类型
 */
public class TEIgpCompositeService<MoType extends VmfMO> extends AbstractCompositeService<MoType> {

    private TETaskProgressMgr processBar;

    /**
     * 构造函数<br/>
     * @param moClazz adapter要管理的模型类型
     * @param processBar 进度条
     */
    public TEIgpCompositeService(Class<MoType> moClazz ,TETaskProgressMgr processBar)
    {
        super(moClazz);
        this.processBar = processBar;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void deploy(Context context)
    {

        // 取出本次事务下需要下发的MO数据。
        IMOChangeRecord<MoType> chgRcd = context.getChangeRecord(this.getMoClass());
        // Modifies come first and creates after; deletions from the change record are not deployed
        // here.
        List<MoType> mos = new ArrayList<MoType>(chgRcd.getModifies());
        mos.addAll(chgRcd.getCreates());

        // 检查MO状态
        checkDeployMoState(mos, context);

        // 设备能力检查
        checkDevCapability(mos, context);

        // 参数合法性检查
        checkParams(mos, context);
        
        // 组装nestingContext
        List<NestingContext> nestingContexts = composeDeployNestingContext(mos, context);
        // With nothing to send, the bar jumps straight to 85 and no deployer is registered.
        if (CollectionUtils.isEmpty(nestingContexts))
        {
            processBar.sendProgress(null,TEIgpCommon.PERCENT_85,0,0);
            return;
        }
        
        int curProcess = processBar.getCurrentProgress();
        // For example, with current progress 40 and three contexts, the unit is (85-40)/3 = 15 per
        // device. Integer division drops the remainder, and a current value above 85 gives a
        // negative unit.
        int unit = (TEIgpCommon.PERCENT_85-curProcess)/nestingContexts.size();

        for (NestingContext netstContext : nestingContexts) {
            //添加带进度更新的NetconfDeployer
            TEIgpNetconfDeployer deployer = new TEIgpNetconfDeployer(netstContext.getDevID(), true,netstContext,processBar);
            deployer.setProcessGap(unit);
            // Registering under the INetconfDeployer class name lets sendConfig pick up this
            // progress-aware deployer instead of a default one.
            netstContext.<INetconfDeployer>registryDataSource(INetconfDeployer.class.getName(),deployer);
        }

        sendConfig(nestingContexts, mos, EOperationType.DEPLOY, context);
    }

}
