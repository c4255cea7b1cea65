/*
 * Holds shared constants for the REST helpers: the protocol name, the default JSON request
 * headers, and the ID-mapping query path.
 */
package com.huawei.trans.common.util.restful;

public class RestfulConsts {

    // rest协议头
    public static final String HTTPS_PROTOCOL = "https";

    // http头字段
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String CONTENT_TYPE_DFAULT_VALUE = "application/json;charset=UTF-8";

    public static final String USER_AGENT = "User-Agent";

    /**
     * Sent as the User-Agent header value on both GET and POST requests.
     */
    public static final String V8_TRANS_PROCESS_NAME = "nemgr_v8trans_1";

    // UUID相关uri
    public static final String IDMAPPING_QUERY_UUID_BY_FDN_URL = "/rest/idmappingservice/v1/ids/actions/query";


}
