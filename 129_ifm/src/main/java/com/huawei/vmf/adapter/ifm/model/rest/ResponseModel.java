package com.huawei.vmf.adapter.ifm.model.rest;

import lombok.Getter;
import lombok.Setter;

import org.slf4j.helpers.MessageFormatter;

/**
 * 接口REST操作的响应: errorCode 0 is success; errorInfo may carry "{}" placeholders filled from the
 * arguments, as in log messages.
 */
@Getter
@Setter
public class ResponseModel {
    private int errorCode;

    private String errorInfo;

    public ResponseModel(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /**
     * Formats errorInfo by SLF4J rules: (1, "port {} busy", "GE1") gives "port GE1 busy". A call
     * with only two arguments picks the constructor above.
     */
    public ResponseModel(int errorCode, String errorInfo, Object... arguments) {
        this(errorCode, MessageFormatter.arrayFormat(errorInfo, arguments).getMessage());
    }
}
