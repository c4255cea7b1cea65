/*
 * Holds the state of a query (GET) translation. Before encoding, addQueryAttributes registers each
 * queried object together with its feature, the union of the attribute names requested for it, and
 * an entry in the decode cache. needQuery later reports whether an object, or one of its
 * attributes, was asked for. During decoding, findPersistObject maps each decoded object to the
 * registered instance equal to it, or to a clone, and dedupes results per runtime class in the
 * order they arrive. The context also carries query flags and the largest delay it has been given.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class QuerySchemaTranslatorContext extends DefaultSchemaTranslationContext {


    /**
     * A fixed-size list shared by every instance and returned directly by its getter.
     */
    private static final List<String> NOTSUPPORT_NODE_XPATH_LIST = Arrays.asList(
            "/mpls/mplsTe/rsvpTeLsps/rsvpTeLsp",
            "/mpls/mplsLdp/ldpInstances/ldpInstance/ldpSessions/ldpSession");

    public List<String> getNotSupportNodeXpathList() {
        return NOTSUPPORT_NODE_XPATH_LIST;
    }


    /**
     * 查询响应解析结果,按mo类型分组缓存
     */
    protected Map<Class<?>, Map<Object, Object>> queryResult;
    /**
     * Maps each registered object to itself, so an equal decoded object can be resolved back to
     * that registered instance.
     */
    private Map<VmfMO, VmfMO> decodeCache;

    private Context context;

    /**
     * Attribute names requested per object, merged across repeated registrations of equal objects.
     */
    private Map<VmfMO, Collection<String>> queryAttributes;
    private Map<FeatureName, Collection<VmfMO>> featureMap;

    private int delayTime;

    private boolean queryByKey;

    private boolean strictFlagQuery;

    private String notSupportNodeXpath;


    public QuerySchemaTranslatorContext(int devID) {
        super(devID, EOperationType.GET);
    }

    public void addDecodeCache(VmfMO mo) {
        if (null == decodeCache) {
            decodeCache = new HashMap<VmfMO, VmfMO>();
        }
        decodeCache.put(mo, mo);
    }

    /**
     * all mo's search attributes,just a conclusion of the single query info if have query list
     *
     * @param mo vmf mo
     */
    public <T extends VmfMO> void addQueryAttributes(FeatureName featureName,
                                                     T mo,
                                                     Collection<String> queryAttributeNames) {
        if (null == queryAttributes) {
            queryAttributes = new HashMap<VmfMO, Collection<String>>();
        }
        // Names are kept in a HashSet, so duplicates across calls collapse. A null name collection
        // still registers the object with an empty set.
        Collection<String> totalAueryAttributeNames = queryAttributes.get(mo);
        if (null == totalAueryAttributeNames) {
            totalAueryAttributeNames = new HashSet<String>();
            queryAttributes.put(mo, totalAueryAttributeNames);
        }
        if (null != queryAttributeNames) {
            totalAueryAttributeNames.addAll(queryAttributeNames);
        }
        if (featureMap == null) {
            featureMap = new HashMap<FeatureName, Collection<VmfMO>>();
        }
        Collection<VmfMO> mos = featureMap.get(featureName);
        if (mos == null) {
            mos = new ArrayList<VmfMO>();
            featureMap.put(featureName, mos);
        }
        // The feature list keeps duplicates, so registering the same object twice lists it twice.
        mos.add(mo);
        if (decodeCache == null) {
            decodeCache = new HashMap<VmfMO, VmfMO>();
        }
        decodeCache.put(mo, mo);
    }

    @Override
    public Object findPersistObject(Object object, INode node, ISchemaTranslationContext context) throws SchemaTransformException {
        // Lookup relies on the object's equals and hashCode, so a decoded object equal to a
        // registered one is replaced by that instance.
        Object rs = null == this.decodeCache ? null : this.decodeCache.get(object);
        if (null == rs) //means is new
        {
            // Objects that are not VmfMO are used as they are.
            rs = object instanceof VmfMO ? ((VmfMO) object).clone() : object;
        }

        Map<Object, Object> moMap = null;
        if (this.queryResult == null) {
            this.queryResult = new HashMap<Class<?>, Map<Object, Object>>();
        }
        moMap = this.queryResult.get(rs.getClass());
        if (moMap == null) {
            // Insertion order is kept. Keying by the object means a later equal object returns the
            // first instance stored. Example: decoding A and then an A' equal to it returns A both
            // times.
            moMap = new LinkedHashMap<Object, Object>();
            this.queryResult.put(rs.getClass(), moMap);
        }
        Object tmpMo = moMap.get(rs);
        if (null == tmpMo) {
            tmpMo = rs;
            moMap.put(tmpMo, tmpMo);
        }
        return tmpMo;
    }

    @Override
    public Context getContext() {
        if (null == context) {
            context = new Context();
        }
        return context;
    }

    public Map<FeatureName, Collection<VmfMO>> getFeatureMap() {
        return null == featureMap ? Collections.<FeatureName, Collection<VmfMO>>emptyMap() : featureMap;
    }

    public Map<VmfMO, Collection<String>> getQueryAttributes() {
        if (null == queryAttributes) {
            return Collections.<VmfMO, Collection<String>>emptyMap();
        } else {
            return queryAttributes;
        }
    }

    public Collection<VmfMO> getQueryIndexes(FeatureName feature) {
        // Once the map exists, a feature that was never registered yields null rather than an
        // empty list.
        return null == featureMap ? Collections.<VmfMO>emptyList() : featureMap.get(feature);
    }

    @SuppressWarnings("unchecked")
    public <T extends VmfMO> Collection<T> getQueryResult(Class<T> moType) {
        Map<?, Object> moMap = CollectionUtils.isEmpty(this.queryResult) ? null : this.queryResult.get(moType);
        // Returns a new list of the distinct objects of exactly this class, in decode order.
        return CollectionUtils.isEmpty(moMap) ? Collections.<T>emptyList() : new ArrayList<T>((Collection<? extends T>) moMap.keySet());
    }

    public boolean needQuery(VmfMO mo) {
        if (null == this.queryAttributes) {
            return false;
        }
        // True for any registered object, even one registered without attribute names.
        return this.queryAttributes.containsKey(mo);
    }

    public boolean needQuery(VmfMO mo, String attributeName) {
        if (null == this.queryAttributes) {
            return false;
        }
        Collection<String> queryAttributeNames = this.queryAttributes.get(mo);
        return queryAttributeNames != null && queryAttributeNames.contains(attributeName);
    }

    /**
     * Keeps the maximum. A null value, or one not above the current value (which starts at 0), is
     * ignored.
     */
    public void setDelayTime(Integer delayTime) {
        if (null != delayTime) {
            if (delayTime > this.delayTime) {
                this.delayTime = delayTime;
            }
        }
    }

    /**
     * Returns the internal map itself, which is null until the first decode.
     */
    public Map<Class<?>, Map<Object, Object>> getQueryResult() {
        return queryResult;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public boolean isQueryByKey() {
        return queryByKey;
    }

    public void setQueryByKey(boolean queryByKey) {
        this.queryByKey = queryByKey;
    }

    public boolean isStrictFlagQuery() {
        return strictFlagQuery;
    }

    public void setStrictFlagQuery(boolean strictFlagQuery) {
        this.strictFlagQuery = strictFlagQuery;
    }

    public String getNotSupportNodeXpath() {
        return notSupportNodeXpath;
    }

    public void setNotSupportNodeXpath(String notSupportNodeXpath) {
        this.notSupportNodeXpath = notSupportNodeXpath;
    }

    private boolean isLogDebugLevel = false;

    public boolean isLogDebugLevel() {
        return isLogDebugLevel;
    }

    public void setLogDebugLevel(boolean isDebug) {
        isLogDebugLevel = isDebug;
    }
}
