/*
 * Pairs a numeric code with a message and defines the fixed outcomes the server reports. Code 0
 * means success, and the negative codes follow the JSON-RPC 2.0 error codes.
 */
package com.huawei.vmf.qat.common.json;

public class JsonRpcError {
    public JsonRpcError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static final JsonRpcError OK = new JsonRpcError(0, "ok");
    public static final JsonRpcError PARSE_ERROR = new JsonRpcError(-32700, "parse error");
    public static final JsonRpcError INVALID_PARAMS = new JsonRpcError(-32602, "invalid params");
    public static final JsonRpcError INVALID_REQUEST = new JsonRpcError(-32600, "invalid request");
    public static final JsonRpcError INTERNAL_ERROR = new JsonRpcError(-32603, "internal error");
    public static final JsonRpcError METHOD_NOT_FOUND = new JsonRpcError(-32601, "method not found");
    /**
     * -32001 and -32000 lie in the range JSON-RPC 2.0 leaves to servers. JsonRpcServer derives the
     * HTTP status from these codes, so changing one changes the status.
     */
    public static final JsonRpcError INVOK_EXCEPTION = new JsonRpcError(-32001, "invoke method throw exception");
    public static final JsonRpcError BATCH_NOT_IMP = new JsonRpcError(-32000, "batch not implement");

    private final int code;

    private final String message;


    public int getCode() {
        return code;
    }


    public String getMessage() {
        return message;
    }

}
