/*
 * Returns the protection group IDs already in use on one NE, fetched through
 * TEOppgUtil.getV8UsedPGID, as an integer list in the response along with a success flag and
 * return code; the fetch result is passed back as the task result.
 */
package com.huawei.nglct.nemgr.otn.flayer.oppg;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.oppg.impl.fasn.TEOppgUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListReq;
import com.huawei.trans.fasn.asn_otn.ems_wdm_oppg.AsnGetOPPGIDListRsp;
import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOppgGetPGIDListServiceHandle
        extends TEAbstractTaskHandler<AsnGetOPPGIDListReq, AsnGetOPPGIDListRsp> {
    public TEOppgGetPGIDListServiceHandle(int cmdcode) {
        super(cmdcode);
    }

    private static Logger logger = LoggerFactory.getLogger(Thread.currentThread().getStackTrace()[1].getClassName());

    @Override
    protected Result<?> executeTask(AsnGetOPPGIDListReq req, AsnGetOPPGIDListRsp rsp, Task task) {
        // Without an NE ID, the task ends with code 2 and leaves the response unfilled.
        if (req.neID == null) {
            // 入参错误
            return new Result<>(2);
        }

        int neId = req.neID.intValue();

        Result<List<Integer>> res = TEOppgUtil.getV8UsedPGID(neId);
        if (res.isSucess()) {
            fillErrorCodeToRsp(res.getErrcode(), rsp);
            // A null ID list still yields an empty list in the response; after a failed fetch,
            // groupIDList is not assigned.
            AsnIntList list = new AsnIntList();
            if (res.getResultObj() != null) {
                // Each Integer is unboxed to int, so a null element in the list would throw.
                for (int id : res.getResultObj()) {
                    list.add(BigInteger.valueOf(id));
                }
            }
            rsp.groupIDList = list;
        } else {
            fillErrorCodeToRsp(res.getErrcode(), rsp);
            logger.error("TEOppgGetPGIDListServiceHandle error! neId=" + neId);
        }

        return res;
    }

    /**
     * isSuccess is true only for code 0; retCode always carries the code.
     */
    private void fillErrorCodeToRsp(int errorCode, AsnGetOPPGIDListRsp rsp) {
        if (errorCode != 0) {
            rsp.result.isSuccess = false;
        } else {
            rsp.result.isSuccess = true;
        }
        rsp.result.retCode = BigInteger.valueOf(errorCode);
    }
}
