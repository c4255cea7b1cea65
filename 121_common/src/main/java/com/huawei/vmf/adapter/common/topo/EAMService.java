/*
 * Wraps REST calls to the topology and resource endpoints for nodes and network elements (NEs).
 * Every operation funnels through commonRestRsp. It serialises the payload to a JSON body, sets
 * JSON headers and a fresh x-request-id, picks the HTTP verb by name, and turns a 200 reply into
 * the requested type; any other status throws ServiceException. Node create, modify and delete all
 * use NODE_URL and differ by verb, while NE operations use the resource paths. Query and node
 * delete put their selection into the query string. No state is kept between calls.
 */
package com.huawei.vmf.adapter.common.topo;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.vmf.common.util.JsonUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * eam相关操作封装.
 */
@Slf4j
public final class EAMService {


    /**
     * 默认ownerId.
     */
    public static final long OWNER_ID = 100L;

    /**
     * 默认世界id.
     */
    public static final long PHY_VIEW_ID = 101L;

    /**
     * 操作成功.
     */
    public static final String ERROR_CODE_SUCCESS = "RET_CODE_SUCCESS";
    public static final String RET_CODE_PART_SUCCESS = "RET_CODE_PART_SUCCESS";

    /**
     * 类型标识.
     */
    public static final int TYPE_ID_HIGH = 16;

    /**
     * 删除资源DN不存在错误码.
     */
    public static final String ERROR_CODE_DN_NOT_EXIST = "ERROR_CODE_DN_NOT_EXIST";

    /**
     * topo拓扑接口.
     */
    private static final String NODE_URL = "/rest/topology/v3/nodes";

    /**
     * topo网元创建接口.
     */
    private static final String CREATE_NE_URL = "/rest/resource/v2/nes";

    /**
     * topo网元删除接口.
     */
    private static final String DELETE_NE_URL = "/rest/resource/v2/nes/action/delete";

    /**
     * topo状态更新接口.
     */
    private static final String MODIFY_NE_STATUS_URL = "/rest/topology/v3/states";

    /**
     * 删除路径拼接的参数.
     */
    private static final String DEL_NODE_PARAM =
            "?obj-list={0}&delete-type=objId&delete-strategy=del-recursive";

    /**
     * http返回成功的错误码.
     */
    private static final int HTTP_SUCCESS_CODE = 200;

    /**
     * These strings are matched in commonRestRsp's switch; any action other than GET, PUT or
     * DELETE is sent as POST.
     */
    private static final String HTTP_GET = "GET";
    private static final String HTTP_POST = "POST";
    private static final String HTTP_PUT = "PUT";
    private static final String HTTP_DELETE = "DELETE";

    /**
     * http请求参数.
     */
    private static final String USER_ID = "user-id";

    /**
     * Private so the class is used only through its static methods.
     */
    private EAMService() {
    }

    /**
     * Both JSON headers are always set, but raw data is attached only when a body exists. As a
     * result, a null payload, as in deleteTopoLogyNode, sends no body.
     */
    private static RestfulParametes createRestParam(String body) {
        Map<String, String> contextHeader = new HashMap<>();
        contextHeader.put("Content-Type", "application/json");
        contextHeader.put("Accept", "application/json");
        RestfulParametes restParam = new RestfulParametes();
        restParam.setHeaderMap(contextHeader);
        if (Objects.nonNull(body)) {
            restParam.setRawData(body);
        }

        return restParam;
    }

    /**
     * 统一请求处理.
     *
     * @param type   返回类型
     * @param url    请求url
     * @param params 参数
     * @param action 请求方法
     * @param <T>    请求泛型
     * @return 处理结果
     * @throws ServiceException Service异常
     */
    public static <T> T commonRestRsp(Class<T> type, String url, Object params, String action)
            throws ServiceException {
        log.info("commonRestRsp start,params is {}", params);
        Restful restful = RestfulFactory.getRestInstance();
        // A null params gives a null body, which createRestParam skips.
        String body = Objects.isNull(params) ? null : JsonUtil.toJson(params);
        RestfulParametes restParam = createRestParam(body);
        // A new route id is generated for each request, so retries of the same call carry
        // different ids.
        restParam.putHttpContextHeader("x-request-id", IRWebClient.genDefaultRouteID());
        RestfulResponse rsp;
        // action must be non-null, because switching on a null String throws NullPointerException.
        // Any unrecognised value falls through to POST.
        switch (action) {
            case HTTP_GET:
                rsp = restful.get(url, restParam);
                break;
            case HTTP_PUT:
                rsp = restful.put(url, restParam);
                break;
            case HTTP_DELETE:
                rsp = restful.delete(url, restParam);
                break;
            default:
                rsp = restful.post(url, restParam);
        }

        // Only exactly 200 counts as success; any other status, including other 2xx codes, is
        // logged and ends in the exception below.
        if (HTTP_SUCCESS_CODE == rsp.getStatus()) {
            return JsonUtil.fromJson(rsp.getResponseContent(), type);
        } else {
            log.error("restful.post error. error code = {}", rsp.getStatus());
            log.error("restful.post error. rsp = {}", rsp.getResponseContent());
        }

        // Reached only for non-200 replies; the message carries the URL but not the status, which
        // appears only in the log.
        throw new ServiceException("request " + url + " error");
    }

    /**
     * 拓扑查询.
     *
     * @param datas 查询参数
     * @return 查询结果
     * @throws ServiceException service异常
     */
    public static QueryTopoNodeRsp queryTopoLogyNode(List<TopoLogyNode.QueryNodeParam> datas)
            throws ServiceException {
        // The conditions are serialised once for the URL-encoded ?conditions= parameter. datas is
        // also passed to commonRestRsp, so the same JSON is sent as the GET body.
        String param = JsonUtil.toJson(datas);
        String decodeParam = "?conditions=";
        try {
            decodeParam += URLEncoder.encode(param, "utf-8");
        } catch (UnsupportedEncodingException e) {
            log.error("decode param error", e);
        }
        return commonRestRsp(QueryTopoNodeRsp.class, NODE_URL + decodeParam, datas, HTTP_GET);
    }

    /**
     * 查询父档位的resID.
     *
     * @param parentId 父档位id
     * @return 父档位对应的resID
     */
    public static TopoLogyNode queryParentResIdByParentId(String parentId) {
        // Builds a single case-sensitive equality condition on objId, so at most the nodes with
        // exactly this id match.
        TopoLogyNode.QueryNodeParam condition = new TopoLogyNode.QueryNodeParam();
        TopoLogyNode.Condition simple = new TopoLogyNode.Condition();

        simple.setName("objId")
                .setOperator("equal")
                .setCaseSensitive(true)
                .setValue(parentId);

        condition.setSimple(simple);
        try {
            QueryTopoNodeRsp result = queryTopoLogyNode(Collections.singletonList(condition));
            // Only the first match is returned. An empty result and a failed request (caught
            // below) both yield an empty TopoLogyNode, so callers cannot tell them apart from the
            // return value.
            if (!result.getDataList().isEmpty()) {
                return result.getDataList().get(0);
            } else {
                return new TopoLogyNode();
            }
        } catch (ServiceException e) {
            log.error("query parentResId error", e);
        }

        return new TopoLogyNode();
    }

    /**
     * 拓扑创建.
     *
     * @param datas 待创建数据
     * @return 创建结果
     * @throws ServiceException Service异常
     */
    public static TopoLogyNodeRsp createTopoLogyNode(List<TopoLogyNode> datas) throws ServiceException {
        return commonRestRsp(TopoLogyNodeRsp.class, NODE_URL, datas, HTTP_POST);
    }

    /**
     * 拓扑修改.
     *
     * @param datas 待修改数据
     * @return 修改结果
     * @throws ServiceException Service异常
     */
    public static TopoLogyNodeRsp modifyTopoLogyNode(List<ModifyTopoLogyNode> datas) throws ServiceException {
        return commonRestRsp(TopoLogyNodeRsp.class, NODE_URL, datas, HTTP_PUT);
    }

    /**
     * 拓扑删除.
     *
     * @param datas 待删除数据
     * @return 删除结果
     * @throws ServiceException Service异常
     */
    public static TopoLogyNodeRsp deleteTopoLogyNode(List<TopoLogyNode> datas) throws ServiceException {
        // Only the objIds of the given nodes are used, serialised as a JSON list and inserted
        // verbatim into obj-list. With del-recursive, the server is asked to remove children as
        // well.
        String objList = JsonUtil.toJson(
                datas.stream().map(TopoLogyNode::getObjId).collect(Collectors.toList()));
        String params = MessageFormat.format(DEL_NODE_PARAM, objList);
        // params is null, so the DELETE carries no body; everything the server needs is in the
        // query string.
        return commonRestRsp(TopoLogyNodeRsp.class, NODE_URL + params, null, HTTP_DELETE);
    }

    /**
     * 网元创建.
     *
     * @param datas  网元列表
     * @param userId 创建用户Id
     * @return 创建结果
     */
    public static EAMResponse createNe(List<NEVo> datas, Integer userId) throws ServiceException {
        String reqURL = CREATE_NE_URL;
        // The user id is appended only when present; for example, userId 5 gives
        // /rest/resource/v2/nes?user-id=5, while null leaves the bare create path.
        if (Objects.nonNull(userId)) {
            reqURL += "?user-id=" + userId;
        }
        return commonRestRsp(EAMResponse.class, reqURL, datas, HTTP_POST);
    }

    /**
     * 网元属性更新.
     *
     * @param datas 待更新数据信息
     * @return 更新结果
     * @throws ServiceException Service异常
     */
    public static EAMResponse modifyNe(List<ModifyInfoVo> datas) throws ServiceException {
        // Modify uses the same path as create and differs only by using PUT instead of POST.
        return commonRestRsp(EAMResponse.class, CREATE_NE_URL, datas, HTTP_PUT);
    }

    /**
     * 网元删除.
     *
     * @param datas 待删除数据
     * @return 删除结果
     * @throws ServiceException Service异常
     */
    public static EAMResponse deleteNe(List<ModifyInfoVo.EAMObjectVo> datas) throws ServiceException {
        // Deletion is a PUT to an action path with the objects in the body, not an HTTP DELETE.
        return commonRestRsp(EAMResponse.class, DELETE_NE_URL, datas, HTTP_PUT);
    }

    /**
     * 更新网元状态.
     *
     * @param datas 待更新数据
     * @return 更新结果
     * @throws ServiceException Service异常
     */
    public static ObjectStates updateNeStates(ObjectStates datas) throws ServiceException {
        // The reply is parsed into the same ObjectStates type that was sent.
        return commonRestRsp(ObjectStates.class, MODIFY_NE_STATUS_URL, datas, HTTP_POST);
    }


}
