package com.huawei.vmf.qat.security.support;

import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Authorization checks, either for a batch of command ids or for the command code of a single
 * request.
 */
public interface AuthorityChecker {

    /**
     * 
     * Description: authorize
     * 
     * @param cmdIds
     *            List<Integer>.
     * @param loginName
     *            loginName
     * @param devId
     *            devId
     * @return OperResult
     */
    OperResult<Map<Long, Boolean>, Void> authorize(List<Integer> cmdIds, String loginName, String devId);

    /**
     * 
     * Description: authorize
     * 
     * @param req
     *            HttpServletRequest
     * @param rsp
     *            HttpServletResponse
     * @param cmdCode
     *            Command ID
     * @return boolean
     */
    boolean hasAuthority(HttpServletRequest req, HttpServletResponse rsp, long cmdCode);
}
