/*
 * Finds, through an HTTP GET to an owner-type REST endpoint, the group that owns a process handle,
 * either for one ProcInfo or for a whole set. getWebTransProcGroup resolves the handle from neID,
 * fills in the ProcInfo's id and handle, then calls getOwnerGroup, which needs the handle set
 * first because it matches each entry's ownerhandle against it. fillWebTransOwnerGroup issues one
 * query for the fixed process id 4045 and writes groups into matching set elements. Outcomes are
 * signalled by 200/400 ints or null, never by thrown exceptions.
 */
package com.huawei.nglct.rest.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.util.clientsdk.RestClientUtil;
import com.huawei.bsp.roa.util.restclient.Restful;
import com.huawei.bsp.roa.util.restclient.RestfulFactory;
import com.huawei.bsp.roa.util.restclient.RestfulParametes;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;
import com.huawei.cloudsop.common.tokenhelper.util.rpc.RestAdapter;
import com.huawei.nglct.nelist.TENEPartitionMgr;
import com.huawei.nglct.rest.model.ProcInfo;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 查询webtrans进程所在分组的rest工具类
 */
public final class IRFwdUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(IRFwdUtils.class);
    /**
     * The process ID is appended to this prefix, so ID 4045 queries ".../ownertype/4045".
     */
    private static final String QUERY_NE_GROUP = "/rest/svc/neam/v2/owner/ownertype/";
    private static final String HEARD_TYPE = "application/json";

    private IRFwdUtils() {
    }

    /**
     * 获得网管代理所在进程的信息以及进程被加载到的UCS-Agent分组
     *
     * @param neID 到webtrans 代理通道的ID
     * @param procInfo 进程信息类
     * @return 错误码
     */
    public static int getWebTransProcGroup(int neID, ProcInfo procInfo) {
        // A handle of -1 means none was found; the method then returns 400 and leaves procInfo
        // untouched.
        int procHanlde = TENEPartitionMgr.getWebTransprocHandle(neID);
        if (procHanlde == -1) {
            return 400;
        }
        // getOwnerGroup builds its URL from this ID, so it must be set before that call.
        procInfo.setProcID(4045);
        procInfo.setProcHandle(procHanlde);
        String group = getOwnerGroup(procInfo);
        // Null covers an HTTP error, a parse failure and the case where no entry matches. The id
        // and handle stay set on procInfo even then, while an empty-string group counts as
        // success.
        if (group == null) {
            return 400;
        }
        procInfo.setGroup(group);
        return 200;
    }

    /**
     * 获取进程的组
     *
     * @param processInfo 进程信息类
     * @return 进程所在分组，查询失败或未找到时返回null
     */
    public static String getOwnerGroup(ProcInfo processInfo) {
        Restful restful;
        // Each call builds its own adapter and headers, so calls share no state.
        restful = new RestAdapter(RestfulFactory.getRestInstance());
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", HEARD_TYPE);
        parameters.putHttpContextHeader("Accept", HEARD_TYPE);

        try {
            String url = QUERY_NE_GROUP + processInfo.getProcID();
            RestfulResponse response = RestClientUtil.invokeMethod("get", url, parameters,
                    restful);
            if (response.getStatus() == 200) {
                String content = response.getResponseContent();
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = mapper.readTree(content);

                // Jackson iterates the elements of a JSON array, or the values of an object.
                for (JsonNode node : jsonNode) {
                    // path() yields a missing node rather than null, and textValue() returns null
                    // when the field is absent or not textual.
                    String ownerGroup = node.path("ownergroup").textValue();
                    String ownerHandle = node.path("ownerhandle").textValue();
                    // Entries are scanned in order and the first match wins. A non-numeric handle
                    // before any match makes parseInt throw, which ends the scan and yields null
                    // even if a later entry would match.
                    if (ownerHandle != null && Integer.parseInt(ownerHandle) == processInfo.getProcHandle()) {
                        // A missing group becomes "", so callers can still tell found from not
                        // found.
                        return ownerGroup == null ? "" : ownerGroup;
                    }
                }
                return null;
            } else {
                LOGGER.error("[getWebTransOwnerGroup] http request error, status:{}, url:{}", response.getStatus(),
                        url);
                return null;
            }
        } catch (ServiceException | JsonProcessingException | NumberFormatException e) {
            LOGGER.error("[getWebTransOwnerGroup] rest query fail.", e);
            return null;
        }
    }

    /**
     * 填充进程组信息
     *
     * @param processInfoList 进程信息集合
     * @return 更新successs
     */
    public static int fillWebTransOwnerGroup(Set<ProcInfo> processInfoList) {
        // Stays 400 unless the server answers 200.
        int result = 400;
        Restful restful;
        restful = new RestAdapter(RestfulFactory.getRestInstance());
        RestfulParametes parameters = new RestfulParametes();
        parameters.putHttpContextHeader("Content-Type", HEARD_TYPE);
        parameters.putHttpContextHeader("Accept", HEARD_TYPE);

        try {
            String url = QUERY_NE_GROUP + 4045;
            RestfulResponse response = RestClientUtil.invokeMethod("get", url, parameters,
                    restful);
            if (response.getStatus() == 200) {
                String content = response.getResponseContent();
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonNode = mapper.readTree(content);

                for (JsonNode node : jsonNode) {
                    String ownerGroup = node.path("ownergroup").textValue();
                    String ownerHandle = node.path("ownerhandle").textValue();
                    // Entries whose handle fails TEStringUtils.isNumber are skipped rather than
                    // failing the whole update.
                    if (TEStringUtils.isNumber(ownerHandle)) {
                        int procHandle = Integer.parseInt(ownerHandle);
                        // For each entry only the first set element with that handle is updated,
                        // possibly to a null group. A later entry with the same handle overwrites
                        // it, and unmatched elements keep their old group.
                        processInfoList.stream().filter(o -> o.getProcHandle() == procHandle).findFirst()
                                .ifPresent(o -> o.setGroup(ownerGroup));
                    }
                }
                // 200 is returned even if no element matched.
                result = 200;
            } else {
                LOGGER.error("[getWebTransOwnerGroup] http request error, status:{}, url:{}", response.getStatus(),
                        url);
            }
        } catch (ServiceException | JsonProcessingException | NumberFormatException e) {
            // Elements updated before the failure keep their new groups, although 400 is returned.
            LOGGER.error("[getWebTransOwnerGroup] rest query fail.", e);
        }

        return result;
    }
}
