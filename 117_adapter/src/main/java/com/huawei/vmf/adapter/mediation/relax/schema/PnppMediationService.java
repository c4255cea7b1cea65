/*
 * Finds and downloads the package folders that describe each device model. Packages sit under the
 * package root in two layers: a first-layer folder per device type, which may carry a
 * _typeID_versionID suffix, and below it one folder per product version, which may carry SPC and
 * SPH patch markers. scanPnpp walks both layers and turns each pair of folders into an
 * AdapterInfo. getPnppDirPath goes the other way, from an AdapterInfo to one folder, which
 * supportFeature then probes for a feature's schema file. downloadPnpp asks the package handler
 * for a package using the device's IP and version from the device service.
 */
package com.huawei.vmf.adapter.mediation.relax.schema;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.Activator;
import com.huawei.vmf.adapter.mediation.relax.Relax;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.SystemConfiguration;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.service.PnpHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * pnpp中介
 * Schema Mediation Service
 *
 */
public class PnppMediationService {
    private static final Logger logger = LoggerFactory.getLogger(PnppMediationService.class);

    /**
     * pnppListener
     */
    private final PnppListener pnppListener = new PnppListener();

    /**
     * Key of the system property whose value downloadPnpp passes to getPackage as its last
     * argument.
     */
    private static final String PNP_VERSION_PROP = "pnpVersion";

    /**
     * Bean name used to look up the package handler for install, uninstall and download.
     */
    private static final String PNP_HANDLER_NAME = "pnpHandlerBean";

    /**
     * The constructor is private, so the only instance is the one SingletonHolder creates.
     */
    private PnppMediationService()
    {

    }

    /**
     * 监听pnpp
     * Listener listen pnp
     */
    public void installPnppListener()
    {
        PnpHandler pnppMgr = Activator.getServiceByName(PNP_HANDLER_NAME, PnpHandler.class);
        pnppMgr.registerPnppEventListener(pnppListener);
    }

    /**
     * 取消pnpp监听
     * Uninstall Listener
     */
    public void uninstallPnppListener()
    {
        PnpHandler pnppMgr = Activator.getServiceByName(PNP_HANDLER_NAME, PnpHandler.class);
        pnppMgr.unRegisterPnppEventListener(pnppListener);
    }

    /**
     * 扫描pnpp
     * Scan the directory and return a list
     *
     * @return AdapterInfo list
     */
    public List<AdapterInfo> scanPnpp()
    {
        // The result is an empty list, never null, when the root is missing, cannot be listed or
        // holds no usable folders.
        List<AdapterInfo> infoList = new ArrayList<>();
        File pnppRoot = FileGenerator.generate(PnpConstants.PNP_DIR);
        if (pnppRoot.exists() && pnppRoot.isDirectory())
        {
            File[] devTypeDirs = pnppRoot.listFiles();
            if (devTypeDirs != null)
            {
                for (File devTypeDir : devTypeDirs)
                {
                    // A regular file at the first layer gets null from getDevType, and listFiles
                    // on it also returns null, so it is skipped.
                    DevTypeWithID devType = getDevType(devTypeDir);
                    File[] devVersionDirs = devTypeDir.listFiles();
                    if (devType == null || devVersionDirs == null)
                    {
                        continue;
                    }
                    for (File devVersionDir : devVersionDirs)
                    {
                        // A file inside a type folder gives null and is skipped. Each version
                        // folder produces one AdapterInfo that carries the IDs parsed from its
                        // parent folder's name.
                        ProductVerWithSPCSPH productVersion = getDevVersion(devVersionDir);
                        if (productVersion != null)
                        {
                            AdapterInfo adapterInfo = new AdapterInfo(devType.devTypeName,
                                    productVersion.productVersion,
                                    devType.devTypeID, devType.devVersionID);
                            adapterInfo.setPatchVersion(productVersion.patchVersion);
                            infoList.add(adapterInfo);
                        }
                    }
                }
            }
        }

          return infoList;
    }

    /**
     * 获取pnp文件路径
     * Get the directory path
     *
     * @param devInfo the devInfo
     * @return normal sttring path
     */
    public String getPnppDirPath(AdapterInfo devInfo)
    {
        if (devInfo == null)
        {
            return null;
        }
        // The first-layer folder is matched case-insensitively against the name Relax derives from
        // devInfo.
        String firstLayerName = Relax.getPnppFirstLayerName(devInfo);
        File[] files = FileGenerator.generate(PnpConstants.PNP_DIR).listFiles(dir -> dir.isDirectory() &&
                dir.getName().equalsIgnoreCase(firstLayerName));
        // Zero matching folders and more than one both count as failure, as does a missing root,
        // where listFiles returns null. For example, folders AR and ar would both match AR, so the
        // lookup returns null.
        if (files == null || files.length != 1)
        {
            logger.error("firstLayerDir is not exists: {}", firstLayerName);
            return null;
        }
        File firstLayerDir = files[0];

        // The second layer tries the exact product-version folder first and falls back to a looser
        // version match.
        File pnppDir = getsecondLayerDir(firstLayerDir, devInfo);
        if (pnppDir != null)
        {
            try
            {
                // The canonical form resolves relative parts and links, so callers get a
                // normalized absolute path.
                return pnppDir.getCanonicalPath();
            }
            catch (IOException e)
            {
                logger
                        .error("return canonicalPath error, file = {}", CommonUtil
                                .getRelativePath(pnppDir.getPath()));
            }
        }
        return null;

    }


    /**
     * 获取第二层文件
     * Get The Second Level Dir
     *
     * @param firstLayerDir a prefix
     * @param devInfo       devInfo
     * @return second level dir
     */
    public File getsecondLayerDir(File firstLayerDir, AdapterInfo devInfo)
    {
        // 优先获取和devInfo全部字段匹配的Pnp
        try
        {
            // The exact match is the folder named by the raw product version, for example
            // V800R011C00SPC200 under the type folder.
            String exactSecondLayerDirPath =
                    firstLayerDir.getCanonicalPath() + File.separator + devInfo
                            .getProductVersion();
            File exactSecondLayerDir = new File(exactSecondLayerDirPath);
            if (exactSecondLayerDir.exists() && exactSecondLayerDir.isDirectory())
            {
                logger
                        .info("AdapterInfo {} get pnpp path is {}{}{}", devInfo, firstLayerDir.getName(), File.separator,
                                exactSecondLayerDir.getName());
                return exactSecondLayerDir;
            }
        }
        catch (IOException e)
        {
            // A failure of getCanonicalPath is not fatal; the loose search below still runs.
            logger.info("get exactSecondLayerDirPath of pnpp failed. continue get same VRC "
                    + " version of pnpp path");
        }

        // 如果没找到和devInfo全部字段匹配的Pnpp,则获取和devInfo产品、软件版本匹配的Pnpp
        String devVersion = Relax.regularDevVersion(devInfo.getProductVersion());
        // listFiles gives no defined order, so when several folders match, which one is returned
        // is not fixed.
        File[] secondLayerDirs = firstLayerDir.listFiles();
        if (secondLayerDirs != null)
        {
            for (File file : secondLayerDirs)
            {
                // Folders ending in _NMS_PATCH are never chosen. A folder matches when its
                // lower-cased or upper-cased name contains devVersion. For example,
                // V800R011C00SPC200 matches v800r011c00 through the lower-case form and
                // V800R011C00 through the upper-case form, while a devVersion mixing both letter
                // cases matches neither.
                if (!file.getName().endsWith("_NMS_PATCH") && file.isDirectory() && (
                        file.getName().toLowerCase(Locale.ENGLISH).contains(devVersion) || file
                                .getName().toUpperCase(Locale.ENGLISH).contains(devVersion)))
                {
                    logger
                            .info("AdapterInfo {} get pnpp path is {}{}{}", devInfo, firstLayerDir.getName(), File.separator,
                                    file.getName());
                    return file;
                }
            }
        }

        logger
                .error("pnppDir is not exist, AdapterInfo {}, pnpp path is {}{}{}", devInfo, firstLayerDir
                        .getName(), File.separator, devVersion);
        // A null here makes getPnppDirPath, and with it supportFeature, treat the device as having
        // no package.
        return null;
    }

    /**
     * 判断是否支持功能特性
     * The function to decide whether support or not
     *
     * @param devInfo     Straight AdapterInfo
     * @param featureName FeatureName
     * @return false or true
     */
    public boolean supportFeature(AdapterInfo devInfo, FeatureName featureName)
    {
        boolean support = false;
        String dir = getPnppDirPath(devInfo);
        // A feature counts as supported only when the resolved folder exists and holds
        // schema/<featureRoot>.xsd. Any lookup failure above yields false.
        if (dir != null && FileGenerator.generate(dir).exists())
        {
            String featureXsdFile = dir + "/schema/" + featureName.getFeatureRootName() + ".xsd";
            return FileGenerator.generate(featureXsdFile).exists();
        }

        return support;
    }

    /**
     * 设备类型名称及ID
     * short dev type name and dev type id
     */
    static class DevTypeWithID
    {
        //设备类型
        String devTypeName;
        //设备ID
        Integer devTypeID;
        //设备版本ID
        Integer devVersionID;
    }

    /**
     * 产品版本及补丁版本
     * product version and patch version
     */
    static class ProductVerWithSPCSPH
    {
        //产品版本
        String productVersion;
        //补丁版本
        String patchVersion;
    }

    /**
     * 获取设备类型
     *
     * @param firstLayerDir the first layer directory
     * @return short dev type name and long dev type id
     */
    private DevTypeWithID getDevType(File firstLayerDir)
    {
        // Parses a first-layer folder name of the form type_typeID_versionID from the right. For
        // example, AR_12_3 gives version ID 3, type ID 12 and type name AR before normalization.
        if (firstLayerDir.isDirectory())
        {
            String name = firstLayerDir.getName();
            char spliter = '_';
            int lastIndex = name.lastIndexOf(spliter);
            if (lastIndex < 0)
            {
                // A name without underscores is taken whole as the type, and both IDs stay null.
                DevTypeWithID devAndVer = new DevTypeWithID();
                devAndVer.devTypeName = Relax.regularDevType(name);
                devAndVer.devTypeID = null;
                devAndVer.devVersionID = null;
                return devAndVer;
            }
            else
            {
                DevTypeWithID devAndVer = new DevTypeWithID();

                // Both numeric parts must parse as integers; otherwise Integer.valueOf throws
                // NumberFormatException, which propagates out of scanPnpp.
                devAndVer.devVersionID = Integer.valueOf(name.substring(lastIndex + 1));
                name = name.substring(0, lastIndex);
                lastIndex = name.lastIndexOf(spliter);
                devAndVer.devTypeID = Integer.valueOf(name.substring(lastIndex + 1));
                // With a single underscore, as in 12_3, the type ID is the whole remaining text
                // and the type name becomes empty.
                name = lastIndex < 0 ? "" : name.substring(0, lastIndex);
                devAndVer.devTypeName = Relax.regularDevType(name);
                return devAndVer;
            }
        }
        return null;
    }

    /**
     * 获取设备版本
     *
     * @param secondLayerDir the second layer directory
     * @return 产品版本和补丁版本
     */
    private ProductVerWithSPCSPH getDevVersion(File secondLayerDir)
    {
        ProductVerWithSPCSPH verWithSPC = new ProductVerWithSPCSPH();
        if (secondLayerDir.isDirectory())
        {
            String dirName = secondLayerDir.getName();
            // Each marker is cut off together with the one character just before it, which is
            // taken as a separator. For example, V800R011C00_SPC200_SPH001 first loses _SPH001,
            // then stores SPC200 as the patch version and leaves V800R011C00 as the product
            // version. The SPH part is kept in neither field.
            if (dirName.contains("SPH"))
            {
                dirName = dirName.substring(0, dirName.indexOf("SPH") - 1);
            }
            if (dirName.contains("SPC"))
            {
                // patchVersion stays null when the name has no SPC marker.
                verWithSPC.patchVersion = dirName.substring(dirName.indexOf("SPC"));
                dirName = dirName.substring(0, dirName.indexOf("SPC") - 1);
            }
            verWithSPC.productVersion = Relax.regularDevVersion(dirName);
            return verWithSPC;
        }
        return null;
    }

    /**
     * 下载pnpp文件
     *
     * @param devInfo 设备信息
     * @return download result, or null if the device is unknown
     */
    public PnpResult downloadPnpp(AdapterInfo devInfo) {

        // Returns null without calling the handler when devInfo is null or the device's IP cannot
        // be found.
        if (devInfo == null) {
            return null;
        }

        String devIp = getDevIP(devInfo);
        if (devIp == null) {
            return null;
        }

        // The handler receives the exact type name built from the type name, type ID and version
        // ID, not the short type name.
        String devTypeName = PnpConstants.getDevExactType(devInfo.getDevTypeName(), devInfo.getDevTypeID(), devInfo.getDevVersionID());

        // This value is null when the system-info lookup fails, and it is passed on to getPackage
        // as is.
        String devVersion = getDevVersion(devInfo);
        Integer devId = devInfo.getDevId();
        String pnpVersion = SystemConfiguration.getProperty(PNP_VERSION_PROP);
        PnpHandler pnpHandler = Activator.getServiceByName(PNP_HANDLER_NAME, PnpHandler.class);
        return pnpHandler.getPackage(devTypeName, devVersion, devIp, devId, pnpVersion);
    }

    /**
     * 获取设备版本
     *
     * @param rawAdapterInfo 设备信息
     * @return 设备版本及补丁号
     */
    private String getDevVersion(AdapterInfo rawAdapterInfo) {
        Integer devId = rawAdapterInfo.getDevId();

        IDeviceService devService = getDeviceService();
        DevSysInfo devSysInfo = null;
        try {
            devSysInfo = devService.getDevSysInfo(devId);
        } catch (VMFException e) {
            logger.error("get real product version error.");
        }
        // Joins the real product version and the patch version with no separator, so V800R011C00
        // and SPC200 give V800R011C00SPC200. A null patch version adds nothing, and a failed
        // lookup gives null.
        return devSysInfo == null ? null :
                devSysInfo.getRealProductVersion() + (devSysInfo
                        .getDevPatchVersion() != null ?
                        devSysInfo.getDevPatchVersion() : "");
    }

    /**
     * 获取到IP
     *
     * @param rawAdapterInfo 设备信息
     * @return 获取设备IP
     */
    private String getDevIP(AdapterInfo rawAdapterInfo) {
        Integer devId = rawAdapterInfo.getDevId();

        IDeviceService devService = getDeviceService();
        DevSysInfo devSysInfo = null;
        try {
            devSysInfo = devService.getDevSysInfo(devId);
        } catch (VMFException e) {
            logger.error("get device info error! devID : " + devId);
        }
        // A VMFException from the lookup is logged and becomes a null IP, which makes downloadPnpp
        // return null.
        return devSysInfo == null ? null : devSysInfo.getDevIP();
    }

    /**
     * 获取设备宿主服务
     *
     * @return IDeviceService
     */
    private IDeviceService getDeviceService() {
        return Activator.getService(IDeviceService.class);
    }

    /**
     * 获取实例
     * get the instance
     *
     * @return PnppMediationService
     */
    public static PnppMediationService getInstance()
    {
        // The JVM initializes the holder class on first access, so the instance is created lazily,
        // exactly once, without explicit locking.
        return SingletonHolder.SINGLETON;
    }


    /**
     * 内部静态类
     * static class
     */
    private static class SingletonHolder
    {

        private static final PnppMediationService SINGLETON = new PnppMediationService();

    }
}
