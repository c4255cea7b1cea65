/*
 * Builds file-system path strings for per-device resources: function-tree XML files, PAF files,
 * and package-info XML and jar files. Each method joins a root path constant, the device type, the
 * device version and a fixed file name with the platform separator. Only getFunctreeFilePath looks
 * anything up: it may swap the caller's type and version for the ones registered for the device IP
 * before building the path. The methods are static, share no state, and only concatenate strings,
 * so no file is checked for existence.
 */
package com.huawei.vmf.qat.capabilitymgr.util;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.domain.PnpPath;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.qat.capabilitymgr.functreemgr.TreeType;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Util
{
    private static final Logger LOGGER = LoggerFactory.getLogger(Util.class);

    /**
     * get functree file path
     *
     * @param deviceVersion String
     * @param deviceType String
     * @param type TreeType
     * @return String
     */
    public static String getFunctreeFilePath(String deviceType, String deviceVersion, TreeType type,
        String boardCapTypes, String devIp)
    {

        // prefer the pnp path registered for the device ip, if any
        if (!StringUtils.isEmpty(devIp)
            && !VmfCommonContants.isDeploymentIndependent())
        {
            // The lookup runs only when an IP is given and the deployment is not independent. A
            // registration found here overrides both the deviceType and deviceVersion arguments
            // for the rest of the method.
            PnpPath pnpPathObj = PnpPathUtil
                .getPnpPathByIp(devIp);
            // With no registration for the IP, the caller's type and version are used unchanged.
            if (pnpPathObj != null)
            {
                deviceType = pnpPathObj
                    .getRegularDevType();
                deviceVersion = pnpPathObj.getDevVersion();
            }
        }
        // Starting from "" means a TreeType with no case below returns an empty string rather than
        // null. A null type makes the switch throw NullPointerException. Example: WINDOW, type
        // "T1", version "V2" gives DEVICE_ROOT_PATH/T1/V2/treeinfo.xml.
        String funcTreeFilePath = "";
        switch (type)
        {
            case WORKSPACE:
                funcTreeFilePath = CapabilityMgrConstants.DEVICE_ROOT_PATH
                + File.separator + deviceType
                + File.separator + deviceVersion
                + File.separator + "workspacetree.xml";
                break;
            case WINDOW:
                funcTreeFilePath = CapabilityMgrConstants.DEVICE_ROOT_PATH
                                   + File.separator + deviceType
                                   + File.separator + deviceVersion
                                   + File.separator + "treeinfo.xml";
                break;
            case ADMIN:
                funcTreeFilePath = CapabilityMgrConstants.DEVICE_ROOT_PATH
                                   + File.separator + deviceType
                                   + File.separator + deviceVersion
                                   + File.separator + "admintreeinfo.xml";
                break;
            case BOARD:
                funcTreeFilePath = CapabilityMgrConstants.DEVICE_ROOT_PATH
                                   + File.separator + deviceType
                                   + File.separator + deviceVersion
                                   + File.separator + "boardtreeinfo.xml";
                break;
            // Any other TreeType is only logged at debug level, and the caller receives "".
            default:
                LOGGER.debug("no control");
        }
        return funcTreeFilePath;
    }

    /**
     * get paf file path
     *
     * @param deviceVersion String
     * @param deviceType String
     * @param neFlag String
     * @return String
     */
    public static String getPafFilePath(String deviceType, String deviceVersion, String neFlag)
    {
        // neFlag is glued directly onto "paf" with no separator. Example: type "T1", version "V2",
        // neFlag "ne" gives DEVICE_ROOT_PATH/T1/V2/paf/nepaf.xml. A null argument is appended as
        // the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(CapabilityMgrConstants.DEVICE_ROOT_PATH);
        sb.append(File.separator);
        sb.append(deviceType);
        sb.append(File.separator);
        sb.append(deviceVersion);
        sb.append(File.separator);
        sb.append("paf");
        sb.append(File.separator);
        sb.append(neFlag);
        sb.append("paf");
        sb.append(".xml");
        return sb.toString();
    }

    /**
     * get pkgsinfo.xml path
     *
     * @param deviceType String
     * @param deviceVersion String
     * @return String
     */
    @Deprecated
    public static String getPkgsinfoXMLPath(String deviceType, String deviceVersion)
    {
        // Rooted at PKG_ROOT_PATH with an extra "device" segment, unlike getFunctreeFilePath,
        // which uses DEVICE_ROOT_PATH.
        return CapabilityMgrConstants.PKG_ROOT_PATH + File.separator + "device"
               + File.separator + deviceType + File.separator + deviceVersion
               + File.separator + "pkgsinfo.xml";
    }

    /**
     * get pkgsinfo jar path
     *
     * @param deviceType String
     * @param deviceVersion String
     * @return String
     */
    public static String getPkgsJarPath(String deviceType, String deviceVersion)
    {
        // Same layout as getPkgsinfoXMLPath, but under PKG_JAR_PATH and ending in pkgsinfo.jar.
        return CapabilityMgrConstants.PKG_JAR_PATH + File.separator + "device"
               + File.separator + deviceType + File.separator + deviceVersion
               + File.separator + "pkgsinfo.jar";
    }

    /**
     * get treeinfo jar path
     *
     * @param deviceType String
     * @param deviceVersion String
     * @return String
     */
    public static String getTreeinfoJarPath(String deviceType, String deviceVersion)
    {
        return CapabilityMgrConstants.PKG_JAR_PATH + File.separator + "device"
               + File.separator + deviceType + File.separator + deviceVersion
               + File.separator + "treeinfo.jar";
    }

    /**
     * get treeinfo.xml path
     *
     * @param deviceType String
     * @param deviceVersion String
     * @return String
     */
    @Deprecated
    public static String getTreeinfoXMLPath(String deviceType, String deviceVersion)
    {
        return CapabilityMgrConstants.PKG_ROOT_PATH + File.separator + "device"
               + File.separator + deviceType + File.separator + deviceVersion
               + File.separator + "treeinfo.xml";
    }

    /**
     * get workspacetree.xml path
     *
     * @param deviceType
     * @param deviceVersion
     * @return String
     */
    public static String getWorkspaceTreeXMLPath(String deviceType, String deviceVersion)
    {
        // Unlike getTreeinfoXMLPath, there is no "device" segment here, so the result is
        // PKG_ROOT_PATH/type/version/workspacetree.xml.
        return CapabilityMgrConstants.PKG_ROOT_PATH + File.separator
               + deviceType + File.separator + deviceVersion + File.separator
               + "workspacetree.xml";
    }
}
