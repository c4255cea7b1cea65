/*
 * Holds query results grouped by MO class, along with an overall result type that defaults to
 * SUCCESS and an error code that defaults to 0.
 */
package com.huawei.vmf.adapter.framework.service;

import com.huawei.vmf.adapter.framework.common.EOperResultType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 功能说明：查询结果 <br>
 */
public class QueryResult implements ServiceResult {
    // 批量查询结果
    private Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryResults;

    /**
     * Stays 0 unless setErrorCode is called.
     */
    int errorCode;

    /**
     * 查询结果
     */
    private EOperResultType operResult;

    /**
     * 初始化查询结果信息，默认查询结果为成功
     */
    public QueryResult() {
        this.setOperResult(EOperResultType.SUCCESS);
    }

    /**
     * 按MO类型追加查询结果
     * 
     * @param mos
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> void addQueryResult(Collection<T> mos) {
        // Empty input leaves the map untouched, so getQueryResults stays null until something is
        // added or set.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        if (null == queryResults) {
            queryResults = new LinkedHashMap<>();
        }

        // The whole batch is filed under the runtime class of its first element, even if later
        // elements are of another class; repeated calls for a class append to one list.
        Class<T> moClazz = (Class<T>)mos.iterator().next().getClass();

        Collection<T> oldMos = (Collection<T>)queryResults.get(moClazz);

        if (null == oldMos) {
            oldMos = new ArrayList<>();
            queryResults.put(moClazz, oldMos);
        }

        oldMos.addAll(mos);
    }

    /**
     * 获取指定类型的查询结果，无结果时返回空集合
     * @param moType
     * @param <T>
     * @return 查询结果
     */
    @SuppressWarnings("unchecked")
    public <T extends VmfMO> Collection<T> getQueryResult(Class<T> moType) {
        Collection<T> rs =
                CollectionUtils.isEmpty(queryResults) ? null : (Collection<T>)queryResults.get(moType);
        // A missing class yields an empty, immutable list rather than null.
        return rs == null ? Collections.<T> emptyList() : rs;
    }

    /**
     * Being final, this setter cannot be overridden, so the constructor's call always reaches this
     * body.
     */
    public final void setOperResult(EOperResultType operResult) {
        this.operResult = operResult;
    }

    /**
     * @return the errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return the operResult
     */
    public EOperResultType getOperResult() {
        return operResult;
    }

    /**
     * @return the queryResults
     */
    public Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> getQueryResults() {
        return queryResults;
    }

    /**
     * @param errorCode the errorCode to set
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param queryResults the queryResults to set
     */
    public void setQueryResults(Map<Class<? extends VmfMO>, Collection<? extends VmfMO>> queryResults) {
        // A map set here is written into by later addQueryResult calls, so it must be mutable.
        this.queryResults = queryResults;
    }
}
