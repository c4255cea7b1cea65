/*
 * Collects optional inventory query parameters through chainable setters, and toMap turns them
 * into the string map that InvProxy sends as URL query parameters. Null fields and empty
 * content-selector or order lists are left out of the map. DefaultBatcher calls toMap with the
 * condition cleared to measure the fixed URL length, then sets a new condition for each batch.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

@SuppressWarnings({"squid:S107", "checkstyle:ParameterNumber"})
public class InvQuerParaBuilder {
    private Condition condition;
    private List<String> contentSelector;
    private Boolean checkSelector;
    private Integer limit;
    private String marker;
    private List<Order> orderBy;
    private String association;
    private Integer userId;
    private String deviceSetAccessIds;

    // Every setter returns this and stores the given object as is; lists are not copied.
    public InvQuerParaBuilder setCondition(Condition condition) {
        this.condition = condition;
        return this;
    }

    public InvQuerParaBuilder setContentSelector(List<String> contentSelector) {
        this.contentSelector = contentSelector;
        return this;
    }

    public InvQuerParaBuilder setCheckSelector(Boolean checkSelector) {
        this.checkSelector = checkSelector;
        return this;
    }

    public InvQuerParaBuilder setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public InvQuerParaBuilder setMarker(String marker) {
        this.marker = marker;
        return this;
    }

    public InvQuerParaBuilder setOrderBy(List<Order> orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public InvQuerParaBuilder setAssociation(String association) {
        this.association = association;
        return this;
    }

    public InvQuerParaBuilder setUserId(Integer userId) {
        this.userId = userId;
        return this;
    }

    public InvQuerParaBuilder setDeviceSetAccessIds(String deviceSetAccessIds) {
        this.deviceSetAccessIds = deviceSetAccessIds;
        return this;
    }

    // Returns a new HashMap on each call, so callers such as InvProxy.queryAll can add a marker to
    // it. Condition, content selector and order list are marshaled to JSON, Boolean and Integer
    // values use toString, and the other strings go in unchanged. Example: limit 100 and
    // checkSelector true give limit=100 and check-selector=true.
    public Map<String, String> toMap() {
        Map<String, String> ret = new HashMap<>();
        
        putIfValueNotNull(ret, InvConst.CONDITION, null != condition ? JsonUtil.marshalIgnoreException(condition) : null);
        // An empty list is skipped just like null, so the parameter is absent instead of an empty
        // JSON array.
        putIfValueNotNull(ret, InvConst.CONTENT_SULECTOR, CollectionUtils.isNotEmpty(contentSelector)
                ? JsonUtil.marshalIgnoreException(contentSelector) : null);
        putIfValueNotNull(ret, InvConst.CHECK_SULECTOR, null != checkSelector ? checkSelector.toString() : null);
        putIfValueNotNull(ret, InvConst.LIMIT, null != limit ? limit.toString() : null);
        // The marker goes in as given, while InvProxy.queryAll itself stores markers already
        // converted to JSON.
        putIfValueNotNull(ret, InvConst.MARKER, marker);
        putIfValueNotNull(
                ret, InvConst.ORDER_BY, CollectionUtils.isNotEmpty(orderBy) ? JsonUtil.marshalIgnoreException(orderBy)
                        : null);
        putIfValueNotNull(ret, InvConst.ASSOCIATION, association);
        putIfValueNotNull(ret, InvConst.USER_ID, null != userId ? userId.toString() : null);
        putIfValueNotNull(ret, InvConst.DEVICE_SET_ACCESS_IDS, deviceSetAccessIds);
        return ret;
    }

    // Only null is skipped; an empty string is still added.
    private void putIfValueNotNull(Map<String, String> map, String keyStr, String value) {
        if (null != value) {
            map.put(keyStr, value);
        }
    }

    public Condition getCondition() {
        return condition;
    }

    public List<String> getContentSelector() {
        return contentSelector;
    }

    public Boolean getCheckSelector() {
        return checkSelector;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getMarker() {
        return marker;
    }

    public List<Order> getOrderBy() {
        return orderBy;
    }

    public String getAssociation() {
        return association;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getDeviceSetAccessIds() {
        return deviceSetAccessIds;
    }

    
}
