/*
 * Loads per-pubtype customisation entries from a pubtypecustom.xml file and returns the ones that
 * apply to one GUI type. The file path comes from the device type and version in independent
 * deployment, and otherwise from the path PnpPathUtil gives for the device IP. Parsed results are
 * cached twice: by file path in pubtypeCustomInfos and by device IP in pubtypeCustomInfosByIp.
 * Both caches are filled only inside the synchronized getPubtypeCustomInfo. The XML reader must be
 * injected through setXmlUtil before the first lookup that finds an existing file.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.pnp.service.PnpPathUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PubtypeTypeCustomInfo;
import com.huawei.vmf.common.util.VMFLRUMap;
import com.huawei.vmf.common.xmlfile.Dom4jProcessor;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.common.infomgr.PubtypeTypeCustomInfoMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class PubtypeTypeCustomInfoMgrImpl implements PubtypeTypeCustomInfoMgr {
    /**
     * Folder under the device's pnp directory that holds pubtypecustom/pubtypecustom.xml.
     */
    private static final String CUSTOM_FILE_PARENT_PATH = "default" + File.separator + "guicustom";

    // Per-thread cache of custom file paths, keyed by device IP
    private static ThreadLocal<Map<String, String>> result = new ThreadLocal<Map<String, String>>() {
        protected Map<String, String> initialValue() {
            return new HashMap<String, String>();
        }
    };

    private static final Logger LOGGER = LoggerFactory.getLogger(PubtypeTypeCustomInfoMgrImpl.class);

    /**
     * Parsed file contents keyed by custom file path; only read and written from the synchronized
     * getPubtypeCustomInfo path, since HashMap is not thread safe.
     */
    private Map<String, Map<String, List<PubtypeTypeCustomInfo>>> pubtypeCustomInfos = new HashMap<String, Map<String, List<PubtypeTypeCustomInfo>>>();

    private Dom4jProcessor xmlUtil;

    /**
     * Exposes the calling thread's own path map, the same map getCustomFilePath reads, so code on
     * that thread can see or change it.
     */
    public static Map<String, String> getResult() {
        return result.get();
    }

    /**
     * Per-device-IP view of the parsed maps; several IPs resolving to the same file share one map
     * instance.
     */
    private Map<String, Map<String, List<PubtypeTypeCustomInfo>>> pubtypeCustomInfosByIp = new VMFLRUMap(
            VmfCommonContants.LRUMAP_MAX_SIZE);

    @Override
    public List<PubtypeTypeCustomInfo> getPubTypeCustomInfo(String deviceType, String deviceVersion,
            String pubtypeName, GUIType guiType, String deviceIp) {
        // deviceIp is not checked here; it serves as a cache key and, outside independent
        // deployment, to resolve the file path.
        Assert.notNull(deviceType, "deviceType must not be null.");
        Assert.notNull(deviceVersion, "deviceVersion must not be null.");
        Assert.notNull(pubtypeName, "pubtypeName must not be null.");
        Assert.notNull(guiType, "guiType must not be null.");
        Map<String, List<PubtypeTypeCustomInfo>> pubtypeCustomInfo = getPubtypeCustomInfo(deviceType, deviceVersion,
                deviceIp);
        // The whole file's map is fetched from cache or parsed first, then narrowed to this
        // pubtype and GUI type.
        return getGuiCustomInfos(pubtypeCustomInfo.get(pubtypeName), guiType);
    }

    public void setXmlUtil(Dom4jProcessor xmlUtil) {
        this.xmlUtil = xmlUtil;
    }

    /**
     * Collects the text of each direct child that has no children of its own, keyed by tag name;
     * children with nested elements are skipped and a repeated tag keeps its last text. Example:
     * <custom><mark/><label>x</label></custom> gives {mark="", label="x"}. No child elements at
     * all makes Assert throw IllegalArgumentException.
     */
    private Map<String, String> getCustomAttributeInfos(Element eleCustom) {
        List<Element> eleCustomMetaInfos = eleCustom.elements();
        Assert.notEmpty(eleCustomMetaInfos, "customMetaInfos must not be empty.");
        Map<String, String> customAttributeInfos = new HashMap<String, String>();
        for (Element eleCustomMetaInfo : eleCustomMetaInfos) {
            List<Element> childElements = eleCustomMetaInfo.elements();
            if (CommonUtil.isEmpty(childElements)) {
                customAttributeInfos.put(eleCustomMetaInfo.getName(), eleCustomMetaInfo.getText());
            }
        }
        return customAttributeInfos;
    }

    private String getCustomFilePath(String deviceType, String deviceVersion, String deviceIp) {
        if (VmfCommonContants.isDeploymentIndependent()) {
            return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion + File.separator
                    + CUSTOM_FILE_PARENT_PATH + File.separator + "pubtypecustom" + File.separator + "pubtypecustom.xml";
        } else {
            // Non-independent mode: a non-empty path already stored for this IP in the thread's
            // map is returned as is; otherwise one is built from the path PnpPathUtil gives for
            // the IP.
            String customFilePath = result.get().get(deviceIp);
            if (StringUtils.isNotEmpty(customFilePath)) {
                return customFilePath;
            } else {
                String templeCustomFilePath = customFilePath;
                String pnpPath = PnpPathUtil.getPnppPathByDevIp(deviceIp);
                customFilePath = pnpPath + File.separator + CUSTOM_FILE_PARENT_PATH + File.separator + "pubtypecustom"
                        + File.separator + "pubtypecustom.xml";
                if ("".equals(templeCustomFilePath)) {
                    result.get().put(deviceIp, customFilePath);
                }
                return customFilePath;
            }
        }
    }

    /**
     * The tag name of the first child element names the custom type, looked up as a CustomInfoType
     * constant through CommonUtil.valueOf.
     */
    private CustomInfoType getCustomType(Element eleCustom) {
        List<Element> eleCustomType = eleCustom.elements();
        Assert.notEmpty(eleCustomType, "Custom type label must exist.");
        String customType = eleCustomType.get(0).getName();
        return CommonUtil.valueOf(CustomInfoType.class, customType);
    }

    /**
     * Same first child as getCustomType; it is kept on the resulting info so its attributes, such
     * as serviceName, and its subtree stay reachable.
     */
    private Element getCustomTypeElement(Element eleCustom) {
        List<Element> eleCustomType = eleCustom.elements();
        Assert.notEmpty(eleCustomType, "Custom type label must exist.");
        return eleCustomType.get(0);
    }

    /**
     * Keeps entries whose guis list contains the GUI type's description string, in file order; the
     * empty case returns the shared immutable empty list, so callers must not add to it.
     */
    private List<PubtypeTypeCustomInfo> getGuiCustomInfos(List<PubtypeTypeCustomInfo> customInfos, GUIType guiType) {
        if (CommonUtil.isEmpty(customInfos)) {
            return Collections.emptyList();
        } else {
            List<PubtypeTypeCustomInfo> guiCustomInfos = new ArrayList<PubtypeTypeCustomInfo>();
            for (PubtypeTypeCustomInfo customInfo : customInfos) {
                if (customInfo.getGuiTypes().contains(guiType.getDescription())) {
                    guiCustomInfos.add(customInfo);
                }
            }
            return guiCustomInfos;
        }
    }

    /**
     * Synchronized so the two caches are filled by one thread at a time; parseCustomFile is called
     * only from here.
     */
    private synchronized Map<String, List<PubtypeTypeCustomInfo>> getPubtypeCustomInfo(String deviceType, String deviceVersion,
            String deviceIp) {
        Map<String, List<PubtypeTypeCustomInfo>> typeCustomInfo = new HashMap<String, List<PubtypeTypeCustomInfo>>();

        if (pubtypeCustomInfosByIp.containsKey(deviceIp))
            typeCustomInfo = pubtypeCustomInfosByIp.get(deviceIp);
        // An IP with no cached map, or an empty one, resolves its path again; an empty map already
        // held for that path is reused rather than re-parsed, because only a null lookup triggers
        // parsing.
        if (null == typeCustomInfo || typeCustomInfo.isEmpty()) {
            String customFilePath = getCustomFilePath(deviceType, deviceVersion, deviceIp);
            typeCustomInfo = pubtypeCustomInfos.get(customFilePath);
            if (null == typeCustomInfo) {
                typeCustomInfo = parseCustomFile(customFilePath);
            }
            // The IP entry now points at the same map instance held under the file path.
            pubtypeCustomInfosByIp.put(deviceIp, typeCustomInfo);
        }
        return typeCustomInfo;
    }

    private Map<String, List<PubtypeTypeCustomInfo>> parseCustomFile(String customFilePath) {
        // LinkedHashMap keeps typeName keys in document order.
        Map<String, List<PubtypeTypeCustomInfo>> typeCustomInfos = new LinkedHashMap<String, List<PubtypeTypeCustomInfo>>();
        // Registered before any reading, so each early return below leaves an empty map cached for
        // this path and the file is not read again.
        pubtypeCustomInfos.put(customFilePath, typeCustomInfos);
        if (!CommonUtil.exists(customFilePath)) {
            return typeCustomInfos;
        }
        Document customDoc = null;
        try {
            // A parse failure is logged with the relative path and yields the empty map instead of
            // an exception.
            customDoc = xmlUtil.getDocument(customFilePath);
        } catch (DocumentException e) {
            LOGGER.error("Parse custom file error. filePath=" + CommonUtil.getRelativePath(customFilePath), e);
            return typeCustomInfos;
        }
        // //typeCustom matches typeCustom elements at any depth in the document.
        List<Node> eleTypeCustoms = customDoc.selectNodes("//typeCustom");
        if (CommonUtil.isEmpty(eleTypeCustoms)) {
            return typeCustomInfos;
        }

        String typeName = null;
        for (Node eleTypeCustomNode : eleTypeCustoms) {
            Element eleTypeCustom = (Element) eleTypeCustomNode;
            typeName = eleTypeCustom.attributeValue("typeName");
            // Each typeCustom's parsed list is handed to CommonUtil.putAll under that element's
            // typeName attribute.
            CommonUtil.putAll(typeCustomInfos, typeName, parseTypeCustomInfo(eleTypeCustom));
        }

        return typeCustomInfos;
    }

    /**
     * .//custom picks custom elements at any depth under this typeCustom; each must have at least
     * one child element, or the asserts throw IllegalArgumentException out of this method and
     * parseCustomFile.
     */
    private List<PubtypeTypeCustomInfo> parseTypeCustomInfo(Element eleTypeCustom) {
        String typeName = eleTypeCustom.attributeValue("typeName");
        List<Node> eleCustoms = eleTypeCustom.selectNodes(".//custom");
        List<PubtypeTypeCustomInfo> customInfos = new ArrayList<PubtypeTypeCustomInfo>(eleCustoms.size());
        List<String> guiTypes = null;
        CustomInfoType tmpCustomType = null;
        Map<String, String> attributeInfos = null;
        Element customTypeElement = null;
        for (Node eleCustomNode : eleCustoms) {
            Element eleCustom = (Element) eleCustomNode;

            // guis holds the GUI type descriptions later matched in getGuiCustomInfos.
            guiTypes = CommonUtil.getAttributeValues(eleCustom, "guis");
            tmpCustomType = getCustomType(eleCustom);
            attributeInfos = getCustomAttributeInfos(eleCustom);
            customTypeElement = getCustomTypeElement(eleCustom);
            String serviceName = customTypeElement.attributeValue("serviceName");
            customInfos.add(new PubtypeTypeCustomInfo(typeName, tmpCustomType, guiTypes, attributeInfos,
                    customTypeElement, serviceName));
        }
        return customInfos;
    }
}
