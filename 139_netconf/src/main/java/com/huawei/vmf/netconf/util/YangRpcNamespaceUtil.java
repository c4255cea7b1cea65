/*
 * Rewrites namespaces in a NETCONF request so that selected operation elements carry their YANG
 * namespace. transfer reads the request with a StAX reader and records, for each selected element,
 * the opening-tag text it expects in the source. It then replaces that text by literal string
 * substitution and prefixes operation attributes with xc:. Feature names come from the XML file
 * names in a mappings directory, cached in a static set that getFeatureNameList fills on first use
 * and addFeaureNameToSet extends.
 */
package com.huawei.vmf.netconf.util;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.extendpoint.netconf.namspace.IYangNameSpace;
import com.huawei.vmf.extendpoint.netconf.namspace.YangNameSpaceService;
import com.huawei.vmf.netconf.common.datadefination.RpcNamespaceArg;
import com.huawei.vmf.netconf.common.error.BadMessageFormatException;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * yang rpc namespace format convert
 *
 */
public class YangRpcNamespaceUtil {

    private static final Logger logger = LoggerFactory.getLogger(YangRpcNamespaceUtil.class);

    /**
     * The key set of the map that RpcNamespaceArg provides. These local names are selected for
     * rewriting whatever their namespace, except rpc.
     */
    private static final Set<String> YANG_OPER_NAME = RpcNamespaceArg.getYangRpcNamespaceMap().keySet();

    private static final String SCHEMA_RPC_NAMESPACE = "http://www.huawei.com/netconf/vrp";
    
    private static final String RELAX_MAPPINGS_DIR = SystemUtil.getenv("APP_ROOT") + File.separator + "nemgr" 
            + File.separator + System.getProperty("appName") + File.separator + "conf" +  File.separator 
            + "relax" + File.separator + "mappings";
    
    /**
     * Shared by all calls, and never reloaded from disk once it is non-empty.
     */
    private static final Set<String> FEATURE_SET = new HashSet<>();

    public static String transfer(String reqRpc, Integer devId) {
        String reqRpcTmp = reqRpc;
        if (null == reqRpcTmp) {
            logger.error("reqRpc is null");
            return null;
        }
        XMLStreamReader reader = null;
        try {
            reader = VTDNavAdapter.createStAXFactory(reqRpcTmp);
            Map<String, String> schemaOperLabels = new LinkedHashMap<>();
            Set<String> featuresNameSet = getFeatureNameList();
            while (reader.hasNext()) {
                int event = reader.next();
                if (event == XMLStreamConstants.START_ELEMENT) {
                    String operName = reader.getLocalName();
                    String namespace = reader.getName().getNamespaceURI();
                    // An element is kept either when its name is in YANG_OPER_NAME and is not rpc,
                    // or when it is in the schema namespace, is a listed feature and declares at
                    // least one namespace. All other elements are skipped.
                    if (("rpc".equals(operName) || !YANG_OPER_NAME.contains(operName))
                            && (!SCHEMA_RPC_NAMESPACE.equals(namespace) || !featuresNameSet.contains(operName)
                            || reader.getNamespaceCount() <= 0)) {
                        continue;
                    }

                    // Without a namespace URI only the bare "<name" is recorded, so the
                    // substitution inserts xmlns right after the element name.
                    if (null == namespace) {
                        schemaOperLabels.put(operName, "<" + operName);
                        continue;
                    }
                    // Rebuilds the tag as xmlns first, then each attribute in double quotes, and
                    // the later replace only hits source text written exactly this way. Labels are
                    // keyed by local name, so a later element with the same name overwrites the
                    // earlier label.
                    StringBuffer operLabel = new StringBuffer("<").append(operName).append(" xmlns=\"")
                            .append(namespace).append("\"");
                    int attributeCount = reader.getAttributeCount();
                    for (int attributeIndex = 0; attributeIndex < attributeCount; attributeIndex++) {
                        operLabel.append(" ").append(reader.getAttributeName(attributeIndex)).append("=\"")
                                .append(reader.getAttributeValue(attributeIndex)).append("\"");
                    }
                    schemaOperLabels.put(operName, operLabel.toString());
                }
            }
            if (schemaOperLabels.isEmpty()) {
                // not schema namespace.
                return reqRpcTmp;
            }
            Iterator<Map.Entry<String, String>> it = schemaOperLabels.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String operName = entry.getKey();
                // The new opening text holds only the YANG xmlns, so attributes that were part of
                // the matched label no longer appear in that tag.
                StringBuffer yangOperLabel =
                        new StringBuffer("<").append(operName).append(" xmlns=\"").append(getYangNamespace(operName, devId)).append("\"");
                reqRpcTmp = reqRpcTmp.replace(entry.getValue(), yangOperLabel.toString());
            }
            // An existing xc:operation is left alone, because the pattern needs a space directly
            // before operation.
            reqRpcTmp = reqRpcTmp.replaceAll(" operation=\"", " xc:operation=\"");
        } catch (BadMessageFormatException e) {
            // All rewriting follows the read loop, so after a read failure the request comes back
            // unchanged.
            logger.error("read reqRpc by XMLStreamReader failed. {}", e);
        } catch (XMLStreamException e) {
            logger.error("operate XMLStreamReader failed. {}", e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (XMLStreamException e) {
                    logger.error("Close XMLStreamReader failed.");
                }
            }
        }
        return reqRpcTmp;
    }

    /**
     * Asks the registered handler for the device's namespace. It falls back to RpcNamespaceArg's
     * value when no handler exists or the handler returns null.
     */
    private static String getYangNamespace(String featureName, Integer devId) {
        IYangNameSpace yangNameSpaceHandle = YangNameSpaceService.getInstance().getYangNameSpaceHandle();
        if (null == yangNameSpaceHandle) {
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        String namespace = yangNameSpaceHandle.getYangNamespace(featureName, devId);
        if (null == namespace) {
            return RpcNamespaceArg.getOperNamespace(featureName, true);
        }
        return namespace;
    }
    
    public static Set<String> getFeatureNameList() {
        File mappingDir = new File(RELAX_MAPPINGS_DIR);
        // A missing directory leaves the set as it is, and a later call checks the directory
        // again.
        if (FEATURE_SET.size() > 0 || !mappingDir.exists()) {
            return FEATURE_SET;
        }
        File[] featureFile = mappingDir.listFiles();
        if (featureFile != null) {
            for (File file : featureFile) {
                // Example: a file named ifm.xml contributes ifm.
                FEATURE_SET.add(file.getName().replace(".xml", ""));
            }
        }
        return FEATURE_SET;
    }
    
    /**
     * Reads the directory first when the set is empty. Otherwise the name added here would make
     * the set non-empty, and getFeatureNameList would then skip the mapping files.
     */
    public static void addFeaureNameToSet(String name) {
        if (CollectionUtils.isEmpty(FEATURE_SET)) {
            File mappingDir = new File(RELAX_MAPPINGS_DIR);
            File[] featureFile = mappingDir.listFiles();
            if (featureFile != null) {
                for (File file : featureFile) {
                    FEATURE_SET.add(file.getName().replace(".xml", ""));
                }
            }
        }
        FEATURE_SET.add(name.replace("huawei-", ""));
    }
}
