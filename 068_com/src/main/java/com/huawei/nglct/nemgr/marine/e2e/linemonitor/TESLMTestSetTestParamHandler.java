/*
 * Sends a line-monitor test-parameter setting for one network element and maps the element's reply
 * into rsp.result. handleRequest checks rights first, then stores whether the element is R3C10 in
 * a field that constructSetTestParamReq reads, so that lookup must happen before the request is
 * built. The request goes through TESetTestParamIS with the resolved sub-function.
 * constructSetTestParamResult then turns the element's top-level and per-row error codes into
 * result entries. The element's error code, parsed as an int, is also the return value.
 */
package com.huawei.nglct.nemgr.marine.e2e.linemonitor;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSetTestParamReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSetTestParamRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TESetTestParamIS;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;

public class TESLMTestSetTestParamHandler {

    /**
     * Overwritten on each call and passed as the operator to the element request.
     */
    private String userID = null;

    /**
     * Set by each handleRequest call; when true, the request carries an extra detectPower
     * parameter.
     */
    private boolean isR3C10;

    public int handleRequest(final AsnSetTestParamReq req, final AsnSetTestParamRsp rsp, final TaskMgr tm, final TETaskInfo info) {

        final AsnSingleReturn result = new AsnSingleReturn();
        // On refusal, the filled-in result is the only entry in the response, and its code is
        // returned without contacting the element.
        if (!(TESecurityVerifyUtil.checkRight(req.neID, req.userID, info.getMsgHead().cmdCode, result))) {
            rsp.result.add(result);
            return result.getRetCode();
        }

        this.userID = String.valueOf(req.userID);

        final int neID = (int) req.neID.intValue();

        this.isR3C10 = TESLMTestUtil.isR3C10(neID);

        final Datainterface reqData = constructSetTestParamReq(req);

        final SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, 2556001);

        final TESetTestParamIS bean = new TESetTestParamIS();
        final Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        constructSetTestParamResult(neRsp, rsp);

        // Parses the same code a second time; a non-numeric code raises NumberFormatException,
        // first inside constructSetTestParamResult.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

    }

    /**
     * Builds one row of named string parameters, converting each numeric request field with
     * intValue before writing it as text.
     */
    private Datainterface constructSetTestParamReq(final AsnSetTestParamReq req) {

        final Datainterface data = new Datainterface();
        final BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        final RowParams rp = new RowParams();
        Param param;

        param = new Param("neid", String.valueOf(req.neID.intValue()));
        rp.addParam(param);
        param = new Param("lineID", String.valueOf(req.lineID.intValue()));
        rp.addParam(param);
        param = new Param("lineDirection", String.valueOf(req.lineDirection.intValue()));
        rp.addParam(param);
        param = new Param("testMode", String.valueOf(req.testMode.intValue()));
        rp.addParam(param);
        param = new Param("pulseWidth", String.valueOf(req.pulseWidth.intValue()));
        rp.addParam(param);
        param = new Param("samplingTimes", String.valueOf(req.samplingTimes.intValue()));
        rp.addParam(param);
        param = new Param("samplingFreq", String.valueOf(req.samplingFreq.intValue()));
        rp.addParam(param);
        param = new Param("codePattern", String.valueOf(req.codePattern.intValue()));
        rp.addParam(param);
        // Only R3C10 elements receive the power field, under the name detectPower; for other
        // elements req.power is not sent at all.
        if (this.isR3C10) {
            param = new Param("detectPower", String.valueOf(req.power.intValue()));
            rp.addParam(param);
        }

        bus.addRowParams(rp);
        return data;
    }

    private void constructSetTestParamResult(final Datainterface neRsp, final AsnSetTestParamRsp rsp) {
        // 网元返回的错误码不做转换
        final int errorCode = (int) Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

        // A zero code yields a single entry with isSuccess true and retCode 0.
        if (0 == errorCode) {
            final AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);
            rsp.result.add(bigErrCode);
        } else {
            // A non-zero code yields a failing entry with that code, followed by one failing entry
            // per row error in row order. For example, a top-level code 5 with row errors 7 and 8
            // gives retCodes 5, 7 and 8, all with isSuccess false.
            final AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = false;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);
            rsp.result.add(bigErrCode);
            final BussinessParams bp = neRsp.getBussinessParams();
            // If the reply has no business parameters, only the top-level error entry is added.
            if (null != bp) {
                final RowParams[] rps = bp.getRowParams();
                for (final RowParams rp : rps) {
                    final RowErrors[] res = rp.getRowErrors();
                    for (final RowErrors re : res) {

                        final AsnSingleReturn smallErrorCode = new AsnSingleReturn();
                        smallErrorCode.isSuccess = false;
                        // Each row error code is parsed from text into its own entry.
                        smallErrorCode.retCode = BigInteger.valueOf(Integer.valueOf(re.getErrorMessage().getErrorcode()).intValue());
                        rsp.result.add(smallErrorCode);
                    }
                }
            }
        }
    }

}
