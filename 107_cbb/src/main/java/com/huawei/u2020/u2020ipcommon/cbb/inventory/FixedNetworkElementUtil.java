/*
 * Static queries for the FixedNetworkElement inventory class, following the same pattern as
 * FixedNetworkCardUtil. The condition overloads build an InvQuerParaBuilder with the DEFAULT_LIMIT
 * page size and go through InvProxy.queryAll, while queryOneTime makes a single
 * InvProxy.querySingle call. The list lookups by resource ID, native ID or name clean their input
 * with CommUtils.flushList and pass it to InvProxy.batchQuery through a DefaultBatcher.
 * queryByFuzzyName builds a contains filter by hand and fetches one page. getLsrId and getNeName
 * resolve one element through queryByNeId with a narrow property selection and return null when
 * nothing is found.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.Condition;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.DefaultBatcher;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.Filter;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvProxy;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.InvQuerParaBuilder;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.LogOp;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.Operator;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.QueryResponse;
import com.huawei.u2020.u2020ipcommon.cbb.inventory.base.SingleFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Extends AbstractUtil to inherit the Const keys such as RES_ID, NAME and DEFAULT_LIMIT, which are
 * used unqualified below.
 */
public final class FixedNetworkElementUtil extends AbstractUtil {

    /**
     * 远程服务类名
     */
    public static final String CLASS_NAME = "FixedNetworkElement";

    /**
     * 网元清单扩展属性 LSR ID
     */
    public static final String IP_DEV_LSR_ID = "IP.devLsrId";

    /**
     * 网元清单扩展属性 设备SysName
     */
    public static final String SNMP_DEV_SYS_NAME = "SNMP.devSysName";

    /**
     * 避免访问构造方法
     */
    private FixedNetworkElementUtil() {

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
    public static List<FixedNetworkElement> query(Map<String, Object> props, LogOp logOp, Operator operator,
            List<String> filterProps) throws ServiceException {
        // Delegates with ignoreCase fixed to true.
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
    public static List<FixedNetworkElement> query(Map<String, Object> props, LogOp logOp, Operator operator,
            List<String> filterProps, boolean ignoreCase) throws ServiceException {
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        queryBean.setCondition(Condition.newInstance(logOp, operator, props, ignoreCase));
        // Page size is fixed at DEFAULT_LIMIT, which is 1000.
        queryBean.setLimit(DEFAULT_LIMIT);
        // filterProps goes to the content selector unchanged here, unlike the list lookups, which
        // clean it with flushList.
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
    public static List<FixedNetworkElement> query(InvQuerParaBuilder queryPara, Map<String, String> headers)
            throws ServiceException {
        // A null builder returns an immutable empty list before any remote call.
        if (null == queryPara) {
            return Collections.emptyList();
        }

        Map<String, String> paraMap = queryPara.toMap();
        // NEResponse.class gives InvProxy a concrete class carrying the FixedNetworkElement
        // element type, which a generic class literal cannot express.
        return InvProxy.queryAll(CLASS_NAME, paraMap, headers, NEResponse.class);
    }

    /**
     * 根据查询参数查询，每次查询，只获取分页大小的一批数据
     *
     * @param queryPara 查询参数
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkElement> queryOneTime(InvQuerParaBuilder queryPara) throws ServiceException {
        if (null == queryPara) {
            return Collections.emptyList();
        }

        // One call only, always with null headers, and the builder's limit bounds the result.
        return InvProxy.querySingle(CLASS_NAME, queryPara.toMap(), null, NEResponse.class);
    }

    /**
     * 根据网络资产节点ID查询
     *
     * @param neIds       资产节点ID列表
     * @param filterProps props
     * @return 查询结果
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkElement> queryByNeIds(List<String> neIds, List<String> filterProps)
            throws ServiceException {
        // flushList drops nulls and duplicates, so [n1, null, n1] becomes [n1]. If nothing
        // remains, no remote call is made.
        List<String> temNeIds = CommUtils.flushList(neIds);
        if (CollectionUtils.isEmpty(temNeIds)) {
            return Collections.emptyList();
        }

        Map<String, List<Object>> props = new HashMap<>(1);
        // The element IDs are sent under the RES_ID attribute, copied into a List<Object> to fit
        // the props map type.
        props.put(RES_ID, new ArrayList<>(temNeIds));
        return InvProxy.batchQuery(CLASS_NAME,
                NEResponse.class,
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
    public static List<FixedNetworkElement> queryByNativeIds(List<String> nativeIds, List<String> filterProps)
            throws ServiceException {
        List<String> temL = CommUtils.flushList(nativeIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }

        Map<String, List<Object>> props = new HashMap<>(1);
        // Native IDs go under NATIVE_ID, with the same cleaning and batching as queryByNeIds.
        props.put(NATIVE_ID, new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME,
                NEResponse.class,
                new DefaultBatcher(CLASS_NAME,
                        props,
                        new InvQuerParaBuilder().setLimit(DEFAULT_LIMIT)
                                .setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * 根据网元名称查询
     *
     * @param neNames     网元名称列表
     * @param filterProps props
     * @return 查询结果
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkElement> queryByNeNames(List<String> neNames, List<String> filterProps)
            throws ServiceException {
        // Deduplication in flushList compares exact strings, so [R1, r1] stays as two names in the
        // batch.
        List<String> temL = CommUtils.flushList(neNames);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }

        Map<String, List<Object>> props = new HashMap<>(1);
        props.put(NAME, new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME,
                NEResponse.class,
                new DefaultBatcher(CLASS_NAME,
                        props,
                        new InvQuerParaBuilder().setLimit(DEFAULT_LIMIT)
                                .setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * 根据文本名称模糊查询
     *
     * @param name  网元名称
     * @param limit 数量限制
     * @return 资产集合
     * @throws ServiceException 远程服务连接异常
     */
    public static List<FixedNetworkElement> queryByFuzzyName(String name, Integer limit)
            throws ServiceException {
        // A null or empty name returns an empty list without a remote call. A blank name such as a
        // single space passes isEmpty and is sent as the search text.
        if (StringUtils.isEmpty(name)) {
            return Collections.emptyList();
        }

        // Matches NAME with the CONTAIN operator value through SingleFilter.buildIgnoreCase, and
        // the single filter is then wrapped in an AND filter.
        SingleFilter fName = SingleFilter.buildIgnoreCase(NAME, Operator.CONTAIN.getValue(), name);
        Filter filter = Filter.buildSimple(LogOp.AND.getValue(),
                new ArrayList<>(Collections.singletonList(fName)));
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        // The condition is set straight from the hand-built filter rather than through
        // Condition.newInstance, and no content selector is set.
        queryBean.setCondition(new Condition().setFilter(filter));
        // The caller's limit, possibly null, is passed as is, and queryOneTime fetches only one
        // page with it.
        queryBean.setLimit(limit);
        return queryOneTime(queryBean);
    }

    /**
     * 根据网络资产节点ID查询单个网络资产节点
     *
     * @param neId        网络资产节点ID
     * @param filterProps 查询属性
     * @return 网络资产节点
     * @throws ServiceException 远程服务连接异常
     */
    public static FixedNetworkElement queryByNeId(String neId, List<String> filterProps) throws ServiceException {
        // A null neId is removed by flushList, so no remote call is made and the result is null.
        // With several matches, the first in returned order is kept.
        List<FixedNetworkElement> rets = queryByNeIds(Collections.singletonList(neId), filterProps);
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * 查询lsrId
     *
     * @param neId 网元ID
     * @return lsrId
     * @throws ServiceException 远程服务系统异常
     */
    public static String getLsrId(String neId) throws ServiceException {
        // Requests only the RES_ID, NAME and IP_DEV_LSR_ID properties. A missing element and a
        // missing LSR ID both return null, so callers cannot tell the two apart.
        FixedNetworkElement ret = queryByNeId(neId, Arrays.asList(RES_ID, NAME, IP_DEV_LSR_ID));
        return null != ret ? ret.getDevLsrId() : null;
    }

    /**
     * 查询网元名称
     *
     * @param neId 网元ID
     * @return 网元名称
     * @throws ServiceException 远程服务系统异常
     */
    public static String getNeName(String neId) throws ServiceException {
        // Uses the same three-property selection as getLsrId, though only the name is read from
        // the result.
        FixedNetworkElement ret = queryByNeId(neId, Arrays.asList(RES_ID, NAME, IP_DEV_LSR_ID));
        return null != ret ? ret.getName() : null;
    }

    /**
     * 资产清单返回对象
     */
    public static class NEResponse extends QueryResponse<FixedNetworkElement> {
    }

}
