/*
 * Reports whether the deploymentMode system property equals INTEGRATED after trimming and ignoring
 * case. An unset or different value gives false, while " integrated " gives true.
 */
package com.huawei.uflight.util;

public final class DeployModeUtil
{
    private DeployModeUtil()
    {
    }

    /**
     * 判断服务部署模式是否为集成部署模式。
     * 
     * @return true：是集成部署模式；false：非集成部署模式。
     */
    public static boolean isIntegratedDeployment()
    {
        String deployModeProp = System.getProperty("deploymentMode");
        return deployModeProp != null
            && DeploymentMode.INTEGRATED.toString().equalsIgnoreCase(deployModeProp.trim());
    }
}
