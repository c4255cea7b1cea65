/*
 * Reads tunnel.xml from the parameter capability directory and caches its para name/value pairs
 * per network element, then answers a device's tunnel limit from the GreatestAmount para. One
 * lazily created instance holds the cache. loadNeCapabilitisFromNemgr fills the cache up front,
 * and getTunnelMax fills it on first use if it is still empty. For a device ID, getTunnelMax gets
 * the device type and product version from the device service and builds a lookup key from them.
 * If no version-specific entry exists, it falls back to a per-type default entry.
 */
package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.Activator;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ne的参数能力配置文件的解析类
 * <p/>
 * 
 */

public class NeCapabilityInfo {

    private static final String TUNNEL_FILE_NAME = "tunnel.xml";

    private static final Logger LOGGER = LoggerFactory.getLogger(NeCapabilityInfo.class);

    /**
     * tunnel.xml is read directly from this directory, and loadNeCapabilitisFromNemgr parses
     * nothing unless it exists as a directory.
     */
    private static final String NE_CAP_DIR = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator + "capabilityInfo"
        + File.separator + "parameter";

    private static final String TUNNEL_MAX = "GreatestAmount";

    private static final String UNDERLINE = "_";
	
    // 网元具有同一个newRVersion，取缺省文件中设定的值
    private static final String NEWRVERSION_DEFAULT = "NewRVersionDefault";
    
    /**
     * Created by the first getInstance call and kept afterwards, so every caller shares one tunnel
     * cache.
     */
    private static NeCapabilityInfo uniqueInstance = null;

    // tunnel文件加载SAXReader对象
    private SAXReader reader = XmlUtil.newSAXReader();

    // 存储tunnel信息
    private Map<String, Map<String, String>> customTunnelInfoMap = new HashMap<String, Map<String, String>>();

    private IDeviceService deviceService;

    public static synchronized NeCapabilityInfo getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new NeCapabilityInfo();
        }
        return uniqueInstance;
    }

    private NeCapabilityInfo() {
    
    }

    /**
     * 从nemgr的虚拟路径读取所有的适配文件，并将NE参数能力信息加载到缓存中。
     */
    public void loadNeCapabilitisFromNemgr() {
        File rootDir = FileGenerator.generate(NE_CAP_DIR);

        // 从nemgr的虚拟路径读取所有的适配文件
        if (!rootDir.isDirectory() || !rootDir.exists()) {
            LOGGER.error("The dir don't exist, the dir path is " + CommonUtil.getRelativePath(rootDir.getPath()));
            // A missing or non-directory path leaves the cache untouched; getTunnelMax still tries
            // to parse tunnel.xml itself later.
            return;
        }

        // 解析tunnel信息
        parseTunnelInfo();
    }

    /**
     * 通过设备ID获取tunnel（tunnel.xml中的GreatestAmount参数）
     * 
     * @param devId 设备ID
     * @return 返回Tunnel参数最大值
     */
    public Integer getTunnelMax(Integer devId) throws VMFException {
        String tunnelMax = "";

        // 获取device和field的信息
        DevSysInfo devSysInfo = this.getDeviceService().getDevSysInfo(devId);
        // Both device lookups must succeed; a null from either is reported with the same
        // VMFException, so callers cannot tell which one failed.
        if (null == devSysInfo) {
            LOGGER.error("DevSysInfo is null:{}", devId);
            throw new VMFException(1107499865);
        }
        DevTypeInfo devTypeInfo = this.getDeviceService().getDevTypeAndVersion(devId);
        if (null == devTypeInfo) {
            LOGGER.error("DevTypeInfo is null:{}", devId);
            throw new VMFException(1107499865);
        }
        // The exact device type is derived from the type name, type ID and version ID, and it
        // becomes the first part of the lookup key.
        String devTypeName = PnpConstants.getDevExactType(devTypeInfo.getDevTypeName(), devTypeInfo.getDevTypeID(),
            devTypeInfo.getDevVersionID());
        // The product version is normalised and upper-cased with a fixed English locale, so the
        // key does not depend on the server's default locale.
        String devVersion = AdapterInfo.regularProductVersion(devSysInfo.getRealProductVersion()).toUpperCase(
            Locale.ENGLISH);

        tunnelMax = getTunnelMax(devTypeName, devVersion);
        if (null == tunnelMax) {
            LOGGER.error("getTunnelMax() is null, devId: {}, devTypeName: {}, devVersion: {}", devId, devTypeName,
                devVersion);
            return null;
        }

        // The configured value must be decimal integer text; otherwise parseInt throws
        // NumberFormatException to the caller.
        return Integer.parseInt(tunnelMax);
    }

    /**
     * Tries the key deviceType_deviceVersion, then deviceType_NewRVersionDefault; for type "T" and
     * version "V1" it tries "T_V1" and then "T_NewRVersionDefault". Entries are stored under the
     * four-part keys built by parseTunnelInfo. A found entry without a GreatestAmount para also
     * yields null.
     */
    private String getTunnelMax(String deviceType, String deviceVersion) {
        // 拼接网元标识
        String ne = getNEInfo(deviceType, deviceVersion);

        // 当customTunnelInfoMap没有初始化时，解析tunnel信息放入缓存map
        if (customTunnelInfoMap.isEmpty()) {
            // Only an empty cache triggers a parse, so a file that yields no entries is read again
            // on every call.
            parseTunnelInfo();
        }

        // 解析后customTunnelInfoMap仍为空.
        if (customTunnelInfoMap.isEmpty()) {
            return null;
        }

        // 获取相关网元对应的tunnel参数map
        Map<String, String> tabColumnSkipInfoMap = customTunnelInfoMap.get(ne);
        if (null == tabColumnSkipInfoMap || tabColumnSkipInfoMap.isEmpty()) {
            String neNewVersion = getNEInfo(deviceType, NEWRVERSION_DEFAULT);
            tabColumnSkipInfoMap = customTunnelInfoMap.get(neNewVersion);
            if (null == tabColumnSkipInfoMap || tabColumnSkipInfoMap.isEmpty()) {
                return null;
            }
        }

        return tabColumnSkipInfoMap.get(TUNNEL_MAX);
    }

    /**
     * Returns an open stream on NE_CAP_DIR/tunnel.xml, or null when the file is absent or cannot
     * be opened; the caller owns the stream and must close it.
     */
    private InputStream getTunnelInfoInputStream() {
        StringBuffer buf = new StringBuffer();
        buf.append(NE_CAP_DIR);
        buf.append(File.separator);
        buf.append(TUNNEL_FILE_NAME);

        String filePath = buf.toString();
        if (CommonUtil.exists(filePath)) {
            try {
                return FileGenerator.generateInputStream(filePath);
            } catch (FileNotFoundException e) {
                LOGGER.error("The file don't exist,the skip file name is " + TUNNEL_FILE_NAME);
                return null;
            }
        } else {
            LOGGER.error("The file don't exist,the file path is " + CommonUtil.getRelativePath(filePath));
            return null;
        }
    }

    /**
     * Adds one cache entry per AdaptorItem that has at least one para. The cache is never cleared,
     * so a repeated parse overwrites entries with equal keys and keeps the others.
     */
    private void parseTunnelInfo() {
        InputStream fileInputStream = getTunnelInfoInputStream();
        if (fileInputStream == null) {
            LOGGER.error("getTunnelInfoInputStream() is null");
            return;
        }
        try {
            String devTypeName = "";
            String devTypeID = "";
            String devVersionID = "";
            String productVersion = "";
            String name = "";
            String value = "";
            String ne = "";
            // The whole document is read before any entry is added, so a parse error leaves the
            // cache as it was.
            Document parameterDoc = this.reader.read(fileInputStream);
            List<Node> devtypeAdaptors = parameterDoc.selectNodes("//devtypeAdaptor");
            for (Node devtypeNode : devtypeAdaptors) {
                Element devtypeAdaptor = (Element)devtypeNode;
                // Each devtypeAdaptor must carry devTypeName, devTypeID and devVersionID, and each
                // AdaptorItem a productVersion; a missing attribute makes attribute() return null
                // and getValue throw.
                devTypeName = devtypeAdaptor.attribute("devTypeName").getValue();
                devTypeID = devtypeAdaptor.attribute("devTypeID").getValue();
                devVersionID = devtypeAdaptor.attribute("devVersionID").getValue();

                List<Element> adaptorItems = devtypeAdaptor.elements("AdaptorItem");
                for (Element adaptorItem : adaptorItems) {
                    Map<String, String> tunnelInfoMap = new HashMap<String, String>();
                    productVersion = adaptorItem.attribute("productVersion").getValue();

                    // 获取tunnel参数信息
                    List<Node> paras = adaptorItem.selectNodes("./paras/para");
                    for (Node paraNode : paras) {
                        Element para = (Element)paraNode;
                        name = para.attribute("name").getValue();
                        value = para.attribute("value").getValue();
                        tunnelInfoMap.put(name, value);
                    }
                    if (tunnelInfoMap.size() == 0) {
                        // An item without paras adds nothing, so an earlier entry under the same
                        // key is kept.
                        continue;
                    }
                    ne = getNEInfo(devTypeName, devTypeID, devVersionID, productVersion);
                    // When two items produce the same key, only the later one stays in the cache;
                    // repeated para names within one item likewise keep the last value.
                    this.customTunnelInfoMap.put(ne, tunnelInfoMap);
                }
            }
        } catch (DocumentException e) {
            LOGGER.error("parse file error.", e);
        } finally {
            try {
                fileInputStream.close();
            } catch (IOException e) {
                LOGGER.error("close file input stream error.", e);
            }
        }
    }

    /**
     * Builds devTypeName_devTypeID_devVersionID_productVersion; for example "T", "1", "2" and
     * "V100" give "T_1_2_V100".
     */
    private String getNEInfo(String devTypeName, String devTypeID, String devVersionID, String productVersion) {
        StringBuffer buf = new StringBuffer();
        buf.append(devTypeName);
        buf.append(UNDERLINE);
        buf.append(devTypeID);
        buf.append(UNDERLINE);
        buf.append(devVersionID);
        buf.append(UNDERLINE);
        buf.append(productVersion);
        return buf.toString();
    }

    /**
     * Two-part key used for lookups; for example "T" and "V100" give "T_V100".
     */
    private String getNEInfo(String devTypeName, String productVersion) {
        StringBuffer buf = new StringBuffer();
        buf.append(devTypeName);
        buf.append(UNDERLINE);
        buf.append(productVersion);
        return buf.toString();
    }

    /**
     * Looks the service up by bean name once and caches it. A lookup failure surfaces as an
     * unchecked IllegalArgumentException, so getTunnelMax can fail outside its declared
     * VMFException.
     */
    private IDeviceService getDeviceService() {
        if (null == this.deviceService) {
            try {
                this.deviceService = Activator.getService("deviceServiceBean", IDeviceService.class);
            } catch (ServiceNotAvailableException e) {
                LOGGER.error("Get deviceService error.");
                throw new IllegalArgumentException("Get deviceService error.", e);
            }
        }
        return this.deviceService;
    }

}
