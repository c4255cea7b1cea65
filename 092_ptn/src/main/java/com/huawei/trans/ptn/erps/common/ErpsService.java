/*
 * Handles create, modify and delete requests for one MO class. It splits the changed MOs into
 * per-device nesting contexts and gives each context its own deployer that logs rpc-replies. It
 * then sends the configuration through the inherited sendConfig. Create and modify next pick the
 * MOs the device accepted, sync them into the local DB and report them, while delete reports the
 * sent MOs directly. The operType field is handed to every deployer made, so it must be set before
 * a request is handled to take effect.
 */
package com.huawei.trans.ptn.erps.common;

import com.huawei.vmf.adapter.framework.device.INetconfDeployer;
import com.huawei.vmf.adapter.framework.service.AbstractCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.netconf.common.service.ErrorOperationType;

import java.util.ArrayList;
import java.util.List;

/**
 * ERPS后端框架处理实现
 */
public class ErpsService<MoType extends VmfMO> extends AbstractCompositeService<MoType>
{
    
    /**
     * Differs from the deployer's own default: here the error option is continue-on-error unless
     * setOperType changes it.
     */
    private ErrorOperationType operType = ErrorOperationType.CONTINUE_ON_ERROR;
    
    /**
     * 构造方法
     */
    public ErpsService(Class<MoType> moClazz)
    {
        super(moClazz);
    }
    
    /**
     * Create, modify and delete all read getModifies() from the change record of this service's MO
     * class and copy it into a new list.
     */
    @Override
    public void create(Context context)
    {
        // 获取请求中所有MO
        List<MoType> mos = new ArrayList<>(context.getChangeRecord(getMoClass()).getModifies());
        
        // 组装单板级别的nestingContext
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        
        // nestingcontext注册支持rpc-reply回显的下发, nestingContext本身不更新DB
        for (NestingContext netstContext : nestingContexts)
        {
            // The nesting context does not write to the DB itself; for create and modify the DB
            // changes only through syncDevMoInfos, for the MOs that succeeded.
            netstContext.setUpdateDB(false);
            // autoCommit is false, so the deployer neither commits nor rolls back by itself; each
            // context gets a new deployer registered under the INetconfDeployer class name.
            netstContext.registryDataSource(INetconfDeployer.class.getName(),
                new ErpsNetconfDeployer(netstContext.getDevID(), false, netstContext, operType));
        }
        
        // 配置下发
        List<MoType> operSuccessMos =
            sendConfig(nestingContexts, mos, EOperationType.CREATE, context);
        
        // 找出下发成功的MO,并记录操作日志
        List<MoType> devOperSuccessMos =
            getDevOperSuccessMos(operSuccessMos, EOperationType.CREATE, context);
        
        // 同步增量数据到本地DB
        syncDevMoInfos(devOperSuccessMos, context);
        
        // 上报任务
        reportMoConfigChanges(devOperSuccessMos, context);
    }
    
    @Override
    public void modify(Context context)
    {
        // 获取请求中所有MO
        List<MoType> mos = new ArrayList<>(context.getChangeRecord(getMoClass()).getModifies());
        
        // 组装单板级别的nestingContext
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        
        // nestingcontext注册支持rpc-reply回显的下发, nestingContext本身不更新DB
        for (NestingContext netstContext : nestingContexts)
        {
            netstContext.setUpdateDB(false);
            netstContext.registryDataSource(INetconfDeployer.class.getName(),
                new ErpsNetconfDeployer(netstContext.getDevID(), false, netstContext, operType));
        }
        
        // 配置下发
        List<MoType> operSuccessMos =
            sendConfig(nestingContexts, mos, EOperationType.MODIFY, context);
        
        // 找出下发成功的MO,并记录操作日志
        List<MoType> devOperSuccessMos =
            getDevOperSuccessMos(operSuccessMos, EOperationType.MODIFY, context);
        
        // 同步增量数据到本地DB
        syncDevMoInfos(devOperSuccessMos, context);
        
        // 上报任务
        reportMoConfigChanges(devOperSuccessMos, context);
        
    }
    
    /**
     * The registration matches create, but the MOs returned by sendConfig are reported without
     * getDevOperSuccessMos or syncDevMoInfos.
     */
    @Override
    public void delete(Context context)
    {
        // 获取请求中所有MO
        List<MoType> mos = new ArrayList<>(context.getChangeRecord(getMoClass()).getModifies());
        
        // 组装单板级别的nestingContext
        List<NestingContext> nestingContexts = composeModifyNestingContext(mos, context);
        
        // nestingcontext注册支持rpc-reply回显的下发, nestingContext本身不更新DB
        for (NestingContext netstContext : nestingContexts)
        {
            netstContext.setUpdateDB(false);
            netstContext.registryDataSource(INetconfDeployer.class.getName(),
                new ErpsNetconfDeployer(netstContext.getDevID(), false, netstContext, operType));
        }
        
        // 配置下发
        List<MoType> operSuccessMos =
            sendConfig(nestingContexts, mos, EOperationType.DELETE, context);
        
        // delete操作不同步本地DB，直接上报下发成功的MO
        reportMoConfigChanges(operSuccessMos, context);
    }
    
    /**
     * @param operType the operType to set
     */
    public void setOperType(ErrorOperationType operType)
    {
        // Affects only deployers registered after this call; contexts already set up keep the
        // value they were given.
        this.operType = operType;
    }

    /**
     * @return operType
     */
    public ErrorOperationType getOperType() {
        return operType;
    }
    
}
