package com.huawei.vmf.qat.security.support;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A request handler: init prepares it, getCmdCode maps a request to a command code, and
 * handRequest serves it.
 */
public interface Action {

    /**
     * 
     * Description: init
     */
    void init();

    /**
     * 
     * Description: deal Http Request
     * 
     * @param req
     *            HttpServletRequest
     * @param rsp
     *            HttpServletResponse
     * @throws Exception
     *             exception
     */
    void handRequest(HttpServletRequest req, HttpServletResponse rsp) throws Exception;

    /**
     * 
     * Description: Get command id
     * 
     * @param req
     *            HttpServletRequest
     * @return cmd Code
     */
    long getCmdCode(HttpServletRequest req);

}
