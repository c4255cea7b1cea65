/*
 * Fetches user configuration items for a subsystem from a configuration service over HTTP.
 * getUserCfgInfo wraps one item name in a list and hands it to getUserCfgInfoList. That method
 * validates the input with checkParameter, posts the subsystem name through sendCfgRequest and
 * turns the reply into a name-to-value map with parseResponse. Each step reports failure by
 * returning null or an empty list instead of throwing, and the caller then picks its own item out
 * of the full map.
 */
package com.huawei.commextend.frameutil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.huawei.communicate.core.IRWebClient;
import com.huawei.communicate.core.IRWebResponse;
import com.huawei.wrap.WrapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonDBInfoUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonDBInfoUtil.class);

    private static final String STR_SUB_SYSTEM_NAME = "strSubSystemName";

    private static final String USER_CFG_INFO = "UserCfgInfo";

    private static final String STR_ITEM_NAME = "strItemName";

    private static final int USER_CFG_INFO_INDEX = 0;

    private static final String USER_CFG_INFO_LIST = "UserCfgInfoList";

    private static final String STR_ITEM_VALUE = "strItemValue";

    private static final String CONFIGURATION_ITEM_URL = "/rest/mc/v1/usercfg/quary_usercfg";

    private CommonDBInfoUtil() {

    }

    // subsystem is null or empty,item is null or empty,return null
    public static String getUserCfgInfo(String subSystemName, String itemName) {
        // Returns null when validation or the request fails, and also when the reply simply holds
        // no entry for itemName.
        List<String> itemList = new ArrayList<String>();
        itemList.add(itemName);
        Map<String, String> itemNameAndValueList = getUserCfgInfoList(subSystemName, itemList);
        if (itemNameAndValueList == null) {
            return null;
        }

        return itemNameAndValueList.get(itemName);
    }

    private static Map<String, String> getUserCfgInfoList(String subSystemName, List<String> itemNameList) {
        LOGGER.info("subSystemName :{},itemList: {}", subSystemName, itemNameList);

        // check sub system name and item name
        List<String> checkList = checkParameter(subSystemName, itemNameList);
        // Only whether the filtered list is empty matters here: ["", null] filters to an empty
        // list and yields null, while ["a", ""] passes, and the request below carries no item
        // names at all.
        if (checkList.isEmpty()) {
            LOGGER.error("Parameter format error, strSubSystemName = {}, strItemNameList = {}", subSystemName, itemNameList);
            return null;
        }

        // build IR request and send request to MCService
        IRWebResponse irWebResponse = sendCfgRequest(subSystemName);

        // response parse
        Map<String, String> result = parseResponse(irWebResponse);
        // The map holds every item the service returned for the subsystem, not only the requested
        // names, and is null only when the request or the JSON parsing failed.
        LOGGER.info("getUserCfgInfoList | result: {}", result);
        if (result == null) {
            LOGGER.error("1. connect to MCDB and check whether data exists in MCDB.tbl_usercfg_param.");
            LOGGER.error("2. check MCService status ");
        }

        return result;
    }

    /**
     * Keeps the non-null, non-empty item names; a null or empty subsystem name or item list
     * short-circuits to an immutable empty list.
     */
    private static List<String> checkParameter(String subSystemName, List<String> itemNameList) {
        if (null == subSystemName || subSystemName.isEmpty()) {
            return Collections.emptyList();
        }

        if (null == itemNameList || itemNameList.isEmpty()) {
            return Collections.emptyList();
        }

        return itemNameList
            .stream()
            .filter(
                x -> (x != null && !x.isEmpty()))
            .collect(Collectors.toList());
    }

    private static IRWebResponse sendCfgRequest(String subSystemName) {
        ObjectMapper objectMapper = new ObjectMapper();
        // If serialization fails the body stays null and the post below is still attempted; on
        // success it reads like {"strSubSystemName":"X"} for subsystem X.
        String body = null;
        try {
            ObjectNode objectNode = objectMapper.createObjectNode();
            objectNode.put(STR_SUB_SYSTEM_NAME, subSystemName);
            body = objectMapper.writeValueAsString(objectNode);
        } catch (JsonProcessingException e) {
            LOGGER.error("create request body error. {}", e.getMessage());
        }

        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");

        IRWebResponse irResponse = null;
        // Any exception from the post is logged and turned into a null response, which
        // parseResponse treats as a failure.
        try {
            irResponse = IRWebClient.post(WrapUtil.getIRBaseURL() + CONFIGURATION_ITEM_URL, headers, body);
        } catch (Exception e) {
            LOGGER.error("getCfgInfoFromMC Exception, check IR BUS and MCService. {}", e.getMessage());
        }

        return irResponse;
    }

    private static Map<String, String> parseResponse(IRWebResponse response) {
        if (null == response || response.getStatusLine().getStatusCode() != 200) {
            LOGGER.error("IR to {}, rsp is {}",
                    CONFIGURATION_ITEM_URL,
                    (null == response) ? null : new StringBuilder().append(response.getStatusLine().getStatusCode())
                                .append(response.getContent()));
            return null;
        }

        ObjectMapper mapper = new ObjectMapper();
        // JsonNode: UserCfgInfoList.UserCfgInfo content
        JsonNode cfgUserInfos;
        try {
            // path() never returns null, so a missing UserCfgInfoList, first element or
            // UserCfgInfo yields a missing node; the loop then runs zero times and an empty map
            // comes back rather than null. Example:
            // {"UserCfgInfoList":[{"UserCfgInfo":[{"strItemName":"a","strItemValue":"1"}]}]} gives
            // {a=1}.
            cfgUserInfos = mapper.readTree(response.getContent()).path(USER_CFG_INFO_LIST).path(USER_CFG_INFO_INDEX)
                    .path(USER_CFG_INFO);
        } catch (JsonProcessingException e) {
            LOGGER.error("response body format is error. {}", e.getMessage());
            return null;
        }

        Map<String, String> result = new HashMap<>();
        // A repeated strItemName keeps the last value, and a missing or non-text name or value
        // reads as null through textValue.
        for (JsonNode node : cfgUserInfos) {
            result.put(node.path(STR_ITEM_NAME).textValue(),
                node.path(STR_ITEM_VALUE).textValue());
        }
        return result;
    }
}
