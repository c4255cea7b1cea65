/*
 * Static helpers that map the attribute xpaths under a managed-object xpath to property names. The
 * xpath-to-name map comes from a schema translator chosen by device ID and feature, found through
 * the service registry in findSchemaTranslator. getFilteAtrrMap, getPropMapByNames and
 * getNmsDBPropMap each narrow that map: by non-empty input values, by wanted property names, or by
 * the properties the default DAO persists for the MO class. getDBCacheAttrs works apart from the
 * translator, turning the table columns PolicyQuery knows for a device type and version back into
 * xpaths. Nothing is cached between calls, so every call looks its services up again.
 */
package com.huawei.vmf.qat.persistence.vmtdb;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.qat.persistence.Activator;
import com.huawei.vmf.qat.persistence.domain.TableDesc;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public abstract class VmtDataProcessorUtil {
    private static final Logger logger = LoggerFactory.getLogger(VmtDataProcessorUtil.class);

    /**
     * Returns, for each key of attrMap whose value is non-empty, the property name the translator
     * gives that xpath; attrMap values only decide which keys stay. Example: attrMap {m/a="1",
     * m/b=""} with translator map {m/a=alpha, m/b=beta} gives {m/a=alpha}. An empty or null
     * attrMap returns a new mutable map before any translator lookup.
     */
    public static Map<String, String> getFilteAtrrMap(int devID, String featureName, String xpath,
            Map<String, String> attrMap) throws VMFException {

        if (CollectionUtils.isEmpty(attrMap)) {
            logger.info("VmtDataProcessorUtil getFilteAtrrMap, attrMap is empty. ");
            return new HashMap<String, String>();
        }
        logger.info(
                "begin VmtDataProcessorUtil getFilteAtrrMap, devID={}, featureName={}, xpath={}, attrXpaths={} ", new Object[] { devID, featureName, xpath, attrMap.entrySet() });
        Map<String, String> vmtNotEmptyAttrMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : attrMap.entrySet()) {
            String value = entry.getValue();
            // hasLength drops null and "" but keeps whitespace, so a value of " " still counts as
            // set.
            if (StringUtils.hasLength(value)) {
                vmtNotEmptyAttrMap.put(entry.getKey(), entry.getValue());
            }

        }

        FeatureName feature = FeatureName.getFeatureName(featureName);
        Map<String, String> filtePropNameMap = new HashMap<String, String>();
        IFeatureSchemaTranslator translator = findSchemaTranslator(devID, feature);
        List<String> vmtNotEmptyAttrXpaths = new ArrayList<String>(vmtNotEmptyAttrMap.keySet());
        Map<String, String> adpSchemaPropNameMap = translator.getMoPropNameMap(xpath);
        // This check runs even when every input value was empty, so an empty translator map fails
        // the call here, whereas getPropMapByNames returns an empty map in that case.
        if (CollectionUtils.isEmpty(adpSchemaPropNameMap)) {
            logger.error("VmtDataProcessorUtil getFilteAtrrMap, adpSchemaPropNameMap is empty. ");
            throw new VMFException(1107495864);
        }

        logger.info("DefaultVmtQueryDataProcessor getFilteNames, adpSchemaPropXpath={}, notEmptyAttrXpaths={} ",
                new Object[] { adpSchemaPropNameMap.entrySet(), vmtNotEmptyAttrXpaths });
        // A single non-empty xpath unknown to the translator fails the whole call; no partial map
        // is returned.
        for (String vmtNotEmptyAttrXpath : vmtNotEmptyAttrXpaths) {
            if (!adpSchemaPropNameMap.containsKey(vmtNotEmptyAttrXpath)) {
                logger.error("VmtDataProcessorUtil getFilteAtrrMap error, the attrXpath {} is not definde in adp schema tranlator, propNameMap: {}, vmtNotEmptyAttrMap : {}", new Object[] { vmtNotEmptyAttrXpath,
                        adpSchemaPropNameMap, vmtNotEmptyAttrMap });
                throw new VMFException(1107495864);
            }
            filtePropNameMap.put(vmtNotEmptyAttrXpath, adpSchemaPropNameMap.get(vmtNotEmptyAttrXpath));

        }
        logger.info("end VmtDataProcessorUtil getFilteAtrrMap, devID={}, featureName={}, xpath={} , filtePropNameMap={}", new Object[] { devID, featureName, xpath, filtePropNameMap });

        return filtePropNameMap;
    }

    /**
     * Returns the translator's map object itself, which may be empty or null; callers test it with
     * CollectionUtils.isEmpty, which treats null as empty.
     */
    public static Map<String, String> getPropNameMap(int devID, String featureName, String xpath) throws VMFException {

        logger.info("begin VmtDataProcessorUtil getPropNameMap, devID={}, featureName={}, xpath={} ",
                new Object[] { devID, featureName, xpath });
        FeatureName feature = FeatureName.getFeatureName(featureName);
        IFeatureSchemaTranslator translator = findSchemaTranslator(devID, feature);
        Map<String, String> propNameMap = translator.getMoPropNameMap(xpath);

        logger.info("end VmtDataProcessorUtil getPropNameMap, devID={}, featureName={}, xpath={} ",
                new Object[] { devID, featureName, xpath });
        return propNameMap;
    }

    /**
     * The cast is unchecked, so no type check happens here; a null class from the translator is
     * passed through, and getNmsDBPropMap tests for it.
     */
    public static Class<VmfMO> getMoClass(int devID, String featureName, String xpath) throws VMFException {
        FeatureName feature = FeatureName.getFeatureName(featureName);
        IFeatureSchemaTranslator translator = findSchemaTranslator(devID, feature);

        return (Class<VmfMO>) translator.getMoClass(xpath);
    }

    public static String getFeauterNameFromXpath(String xpath) {
        return TextTools.getFeatureNameFromXpath(xpath);
    }

    /**
     * Keeps the translator entries whose property name (the map value) is in propNames, keyed by
     * xpath; the feature is derived from moXpath. Example: translator map {m/a=alpha, m/b=beta}
     * with propNames [beta] gives {m/b=beta}. Two xpaths with the same name are both kept. Empty
     * results are the immutable Collections.emptyMap, non-empty ones a mutable HashMap.
     */
    public static Map<String, String> getPropMapByNames(int devID, String moXpath, Collection<String> propNames)
            throws VMFException {
        // 入参为空，返回空
        if (CollectionUtils.isEmpty(propNames)) {
            return Collections.emptyMap();
        }

        Map<String, String> propNameMap = VmtDataProcessorUtil.getPropNameMap(devID,
                VmtDataProcessorUtil.getFeauterNameFromXpath(moXpath), moXpath);
        // 对象不存在，返回空
        if (CollectionUtils.isEmpty(propNameMap)) {
            return Collections.emptyMap();
        }

        Map<String, String> propMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : propNameMap.entrySet()) {
            if (propNames.contains(entry.getValue())) {
                propMap.put(entry.getKey(), entry.getValue());
            }
        }

        return propMap;
    }

    /**
     * Returns an xpath that maps to propName, or null when there is none. Because the map comes
     * from a HashMap, when several xpaths share the name, which one is returned depends on
     * iteration order.
     */
    public static String getPropXpathByName(int devID, String moXpath, String propName) throws VMFException {
        Map<String, String> propMap = VmtDataProcessorUtil.getPropMapByNames(devID, moXpath, Arrays.asList(propName));
        if (CollectionUtils.isEmpty(propMap)) {
            return null;
        }

        // Every entry in propMap already carries propName as its value, so the first entry visited
        // is the one returned.
        for (Map.Entry<String, String> entry : propMap.entrySet()) {
            if (entry.getValue().equals(propName)) {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * Keeps the translator entries whose property name is among the persistent properties the
     * default DAO reports for the MO class. Example: translator map {m/a=alpha, m/b=beta} with
     * persistent properties [beta, gamma] gives {m/b=beta}. A null class, no persistent properties
     * or an empty translator map are each logged and return an immutable empty map.
     */
    public static Map<String, String> getNmsDBPropMap(int devID, String devType, String devVersion, String moXpath)
            throws VMFException {
        Map<String, String> dbPropNameMap = new HashMap<String, String>();

        // 获取VmfDao
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        String featureName = VmtDataProcessorUtil.getFeauterNameFromXpath(moXpath);
        // The class must be resolved first because the DAO's property list is read per class.
        Class<VmfMO> clz = VmtDataProcessorUtil.getMoClass(devID, featureName, moXpath);
        if (null == clz) {
            logger.error("VmtDataProcessorUtil getNmsDBPropMap error, clazz is null. devID={}, moXpath={} ",
                    new Object[] { devID, moXpath });
            return Collections.emptyMap();
        }
        Collection<String> dbPropertyNames = dao.getPersistentProperties(clz);
        if (CollectionUtils.isEmpty(dbPropertyNames)) {
            logger.error("VmtDataProcessorUtil getNmsDBPropMap error, dbPropertyNames is null. devID={}, moXpath={} ",
                    new Object[] { devID, moXpath });
            return Collections.emptyMap();
        }

        Map<String, String> propNameMap = VmtDataProcessorUtil.getPropNameMap(devID, featureName, moXpath);
        if (CollectionUtils.isEmpty(propNameMap)) {
            logger.error("VmtDataProcessorUtil getNmsDBPropMap error, propNameMap is null. devID={}, moXpath={} ",
                    new Object[] { devID, moXpath });
            return Collections.emptyMap();
        }

        for (Map.Entry<String, String> pnItem : propNameMap.entrySet()) {
            if (dbPropertyNames.contains(pnItem.getValue())) {
                dbPropNameMap.put(pnItem.getKey(), pnItem.getValue());
            }
        }
        return dbPropNameMap;
    }

    /**
     * Builds the set of attribute xpaths that have a column in the table PolicyQuery describes for
     * this device type, version and moXpath. Only the first TableDesc returned is read. Columns
     * that colName2Xpath cannot map (null) are skipped, and columns that map to the same xpath
     * collapse into one entry.
     */
    public static Set<String> getDBCacheAttrs(int devID, String devType, String devVersion, String moXpath) {
        Set<String> dbCacheAttrs = new HashSet<String>();
        PolicyQuery.DTV dtv = new PolicyQuery.DTV(devType, devVersion);
        List<TableDesc> tableDescs = Activator.getService(PolicyQuery.class).getTableDesc(dtv, moXpath);
        if (CollectionUtils.isEmpty(tableDescs)) {
            return Collections.emptySet();
        }
        // When the query returns several table descriptors, the rest are ignored.
        TableDesc tableDesc = tableDescs.iterator().next();
        List<String> clos = tableDesc.getAllCols();
        if (CollectionUtils.isEmpty(clos)) {
            return Collections.emptySet();
        }

        PolicyQuery policyQuery = Activator.getService(PolicyQuery.class);
        for (String colName : clos) {
            String realXpath = policyQuery.colName2Xpath(colName, moXpath);
            if (null != realXpath) {
                dbCacheAttrs.add(realXpath);
            }
        }
        return dbCacheAttrs;
    }

    /**
     * Looks up the translator manager by bean name on every call and asks it for the adapter
     * service keyed by device ID and feature. An unavailable service becomes a VMFException with
     * its own code and message.
     */
    private static IFeatureSchemaTranslator findSchemaTranslator(int neID, FeatureName featureName) throws VMFException {
        IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr;
        try {
            schemaTranslatorServiceMgr = (IFeatureSchemaTranslatorServiceMgr) Activator
                    .getService("featureSchemaTranslatorServiceMgrBean");
            return (IFeatureSchemaTranslator) schemaTranslatorServiceMgr.getAdapterService(new FeatureAdapterInfo(
                    neID, featureName));
        } catch (ServiceNotAvailableException e) {
            throw new VMFException(1107498880, "get schemaTranslatorServiceMgr error.", e);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e);
        }
    }
}
