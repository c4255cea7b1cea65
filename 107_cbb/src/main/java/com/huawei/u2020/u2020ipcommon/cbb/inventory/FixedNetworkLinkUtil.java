/*
 * Queries FixedNetworkLink records from the inventory through InvProxy under the class name
 * FixedNetworkLink. The map-based query builds an InvQuerParaBuilder with a Condition, a limit of
 * 1000 and a property selector. It hands that builder to the builder-based query, which calls
 * InvProxy.queryAll. queryOneTime calls InvProxy.querySingle instead, and queryByFuzzyName goes
 * through it. queryByAZLtps sends an id list to InvProxy.batchQuery through a DefaultBatcher. The
 * id and name lookups and the builder-based calls return an empty list without calling InvProxy
 * when given null or empty input.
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

public final class FixedNetworkLinkUtil extends AbstractUtil{

    public static final String CLASS_NAME = "FixedNetworkLink";
    
    public static final String REF_AEND_LTP = "refAEndLTP";

    public static final String REF_ZEND_LTP = "refZEndLTP";

    /**
     * Attribute name and value that queryByFuzzyName uses to keep only links whose linkTypeName
     * equals L2 Link.
     */
    public static final String LINK_TYPE_NAME = "linkTypeName";
    
    public static final String LINK_TYPE_NAME_L2_LINK = "L2 Link";


    private FixedNetworkLinkUtil() {

    }

    /**
     * Older signature kept for existing callers; it always forwards with ignoreCase true.
     */
    @Deprecated
    public static List<FixedNetworkLink> query(Map<String, Object> props, LogOp logOp, Operator operator, List<String> filterProps)
            throws ServiceException {
        return query(props, logOp, operator, filterProps, true);
    }
    /**
     * 按条件查询链路 <br>
     *
     * @param props 属性
     * @param logOp 逻辑运算符
     * @param operator 操作
     * @param filterProps 返回的属性
     * @param ignoreCase 是否忽略大小写
     * @return 连接
     * @throws ServiceException 异常
     */
    public static List<FixedNetworkLink> query(Map<String, Object> props, LogOp logOp, Operator operator, List<String> filterProps, boolean ignoreCase)
            throws ServiceException {

        // Null props, logOp or operator are not checked here and go straight to
        // Condition.newInstance. The limit of 1000 and the filterProps selector travel inside the
        // builder, and headers are passed on as null.
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        queryBean.setCondition(Condition.newInstance(logOp, operator, props, ignoreCase));
        queryBean.setLimit(1000);
        queryBean.setContentSelector(filterProps);
        return query(queryBean, null);
    }

    /**
     * Turns the builder into a map and passes it, with the caller's headers, to InvProxy.queryAll
     * using LINKResponse as the response type. A null builder short-circuits to an immutable empty
     * list.
     */
    public static List<FixedNetworkLink> query(InvQuerParaBuilder queryPara, Map<String, String> headers) throws ServiceException {
        if (null == queryPara) {
            return Collections.emptyList();
        }
        return InvProxy.queryAll(CLASS_NAME, queryPara.toMap(), headers,LINKResponse.class);
    }

    /**
     * Same as the builder-based query, but it calls InvProxy.querySingle and never forwards
     * headers.
     */
    public static List<FixedNetworkLink> queryOneTime(InvQuerParaBuilder queryPara) throws ServiceException {
        if (null == queryPara) {
            return Collections.emptyList();
        }
        return InvProxy.querySingle(CLASS_NAME, queryPara.toMap(), null,LINKResponse.class);
    }
    
    /**
     * Matches links whose name meets a CONTAIN term and whose linkTypeName meets an EQUAL term for
     * L2 Link, with both terms joined by AND. Example: name core with limit 50 yields one filter
     * of two terms and a builder with limit 50, sent once through queryOneTime. A null or empty
     * name returns an empty list. The limit goes into the builder unchanged, even when it is null.
     */
    public static List<FixedNetworkLink> queryByFuzzyName(String name, Integer limit)
            throws ServiceException{
        if (StringUtils.isEmpty(name)) {
            return Collections.emptyList();
        }
        SingleFilter fName = SingleFilter.buildIgnoreCase("name", Operator.CONTAIN.getValue(), name);
        SingleFilter fLinkType = SingleFilter.buildIgnoreCase(LINK_TYPE_NAME, Operator.EQUAL.getValue(), LINK_TYPE_NAME_L2_LINK);
        Filter filter = Filter.buildSimple(LogOp.AND.getValue(), new ArrayList<>(Arrays.asList(fName,fLinkType)));
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        // This Condition carries only the prebuilt filter, unlike the Condition.newInstance path
        // in the map-based query.
        queryBean.setCondition(new Condition().setFilter(filter));
        queryBean.setLimit(limit);
        return queryOneTime(queryBean);
    }

    /**
     * CommUtils.flushList processes the ids first, and its result decides the empty case. The same
     * ids go under both refAEndLTP and refZEndLTP: for [a, b] the batcher gets {refAEndLTP: [a,
     * b], refZEndLTP: [a, b]} with a limit of 1000. How the two keys combine is left to
     * DefaultBatcher.
     */
    public static List<FixedNetworkLink> queryByAZLtps(List<String> ltpIds) throws ServiceException {
        List<String> temL = CommUtils.flushList(ltpIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>();
        // Each key gets its own ArrayList copy, and the copy also turns List<String> into the
        // List<Object> the map's value type requires.
        props.put(REF_AEND_LTP, new ArrayList<>(temL));
        props.put(REF_ZEND_LTP, new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, LINKResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000))));
    }

    /**
     * Concrete subclass, so InvProxy receives a Class whose supertype binds QueryResponse to
     * FixedNetworkLink, which QueryResponse.class alone cannot express.
     */
    public static class LINKResponse extends QueryResponse<FixedNetworkLink> {

    }
}
