/*
 * Contract for servlet-side handlers: each implementation receives the raw HTTP request and
 * response pair.
 */
package com.huawei.trans.ptn.vmtcustom.bittest.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface PrbsTestServletInterface
{

    public void performBussinessProcess(HttpServletRequest request, HttpServletResponse response);
}
