/*
 * Looks up FixedNetworkLTP records in the inventory through InvProxy, and every public method ends
 * in one of three calls. These are InvProxy.queryAll via the builder-based query,
 * InvProxy.querySingle via queryOneTime, or InvProxy.batchQuery with a DefaultBatcher over one
 * list of values. The map-based query builds a Condition, a limit of 1000 and a property selector;
 * the parent-NE and NE-plus-port lookups use it with ignoreCase false. Single-result finders wrap
 * one value in a list, reuse a batch finder and take the first hit or null. getIpAddress builds on
 * queryByLtpId and returns only the IPv4 address.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public final class FixedNetworkLtpUtil extends AbstractUtil{

    public static final String CLASS_NAME = "FixedNetworkLTP";

    /**
     * Matches the JSON key bound to FixedNetworkLtp.addrV4, and getIpAddress puts it in its
     * selector so that field gets filled.
     */
    public static final String IP_ADDRV4 = "IP.addrv4";
    public static final String IP_ADDRV6 = "IP.addrv6";

    public static final String IS_PHYSICAL = "isPhysical";

    public static final String IS_SUBLTP = "isSubLTP";

    public static final String REF_TRUNK_LTP = "refTrunkLTP";


    public static final String NE_NATIVE_ID = "neNativeId";

    public static final String REF_PARENT_LTP= "refParentLTP";

    private FixedNetworkLtpUtil() {

    }

    /**
     * Older signature; it always forwards with ignoreCase true.
     */
    @Deprecated
    public static List<FixedNetworkLtp> query(Map<String, Object> props, LogOp logOp, Operator operator, List<String> filterProps)
            throws ServiceException {
        return query(props, logOp, operator, filterProps, true);
    }

    /**
     * 按条件查询LTP <br>
     * 
     * @param props 条件语句
     * @param logOp 逻辑运算符
     * @param operator 操作
     * @param filterProps 返回的属性
     * @param ignoreCase 是否忽略大小写
     * @return LTP 列表
     * @throws ServiceException 异常
     */
    public static List<FixedNetworkLtp> query(Map<String, Object> props, LogOp logOp, Operator operator,
                                              List<String> filterProps, boolean ignoreCase) throws ServiceException {

        // The limit of 1000 and the filterProps selector ride in the builder, and headers are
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
    public static List<FixedNetworkLtp> query(InvQuerParaBuilder queryPara, Map<String, String> headers) throws ServiceException {
        // A null builder returns an immutable empty list without calling InvProxy.
        if (null == queryPara) {
            return Collections.emptyList();
        }
        return InvProxy.queryAll(CLASS_NAME, queryPara.toMap(), headers,LTPResponse.class);
    }

    /**
     * 单次查询 <br>
     *
     * @param queryPara 查询参数
     * @return 查询到的LTP列表
     * @throws ServiceException 异常
     */
    public static List<FixedNetworkLtp> queryOneTime(InvQuerParaBuilder queryPara) throws ServiceException {
        if (null == queryPara) {
            return Collections.emptyList();
        }
        return InvProxy.querySingle(CLASS_NAME, queryPara.toMap(), null, LTPResponse.class);
    }

    /**
     * Batch lookup on resId. The ids pass through CommUtils.flushList, and an empty result returns
     * an empty list. filterProps also passes through flushList before becoming the content
     * selector, and the builder given to the batcher carries a limit of 1000.
     */
    public static List<FixedNetworkLtp> queryByLtpIds(List<String> ltpIds, List<String> filterProps) throws ServiceException {
        List<String> temL = CommUtils.flushList(ltpIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>(1);
        // The new ArrayList turns List<String> into the List<Object> the map's value type
        // requires.
        props.put("resId", new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, LTPResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000)).setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * Same batch shape as queryByLtpIds, but on the nativeId key; queryByFdns builds an identical
     * request from its input.
     */
    public static List<FixedNetworkLtp> queryByNativeIds(List<String> nativeIds, List<String> filterProps) throws ServiceException {
        List<String> temL = CommUtils.flushList(nativeIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>(1);
        props.put("nativeId", new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, LTPResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000)).setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * An empty or null neId returns an empty list. props holds one entry, refParentNE, queried
     * with EQUAL and ignoreCase false, and filterProps is passed through flushList first.
     */
    public static List<FixedNetworkLtp> queryByParentNeId(String neId, List<String> filterProps) throws ServiceException {
        if (StringUtils.isEmpty(neId)) {
            return Collections.emptyList();
        }
        Map<String, Object> props = new HashMap<>();
        props.put("refParentNE", neId);
        return query(props, LogOp.OR, Operator.EQUAL, CommUtils.flushList(filterProps), false);
    }

    /**
     * Batch lookup on refParentLTP with the same flushList handling, limit of 1000 and selector as
     * queryByLtpIds.
     */
    public static List<FixedNetworkLtp> queryByParentLTPs(List<String> ltpIds, List<String> filterProps) throws ServiceException {
        List<String> temL = CommUtils.flushList(ltpIds);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>(1);
        props.put("refParentLTP", new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, LTPResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000)).setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * Wraps ltpId in a one-element list and returns the first LTP of the batch result, or null
     * when the list is empty.
     */
    public static FixedNetworkLtp queryByLtpId(String ltpId, List<String> filterProps) throws ServiceException {
        List<FixedNetworkLtp> rets = queryByLtpIds(Collections.singletonList(ltpId), filterProps);
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * Returns null unless both neId and portName are non-empty. The condition joins refParentNE
     * and name with AND, using EQUAL and ignoreCase false. The selector requests only resId and
     * name. If several LTPs match, the first in the returned list is used.
     */
    public static FixedNetworkLtp queryByNeIDAndPortName(String neId, String portName) throws ServiceException {
        if (StringUtils.isAnyEmpty(neId, portName)) {
            return null;
        }
        Map<String, Object> props = new HashMap<>();
        props.put("refParentNE", neId);
        props.put("name", portName);
        List<FixedNetworkLtp> rets = query(props, LogOp.AND, Operator.EQUAL, Arrays.asList("resId", "name"), false);
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * Despite its name, this queries the nativeId key exactly as queryByNativeIds does.
     */
    public static List<FixedNetworkLtp> queryByFdns(List<String> fdns, List<String> filterProps) throws ServiceException {
        List<String> temL = CommUtils.flushList(fdns);
        if (CollectionUtils.isEmpty(temL)) {
            return Collections.emptyList();
        }
        Map<String, List<Object>> props = new HashMap<>(1);
        props.put("nativeId", new ArrayList<>(temL));
        return InvProxy.batchQuery(CLASS_NAME, LTPResponse.class, new DefaultBatcher(CLASS_NAME, props, new InvQuerParaBuilder().setLimit(Integer.valueOf(1000)).setContentSelector(CommUtils.flushList(filterProps))));
    }

    /**
     * One-value form of queryByFdns, returning the first match or null.
     */
    public static FixedNetworkLtp queryByFdn(String fdn, List<String> filterProps) throws ServiceException {
        List<FixedNetworkLtp> rets = queryByFdns(Collections.singletonList(fdn), filterProps);
        return rets.stream().findFirst().orElse(null);
    }

    /**
     * Requests resId, name and IP.addrv4 for the LTP and returns its addrV4. The result is null
     * when no LTP is found or when the record carries no IPv4 address.
     */
    public static String getIpAddress(String ltpId) throws ServiceException {
        FixedNetworkLtp ret = queryByLtpId(ltpId, Arrays.asList("resId", "name", IP_ADDRV4));
        return null != ret ? ret.getAddrV4() : null;
    }

    /**
     * Concrete response subclass that binds QueryResponse's element type to FixedNetworkLtp for
     * the InvProxy calls.
     */
    public static class LTPResponse extends QueryResponse<FixedNetworkLtp> {

    }
}
