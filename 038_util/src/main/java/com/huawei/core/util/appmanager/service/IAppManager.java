package com.huawei.core.util.appmanager.service;

import com.huawei.core.util.appmanager.DeploymentMode;

/**
 * Reports how this application is deployed and where its files live, based on JVM and environment
 * settings.
 */
public interface IAppManager {
    /**
     * 获取部署方式
     * @return DeploymentMode
     */
    DeploymentMode getDeploymentMode();

    /**
     * 根据系统中APP_ROOT环境变量和传入的AppName获取对应路径
     * @param appName String
     * @return 对应路径
     */
    String getRealPathByAppName(String appName);

    String getAppName();
}
