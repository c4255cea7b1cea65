package com.huawei.uflight.appmanager.api;

import org.osgi.framework.Bundle;

/**
 * The application manager as the NE manager bundles see it: the deployment and paths of
 * com.huawei.core.util.appmanager.service.IAppManager, plus the applications by bundle or name.
 */
public interface IAppManager extends com.huawei.core.util.appmanager.service.IAppManager {
    /**
     * @param bundle a bundle of the application
     * @return the application the bundle belongs to, or null
     */
    AppEntity getAppByBundle(Bundle bundle);

    /**
     * @param appName the application's name
     * @return the application, or null when there is none of that name
     */
    AppEntity getAppByName(String appName);
}
