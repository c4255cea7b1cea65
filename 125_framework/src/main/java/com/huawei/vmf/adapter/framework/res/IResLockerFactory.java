package com.huawei.vmf.adapter.framework.res;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.ConfigContext;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.common.res.IResLocker;

import java.util.Set;

/**
 * 资源锁定器生成工厂接口
 *
 */
public interface IResLockerFactory
{
    /**
     * <pre>
     * 创建资源锁定器
     * </pre>
     * @return 资源锁定器
     * @throws VMFException 异常
     */
    IResLocker createResLocker() throws com.huawei.vmf.adapter.common.exception.VMFException;

    /**
     * <pre>
     * 创建资源锁定器
     * </pre>
     * @param context 事务上下文
     * @return 资源锁定器
     * @throws VMFException 异常
     */
    IResLocker createResLocker(Context context) throws com.huawei.vmf.adapter.common.exception.VMFException;

    /**
     * <pre>
     * 创建资源锁定器
     * </pre>
     * @param context 事务上下文
     * @return 资源锁定器
     * @throws com.huawei.vmf.common.exception.VMFException 异常
     */
    IResLocker createResLocker(ConfigContext context) throws com.huawei.vmf.common.exception.VMFException;

    /**
     * <pre>
     * 创建资源锁定器
     * </pre>
     * @param context 嵌套事务上下文
     * @return 资源锁定器
     * @throws VMFException 异常
     */
    IResLocker createResLocker(NestingContext context) throws com.huawei.vmf.adapter.common.exception.VMFException;

    /**
     * <pre>
     * 创建资源锁定器
     * </pre>
     * @param dataType 资源类型
     * @param context 事务上下文
     * @return 资源锁定器
     * @throws VMFException 异常
     */
    IResLocker createResLocker(Class<?> dataType, Context context) throws com.huawei.vmf.adapter.common.exception.VMFException;

    /**
     * Set of top-level MO types known to this factory.
     */
    Set<Class<?>> getTopMoTypes();
}
