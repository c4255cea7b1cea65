package com.huawei.cloudsop.common.tokenhelper.filter.urlauthfilter;

import com.huawei.bsp.remoteservice.exception.ServiceException;

/**
 * 鉴权接口.
 *
 */
public interface Authentication {
    /**
     * 鉴权操作.
     *
     * @param accIdList 操作ID列表，可同时鉴多个权限
     * @param roleList 用户角色，多个角色用逗号分隔
     * @param orgId 用户组织ID
     * @return 鉴权结果列表
     * @throws ServiceException 服务异常
     */
    boolean[] auth(String[] accIdList, String roleList, String orgId) throws ServiceException;
}
