/*
 * Holds the paths and names used for PnP adapter packages, plus helpers that normalize device
 * types and build package directories. Several paths depend on VmfCommonContants.isIndependence():
 * in independent mode they sit under a user-specified writable path, otherwise under the shared or
 * etc CBB roots. Static fields initialize in declaration order, so PNP_DIR and RES_ABSOLUTEPATH
 * call their private helpers at class load, after CBB_PNPP_ROOT_DIR is set, and PNP_VERSION uses
 * the PNP_DIR declared above it. Templates containing {deviceType} and {deviceVersion} are left
 * for callers to fill in.
 */
package com.huawei.vmf.common.pnp.constants;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.DefaultConstants;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;
import com.huawei.vmf.extendpoint.qat.IPnpLocatExtPoint;

import java.io.File;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*******************************************************************************
 * Title: PnpConstants.java
 * <P>
 * Description: PNP常量类
 * </p>
 ******************************************************************************/
public abstract class PnpConstants
{
    /**
     * app路径，交换包的根路径
     */
    public static final String APP_PNPP_ROOT_DIR = VmfCommonContants.APP_PATH;
    
    /**
     * cbb路径
     */
    public static final String CBB_PNPP_ROOT_DIR = VmfCommonContants.CBB_APP_PATH;
    
    /**
     * The root is chosen once at class load and also feeds PNP_REPOSITORY. In independent mode it
     * is the writable path derived from the CBB root; otherwise it is the CBB etc path.
     */
    public static final String CBB_ETC_PNPP_ROOT_DIR = VmfCommonContants.isIndependence()
            ? DefaultConstants.getUserSpecifedWritablePath(CBB_PNPP_ROOT_DIR)
            : VmfCommonContants.CBB_ROOT_ETC_PATH;
    
    public static final String PNP_FTP_PWD_NODE_NAME = "password";
    
    /**
     * 设备类型占位符
     */
    public static final String DEVICETYPE_PLACEHOLDER = "{deviceType}";
    
    /**
     * 设备版本占位符
     */
    public static final String DEVICEVERSION_PLACEHOLDER = "{deviceVersion}";
    
    /**
     * ftp服务信息和目录路径
     */
    public static final String FTP_CONFIG = CBB_PNPP_ROOT_DIR + File.separator + "conf"
            + File.separator + "pnpconfig" + File.separator + "ftpconfig.xml";
    
    /**
     * yang ftp服务信息和目录路径
     */
    public static final String YANG_FTP_CONFIG = CBB_PNPP_ROOT_DIR + File.separator + "conf"
            + File.separator + "pnpconfig" + File.separator + "yangFtpConfig.xml";
    
    /**
     * 展开深度配置文件路径
     */
    public static final String PNP_COMPATIBLEDEPTH_CONFIG = CBB_PNPP_ROOT_DIR + File.separator
            + "conf" + File.separator + "pnpconfig" + File.separator + "compatibleconfig.ini";
    
    /**
     * 交换包解压缩编码
     */
    public static final String PNP_DECOMPRESSION_ENCODE = "UTF-8";
    
    /**
     * 交换jar包目录
     */
    public static final String PNP_DIR = getPnppPath();
    
    /**
     * 交换包路径 "repository/{deviceType}/{deviceVersion}/pnpp.7z"
     */
    public static final String PNP_JAR_FILE = APP_PNPP_ROOT_DIR + File.separator + "repository"
            + File.separator + DEVICETYPE_PLACEHOLDER + File.separator + DEVICEVERSION_PLACEHOLDER
            + File.separator + "pnpp.7z";
    
    /**
     * pnpp压缩包的名称
     */
    public static final String PNP_JAR_FILE_NAME = "pnpp.7z";
    
    /**
     * pnpp解压出来文件夹的名称
     */
    public static final String PNPP_DIRECTORY_NAME = "pnpp";
    
    /**
     * 皮板路径
     */
    public static final String PNP_PANEL_DIR = APP_PNPP_ROOT_DIR + File.separator + "conf"
            + File.separator + "devicepanel" + File.separator + "panelconfigfile" + File.separator
            + "device";
    
    /**
     * CBB 软件包交换软件包
     */
    public static final String PNP_REPOSITORY = CBB_ETC_PNPP_ROOT_DIR + File.separator
            + "repository";
    
    /**
     * 探测策略
     */
    public static final String PNP_SUCESS_PROBEPOLICY = CBB_PNPP_ROOT_DIR + File.separator + "conf"
            + File.separator + "pnpconfig" + File.separator + "probepolicy.ini";
    
    /**
     * 保存版本信息的属性文件所在目录
     */
    public static final String PNP_VERSION = PNP_DIR + File.separator + DEVICETYPE_PLACEHOLDER
            + File.separator + DEVICEVERSION_PLACEHOLDER + File.separator + "version.ini";
    
    /**
     * 字符 "_"
     */
    public static final String PUNCTUATION_UNDERLINE = "_";
    
    /**
     * 资源文件绝对路径
     */
    public static final String RES_ABSOLUTEPATH = getVmfResPathByIndependence();
    
    /**
     * 相对路径的资源文件
     */
    public static final String RES_RELATIVEPATH = File.separator + "res";
    
    /**
     * 会话超时时间
     */
    public static final int SESSIONTIMEOUT = 50;
    
    /**
     * 属性文件临时文件后缀名
     */
    public static final String TEMP_FILE_NAMESUFFIX = ".tmp";
    
    /**
     * pnpp解压失败保留现场的目录，放在log目录下
     */
    public static final String PNPP_UNZIPFAILED_FILEDIR = SystemUtil.getenv("_APP_LOG_DIR")
            + File.separator + "var" + File.separator + "logs" + File.separator + "Develop"
            + File.separator
            + ("nemgr_v8ptn".equals(DefaultConstants.getAppName())
                    ? "uflight_nemgr_v8ptn_server"
                    : "uflight_nemgr_vmf_server")
            + File.separator + "pnpp";
    
    /**
     * pnpp解压失败信息保存目录的最大空间限制，限制文件大小为1GB
     */
    public static final long UNZIPFAILED_PNPP_ALLOWSIZE = 1 * 1024 * 1024 * 1024;
    
    /**
     * 补丁适配包后缀标识
     */
    public static final String PNP_PATCH_SUFFIX = PUNCTUATION_UNDERLINE + "NMS_PATCH";
    
    /**
     * None of the static initializers above log, so this being declared last does not affect them.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PnpConstants.class.getName());
    
    /**
     * 字符串规范化处理，去掉设备类型中的（V8）和其他特殊字符, 开头有数字的前面添加'_'
     * 
     * @param devType 设备类型
     * @return 规范后的设备类型
     */
    public static String regularDevType(final String devType)
    {
        // Null and empty device types both return null.
        if (StringUtils.isEmpty(devType))
        {
            LOGGER.error("regularDevType fail.devType is null.");
            return null;
        }
        
        // Only the exact text "(V8)" is removed. A different spelling such as "(v8)" is left for
        // the character filter below.
        String tmpDevType = devType.replace("(V8)", "");
        // 去除字母、数字、下划线和-以外的其它字符
        tmpDevType = tmpDevType.replaceAll("[\\W&&[^-]]+", "");
        // The whole string must be digits followed by word characters. "OSN 9800(V8)" becomes
        // "OSN9800" and is unchanged. "9800" becomes "_9800". "9800-A" does not match, because \w
        // excludes '-', so it gets no underscore.
        if (tmpDevType.matches("^[\\d]+[\\w]*"))
        {
            tmpDevType = "_" + tmpDevType;
        }
        
        return tmpDevType;
    }
    
    /**
     * 获取设备精确类型
     * 
     * @param devType 设备类型
     * @param devTypeID 设备类型ID
     * @param devVersionID 设备版本ID
     * @return 设备精确类型
     */
    public static String getDevExactType(final String devType, final int devTypeID,
            final int devVersionID)
    {
        // A registered IPnpLocatExtPoint takes precedence over the default format. By default,
        // type "OSN 1800" with IDs 12 and 3 gives "OSN1800_12_3".
        IPnpLocatExtPoint obj = ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPnpLocatExtPoint.class);
        if (null != obj)
        {
            return obj.getDevExactType(devType, devTypeID, devVersionID);
        }
        
        return regularDevType(devType) + PUNCTUATION_UNDERLINE + devTypeID + PUNCTUATION_UNDERLINE
                + devVersionID;
    }
    
    /**
     * 获得Vmf交换包存放路径
     * 
     * @return String 交换包路径
     */
    public static final String getVmfPnppPath()
    {
        // Builds the path as the shared CBB root followed by the pnpp directory.
        return new StringBuilder().append(VmfCommonContants.CBB_ROOT_SHARE_PATH)
                .append(File.separator).append("pnpp").toString();
    }
    
    /**
     * 获得各应用独立的异构适配包存放目录
     * 
     * @return String:各应用独立的异构适配包存放目录
     */
    public static final String getPnppAppNamePath()
    {
        // In independent mode, the root is the writable path for the independent application name,
        // not for the CBB root that getPnppPath uses. Otherwise it is the shared pnpp directory.
        if (VmfCommonContants.isIndependence())
        {
            return new StringBuilder()
                    .append(DefaultConstants
                            .getUserSpecifedWritablePath(DefaultConstants.getIndependentAppName()))
                    .append(File.separator).append("pnpp").toString();
        }
        else
        {
            return getVmfPnppPath();
        }
    }
    
    /**
     * 根据设备类型和版本拼接自定义独立软件包路径
     * 
     * @param deviceType 设备类型
     * @param deviceVersion 设备版本
     * @return String 解析自定义包路
     */
    public static String getCustomDevVersionPath(final String deviceType,
            final String deviceVersion)
    {
        // The result always ends with a separator, for example <pnpp dir>/typeA/V1/.
        StringBuffer buf = new StringBuffer();
        buf.append(PnpConstants.getPnppAppNamePath()).append(File.separator).append(deviceType)
                .append(File.separator).append(deviceVersion).append(File.separator);
        return buf.toString();
    }
    
    /**
     * 获取VMF图元订制根目录 plugins\vmf\res
     * 
     * @return String 资源文件根目录路径
     */
    public static String getVmfResPath()
    {
        // Builds the path as the shared CBB root, then PLUGINS_RES_NAME, then vmf/res, regardless
        // of mode.
        return new StringBuilder().append(VmfCommonContants.CBB_ROOT_SHARE_PATH)
                .append(File.separator).append(VmfCommonContants.PLUGINS_RES_NAME)
                .append(File.separator).append("vmf").append(File.separator).append("res")
                .toString();
    }
    
    /**
     * Backs PNP_DIR. In independent mode it is the writable path for the CBB root plus pnpp;
     * otherwise it is getVmfPnppPath().
     */
    private static String getPnppPath()
    {
        String path = null;
        if (VmfCommonContants.isIndependence())
        {
            path = new StringBuilder().append(DefaultConstants
                    .getUserSpecifedWritablePath(PnpConstants.CBB_PNPP_ROOT_DIR))
                    .append(File.separator).append("pnpp").toString();
        }
        else
        {
            path = getVmfPnppPath();
        }
        
        return path;
    }
    
    /**
     * Backs RES_ABSOLUTEPATH. It uses the same PLUGINS_RES_NAME/vmf/res tail as getVmfResPath,
     * rooted at the writable CBB path in independent mode.
     */
    private static String getVmfResPathByIndependence()
    {
        String res = null;
        if (VmfCommonContants.isIndependence())
        {
            res = new StringBuilder()
                    .append(DefaultConstants
                            .getUserSpecifedWritablePath(PnpConstants.CBB_PNPP_ROOT_DIR))
                    .append(File.separator).append(VmfCommonContants.PLUGINS_RES_NAME)
                    .append(File.separator).append("vmf").append(File.separator).append("res")
                    .toString();
        }
        else
        {
            res = PnpConstants.getVmfResPath();
        }
        
        return res;
    }
}
