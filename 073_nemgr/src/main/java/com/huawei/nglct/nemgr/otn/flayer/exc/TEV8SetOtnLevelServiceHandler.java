/*
 * Answers a request to set an OTN level by checking the caller's token for a right on the NE given
 * by req.shelfID, then filling rsp.result in place. A failed check returns the insufficient-rights
 * code with its text; a passing check makes no further call and reports only code 0's message.
 * Result.SUCESS is returned in either case, so callers must read rsp.result to learn the outcome.
 */
package com.huawei.nglct.nemgr.otn.flayer.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.asn.AsnUtil;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.security.TESecurityVerifyNCEUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMWXCPSetOTNLevelReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_exc.AsnWDMWXCPSetOTNLevelRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.math.BigInteger;
import java.util.Set;

public class TEV8SetOtnLevelServiceHandler extends TEAbstractTaskHandler<AsnWDMWXCPSetOTNLevelReq, AsnWDMWXCPSetOTNLevelRsp> {
    protected static Set<String> usedPortFilter;

    public TEV8SetOtnLevelServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnWDMWXCPSetOTNLevelReq req, AsnWDMWXCPSetOTNLevelRsp rsp, Task task) {
        int neid = req.shelfID.intValue();
        // The right is checked against this handler's own right constant, and the token is taken
        // from the task message's header.
        if (!TESecurityVerifyNCEUtil.checkRight(neid, task.getMsg().mheader
                .getTokenString(), 0x2024C7))// 加权限
        {
            int errorcode = 0x41017851;// 权限不足
            AsnSingleReturn result = new AsnSingleReturn();
            AsnUtil.setDefaultAsnValue(result);
            rsp.result = result;
            result.isSuccess = false;
            result.retCode = BigInteger.valueOf(errorcode);
            result.reason = TEErrorResourceUtil.getErrCodeResWithDot(errorcode).getBytes();
            rsp.result = result;
            return Result.SUCESS();
        }

        AsnSingleReturn result = new AsnSingleReturn();
        AsnUtil.setDefaultAsnValue(result);
        // Code 0's message supplies both fields: getErrorcode is parsed as a decimal int, and
        // getErrorinfo becomes the reason bytes.
        ErrorMessage errmsg = TEErrorResourceUtil.getErrorMessage(0);
        result.retCode = BigInteger.valueOf(Integer.parseInt(errmsg.getErrorcode()));
        result.reason = errmsg.getErrorinfo().getBytes();
        rsp.result = result;
        return Result.SUCESS();
    }

}
