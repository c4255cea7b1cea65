/*
 * Sends GET requests to the inventory object URL for a class name and turns the JSON responses
 * into QueryResponse objects. Every entry point goes through getFromInv and one of two query
 * overloads, which take either a TypeReference or a Class. querySingle reads one page, queryAll
 * follows markers until a response is not truncated, and batchQuery runs queryAll for each builder
 * a Batcher yields. Paged and batched results are merged in a HashSet, so items that are equal are
 * kept once and order is lost.
 */
package com.huawei.u2020.u2020ipcommon.cbb.inventory.base;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.bsp.log.Logger;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.u2020.frame.error.ResponseUtils;
import com.huawei.u2020.u2020ipcommon.cbb.json.JsonUtil;
import com.huawei.u2020.u2020ipcommon.cbb.uripath.URIPathUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * 底层调用inventory的处理代理类，目前有以下功能：<br/>
 * 根据className+查询条件+其它条件，返回所有满足条件的inventory结构实体<br/>
 *
 */
@SuppressWarnings("squid:S1610")
public final class InvProxy {
    /**
     * inventory 分页，查询的URL格式.
     */
    public static final String QUER_OBJ_URL = "/rest/resource/v3/instances/objects/{}";

    private static final Logger LOGGER = OssLogFactory.getLog(InvProxy.class);

    private InvProxy() {
    }

    /**
     * A TypeReference keeps the type argument T, which a Class literal cannot carry.
     */
    public static <T> QueryResponse<T> query(String className, Map<String, String> queryMap,
            Map<String, String> headerMap, TypeReference<QueryResponse<T>> ref) throws ServiceException {
        return JsonUtil.unMarshalIgnoreException(
                ResponseUtils.transferResponse(getFromInv(className, queryMap, headerMap)), ref);
    }

    /**
     * Here the type comes from a concrete QueryResponse subclass such as CommonRsp.
     */
    public static <T extends QueryResponse<X>, X> T query(String className, Map<String, String> queryMap,
            Map<String, String> headerMap, Class<T> clazz) throws ServiceException {
        return JsonUtil.unMarshalIgnoreException(
                ResponseUtils.transferResponse(getFromInv(className, queryMap, headerMap)), clazz);
    }

    /**
     * Null header or query maps become empty ones, the class name fills the {} of QUER_OBJ_URL,
     * and both request and response content are logged at info level.
     */
    @SuppressWarnings("squid:S1192")
    private static RestfulResponse getFromInv(String className, Map<String, String> queryMap,
            Map<String, String> headerMap) throws ServiceException {
        RestfulParametes para = new RestfulParametes();
        para.putHttpContextHeader("Content-Type", "application/json;charset=UTF-8");
        para.setHeaderMap(null == headerMap ? new HashMap<>() : headerMap);
        para.setParamMap(null == queryMap ? new HashMap<>() : queryMap);

        String url = URIPathUtil.getUrl(QUER_OBJ_URL, className);
        LOGGER.info("get {}, request: {}", url, JsonUtil.marshalIgnoreException(para));
        // Each call wraps an https rest instance from RestfulFactory in a new RestAdapter.
        RestfulResponse response = new RestAdapter(RestfulFactory.getRestInstance("https")).get(url, para);
        LOGGER.info("get {}, response: {}", url, response.getResponseContent());
        return response;
    }

    /**
     * Only the first page is read and no marker is followed; a null response gives an empty list.
     */
    public static <T> List<T> querySingle(String className, Map<String, String> queryMap,
            Map<String, String> headerMap, TypeReference<QueryResponse<T>> ref) throws ServiceException {
        QueryResponse<T> target = query(className, queryMap, headerMap, ref);
        return Optional.ofNullable(target).map(it -> it.getObjList()).orElse(Collections.emptyList());
    }

    public static <T extends QueryResponse<X>, X> List<X> querySingle(String className, Map<String, String> queryMap,
            Map<String, String> headerMap, Class<T> clazz) throws ServiceException {
        T target = query(className, queryMap, headerMap, clazz);
        return Optional.ofNullable(target).map(it -> it.getObjList()).orElse(Collections.emptyList());
    }

    /**
     * Loops until a response is null or not truncated. Each truncated page's marker is stored as
     * JSON under MARKER in paraMap, which is the caller's queryMap when one is given, so that map
     * keeps the last marker afterwards. Example: pages of 100, 100 and 40 objects flagged
     * truncated, truncated, not truncated take three requests and return at most 240 items.
     */
    public static <T> List<T> queryAll(String className, Map<String, String> queryMap, Map<String, String> headerMap,
            TypeReference<QueryResponse<T>> ref) throws ServiceException {
        Set<T> set = new HashSet<>();

        Map<String, String> paraMap = null != queryMap ? queryMap : new HashMap<>();
        while (true) {
            QueryResponse<T> rsp = query(className, paraMap, headerMap, ref);
            if (null != rsp) {
                // A null object list adds nothing, but a truncated flag on that page still
                // triggers another request.
                set.addAll((Collection) Optional.ofNullable(rsp.getObjList()).orElse(Collections.emptyList()));
                if (rsp.isTruncated()) {
                    paraMap.put(InvConst.MARKER, JsonUtil.toJson(rsp.getMarker()));
                    continue;
                }
            }
            break;
        }

        return new LinkedList<>(set);
    }

    /**
     * Same paging loop, deserializing with a Class; queryCommonObjAll and the Class form of
     * batchQuery use it.
     */
    public static <T extends QueryResponse<X>, X> List<X> queryAll(String className, Map<String, String> queryMap,
            Map<String, String> headerMap, Class<T> clazz) throws ServiceException {
        Set<X> set = new HashSet<>();

        Map<String, String> paraMap = null != queryMap ? queryMap : new HashMap<>();
        while (true) {
            T rsp = query(className, paraMap, headerMap, clazz);
            if (null != rsp) {
                set.addAll((Collection) Optional.ofNullable(rsp.getObjList()).orElse(Collections.emptyList()));
                if (rsp.isTruncated()) {
                    paraMap.put(InvConst.MARKER, JsonUtil.toJson(rsp.getMarker()));
                    continue;
                }
            }
            break;
        }

        return new LinkedList<>(set);
    }

    public static <T> List<T> batchQuery(String className, TypeReference<QueryResponse<T>> ref, Batcher bc)
            throws ServiceException {
        Set<T> set = new HashSet<>();

        while (bc.hasNext()) {
            // The builder's map is taken at once, before the batcher can change its condition
            // again; each batch is fully paged with no extra headers.
            InvQuerParaBuilder iqpb = bc.next();
            set.addAll(queryAll(className, iqpb.toMap(), null, ref));
        }

        return new LinkedList<>(set);
    }

    public static <T extends QueryResponse<X>, X> List<X> batchQuery(String className, Class<T> clazz, Batcher bc)
            throws ServiceException {
        Set<X> set = new HashSet<>();

        while (bc.hasNext()) {
            InvQuerParaBuilder iqpb = bc.next();
            set.addAll(queryAll(className, iqpb.toMap(), null, clazz));
        }

        return new LinkedList<>(set);
    }

    /**
     * Binds QueryResponse's type argument to a map so the type can be passed as a Class; objects
     * come back as untyped key-value maps.
     */
    public static class CommonRsp extends QueryResponse<Map<String, Object>> {
    }

    public static List<Map<String, Object>> batchQueryCommonObj(String className, Batcher bc) throws ServiceException {
        return batchQuery(className, CommonRsp.class, bc);
    }

    /**
     * The same all-pages and first-page queries, with objects returned as maps.
     */
    public static List<Map<String, Object>> queryCommonObjAll(String className, Map<String, String> queryMap,
            Map<String, String> headerMap) throws ServiceException {
        return queryAll(className, queryMap, headerMap, CommonRsp.class);
    }

    public static List<Map<String, Object>> queryCommonObjSingle(String className, Map<String, String> queryMap,
            Map<String, String> headerMap) throws ServiceException {
        return querySingle(className, queryMap, headerMap, CommonRsp.class);
    }

}
