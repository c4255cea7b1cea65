/*
 * Loads ASN mask and MO mapping XML into a static, package-keyed lookup of AsnAdapterInfo entries,
 * each holding its ChildAsnAdapterInfo field entries. A static initializer first reads
 * mask-config.xml to learn which feature mask files exist. loadAsnMaskMapping then runs
 * getAsn2Mask, which builds the entries from each feature's mask file. It then runs getAsn2Mo,
 * which finds those entries again through findChildAsnAdapterInfo and adds MO class and field
 * names to them. That order is required, since getAsn2Mo only updates children that getAsn2Mask
 * has already created, and all of this state is static and shared by every caller.
 */
package com.huawei.vmf.adapter.framework.translation.asn;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;
import com.huawei.vmf.adapter.framework.translation.asn.model.AsnAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.asn.model.ChildAsnAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.asn.model.MaskOperationType;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.exception.VMFException;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Holds two static maps. asnMaskFeatureMap is filled once from mask-config.xml, mapping each Qasn
 * element's value attribute to its package attribute. asnAdapterInfoFeatureMap is keyed by
 * QAsnList package, and its inner map uses each AsnAdapterInfo as both key and value, so a probe
 * holding only package and class can fetch the stored instance. asnMaskFilePath starts under the
 * APP_ROOT environment variable and can be replaced by loadAsnMaskMapping(String).
 */
public class AsnAdapterServiceMgr {
    /**
     * 存放 计划特征的asn与mo属性映射，  package-->AsnAdapterInfo-->ChildAsnAdapterInfoName
     */
    private static Map<String,Map<AsnAdapterInfo,AsnAdapterInfo>> asnAdapterInfoFeatureMap =
        new HashMap<String,Map<AsnAdapterInfo,AsnAdapterInfo>>();

    /**
     * asn 掩码文件路径
     */
    private static String asnMaskFilePath = SystemUtil.getenv("APP_ROOT")
        + File.separator + "rtsp/CBBIPV8Common/cbb/nemgr/v8common/conf/qasnMask";

    /**
     * 配置文件路径，asn_adapter
     */
    private static final String ASN_ADAPTER_FILE_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator
        + "asnAdapter" + File.separator + "asnMoMapping";

    /**
     * 配置文件路径: mask-config.xml
     */
    private static final String ASN_MASK_CONFIG_FILE_PATH = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator + "asnAdapter"
        + File.separator + "maskAdapter" + File.separator + "mask-config.xml";

    /**
     * 日志Logger
     */
    private static Logger logger = LoggerFactory.getLogger(AsnAdapterServiceMgr.class);
    /**
     * asn掩码文件配置的特征信息：<feature,feature目录>
     */
    private static Map<String, String> asnMaskFeatureMap = new HashMap<String, String>();

    // 读取mask-config.xml，初始化asnMaskFeatureMap
    static {
        // Any failure here, including the VMFException for an absent config file, is caught and
        // only logged. Class loading still succeeds, but asnMaskFeatureMap may stay empty, which
        // makes getAsn2Mask throw on every later load.
        try {
            File configFile = FileGenerator.generate(ASN_MASK_CONFIG_FILE_PATH);
            if (!configFile.exists()) {
                logger.error("open asnMaskConfigFile error.file path:{}",
                    CommonUtil.getRelativePath(ASN_MASK_CONFIG_FILE_PATH));
                throw new VMFException(1107498880, "asnMaskConfigFilePath not exist,"
                    + "asnMaskConfigFilePath=" + CommonUtil.getRelativePath(ASN_MASK_CONFIG_FILE_PATH));
            }
            Document doc = XmlParser.parse(configFile);
            // The XPath .//Qasn matches Qasn elements at any depth; a null document is handled the
            // same as a file without such elements.
            List<Node> asnAdaptersNodes = doc == null ? null : doc.selectNodes(getRelativeXpath("Qasn"));
            if (null == asnAdaptersNodes) {
                logger.error("init asnMaskConfigFile and asnMaskFeatureMap error. node name Qasn not found in {}",
                    CommonUtil.getRelativePath(ASN_MASK_CONFIG_FILE_PATH));
            } else {
                for (Node node : asnAdaptersNodes) {
                    Element asnAdapter = (Element) node;
                    // Only the keys (value attributes) are read later, as mask file names; a
                    // repeated value overwrites the package stored for it.
                    asnMaskFeatureMap.put(asnAdapter.attributeValue("value"), asnAdapter.attributeValue("package"));
                }
            }
        } catch (Exception e) {
            logger.error("init asnMaskConfigFile and asnMaskFeatureMap error.", e);
        }
    }

    /**
     * 加载asnmask文件映射
     * @param filepath
     * @throws Exception
     */
    public static void loadAsnMaskMapping(String filepath) throws Exception {
        // The new path stays in the static field, so later calls to the no-argument overload also
        // use it.
        asnMaskFilePath = filepath;
        // Masks must be loaded first, because getAsn2Mo only decorates children that getAsn2Mask
        // has put into asnAdapterInfoFeatureMap.
        getAsn2Mask();
        getAsn2Mo();
    }
    /**
     * 加载asnmask文件映射
     * @throws Exception
     */
    public static void loadAsnMaskMapping() throws Exception {
        getAsn2Mask();
        getAsn2Mo();
    }
    /**
     * 读取asn与MO映射文件，设置MO配置类、MO配置属性名
     *
     * @throws VMFException
     */
    private static void getAsn2Mo() throws VMFException {
        // The mapping path is a directory, and every entry in it must be a regular file. Otherwise
        // the load stops with a VMFException, possibly after earlier files were already applied.
        File r = FileGenerator.generate(ASN_ADAPTER_FILE_PATH);
        if (!r.exists()) {
            throw new VMFException(1107498880, "asnAdapterFilePath not exist,"
                + "asnAdapterFilePath=" + CommonUtil.getRelativePath(ASN_ADAPTER_FILE_PATH));
        }
        // 获取映射目录下的所有文件
        File[] featureAsnFiles = FileUtil.listFiles(r);

        Document doc;
        List<Node> asnAdaptersNodes;

        for (File featureAsnFile : featureAsnFiles) {
            if (!featureAsnFile.isFile()) {
                logger.error("featureAsnFile is not file.{}", featureAsnFile.getName());
                throw new VMFException(1107498880, "featureAsnFile is not file,"
                    + "featureAsnFile=" + featureAsnFile.getName());
            }
            doc = XmlParser.parse(featureAsnFile);
            asnAdaptersNodes = doc.selectNodes(getRelativeXpath("QAsnList"));
            for (Node node : asnAdaptersNodes) {
                Element asnAdaptersElem = (Element) node;
                String packageName = asnAdaptersElem.attributeValue("package");
                List<Element> adapterNodes = asnAdaptersElem.elements("QAsn");
                for (Element adapterNode : adapterNodes) {
                    String asnClassName = adapterNode.attributeValue("class");
                    List<Element> adapterItems = adapterNode.elements("QAsnField");
                    for (Element adapterItem : adapterItems) {
                        MaskOperationType type = getMaskOperationType(adapterItem.attributeValue("type"));
                        // Items typed add or delete are matched by type with a null field name,
                        // and all others by their name attribute, which is the same key rule
                        // getAsn2Mask used to create the child. For example, type="add" name="x"
                        // looks up (package, class, null, ADD).
                        String asnFiledname = type == null ? adapterItem.attributeValue("name")
                                : null;
                        String moClassName = adapterItem.attributeValue("class");
                        String moFiledname = adapterItem.attributeValue("field");
                        ChildAsnAdapterInfo childAsnAdapterInfo = findChildAsnAdapterInfo(
                                packageName,asnClassName,type,asnFiledname);
                        // An item with no matching mask child is skipped. findChildAsnAdapterInfo
                        // logs only when the package or class is unknown, not when the field alone
                        // has no entry.
                        if (childAsnAdapterInfo != null) {
                            childAsnAdapterInfo.setMoClassName(moClassName);
                            childAsnAdapterInfo.setMoFiledname(moFiledname);
                        }
                    }
                }
            }
        }
    }

    private static void getAsn2Mask() throws Exception {
        // Fails when mask-config.xml yielded no features, for example when the static initializer
        // caught an error.
        if (CollectionUtils.isEmpty(asnMaskFeatureMap)) {
            logger.error("asnMaskFeatures is empty");
            throw new Exception("get asnMaskFeatures fail; asnMaskFeatures is empty!");
        }
        Collection<String> asnMaskFeatures = asnMaskFeatureMap.keySet();
        for (String asnMaskFeature : asnMaskFeatures) {
            // Each feature key names a file under asnMaskFilePath: for a key fw the file read is
            // fw.xml in that directory.
            File featureAsnFile = FileGenerator.generate(asnMaskFilePath + File.separator + asnMaskFeature + ".xml");
            Document doc = XmlParser.parse(featureAsnFile);
            List<Node> asnAdaptersNodes = doc.selectNodes(getRelativeXpath("QAsnList"));
            for (Node node : asnAdaptersNodes) {
                Element asnAdaptersElem = (Element) node;
                // The package attribute is used as the package key, as getAsn2Mo does.
                String packageName = asnAdaptersElem.attributeValue("package");
                // A fresh map is built for each QAsnList and put under its package at the end. A
                // later QAsnList with the same package, in this or another feature file, therefore
                // replaces the earlier entries instead of merging with them; entries are never
                // removed otherwise.
                Map<AsnAdapterInfo, AsnAdapterInfo> asnAdapterInfoMap = new HashMap<AsnAdapterInfo, AsnAdapterInfo>();
                List<Element> adapterNodes = asnAdaptersElem.elements("QAsn");
                for (Element adapterNode : adapterNodes) {
                    AsnAdapterInfo asnAdapterInfo = new AsnAdapterInfo();
                    String defaultMask = adapterNode.attributeValue("defaultMask");
                    String asnClassName = adapterNode.attributeValue("class");
                    asnAdapterInfo.setAsnClassName(asnClassName);
                    asnAdapterInfo.setPackageName(packageName);
                    List<Element> adapterItems = adapterNode.elements("QAsnField");
                    for (Element adapterItem : adapterItems) {
                        MaskOperationType type = getMaskOperationType(adapterItem.attributeValue("type"));
                        String asnFiledname = type == null ? adapterItem.attributeValue("name") : null;
                        String maskFieldName = adapterItem.attributeValue("maskField");
                        if (StringUtils.isEmpty(maskFieldName)) {
                            // An item without its own maskField inherits the QAsn element's
                            // defaultMask attribute.
                            maskFieldName = defaultMask;
                        }
                        String mask = adapterItem.attributeValue("value");
                        // Items whose value attribute is absent or empty create no child at all,
                        // so getAsn2Mo finds no mapping for them.
                        if (null == mask || mask.isEmpty()) {
                            continue;
                        }
                        // A non-numeric value throws NumberFormatException, which ends the load
                        // and propagates out of loadAsnMaskMapping.
                        int maskValue = Integer.parseInt(mask);
                        // The MO class and field name are not known from the mask file; getAsn2Mo
                        // sets them later on this child.
                        ChildAsnAdapterInfo childAsnAdapterInfo = new ChildAsnAdapterInfo(packageName
                                ,asnClassName,maskValue,asnFiledname,maskFieldName,null,null,type);
                        asnAdapterInfo.addChildrenAsn(childAsnAdapterInfo);
                    }
                    // Key and value are the same object; a second QAsn with an equal key replaces
                    // the stored value.
                    asnAdapterInfoMap.put(asnAdapterInfo,asnAdapterInfo);
                }
                asnAdapterInfoFeatureMap.put(packageName,asnAdapterInfoMap);
            }
        }
    }

    private static String getRelativeXpath(String asnItem) {
        // The leading .// selects matching elements at any depth below the node the XPath is
        // applied to.
        return ".//" + asnItem;
    }

    private static MaskOperationType getMaskOperationType(String attributeValue) {
        if ("add".equals(attributeValue)) {
            return MaskOperationType.ADD;
        } else if ("delete".equals(attributeValue)) {
            return MaskOperationType.DELETE;
        }
        // Any other value, including an absent attribute, yields null, meaning the field is
        // matched by name.
        return null;
    }

    public static ChildAsnAdapterInfo findChildAsnAdapterInfo(String packageName,String asnClassName
            ,MaskOperationType type,String asnFiledname) {
        // Returns null with an error logged when the package or class is unknown; an unknown field
        // within a known class returns null without a log.
        Map<AsnAdapterInfo,AsnAdapterInfo> asnAdapterInfoMap = asnAdapterInfoFeatureMap.get(packageName);
        if (asnAdapterInfoMap == null) {
            logger.error("find asnAdapterInfoMap results null.packageName is {}", packageName);
            return null;
        }
        // The probe carries only class and package, so the lookup hits the stored entry only if
        // AsnAdapterInfo equality depends on no other field.
        AsnAdapterInfo asnAdapterInfoTmp = new AsnAdapterInfo();
        asnAdapterInfoTmp.setAsnClassName(asnClassName);
        asnAdapterInfoTmp.setPackageName(packageName);
        AsnAdapterInfo asnAdapterInfo
                = asnAdapterInfoMap.get(asnAdapterInfoTmp);
        if (asnAdapterInfo == null) {
            logger.error("find asnAdapterInfo results null.asnClassName is {},packageName is {}.",asnClassName,packageName);
            return null;
        }
        Map<ChildAsnAdapterInfo,ChildAsnAdapterInfo> childAsnAdapterInfoMap = asnAdapterInfo.getChildrenAsnMap();
        // For add or delete, callers pass a null field name, mirroring how getAsn2Mask keyed those
        // children.
        ChildAsnAdapterInfo childAsnAdapterInfoTmp = new ChildAsnAdapterInfo(packageName,asnClassName
                ,asnFiledname,type);
        return childAsnAdapterInfoMap.get(childAsnAdapterInfoTmp);
    }

    public static Collection<ChildAsnAdapterInfo> findChildAsnAdapterInfos(String packageName,String asnClassName) {
        Map<AsnAdapterInfo,AsnAdapterInfo> asnAdapterInfoMap = asnAdapterInfoFeatureMap.get(packageName);
        if (asnAdapterInfoMap == null) {
            logger.error("find asnAdapterInfoMap results null.packageName is {}", packageName);
            return null;
        }
        AsnAdapterInfo asnAdapterInfoTmp = new AsnAdapterInfo();
        asnAdapterInfoTmp.setAsnClassName(asnClassName);
        asnAdapterInfoTmp.setPackageName(packageName);
        AsnAdapterInfo asnAdapterInfo
                = asnAdapterInfoMap.get(asnAdapterInfoTmp);
        if (asnAdapterInfo == null) {
            logger.error("find asnAdapterInfo results null.asnClassName is {},packageName is {}.",asnClassName
                    ,packageName);
            return null;
        }
        // Returns every child of the class, or null (after logging) when the package or class is
        // unknown.
        return asnAdapterInfo.getChildrenAsnMap().values();
    }

}
