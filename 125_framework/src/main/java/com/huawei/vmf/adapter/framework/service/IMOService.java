package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.MethodSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.List;
import java.util.Map;

/**
 * IMOService 管理MO具体实现。<br>
 * 
 * 
 */
public interface IMOService {
	
	/**
	 * Key name used elsewhere to decide whether devices are configured according to the top MO's
	 * deploy state.
	 */
	public static final String CONFIG_DEV_BY_TOP_MO_DEPLOY_STATE = "configDevByTopMODeployState";

    /**
     * 添加获取属性列表方式的数据
     *
     * @param actionContext action任务
     */
    void addActionJob(ActionSchemaTranslatorContext actionContext);

    /**
     * addMethodJob 添加方法调用任务对象<br>
     * 
     * @param methodContext 方法调用任务对象
     */
    void addMethodJob(MethodSchemaTranslatorContext methodContext);

    /**
     * 添加MO下发任务<br>
     * 
     * @param nestingContext NestingContext对象
     */
    void addDeployJob(NestingContext nestingContext);

    /**
     * 添加查询job<br>
     * 
     * @param queryContext QuerySchemaTranslatorContext对象
     */
    void addQueryJob(QuerySchemaTranslatorContext queryContext);

    /**
     * 下发配置<br>
     * 
     * @throws VMFException adapter层的基础异常类
     */
    void deploy() throws VMFException;

    /**
     * 并行处理数据
     *
     * @throws VMFException adapter层的基础异常类
     */
    void execute() throws VMFException;
    
    /**
     * 获取action任务上下文<br>
     * 
     * @param descNode 描述节点
     * @return ActionSchemaTranslatorContext对象
     */
    ActionSchemaTranslatorContext getActionContext(int descNode);
    
    
    /**
     * sendMethod方法<br>
     * 
     * @throws VMFException adapter层的基础异常类
     */
    void sendMethod() throws VMFException;

    /**
     * sendMultipleMethod方法<br>
     * 
     * @throws VMFException adapter层的基础异常类
     */
    void sendMultipleMethod() throws VMFException;

    /**
     * getMethodContext方法<br>
     * 
     * @return MethodSchemaTranslatorContext对象<br>
     * @param descNode 描述节点
     */
    MethodSchemaTranslatorContext getMethodContext(int descNode);

    /**
     * 此接口是获取多个method任务结果集合。<br>
     * 
     * @return Map<VmfMO, ErrorInfo>
     */
    Map<VmfMO, ErrorInfo> getAllErrorInfos();
    
    /**
     * 获取对象的错误信息
     * @param mo 错误的mo
     * @return 错误信息
     */
    ErrorInfo getErrorInfo(VmfMO mo);

    /**
     * 获取查询任务上下文<br>
     * 
     * @param descNode 描述节点
     * @return QuerySchemaTranslatorContext
     */
    QuerySchemaTranslatorContext getQueryContext(int descNode);

    /**
     * 轮询<br>
     * @throws VMFException adapter层的基础异常类
     */
    void poll() throws VMFException;

    /**
     * 设置标志位<br>
     * 
     * @param conflictWithFullSync true表示冲突
     */
    void setConflictWithFullSync(boolean conflictWithFullSync);

    /**
     * 设置操作描述<br>
     * 
     * @param operDescription 操作描述
     */
    void setOperDescription(String operDescription);

    /**
     * MO集合的按序下发操作
     * 
     * @param context 用于事务控制
     */
    void addDeployJobBySeq(Context context);

    /**
     * MO集合的按序下发操作
     * 
     * @param nestingContext 包含MO的实体
     * @throws VMFException adapter层的基础异常类
     */
    void deployBySeq(List<NestingContext> nestingContext) throws VMFException;
    
    /**
     * 下发指定类型的MO<br>
     * 
     * @param topContexts 顶层上下文列表
     * @param clazz MO类型
     * @throws VMFException adapter层的基础异常类
     */
    <T extends VmfMO> void deployMos(List<Context> topContexts, Class<T> clazz) throws VMFException;
}
