/*
 * Loads the resource pool definitions for a device type and version from a shared XML capability
 * file. It caches them in a map the caller owns, keyed by the joined type_version string. On a
 * cache miss, initValue has parseResInfo parse the file once into a static document and walk the
 * adaptors that name no device type. For each pool, the service registered under the pool type
 * turns the min and max text into range objects. Device queries go through a device service that
 * is looked up with a bounded retry; empty model objects are returned when a query throws. One
 * instance is shared through a lazy holder.
 */
package com.huawei.vmf.adapter.respool.util;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.respool.Activator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 资源池工具类
 * 
 *
 */
public class ResPoolUtil {
    private static final Logger logger = LoggerFactory.getLogger(ResPoolUtil.class);

    /**
     * 已解析的资源池范围文件，只解析一次
     */
    private static Document doc = null;

    /**
     * Parameter capability directory of the mediation bundle, under the process bundle path; the
     * range file is read from here.
     */
    private static final String NE_CAP_DIR = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator + "capabilityInfo"
        + File.separator + "parameter";
    
    private static final String RESPOOL_FILE_RANGE_NAME = "respoolrange.xml";
    /**
     * Matches devtypeAdaptor elements at any depth of the document.
     */
    private static final String DEVTYPE_ADAPTOR = "//devtypeAdaptor";
    private static final String DEV_TYPE_NAME = "devTypeName";
    private static final String RESOURCE_POOLS = "ResourcePools";
    /**
     * Relative path, so only ResourcePool elements directly under the current ResourcePools
     * element are selected.
     */
    private static final String RESOURCE_POOL = "./ResourcePool";
    private static final String RESOURCE_POOL_TYPE = "ResourcePoolType";
    private static final String RESOURCE_POOL_MIN = "ResourcePoolMin";
    private static final String RESOURCE_POOL_MAX = "ResourcePoolMax";
    private static final String RES_POOL_MO_NAME = "ResPoolMoName";
    private static final String RES_POOL_MO_NAME_NODE = "ResPoolMoNode";
    /**
     * Joins type name and version into the cache key, and preResPool splits the key back on it.
     */
    private static final String UNDERLINE = "_";
    /**
     * 默认新版本
     */
    private static final String NEWRVERSION_DEFAULT = "NewRVersionDefault";
    
    private Map<String, Object> lock = new ConcurrentHashMap<String, Object>();

    /**
     * The JVM creates the single instance when getInstance first touches this holder class, so
     * creation needs no explicit locking.
     */
    public static class ResPoolUtilSingleton {
        private static ResPoolUtil singleton = new ResPoolUtil();
    }

    /**
     * 获取实例
     * 
     * @return ResPoolUtil
     */
    public static ResPoolUtil getInstance() {
        return ResPoolUtilSingleton.singleton;
    }

    /**
     * Filled lazily by getDeviceService and kept once found.
     */
    private IDeviceService deviceService;

    /**
     * 获取设备信息
     * 
     * @param devID
     *            設備ID
     * @return DevSysInfo
     */
    public DevSysInfo queryDevSysInfo(Integer devID) {
        // An empty object is returned when the service call throws VMFException, so callers get an
        // object rather than null in that case.
        DevSysInfo dev = new DevSysInfo();
        try {
            dev = getDeviceService().getDevSysInfo(devID);
        } catch (VMFException e) {
            logger.error("queryDevTypeAndVersion is exception", e);
        }
        return dev;
    }

    /**
     * 获取设备类型和版本信息
     * 
     * @param devID
     *            設備ID
     * @return DevtypeInfo
     */
    public DevTypeInfo queryDevTypeAndVersion(Integer devID) {
        DevTypeInfo devTypeInfo = new DevTypeInfo();
        try {
            devTypeInfo = getDeviceService().getDevTypeAndVersion(devID);
        } catch (VMFException e) {
            logger.error("queryDevTypeAndVersion is exception", e);
        }
        return devTypeInfo;
    }

    /**
     * 获得设备服务
     * 
     * @return IDeviceService
     */
    public IDeviceService getDeviceService() {
        // 服务可能尚未就绪，最多重试10次
        for (int i = 0; i < 10; i++) {
            // Once the service has been found, later passes skip both the wait and the lookup, so
            // the loop only costs time while the service is missing.
            if (null == deviceService) {
                try {
                    // Waits 300 ms before each attempt, so ten failed attempts take about three
                    // seconds before null is returned.
                    Thread.sleep(0x12C);

                    deviceService = Activator
                        .getService(IDeviceService.class);
                } catch (ServiceNotAvailableException e) {
                    logger.error("ServiceNotAvailableException Get deviceService error.", e);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and the loop goes on to its next attempt.
                    logger.error("InterruptedException Get deviceService error.", e);
                }
            }
        }
        return deviceService;
    }

    /**
     * 初始化设备类型和版本对应的资源池信息
     * 
     * @param devTypeName
     *            设备类型
     * @param devVersion
     *            设备版本
     * @param customResPoolMap
     *            资源池信息
     */
    public void initValue(String devTypeName,
        String devVersion,
        Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap) {
        // For example, "ABC" and "12_3_V1" give the key "ABC_12_3_V1", which preResPool later
        // splits into four device fields.
        final String ne = getNEInfo(devTypeName, devVersion);
        // A key that is already present means this type and version were parsed before. A key is
        // stored only when at least one pool was found, so a version with no pools is parsed again
        // on every call.
        if (null != customResPoolMap.get(ne)) {
            return;
        }
        parseResInfo(ne, customResPoolMap);
    }

    /**
     * Convert List<Node> to List<Element>
     * 
     * @param nodeList
     *            NodeList input List<Node>
     * @return List<Element> output result List<Element>
     */
    private List<Element> transToElement(List<Node> nodeList) {
        // Null input yields an empty list. Each node is cast, so the XPath must select only
        // elements.
        List<Element> elems = new ArrayList<Element>();
        if (null == nodeList) {
            return elems;
        }
        for (Node node : nodeList) {
            elems.add((Element) node);
        }
        return elems;
    }

    private void parseResInfo(final String ne,
        Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap) {
        // The stream is opened on every call, even when the document is already cached, and
        // try-with-resources closes it. If the file cannot be opened, the call returns without
        // using the cache.
        try (InputStream fileInputStream = getInputStream()) {
            if (fileInputStream == null) {
                logger.error("getTunnelInfoInputStream() is null");
                return;
            }
            Document parameterDoc = null;
            // 文件只会解析一次
            if (null != doc) {
                logger.info("The file has been parsed before");
                // The static document is shared by all calls and all keys, so edits to the file
                // after the first successful parse are not seen.
                parameterDoc = doc;
            } else {
                SAXReader reader = XmlUtil.newSAXReader();
                parameterDoc = reader.read(fileInputStream);
                // Stored only after a successful read, so a DocumentException leaves the cache
                // empty and stores nothing for this key.
                doc = parameterDoc;
            }
            // 取出未指定设备类型的适配项中的资源池
            Map<ResourcePoolInfo, Collection<ResourcePoolRange>> resPoolMap = new HashMap<ResourcePoolInfo, Collection<ResourcePoolRange>>();
            // A single resPoolMap collects the pools of every matching adaptor, so pools from
            // several untyped adaptors end up together under one key.
            List<Element> devtypeAdaptors = transToElement(parameterDoc.selectNodes(
                DEVTYPE_ADAPTOR));
            for (Element devtypeAdaptor : devtypeAdaptors) {
                // Each adaptor must carry a devTypeName attribute, because its value is read
                // without a null check.
                String devTypeName = devtypeAdaptor.attribute(DEV_TYPE_NAME).getValue();
                // Only adaptors whose devTypeName is the empty string are used; adaptors that name
                // a device type are skipped.
                if (!"".equals(devTypeName)) {
                    continue;
                }
                List<Element> adaptorItems = devtypeAdaptor.elements(RESOURCE_POOLS);
                for (Element adaptorItem : adaptorItems) {
                    List<Element> resourcePools = transToElement(adaptorItem.selectNodes(
                        RESOURCE_POOL));
                    for (Element resourcePool : resourcePools) {
                        ResourcePoolInfo info = preResPool(resourcePool, ne);

                        List<ResourcePoolRange> ranges = new ArrayList<ResourcePoolRange>();
                        Element resPoolMinNode = resourcePool.element(RESOURCE_POOL_MIN);
                        Element resPoolMaxNode = resourcePool.element(RESOURCE_POOL_MAX);
                        Element resPoolTypeNode = resourcePool.element(RESOURCE_POOL_TYPE);
                        // A pool that lacks either bound is still recorded, with an empty range
                        // list.
                        if (null == resPoolMinNode || null == resPoolMaxNode) {
                            resPoolMap.put(info, ranges);
                            continue;
                        }
                        // The service registered under the pool type text parses the min text with
                        // value type 0. The ResourcePoolType element must exist here, because it
                        // is read without a check.
                        List<ResourcePoolRange> minRanges = (Activator.getService(
                            resPoolTypeNode
                                .getStringValue()))
                            .parsePoolRange(resPoolMinNode.getStringValue(), 0, ne, resPoolTypeNode
                                .getStringValue());
                        ranges.addAll(minRanges);
                        // The max text is parsed the same way with value type 1. With
                        // ResourcePool's parser, each call yields one range for attribute 0, so
                        // the pool gets one min range and one max range.
                        List<ResourcePoolRange> maxRanges = (Activator.getService(
                            resPoolTypeNode
                                .getStringValue()))
                            .parsePoolRange(resPoolMaxNode.getStringValue(), 1, ne, resPoolTypeNode
                                .getStringValue());
                        ranges.addAll(maxRanges);
                        resPoolMap.put(info, ranges);
                    }
                    if (!resPoolMap.isEmpty()) {
                        // Storing the same map object again only replaces the entry with itself,
                        // so pools added later still reach the caller's map.
                        customResPoolMap.put(ne, resPoolMap);
                    }
                }
            }
        } catch (DocumentException e) {
            logger.error("parse file error.", e);
        } catch (IOException e) {
            // Can come from closing the stream after the pools have been stored.
            logger.error("parseResInfo failed, NE: {}", ne);
        }
    }

    /**
     * Builds the info from the optional ResPoolMoName, ResPoolMoNode and ResourcePoolType
     * children; any child that is absent leaves its field unset.
     */
    private ResourcePoolInfo preResPool(Element resourcePool, String ne) {
        ResourcePoolInfo info = ResPoolFactory.produceInfo();
        Element resPoolMoName = resourcePool.element(RES_POOL_MO_NAME);
        if (null != resPoolMoName) {
            info.setResPoolMoName(resPoolMoName.getStringValue());
        }
        Element resPoolMoNameNode = resourcePool.element(RES_POOL_MO_NAME_NODE);
        if (null != resPoolMoNameNode) {
            info.setResPoolMoNode(resPoolMoNameNode.getStringValue());
        }
        Element resPoolTypeNode = resourcePool.element(RESOURCE_POOL_TYPE);
        if (null != resPoolTypeNode) {
            info.setResType(resPoolTypeNode.getStringValue());
        }

        // Device fields are filled only when the key has exactly four parts. For example,
        // "ABC_12_3_V1" gives name ABC, type id 12, version id 3 and version V1. Any other count
        // of underscores leaves these fields unset, and non-numeric id parts throw
        // NumberFormatException.
        String[] parts = ne.split(UNDERLINE);
        if (4 == parts.length) {
            info.setDevTypeName(parts[0]);
            info.setDevTypeId(Integer.valueOf(parts[1]));
            info.setDevVerId(Integer.valueOf(parts[2]));
            info.setVersion(parts[3]);
        }

        return info;
    }

    /**
     * 得到资源池范围文件的xml输入流
     * 
     * @return 输入流
     */
    private InputStream getInputStream() {

        // 拼出绝对路径
        StringBuilder buf = new StringBuilder();
        buf.append(NE_CAP_DIR).append(File.separator).append(RESPOOL_FILE_RANGE_NAME);
        String filePath = buf.toString();
        // Null is returned both when the file is reported missing and when opening it fails;
        // parseResInfo treats null as nothing to load.
        if (CommonUtil.exists(filePath)) {
            try {
                return new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                logger.error("The file don't exist," + "the skip file name is "
                    + RESPOOL_FILE_RANGE_NAME);
                return null;
            }
        } else {
            logger.error("The file don't exist," + "the file path is "
                + CommonUtil.getRelativePath(filePath));
            return null;
        }
    }

    /**
     * 获取网元信息
     * 
     * @param devTypeName
     *            设备类型名称
     * @param devVersion
     *            设备版本
     * @return 网元标识信息
     */
    private String getNEInfo(String devTypeName, String devVersion) {
        StringBuilder buf = new StringBuilder();
        buf.append(devTypeName);
        buf.append(UNDERLINE);
        buf.append(devVersion);
        return buf.toString();
    }

    public Map<String, Object> getLock() {
        return lock; 
    }

    public void setLock(Map<String, Object> lock) {
        this.lock = lock;
    }   
}
