package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.framework.transaction.Context;

/**
 * 组合关系服务,用于处理组合关系中的事务<br>
 *
 */
public interface ICompositeService {

    /**
     * 创建该事务上下文里面的所有mo以及其子对象<br>
     * @param context 创建事务的上下文
     */
    void create(Context context);
    /**
     * 删除该事务上下文里面的所有mo<br>
     * @param context 删除事务的上下文
     */
    void delete(Context context);
    /**
     * 下发该事务上下文里面的所有mo<br>
     * @param context 下发事务的上下文
     */
    void deploy(Context context);
    /**
     * 修改该事务上下文里面的所有mo<br>
     * @param context 修改事务的上下文
     */
    void modify(Context context);
    /**
     * 预部署该事务上下文里面的所有mo<br>
     * @param context 预部署事务的上下文
     */
    void predeploy(Context context);
    /**
     * 撤回该事务上下文里面的所有mo<br>
     * @param context 撤回事务的上下文
     */
    void undeploy(Context context);

}
