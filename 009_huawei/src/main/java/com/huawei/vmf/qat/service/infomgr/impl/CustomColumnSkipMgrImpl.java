/*
 * Tells whether a table column on a tab of a function node is set up to jump elsewhere, based on a
 * per-device skip_custom.xml file. parseTabColumnSkipInfo reads that file into a map from source
 * function node name to its skip entries. It caches the map under a device type and version key,
 * for up to 20 keys. tabInfoVersions records the keys in order of use: a cache hit moves its key
 * to the end, and an insert at the limit first drops the key at the front. All reads and writes of
 * the two cache structures go through customTabInfoMapLock.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.tab.TabColumnSkipInfo;
import com.huawei.vmf.qat.common.infomgr.CustomColumnSkipMgr;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class CustomColumnSkipMgrImpl implements CustomColumnSkipMgr {
    private static final int MAX_CACHESIZE = 20; //缓存版本的范围
    private final Object customTabInfoMapLock = new Object(); //锁对象
    /**
     * Holds the eviction order, oldest use first, and is kept in step with the map's keys under
     * the lock.
     */
    LinkedList<String> tabInfoVersions = new LinkedList<>();
    private Map<String, Map<String, List<TabColumnSkipInfo>>> customTabColumnSkipInfoMap = new ConcurrentHashMap<>();
    //key: neType neVersion

    private static final Logger LOGGER = LoggerFactory.getLogger(CustomColumnSkipMgrImpl.class);

    private static final String SKIP_FILE_NAME = "skip_custom.xml";

    /**
     * Parses the file or refreshes the cache first, then reads the map back by key. A missing or
     * empty file leaves nothing cached and gives false. StringUtils.equals treats two nulls as
     * equal, so a null tabId matches an entry whose srcTabId element was absent.
     */
    @Override
    public boolean hasColumnSkipInfo(String deviceType, String deviceVersion, String funcnodeName,
                                     String tabId, String attrXpath) {
        this.parseTabColumnSkipInfo(deviceType, deviceVersion);
        String ne = this.getNEInfo(deviceType, deviceVersion);
        //网元信息 key：功能节点 value：跳转信息列表
        Map<String, List<TabColumnSkipInfo>> tabColumnSkipInfoMap = this.getTabColumnSkipInfoByNEType(ne);
        if (tabColumnSkipInfoMap != null) {
            List<TabColumnSkipInfo> tabColumnSkipInfoList = tabColumnSkipInfoMap.get(funcnodeName);
            if (tabColumnSkipInfoList != null) {
                for (TabColumnSkipInfo tabColumnSkipInfo : tabColumnSkipInfoList) {
                    if (StringUtils.equals(tabId, tabColumnSkipInfo.getSrcTabId())
                            && StringUtils.equals(attrXpath, tabColumnSkipInfo.getSrcXpath())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private Map<String, List<TabColumnSkipInfo>> getTabColumnSkipInfoByNEType(String ne) {
        synchronized (customTabInfoMapLock) {
            return customTabColumnSkipInfoMap.get(ne);
        }
    }

    @Override
    public Map<String, List<TabColumnSkipInfo>> parseTabColumnSkipInfo
            (String deviceType, String deviceVersion) {
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");

        String ne = this.getNEInfo(deviceType, deviceVersion);

        synchronized (customTabInfoMapLock) {
            // On a hit the key moves to the end of tabInfoVersions. Java monitors are reentrant,
            // so the nested synchronized in refreshCacheSchemaIdList does not block.
            if (null != customTabColumnSkipInfoMap.get(ne)) {
                refreshCacheSchemaIdList(ne);
                return customTabColumnSkipInfoMap.get(ne);
            }
        }

        // The file is read and parsed outside the lock, so other threads can use the cache during
        // the I/O.
        InputStream fileInputStream = getCustomTabColumnSkipInputStream(deviceType, deviceVersion);
        if (fileInputStream == null) {
            return null;
        }

        Map<String, List<TabColumnSkipInfo>> tabColumnSkipInfoMap = parseCustomTabColumnSkipFile(fileInputStream);
        //返回结果为null或者其中无数据则直接返回
        if ((tabColumnSkipInfoMap == null) || (tabColumnSkipInfoMap.size() == 0)) {
            // Null and empty results are not cached, so a device without entries has its file
            // checked again on every call.
            return null;
        }

        synchronized (customTabInfoMapLock) {
            // At 20 keys, the front key (the least recently used) is removed from both structures
            // before the new key is added, so the cache never holds more than 20 entries.
            if (CustomColumnSkipMgrImpl.MAX_CACHESIZE == tabInfoVersions.size()) {
                String versionInfo = tabInfoVersions.removeFirst();
                customTabColumnSkipInfoMap.remove(versionInfo);
            }
            tabInfoVersions.addLast(ne);
            customTabColumnSkipInfoMap.put(ne, tabColumnSkipInfoMap);
        }

        return tabColumnSkipInfoMap;
    }

    /**
     * The finally block closes the stream whether parsing succeeds or fails, and a
     * DocumentException gives null.
     */
    private Map<String, List<TabColumnSkipInfo>> parseCustomTabColumnSkipFile(InputStream in) {
        try {
            // SAXReader is not thread-safe, so each parse uses its own instance.
            Document funcnodeDoc = XmlUtil.newSAXReader().read(in);
            Map<String, List<TabColumnSkipInfo>> tabColumnSkipInfoMap = new HashMap<>();
            // Each funcnode becomes one map entry, and a later funcnode with the same
            // srcFuncnodeName replaces the earlier list.
            List<Node> funcnodeEles = funcnodeDoc.selectNodes("//funcnode");

            //过滤所有的功能节点
            for (Node funcnode : funcnodeEles) {
                Element funcElem = (Element) funcnode;

                List<TabColumnSkipInfo> tabColumnSkipInfoList = new ArrayList<>();
                String srcFuncnodeName = funcElem.elementTextTrim("srcFuncnodeName");

                //过滤功能节点下所有的tab页
                List<Node> tabEles = funcElem.selectNodes("./tabInfos/tabInfo");
                for (Node tabNode : tabEles) {
                    Element tab = (Element) tabNode;
                    String srcTabId = tab.elementTextTrim("srcTabId");

                    //过滤每个Tab页下属性
                    List<Node> attrEles = tab.selectNodes("./attributes/attribute");
                    for (Node attrNode : attrEles) {
                        Element attr = (Element) attrNode;
                        // Each attribute under a tab yields one entry that carries its function
                        // node name and tab id, so a tab with three attributes gives three
                        // entries.
                        TabColumnSkipInfo tabColumnSkipInfo = new TabColumnSkipInfo();
                        tabColumnSkipInfo.setSrcFuncnodeName(srcFuncnodeName);
                        tabColumnSkipInfo.setSrcTabId(srcTabId);
                        tabColumnSkipInfo.setSrcXpath(attr.elementTextTrim("srcXpath"));
                        tabColumnSkipInfo.setTargetXpath(attr.elementTextTrim("targetXpath"));
                        tabColumnSkipInfo.setTargetTabId(attr.elementTextTrim("targetTabId"));
                        tabColumnSkipInfo.setTargetFuncnodeName(attr.elementTextTrim("targetFuncnodeName"));

                        tabColumnSkipInfoList.add(tabColumnSkipInfo);
                    }
                }
                // A funcnode with no tabs or attributes still gets an entry, with an empty list.
                tabColumnSkipInfoMap.put(srcFuncnodeName, tabColumnSkipInfoList);
            }
            return tabColumnSkipInfoMap;
        } catch (DocumentException e) {
            LOGGER.error("parse link file error.", e);
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                LOGGER.error("close file input stream error.", e);
            }
        }
    }

    private void refreshCacheSchemaIdList(String key) {
        synchronized (customTabInfoMapLock) {
            // Only a key already present is moved; remove returns false for an unknown key, and
            // then nothing is added.
            if (tabInfoVersions.remove(key)) {
                tabInfoVersions.addLast(key);
            }
        }
    }

    /**
     * Builds the cache key, so type "T" and version "V1" give "T_V1".
     */
    private String getNEInfo(String deviceType, String deviceVersion) {
        return deviceType + "_" + deviceVersion;
    }

    /**
     * The path is the device version directory from PnpConstants followed by
     * default/guicustom/skip_custom.xml.
     */
    private InputStream getCustomTabColumnSkipInputStream(String deviceType, String deviceVersion) {
        StringBuffer buf = new StringBuffer();
        buf.append(PnpConstants.getCustomDevVersionPath(deviceType, deviceVersion))
                .append("default")
                .append(File.separator)
                .append("guicustom")
                .append(File.separator)
                .append(SKIP_FILE_NAME);

        String filePath = buf.toString();
        if (CommonUtil.exists(filePath)) {
            try {
                return FileGenerator.generateInputStream(filePath);
            } catch (FileNotFoundException e) {
                LOGGER.error("The file don't exist,the skip file name is {}", SKIP_FILE_NAME);
                return null;
            }
        }
        return null;
    }
}
