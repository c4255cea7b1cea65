/*
 * Converts a failed RestfulResponse into a ServiceException that it returns rather than throws.
 * The exception starts with an empty message and code 500, takes the response status, and then
 * takes an id and four argument groups from a JSON body read into RoaExceptionInfo by one shared
 * Jackson ObjectMapper.
 */
package com.huawei.bsp.biz.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.bsp.roa.exceptionFrame.RoaExceptionInfo;
import com.huawei.bsp.roa.util.restclient.RestfulResponse;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 异常解析器
 */
public class ResponseErrorParser {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseErrorParser.class);
    private static ObjectMapper mapper = new ObjectMapper();


    /**
     * 解析异常
     * @param rsp 响应
     * @param args 输入
     * @return 异常
     */
    public static ServiceException parse(RestfulResponse rsp, Object[] args) {
        // A null response yields this default exception: empty message, HTTP code 500, no id.
        ServiceException ex = new ServiceException("", 500);
        if (rsp == null) {
            return ex;
        }
        ex.setHttpCode(rsp.getStatus());
        try {
            String tmpResponseContent = rsp.getResponseContent();
            RoaExceptionInfo exInfo = null ;
            if(tmpResponseContent != null) {
                exInfo = mapper.readValue(tmpResponseContent, RoaExceptionInfo.class);
                if(exInfo != null) {
                    ex.setId(exInfo.getExceptionId());
                    ex.setExceptionArgs(new ExceptionArgs(exInfo.getDescArgs(), exInfo.getReasonArgs(),
                            exInfo.getDetailArgs(), exInfo.getAdviceArgs()));
                }
            } else {
                LOGGER.error("rsp content is null");
            }

        } catch (IOException e) {
            // Only the first caller argument is logged. If the body is not valid JSON, the status
            // stays copied and a fixed fallback id is set instead of the parsed one.
            LOGGER.error("parse response error, request {}, status {}", (args == null ? null : args[0]), rsp.getStatus());
            ex.setId("com.huawei.bsp.roa.unknow.exception");
        }
        return ex;
    }
}
