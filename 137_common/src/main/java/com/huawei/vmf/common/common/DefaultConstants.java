/*
 * Works out application names, file paths and the URL root from system properties, environment
 * variables, VmfCommonContants and an optional IApplyDifference extension point, with fixed
 * defaults as fallback. URL_ROOT_PATH is computed once when the class loads, so later property
 * changes do not reach it. Several methods branch on VmfCommonContants.isIndependence.
 */
package com.huawei.vmf.common.common;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.extendpoint.framework.IApplyDifference;
import com.huawei.vmf.extendpoint.register.FrameExtendPointServiceMgr;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Default Constants
 */
public class DefaultConstants
{
    /**
     * URL根路径
     */
    public static final String URL_ROOT_PATH = getUrlRootPath();

    /**
     * OS名字的属性名
     */
    private static final String OS_NAME_PROPERTY_NAME = "os.name";

    /**
     * OS名字 Windows
     */
    private static final String OS_WINDOWS_NAME = "windows";

    /**
     * Name of the environment variable that getUserDataRoot reads.
     */
    private static final String U2000_DATA_ROOT = "U2000_DATA_ROOT";

    /**
     * 获取应用的名称
     * 
     * @return String
     */
    public static String getAppName()
    {
        String appName = VmfCommonContants.APP_NAME;
        // A null or empty APP_NAME falls back to "nemgr_vmf".
        if (appName != null && !appName.equals(""))
        {
            return appName;
        }
        else
        {
            return "nemgr_vmf";
        }
    }

    /**
     * 获取App的Path
     * 
     * @return String
     */
    public static String getAppPath()
    {
        // The extension point is queried on every call and its path is used as given. Without it
        // the result is the relative path bin/nemgr_vmf_server/vmf.cfg, built with the platform
        // separator.
        IApplyDifference appDiff = (IApplyDifference)FrameExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IApplyDifference.class);
        String string;
        if (null != appDiff)
        {
            string = appDiff.getAppPath();
        }
        else
        {
            string = "bin" + File.separator + "nemgr_vmf_server" + File.separator + "vmf.cfg";
        }
        return string;
    }

    /**
     * 获取Ext App名字
     * 
     * @return String
     */
    public static String getExtAppPath()
    {
        String extAppPath;
        // In this mode the result is just the application name, not a path.
        if (VmfCommonContants.isIndependence())
        {
            extAppPath = getIndependentAppName();
            return extAppPath;
        }
        else
        {
            // Both of these apps share the weblct directory. With APP_ROOT /opt/app on Unix that
            // gives /opt/app/nemgr/weblct, and any other app name gives /opt/app/nemgr/<appName>.
            if (getAppName().equals("nemgr_v8trans") || getAppName().equals("nemgr_webtrans"))
            {
                extAppPath = SystemUtil.getenv("APP_ROOT") + File.separator + "nemgr" + File.separator + "weblct";
                return extAppPath;
            }
            else
            {
                extAppPath =
                        SystemUtil.getenv("APP_ROOT") + File.separator + "nemgr" + File.separator + getAppName();
                return extAppPath;
            }
        }
    }

    /**
     * 返回独立部署时真实的应用程序名称
     * 
     * @return 程序名称
     */
    public static String getIndependentAppName()
    {
        String extAppPath;
        // Either branch yields the value of APP_NAME, and APP_NAME is dereferenced without a null
        // check.
        if (!VmfCommonContants.APP_NAME.equals("vmf"))
        {
            extAppPath = VmfCommonContants.APP_NAME;
        }
        else
        {
            extAppPath = "vmf";
        }

        return extAppPath;
    }

    /**
     * 获取Os名称
     * 
     * @return String
     */
    public static String getOsName()
    {
        return System.getProperty(OS_NAME_PROPERTY_NAME);
    }

    /**
     * 获取URL根路径
     * 
     * @return String
     */
    public static String getUrlRootPath()
    {
        String defaultApp = "nemgr_vmf";
        StringBuilder urlRootPath = new StringBuilder();
        // With appName unset the result is "nemgr_vmf" with no leading slash. With appName set it
        // starts with "/".
        if (SystemUtil.getProperty("appName") == null)
        {
            // 如果系统属性中未设置appName，则认为是nemgr_vmf
            return defaultApp;
        }
        else
        {// 拼接应用的URL路径
            defaultApp = SystemUtil.getProperty("appName");
            urlRootPath.append("/").append(defaultApp);
            String urlProcID = SystemUtil.getProperty("procid");
            String urlProcHandle = SystemUtil.getProperty("procHandle");
            // Both values are needed; if only one is present, neither is used. With appName foo,
            // procid 1 and procHandle h the result is "/foo/1/h", otherwise "/foo".
            if (urlProcID != null && urlProcHandle != null)
            {
                return urlRootPath.append("/").append(urlProcID).append("/").append(urlProcHandle).toString();
            }
            else
            {
                return urlRootPath.toString();
            }
        }
    }

    /**
     * 当前运行环境是否为Windows操作系统
     * 
     * @return 当前运行环境是Windows系统时，返回true
     */
    public static boolean isWindowsOS()
    {
        // A case-insensitive substring test, so "Windows 10" matches; a null os.name gives false.
        return StringUtils.containsIgnoreCase(getOsName(), OS_WINDOWS_NAME);
    }

    /**
     * 获取用户数据放置路径
     * 
     * @return String
     */
    private static String getUserDataRoot()
    {
        boolean isIntegratedDeployment = VmfCommonContants.isIndependence();
        // The environment variable is read only when isIndependence is true; otherwise there is no
        // data root.
        return isIntegratedDeployment ? SystemUtil.getenv(U2000_DATA_ROOT) : null;
    }

    /**
     * 获取用户设置的可写目录的目录名
     * 
     * @return 目录
     */
    public static String getUserSpecifedWritableDir()
    {
        String dataRoot = getUserDataRoot();

        // An empty string stands for "no data root".
        return null != dataRoot ? dataRoot : "";
    }

    /**
     * 获取用户设置的可写目录下的路径
     * 
     * @param filePath 文件路径
     * @return 文件路径
     */
    public static String getUserSpecifedWritablePath(String filePath)
    {
        String dataRoot = getUserDataRoot();

        // With data root /data and filePath log/a.txt this gives /data/log/a.txt on Unix; without
        // a data root, filePath is returned unchanged.
        return null != dataRoot ? dataRoot + File.separator + filePath : filePath;
    }
}
