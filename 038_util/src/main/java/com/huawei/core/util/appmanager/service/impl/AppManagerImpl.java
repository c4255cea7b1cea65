/*
 * Answers app questions from process settings: the deploymentMode and AppName system properties
 * and the APP_ROOT environment variable. Lookups by bundle or by name both build an AppEntity
 * whose path comes from getRealPathByAppName.
 */
package com.huawei.core.util.appmanager.service.impl;

import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.appmanager.api.AppEntity;
import com.huawei.uflight.appmanager.api.IAppManager;

import java.io.File;
import java.util.Optional;

import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class AppManagerImpl implements IAppManager {

    private Logger logger = LoggerFactory.getLogger(AppManagerImpl.class);

    @Override
    public DeploymentMode getDeploymentMode() {
        final String deployModeProp = System.getProperty("deploymentMode");
        // The value is trimmed and compared ignoring case, so " Integrated " gives integrated;
        // null or any other text gives independent.
        boolean isIntegratedDeployment = null != deployModeProp &&
                DeploymentMode.integrated.toString().equalsIgnoreCase(deployModeProp.trim());
        return isIntegratedDeployment ? DeploymentMode.integrated : DeploymentMode.independent;
    }

    @Override
    public String getRealPathByAppName(String appName) {
        // If APP_ROOT is unset, concatenation yields the text "null" as the prefix, so the value
        // given to Optional.of is never null.
        final String realPath = Optional.of(System.getenv().get("APP_ROOT") + File.separator + appName).get();
        File file = new File(realPath);
        if (file.isDirectory()) {
            return realPath;
        }
        logger.info("getRealPathByAppName failed , appName is" + appName);
        // A path that is not an existing directory yields an empty string rather than null.
        return "";
    }

    @Override
    public String getAppName() {
        return System.getProperty("AppName");
    }

    /**
     * The parts run in one process: every bundle belongs to this process's app.
     */
    @Override
    public AppEntity getAppByBundle(Bundle bundle) {
        return getAppByName(getAppName());
    }

    @Override
    public AppEntity getAppByName(String appName) {
        return new AppEntity(getRealPathByAppName(appName), null);
    }
}
