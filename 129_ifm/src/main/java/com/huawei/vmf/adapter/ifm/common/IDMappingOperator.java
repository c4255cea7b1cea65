/*
 * Client for the REST ID-mapping service, which converts between native IDs (FDN strings carrying
 * the "NE=" prefix) and UUIDs and also creates and deletes mappings. Every call builds its
 * RestfulParametes through getRestfulParametes, which sets fixed headers and marshals the request
 * model to JSON, then posts to one of four service paths. The query methods turn a non-200 status,
 * an empty mapping list or a caught exception into an empty string or an empty list. Create and
 * delete go through sendPostRequst, which reports only HTTP 200 as true. The single instance holds
 * no mutable state.
 */
package com.huawei.vmf.adapter.ifm.common;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.vmf.adapter.ifm.model.rest.CreateIdMappingRequst;
import com.huawei.vmf.adapter.ifm.model.rest.DeleteDetailModel;
import com.huawei.vmf.adapter.ifm.model.rest.DeleteRequstModel;
import com.huawei.vmf.adapter.ifm.model.rest.IdMappings;
import com.huawei.vmf.adapter.ifm.model.rest.QueryRequstModel;
import com.huawei.vmf.adapter.ifm.model.rest.QueryResponseModel;
import com.huawei.vmf.adapter.ifm.model.rest.QueryUUIDRequstModel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 调用idmapping服务，用于转化NativeID与UUID
 **/
public final class IDMappingOperator {
    private static final Logger LOGGER = LoggerFactory.getLogger(IDMappingOperator.class);

    private static final String USER_AGENT = "User-Agent";

    private static final String CONTENT_TYPE = "Content-Type";

    private static final String APPLICATION_JSON = "application/json;charset=UTF-8";

    /**
     * This value is sent both as the User-Agent header and as the service name in mappings that
     * are created.
     */
    private static final String IP_NE_NEMGR_SERVICE = "nemgr";

    // 创建映射
    private static final String ACTIONS_CREATE = "/rest/idmappingservice/v1/ids/actions/create";

    // 删除映射
    private static final String ACTIONS_DELETE = "/rest/idmappingservice/v1/ids/actions/delete";

    //根据uuid查询nativeId
    private static final String ACTIONS_QUERY_NATIVEIDS = "/rest/idmappingservice/v1/ids/actions/query-nativeids";

    //根据nativeId查询uuid
    private static final String ACTIONS_QUERY = "/rest/idmappingservice/v1/ids/actions/query";

    /**
     * replaceAll treats this prefix as a regular expression and strips every occurrence, not only
     * a leading one, so "NE=42" becomes "42".
     */
    private static final String NE_FDN_PREFIX = "NE=";

    /**
     * 用于初始化hashMap, 预估所需要容量
     **/
    private static final int INITIAL_CAPACITY_TEM = 10;

    /**
     * Used as a list index, so single-ID queries take the mapping at position 0.
     */
    private static final int SUCCESS = 0;

    private static final IDMappingOperator OPERATOR = new IDMappingOperator();

    private IDMappingOperator() {
    }

    public static IDMappingOperator getInstance() {
        return OPERATOR;
    }

    /**
     * 根据UUID查询NE的nativeID，去掉FDN前缀
     *
     * @param neUUID NE的UUID
     * @return NE的nativeID
     */
    public String queryNativeIDByUUID(String neUUID) {
        // Passes on the empty string that queryFDNByUUID returns on any failure, so callers cannot
        // tell an unknown UUID from a service error.
        return queryFDNByUUID(neUUID).replaceAll(NE_FDN_PREFIX, "");
    }

    public String queryFDNByUUID(String uuid) {
        // Posts a one-element array to the query-nativeids path and returns the native ID of the
        // first mapping. A null response body, an empty mapping list, a null first entry or a null
        // native ID each give the empty string.
        RestfulParametes restfullParametes = getRestfulParametes(new QueryRequstModel(new String[]{uuid}));

        try {
            RestfulResponse resp = RestfulFactory.getRestInstance().post(ACTIONS_QUERY_NATIVEIDS, restfullParametes);
            if (resp.getStatus() != HttpURLConnection.HTTP_OK) {
                return StringUtils.EMPTY;
            }
            return Optional.ofNullable(JsonUtil.unMarshal(resp.getResponseContent(), QueryResponseModel.class))
                .filter(o -> !CollectionUtils.isEmpty(o.getIdMappings()))
                .map(QueryResponseModel::getIdMappings)
                .map(o -> o.get(SUCCESS))
                .map(IdMappings::getNativeId)
                .orElse(StringUtils.EMPTY);
        } catch (ServiceException | IOException e) {
            // Service and IO failures are logged and then fall through to the empty string below.
            LOGGER.error(e.getMessage(), e);
        }
        return StringUtils.EMPTY;
    }

    public Map<String, String> queryDevIDMapping(String[] uuids) {
        // Keys are the ids the service returns and values have the NE= prefix stripped, with a
        // null native ID turned into "": id "u1" with native ID "NE=7" yields u1 -> "7". When an
        // id repeats, the later entry wins.
        List<IdMappings> list = queryFDNByUUIDs(uuids);
        Map<String, String> neMappingNativeIds = new HashMap<>(list.size());
        list.stream().filter(Objects::nonNull).forEach(item -> {
            String nativeId = item.getNativeId();
            neMappingNativeIds.put(
                item.getId(), (StringUtils.isEmpty(nativeId) ? StringUtils.EMPTY : nativeId).replaceAll(NE_FDN_PREFIX, ""));
        });
        return neMappingNativeIds;
    }

    public Map<String, String> queryNativeIDMapping(String[] uuids) {
        List<IdMappings> list = queryFDNByUUIDs(uuids);
        Map<String, String> neMappingNativeIds = new HashMap<>(list.size());
        // Unlike queryDevIDMapping, this keeps the native ID exactly as returned, prefix and null
        // included.
        list.stream().filter(Objects::nonNull).forEach(item ->
            neMappingNativeIds.put(item.getId(), item.getNativeId()));
        return neMappingNativeIds;
    }

    /**
     * Both mapping methods use this batch query. It returns an empty list on a non-200 status, a
     * missing or empty mapping list, or a caught exception.
     */
    private List<IdMappings> queryFDNByUUIDs(String[] uuids) {
        RestfulParametes restfullParametes = getRestfulParametes(new QueryRequstModel(uuids));

        try {
            RestfulResponse resp = RestfulFactory.getRestInstance().post(ACTIONS_QUERY_NATIVEIDS, restfullParametes);
            if (resp.getStatus() == HttpURLConnection.HTTP_OK) {
                return Optional.ofNullable(JsonUtil.unMarshal(resp.getResponseContent(), QueryResponseModel.class))
                        .filter(o -> !CollectionUtils.isEmpty(o.getIdMappings()))
                        .map(QueryResponseModel::getIdMappings)
                        .orElse(Collections.emptyList());
            }
        } catch (ServiceException | IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    /**
     * 根据nativeID 查询NE UUID
     *
     * @param nativeID 设备的nativeID
     * @return 设备的UUID
     */
    public String queryUUIDByNativeID(String nativeID) {
        // Posts to the plain query path, which goes from native ID to UUID, and returns the id of
        // the first mapping, or "" in the same failure cases as queryFDNByUUID.
        RestfulParametes restfullParametes = getRestfulParametes(new QueryUUIDRequstModel(new String[]{nativeID}));

        try {
            RestfulResponse resp = RestfulFactory.getRestInstance().post(ACTIONS_QUERY, restfullParametes);
            if (resp.getStatus() != HttpURLConnection.HTTP_OK) {
                return StringUtils.EMPTY;
            }
            return Optional.ofNullable(JsonUtil.unMarshal(resp.getResponseContent(), QueryResponseModel.class))
                .filter(o -> !CollectionUtils.isEmpty(o.getIdMappings()))
                .map(QueryResponseModel::getIdMappings)
                .map(o -> o.get(SUCCESS))
                .map(IdMappings::getId)
                .orElse(StringUtils.EMPTY);
        } catch (ServiceException | IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return StringUtils.EMPTY;
    }

    /**
     * 根据nativeID 查询NE UUID
     *
     * @param nativeArray 设备的nativeID数组
     * @return IdMappings列表
     */
    public List<IdMappings> queryUUIDByNativeIDs(String[] nativeArray) {
        // This batch form returns the service's mapping list unchanged, or an empty list in any
        // failure case.
        RestfulParametes restfullParametes = getRestfulParametes(new QueryUUIDRequstModel(nativeArray));

        try {
            RestfulResponse resp = RestfulFactory.getRestInstance().post(ACTIONS_QUERY, restfullParametes);
            if (resp.getStatus() == HttpURLConnection.HTTP_OK) {
                return Optional.ofNullable(JsonUtil.unMarshal(resp.getResponseContent(), QueryResponseModel.class))
                    .filter(o -> !CollectionUtils.isEmpty(o.getIdMappings()))
                    .map(QueryResponseModel::getIdMappings)
                    .orElse(Collections.emptyList());
            }
        } catch (ServiceException | IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    /**
     * 创建接口映射UUID和nativeI
     *
     * @param ifmFDN 接口的fdn
     * @param uuid   设备级接口的UUID
     */
    public boolean createInterfaceIdmapping(String ifmFDN, String uuid) {
        // Wraps one mapping, tagged with the nemgr service name, in a singleton list; the result
        // is true only when the service answers HTTP 200.
        return sendPostRequst(getRestfulParametes(new CreateIdMappingRequst(IP_NE_NEMGR_SERVICE,
            Collections.singletonList(new IdMappings(uuid, ifmFDN, IP_NE_NEMGR_SERVICE)))), ACTIONS_CREATE);
    }

    /**
     * 批量创建接口映射UUID和nativeI
     *
     * @param idMappingsList idMappingsList
     */
    public boolean createInterfaceIdMappings(List<IdMappings> idMappingsList) {
        return sendPostRequst(getRestfulParametes(new CreateIdMappingRequst(IP_NE_NEMGR_SERVICE, idMappingsList)),
            ACTIONS_CREATE);
    }

    /**
     * 删除接口映射UUID和nativeI
     *
     * @param uuid     设备级别的uuid
     * @param nativeID 接口的fdn
     */
    public boolean deleteNativeMapping(String uuid, String nativeID) {
        return sendPostRequst(getRestfulParametes(
            new DeleteRequstModel(Collections.singletonList(new DeleteDetailModel(uuid, nativeID)))),
            ACTIONS_DELETE);
    }

    /**
     * 批量删除接口映射UUID和nativeI
     *
     * @param idMappingsList idMappingsList
     */
    public boolean deleteNativeMappings(List<IdMappings> idMappingsList) {
        // Copies only the id and native ID of each mapping into a delete detail. An empty input
        // list still sends a delete request, with an empty list.
        List<DeleteDetailModel> deleteDetailModels = idMappingsList.stream().map(item -> {
            DeleteDetailModel deleteDetailModel = new DeleteDetailModel();
            deleteDetailModel.setId(item.getId());
            deleteDetailModel.setNativeId(item.getNativeId());
            return deleteDetailModel;
        }).collect(Collectors.toList());

        return sendPostRequst(getRestfulParametes(new DeleteRequstModel(deleteDetailModels)),
            ACTIONS_DELETE);
    }

    private boolean sendPostRequst(RestfulParametes restfullParametes, String actions) {
        try {
            RestfulResponse resp = RestfulFactory.getRestInstance().post(actions, restfullParametes);
            // Only status 200 counts as success. Any other status returns false, and the URL,
            // request body and response are logged only when the response body is non-empty.
            if (resp.getStatus() == HttpURLConnection.HTTP_OK) {
                return Boolean.TRUE;
            }
            if (!StringUtils.isEmpty(resp.getResponseContent())) {
                LOGGER.error("URL:{}", actions);
                LOGGER.error("Requst body:{}", restfullParametes.getRawData());
                LOGGER.error("Response status:{}, response body:{}", resp.getStatus(), resp.getResponseContent());
            }
        } catch (ServiceException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return Boolean.FALSE;
    }

    private RestfulParametes getRestfulParametes(Object reuqestModel) {
        RestfulParametes restfullParametes = new RestfulParametes();
        // The headers are rebuilt for every request, so no header state is shared between calls.
        HashMap<String, String> idmapHeader = new HashMap<>(INITIAL_CAPACITY_TEM);
        idmapHeader.put(USER_AGENT, IP_NE_NEMGR_SERVICE);
        idmapHeader.put(CONTENT_TYPE, APPLICATION_JSON);
        restfullParametes.setHeaderMap(idmapHeader);
        try {
            // If marshalling fails, the error is logged and the parameters are returned without
            // raw data, which the caller still posts.
            restfullParametes.setRawData(JsonUtil.marshal(reuqestModel));
        } catch (IOException e) {
            LOGGER.error(e.getMessage(), e);
        }
        return restfullParametes;
    }
}
