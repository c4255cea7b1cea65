/*
 * Static queries for board records of the FixedNetworkCard inventory class, with every result
 * typed through the nested CardResponse. The condition overloads build an InvQuerParaBuilder with
 * the DEFAULT_LIMIT page size and pass it to the builder overload, which hands its parameter map
 * to InvProxy.queryAll. queryOneTime makes one InvProxy.querySingle call instead. The ID list
 * lookups clean their input with CommUtils.flushList, put it under a single attribute key and pass
 * it to InvProxy.batchQuery through a DefaultBatcher. The single-ID lookups wrap those and return
 * the first hit or null.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.Condition;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.DefaultBatcher;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvProxy;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvQuerParaBuilder;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.LogOp;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.Operator;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.QueryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Extends AbstractUtil to inherit the Const keys such as RES_ID, NATIVE_ID and DEFAULT_LIMIT,
 * which are used unqualified below.
 */
public final class FixedNetworkCardUtil extends AbstractUtil {
    /**
     * 远程服务类名
     */
    public static final String CLASS_NAME = "FixedNetworkCard";

    /**
     * 避免访问构造方法
     */
    private FixedNetworkCardUtil() {

    }

    /**
     * 清单查询，初始化查询参数，并指定关联对象数目
     *
     * @param props          查询属性
     * @param logOp          逻辑操作
     * @param operator       数值操作
     * @param filterProps    属性过滤器
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    @Deprecated
    public static List<FixedNetworkCard> query(Map<String, Object> props, LogOp logOp, Operator operator,
            List<String> filterProps) throws ServiceException {
        // Delegates with ignoreCase fixed to true, so the condition is built exactly as if the
        // caller had passed true.
        return query(props, logOp, operator, filterProps, true);
    }

    /**
     * 清单查询，初始化查询参数，并指定关联对象数目
     *
     * @param props          查询属性
     * @param logOp          逻辑操作
     * @param operator       数值操作
     * @param filterProps    属性过滤器
     * @param ignoreCase     是否忽略大小写
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkCard> query(Map<String, Object> props, LogOp logOp, Operator operator,
            List<String> filterProps, boolean ignoreCase) throws ServiceException {
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        queryBean.setCondition(Condition.newInstance(logOp, operator, props, ignoreCase));
        // Page size is fixed at DEFAULT_LIMIT, which is 1000.
        queryBean.setLimit(DEFAULT_LIMIT);
        // filterProps is passed unchanged, nulls and duplicates included, unlike the ID lookups
        // below, which run it through flushList first.
        queryBean.setContentSelector(filterProps);
        return query(queryBean, null);
    }

    /**
     * 清单查询，对远程服务返回的所有分页数据进行整合
     *
     * @param queryPara 查询参数
     * @param headers   头
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkCard> query(InvQuerParaBuilder queryPara, Map<String, String> headers)
            throws ServiceException {
        // A null builder returns before any remote call, and the list returned in that case is
        // immutable.
        if (null == queryPara) {
            return Collections.emptyList();
        }

        Map<String, String> paraMap = queryPara.toMap();
        // CardResponse.class gives InvProxy a concrete class that carries the FixedNetworkCard
        // element type, which a generic class literal such as
        // QueryResponse<FixedNetworkCard>.class cannot express.
        return InvProxy.queryAll(CLASS_NAME, paraMap, headers, CardResponse.class);
    }

    /**
     * 根据查询参数查询，每次查询，只获取分页大小的一批数据
     *
     * @param queryPara 查询参数
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkCard> queryOneTime(InvQuerParaBuilder queryPara) throws ServiceException {
        if (null == queryPara) {
            return Collections.emptyList();
        }

        // Only one call is made, always with null headers, and the builder's own limit decides how
        // many records come back.
        return InvProxy.querySingle(CLASS_NAME, queryPara.toMap(), null, CardResponse.class);
    }

    /**
     * 根据网络资产节点ID查询
     *
     * @param resIds      资产节点ID列表
     * @param filterProps props
     * @return 查询结果
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkCard> queryByResIds(List<String> resIds, List<String> filterProps)
            throws ServiceException {
        // flushList drops nulls and duplicates, so [r1, null, r1] becomes [r1]. If nothing
        // remains, no remote call is made.
        List<String> temNeIds = CommUtils.flushList(resIds);
        if (CollectionUtils.isEmpty(temNeIds)) {
            return Collections.emptyList();
        }

        Map<String, List<Object>> props = new HashMap<>(1);
        // The IDs are copied into a List<Object> under RES_ID to fit the props map type that
        // DefaultBatcher receives.
        props.put(RES_ID, new ArrayList<>(temNeIds));
        return InvProxy.batchQuery(CLASS_NAME,
                CardResponse.class,
                new DefaultBatcher(CLASS_NAME,
                        props,
                        new InvQuerParaBuilder().setLimit(DEFAULT_LIMIT)
                                .setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * 根据NativeId查询
     *
     * @param nativeIds   厂家ID列表
     * @param filterProps props
     * @return 查询结果
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkCard> queryByNativeIds(List<String> nativeIds, List<String> filterProps)
            throws ServiceException {
        // Same cleaning as queryByResIds; an empty result after cleaning returns an immutable
        // empty list.
        List<String> temL = CommUtils.flushList(nativeIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }

        Map<String, List<Object>> props = new HashMap<>(1);
        props.put(NATIVE_ID, new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME,
                CardResponse.class,
                new DefaultBatcher(CLASS_NAME,
                        props,
                        new InvQuerParaBuilder().setLimit(DEFAULT_LIMIT)
                                .setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * 根据nativeId查询单个网络资产节点
     *
     * @param nativeId    网络资产节点nativeId
     * @param filterProps 查询属性
     * @return 网络资产节点
     * @throws ServiceException 远程服务连接异常
     */
    public static FixedNetworkCard queryByNativeId(String nativeId, List<String> filterProps) throws ServiceException {
        // A null nativeId is removed by flushList, so the list lookup returns empty and this
        // method returns null without querying.
        List<FixedNetworkCard> rets = queryByNativeIds(Collections.singletonList(nativeId), filterProps);
        // If several records match, only the first in the returned order is kept.
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * 根据网络资产节点ID查询单个网络资产节点
     *
     * @param resId       网络资产节点ID
     * @param filterProps 查询属性
     * @return 网络资产节点
     * @throws ServiceException 远程服务连接异常
     */
    public static FixedNetworkCard queryByResId(String resId, List<String> filterProps) throws ServiceException {
        // A null resId ends the same way: flushList leaves nothing, so no remote call is made and
        // null is returned.
        List<FixedNetworkCard> rets = queryByResIds(Collections.singletonList(resId), filterProps);
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * 单板清单返回对象
     */
    public static class CardResponse extends QueryResponse<FixedNetworkCard> {
    }

}
