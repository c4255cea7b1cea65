/*
 * Queries ServiceAccessPoint records in the inventory through InvProxy under the class name
 * ServiceAccessPoint. The map-based query wraps its arguments in an InvQuerParaBuilder with a
 * Condition, a limit of 1000 and a property selector. It passes that builder to the builder-based
 * query, which calls InvProxy.queryAll. queryOneTime calls InvProxy.querySingle without headers.
 * queryByLtps sends a list of values to InvProxy.batchQuery through a DefaultBatcher. SAPResponse
 * gives each of these calls its typed result class.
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

public final class SAPUtil extends AbstractUtil{

    public static final String CLASS_NAME = "ServiceAccessPoint";
    
    public static final String REF_PORT_NATIVE_ID = "refPortNativeId";


    private SAPUtil() {

    }

    /**
     * Older signature; it always delegates with ignoreCase true.
     */
    @Deprecated
    public static List<ServiceAccessPoint> query(Map<String, Object> props, LogOp logOp, Operator operator, List<String> filterProps) throws ServiceException {
        return query(props, logOp, operator, filterProps, true);
    }

    /**
     * SAP 列表查询
     *
     * @param props 查询条件
     * @param logOp 逻辑运算符
     * @param operator 操作
     * @param filterProps 返回的属性
     * @param ignoreCase 是否忽略大小写
     * @return 查询列表
     * @throws ServiceException 如果查询过程存在异常，则返回异常信息
     */
    public static List<ServiceAccessPoint> query(Map<String, Object> props, LogOp logOp, Operator operator,
            List<String> filterProps, boolean ignoreCase) throws ServiceException {

        // The limit of 1000 and the filterProps selector are set on the builder, and headers are
        // passed on as null.
        InvQuerParaBuilder queryBean = new InvQuerParaBuilder();
        queryBean.setCondition(Condition.newInstance(logOp, operator, props, ignoreCase));
        queryBean.setLimit(1000);
        queryBean.setContentSelector(filterProps);

        return query(queryBean, null);
    }

    /**
     * 支持传入headers的全量查询 <br>
     *
     * @param queryPara 查询参数
     * @param headers 附带HTTP头
     * @return 查询结果
     * @throws ServiceException 异常
     */
    public static List<ServiceAccessPoint> query(InvQuerParaBuilder queryPara, Map<String, String> headers) throws ServiceException {
        // A null builder yields an immutable empty list and no inventory call.
        if (null == queryPara) {
            return Collections.emptyList();
        }

        return InvProxy.queryAll(CLASS_NAME, queryPara.toMap(), headers,SAPResponse.class);
    }

    /**
     * 单次查询 <br>
     *
     * @param queryPara 查询参数
     * @return 查询到的SAP列表
     * @throws ServiceException 异常
     */
    public static List<ServiceAccessPoint> queryOneTime(InvQuerParaBuilder queryPara) throws ServiceException {
        // Same null guard as the builder-based query, but it calls InvProxy.querySingle and never
        // forwards headers.
        if (null == queryPara) {
            return Collections.emptyList();
        }
        return InvProxy.querySingle(CLASS_NAME, queryPara.toMap(), null, SAPResponse.class);
    }

    /**
     * Matches SAPs whose refPortNativeId is one of the given strings. Input passes through
     * CommUtils.flushList, and an empty result returns an empty list. Example: [p1, p2] becomes
     * {refPortNativeId: [p1, p2]} in a DefaultBatcher whose builder has a limit of 1000 and no
     * content selector.
     */
    public static List<ServiceAccessPoint> queryByLtps(List<String> ltpIds) throws ServiceException {
        List<String> temL = CommUtils.flushList(ltpIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>(1);
        // The ArrayList copy gives the map its List<Object> value type.
        props.put(REF_PORT_NATIVE_ID, new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, SAPResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000))));
    }

    /**
     * Binds QueryResponse to ServiceAccessPoint so InvProxy gets a concrete response class.
     */
    public static class SAPResponse extends QueryResponse<ServiceAccessPoint> {

    }
}
