package com.huawei.cloudsop.mq.api.factory;

import com.huawei.cloudsop.mq.api.admin.AdminCmd;

/**
 * 连接工厂接口
 */
public interface AbstractConnectionFactory {

    /**
     * 创建AdminCmd对象
     *
     * @param bootServers
     * @return
     */
    AdminCmd getAdminCmd(String bootServers);

}
