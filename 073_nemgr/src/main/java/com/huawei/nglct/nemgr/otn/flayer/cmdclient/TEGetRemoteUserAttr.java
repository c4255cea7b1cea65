/*
 * Answers the get-remote-user command with a fixed response, without reading the request, and
 * always reports success.
 */
package com.huawei.nglct.nemgr.otn.flayer.cmdclient;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc.AsnGetRemoteUserReq;
import com.huawei.trans.fasn.asn_imap.ems_imap_nemmldc.AsnGetRemoteUserRsp;

import java.math.BigInteger;

public class TEGetRemoteUserAttr extends TEAbstractTaskHandler<AsnGetRemoteUserReq, AsnGetRemoteUserRsp> {

    public TEGetRemoteUserAttr(int cmdcode) {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(AsnGetRemoteUserReq req, AsnGetRemoteUserRsp rsp, Task task) {
        // Success with return code zero is set whatever the request contains.
        rsp.result.isSuccess = true;
        rsp.result.retCode = BigInteger.ZERO;
        // The validity time and the level are fixed constants, the same for every user.
        rsp.remoteUserAttr.userValidTime.year = BigInteger.valueOf(2020);
        rsp.remoteUserAttr.userValidTime.month = BigInteger.ONE;
        rsp.remoteUserAttr.userValidTime.day = BigInteger.ONE;
        rsp.remoteUserAttr.userValidTime.hour = BigInteger.ONE;
        rsp.remoteUserAttr.userValidTime.minute = BigInteger.ONE;
        rsp.remoteUserAttr.userValidTime.second = BigInteger.ONE;
        rsp.remoteUserAttr.level = BigInteger.ZERO;
        return Result.SUCESS();
    }
}
