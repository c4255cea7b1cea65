/*
 * Fetches the aggregated pub files that a local deploy agent serves for this pod, over HTTPS, and
 * hands their entries to caller callbacks. initHandle builds the list query from the tenant, app
 * and process environment variables plus the stage name in deployment_env.json, then parses the
 * reply into a PubFileModel. changeHandle splits the model's file map: keys with an empty value go
 * to the delete callback, and keys with a non-empty value are treated as etags whose content is
 * fetched and given to the modify callback. Every GET goes through sendGetRest, which wraps one
 * attempt in RetryUtil.retryAndWait. The handler is a stateless singleton.
 */
package com.huawei.u2020.u2020ipcommon.cbb.pub;

import com.fasterxml.jackson.databind.JsonNode;
import com.huawei.baize.base.string.StringCheckUtils;
import com.huawei.bsp.deploy.util.JsonFileUtil;
import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.JsonUtil;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulOptions;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.u2020.u2020ipcommon.cbb.perf.RetryUtil;
import com.huawei.u2020.u2020ipcommon.cbb.pub.callback.DeleteCallBacker;
import com.huawei.u2020.u2020ipcommon.cbb.pub.callback.ModifyCallBacker;
import com.huawei.u2020.u2020ipcommon.cbb.pub.model.PubFileModel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Optional;

import javax.xml.ws.Holder;

import lombok.NonNull;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * Pub文件处理器，当前通过聚合文件(pub)的版本号(Etag)触发，针对文件的增删以及变更的业务处理；<br>
 * <p>两种处理分别定义在DeleteCallBacker、ModifyCallBacker接口中，具体业务操作继承实现即可</p>
 *
 */
public final class PubFileHandler {
    private static final Logger log = LoggerFactory.getLogger(PubFileHandler.class);
    /**
     * Read once at class load; only the exact value "6" selects the bracketed IPv6 loopback host.
     */
    private static final String IP_VERSION = SystemUtil.getenv("IP_VERSION");
    /**
     * Decoded as UTF-8 into the agent host used whenever IP_VERSION is not "6", including when it
     * is unset.
     */
    private static final byte[] LOCAL_IP_ADDRESS =
        new byte[]{(byte)49, (byte)50, (byte)55, (byte)46, (byte)48, (byte)46, (byte)48, (byte)46, (byte)49};
    // 本地回环地址，IPv6环境下使用[::1]
    private static final String DEFAULT_AGENT_IP =
        "6".equals(IP_VERSION) ? "[::1]" : new String(LOCAL_IP_ADDRESS, StandardCharsets.UTF_8);
    // Agent服务底座聚合文件查询的接口
    private static final String PUB_FILES_FILE_ETAG_BASE_URL =
        "https://" + DEFAULT_AGENT_IP + ":32040/rest/plat/deploy-agent/v1/pub-files";
    // {0}-租户名(projectName) ;{1}-环境名(stageName); {2}-应用名(appName); {3}-pod名(podName)
    private static final String PUB_FILES_FILE_ETAG_QUERY_URL =
        PUB_FILES_FILE_ETAG_BASE_URL + "?project-name={0}&stage-name={1}&service-name={2}&process-type={3}";
    // {0}-etag
    private static final String PUB_FILES_FILE_ETAG_READ_FILE_URL =
        PUB_FILES_FILE_ETAG_BASE_URL + "?file-etag={0}";

    /**
     * Built once from APP_ROOT at class load; getStageName reads this file on every list query.
     */
    private static final String DEPLOYMENT_ENV = SystemUtil.getenv("APP_ROOT") + "/etc/sysconf/deployment_env.json";

    // stageName key值
    private static final String STAGE = "stage";
    // env name key值
    private static final String NAME = "name";

    /**
     * Environment variable names filled into placeholders {0}, {2} and {3} of the list query URL;
     * ENV is the top-level key of deployment_env.json.
     */
    private static final String TENANT_NAME = "TENANT_NAME";
    private static final String APP_NAME = "APP_NAME";
    private static final String PROCESS_NAME = "PROCESS_NAME";
    private static final String ENV = "env";

    /**
     * 请求头 User-Agent 关键字符串
     */
    private static final String USER_AGENT = "User-Agent";

    /**
     * 内容类型，当前只有 application/json
     * */
    private static final String CONTENT_TYPE = "Content-Type";

    /**
     * 请求的内容类型
     * */
    private static final String APPLICATION_JSON = "application/json;charset=UTF-8";
    /**
     * 自定义的用户标记
     */
    private static final String IP_SERVICE = "NCEIPService";
    /**
     * 请求超时时长 60秒钟
     */
    private static final int REST_TIMEOUT = 60000;

    /**
     * 每次重试的相隔时长 30 秒钟
     */
    private static final long DELAY_MILLI = 30000L;
    /**
     * 最大的重试次数 20次
     */
    private static final int MAX_RETRY_TIMES = 20;

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    private static class PubFileHandlerInstance {
        private static final PubFileHandler INSTANCE = new PubFileHandler();
    }

    private PubFileHandler() {
    }

    public static PubFileHandler getInstance() {
        return PubFileHandlerInstance.INSTANCE;
    }

    /**
     * 初始化时需要先进行自身记录的文件 处理，根据删除回调函数以及修改回调函数； 具体业务处理参见{@link ModifyCallBacker#doModify(String, String)}
     * 与{@link DeleteCallBacker#doDelete(String)}
     *
     * @param deleteCallBacker 聚合文件中已删除文件回调函数
     * @param modifyCallBacker 聚合文件中更新的文件的回调函数
     */
    public void initHandle(@NonNull DeleteCallBacker deleteCallBacker,
                           @NonNull ModifyCallBacker modifyCallBacker) {
        //调用REST接口查询pod管理的pubfile列表和pubfile文件的具体内容
        queryAllPubInfos().ifPresent(pubFileModel -> changeHandle(pubFileModel, deleteCallBacker, modifyCallBacker));
    }

    /**
     * 聚合文件的变更处理，主要包括变更后对应文件的增删改处理
     *
     * @param pubFileModel     聚合文件内容，逻辑上使用聚合文件的key作为其中的映射key
     * @param deleteCallBacker 聚合文件中已删除文件回调函数
     * @param modifyCallBacker 聚合文件中更新的文件的回调函数
     */
    public void changeHandle(@NonNull PubFileModel pubFileModel,
                             @NonNull DeleteCallBacker deleteCallBacker,
                             @NonNull ModifyCallBacker modifyCallBacker) {
        // The Assert throws IllegalArgumentException on a null or empty map, so no callback runs
        // for such a model.
        Map<String, String> files = pubFileModel.getFiles();
        Assert.isTrue(files != null && !files.isEmpty(), "files not null");
        log.info("pub file content: {}", pubFileModel);
        // All deletes run before any update; order within each group follows HashMap iteration and
        // is unspecified. Example: {"a": "", "b": "e1", "c": null} deletes a and c, then fetches
        // etag e1 and passes its content to doModify("b", ...).
        processDelete(filter(files, true), deleteCallBacker);
        processUpdate(filter(files, false), modifyCallBacker);
    }

    /**
     * With true it keeps entries whose value is null or empty, and with false those with a value;
     * together the two calls cover every entry exactly once.
     */
    private Map<String, String> filter(Map<String, String> files, boolean isNeedEmptyContent) {
        // 删除记录的值可能为null，Collectors.toMap不接受null值
        return files.entrySet()
            .stream()
            .filter(entry -> isNeedEmptyContent ? StringCheckUtils.isEmpty(entry.getValue())
                : StringCheckUtils.isNotEmpty(entry.getValue()))
            .collect(HashMap::new, (map, entry) -> map.put(entry.getKey(), entry.getValue()), HashMap::putAll);

    }

    private void processUpdate(Map<String, String> needToUpdates, ModifyCallBacker modifyCallBacker) {
        if (MapUtils.isEmpty(needToUpdates)) {
            log.info("not need to update records");
            return;
        }
        for (Entry<String, String> entry : needToUpdates.entrySet()) {
            // The map value is an etag, not content; a failed fetch yields "" here rather than an
            // exception.
            String content = queryFileContent(entry.getValue());
            // etag值获取文件内容
            if (StringCheckUtils.isEmpty(content)) {
                log.error("query result not content, {}", content);
                continue;
            }
            modifyCallBacker.doModify(entry.getKey(), content);
        }
    }

    private void processDelete(Map<String, String> needToDeletes, DeleteCallBacker deleteCallBacker) {
        if (MapUtils.isEmpty(needToDeletes)) {
            log.info("not need to delete records");
            return;
        }
        for (Entry<String, String> entry : needToDeletes.entrySet()) {
            deleteCallBacker.doDelete(entry.getKey());
        }
    }

    /**
     * 查询 pod管理的pubfile的所有的版本号和对应的文件名，返回给调用侧
     *
     * @return pub 聚合文件列表
     */
    private Optional<PubFileModel> queryAllPubInfos() {
        // Placeholders are filled without URL encoding, and the stage name is re-read from disk on
        // each call.
        String sendUrl = MessageFormat.format(PUB_FILES_FILE_ETAG_QUERY_URL, SystemUtil.getenv(TENANT_NAME),
            getStageName(), SystemUtil.getenv(APP_NAME), SystemUtil.getenv(PROCESS_NAME));
        log.info("queryAllPubInfos = {}", sendUrl);
        return getAndTransToModel(sendUrl);
    }

    /**
     * 获取聚合文件具体内容
     *
     * @param etag 聚合文件版本
     * @return 聚合文件内容
     */
    private String queryFileContent(String etag) {
        // The etag is inserted raw into the query string.
        String sendUrl = MessageFormat.format(PUB_FILES_FILE_ETAG_READ_FILE_URL, etag);
        log.info("queryFileContent = {}", sendUrl);
        return getAndNoTransToModel(sendUrl);
    }

    /**
     * 读取deployment_env.json 中的 stage.name获取 stageName
     *
     * @return stageName
     */
    private String getStageName() {
        // A missing or empty file, or an absent or non-container "env" node, gives an empty stage
        // name instead of an error.
        String json = JsonFileUtil.getJsonString(DEPLOYMENT_ENV);
        if (StringUtils.isEmpty(json)) {
            return StringUtils.EMPTY;
        }
        JsonNode env = JsonFileUtil.getJsonObject(ENV, json);
        if (Objects.nonNull(env) && env.isContainerNode()) {
            return env.get(STAGE).get(NAME).asText();
        }
        return StringUtils.EMPTY;
    }

    /**
     * 获取结果字符串
     *
     * @param reqUrl 请求URL
     * @return 结果字符串
     */
    private String getAndNoTransToModel(String reqUrl) {
        // Turns a failed request into "", which processUpdate treats as "skip this file".
        return sendGetRest(reqUrl).orElse("");
    }

    /**
     * 获取结果并转换为聚合文件记录对象
     *
     * @param reqUrl 请求URL
     * @return 聚合文件记录对象
     */
    private Optional<PubFileModel> getAndTransToModel(String reqUrl) {
        // Empty when every attempt failed or the body did not parse into a PubFileModel.
        return sendGetRest(reqUrl).flatMap(this::toObject);
    }

    private Optional<PubFileModel> toObject(String result) {
        try {
            // Parse errors are logged and turned into an empty Optional, so initHandle then does
            // nothing.
            return Optional.ofNullable(JsonUtil.unMarshal(result, PubFileModel.class));
        } catch (IOException e) {
            log.error(e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * 发送rest数据
     *
     * @param reqUrl 请求url
     * @return 服务器返回的结果
     */
    private Optional<String> sendGetRest(String reqUrl) {
        // The lambda cannot assign a local variable, so the holder carries the body out; it stays
        // null if no attempt succeeds.
        Holder<String> rtnHolder = new Holder<>();
        // The lambda returns true to stop and false to request another attempt, with up to 20
        // attempts 30 seconds apart.
        RetryUtil.retryAndWait(MAX_RETRY_TIMES, DELAY_MILLI, () -> {
            // Fresh headers are built for each attempt.
            RestfulParametes parameters = genCommonRestfulParameters();
            try {
                // 设置超时
                RestfulOptions options = new RestfulOptions();
                // The 60-second per-request timeout applies to each attempt separately, apart from
                // the retry delay.
                options.setRestTimeout(REST_TIMEOUT);
                log.info("url == {}", reqUrl);
                RestfulResponse restResp = new RestAdapter(RestfulFactory.getRestInstance()).get(reqUrl,
                    parameters, options);
                // A null response or any status other than 200, redirects included, counts as a
                // failed attempt.
                if (Objects.isNull(restResp) || restResp.getStatus() != 200) {
                    log.error("Request Url failed, will try again, URL={}, status:{}", reqUrl,
                        restResp != null ? restResp.getStatus() : null);
                    return false;
                }
                String result = restResp.getResponseContent();
                log.info("Result == {}", result);
                // A 200 reply with null content ends the retries yet still yields an empty
                // Optional.
                rtnHolder.value = result;
                return true;
            } catch (ServiceException e) {
                // A ServiceException from the client is logged and treated like a bad status, so
                // another attempt follows.
                log.error(e.getMessage(), e);
                return false;
            }
        });
        return Optional.ofNullable(rtnHolder.value);
    }

    /**
     * 生成 rest调用的公共请求对象
     *
     * @return rest调用的公共请求对象
     */
    private RestfulParametes genCommonRestfulParameters() {
        // Sets a fixed User-Agent and a JSON content type on every GET, even though no body is
        // sent.
        RestfulParametes parameters = new RestfulParametes();
        HashMap<String, String> idMapHeader = new HashMap<>();
        idMapHeader.put(USER_AGENT, IP_SERVICE);
        idMapHeader.put(CONTENT_TYPE, APPLICATION_JSON);
        parameters.setHeaderMap(idMapHeader);
        return parameters;
    }
}
