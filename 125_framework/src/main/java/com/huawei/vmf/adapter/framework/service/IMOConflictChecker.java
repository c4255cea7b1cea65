package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;

/**
 * MO冲突性检查器，用于进行创建、修改、删除、预部署、下发、撤回、同步等前置检查工作<br>
 * 
 */
public interface IMOConflictChecker<MoType extends VmfMO> {

    /**
     * 检查MO是否能够创建<br>
     * @param mos 需要创建的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkCreate(Collection<MoType> mos, Context context);

    /**
     * 检查MO是否能够删除<br>
     * @param mos 需要删除的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkDelete(Collection<MoType> mos, Context context);

    /**
     * 检查MO是否能够下发<br>
     * @param mos 需要下发的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkDeploy(Collection<MoType> mos, Context context);

    /**
     * 检查MO是否能够修改<br>
     * @param mos 需要检查的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkModify(Collection<MoType> mos, Context context);
    
    /**
     * 检查MO是否能够预部署<br>
     * @param mos 需要检查的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkPredeploy(Collection<MoType> mos, Context context);
    
    
    /**
     * 检查MO是否能够撤回<br>
     * @param mos 需要检查的MO
     * @param context 上下文
     * @return 检查结果
     */
    OperResult checkUndeploy(Collection<MoType> mos, Context context);

    
    /**
     * 获取MO类型<br>
     * @return MO类型
     */
    Class<MoType> getMoClazz();
}
