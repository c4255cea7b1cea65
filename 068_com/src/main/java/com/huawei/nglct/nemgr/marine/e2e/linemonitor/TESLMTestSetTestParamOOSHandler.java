/*
 * Sets out-of-service line-monitor test parameters, including dummy-wave settings, on one network
 * element and maps the reply into rsp.result. handleRequest runs in a fixed order: rights check,
 * R3C10 lookup into a field, validation of the dummy wave indexes, request building that depends
 * on that field, the call through TESetTestParamOOS, and result mapping. Each early exit adds one
 * failing entry and returns its code without contacting the element. Otherwise the return value is
 * the element's error code parsed as an int. The response then holds either one success entry or
 * the top-level error followed by per-row errors.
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
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetTestParamOOSReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineSetTestParamOOSRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TESetTestParamOOS;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TESLMTestSetTestParamOOSHandler {

    /**
     * Overwritten on each call and passed as the operator to the element request.
     */
    private String userID = null;

    /**
     * Written by each handleRequest before constructSetTestParamReq reads it. It selects the name
     * of the power parameter and decides whether the slot and per-index dummy-wave parameters are
     * sent.
     */
    private boolean isR3C10;

    /**
     * Public, so other code can refer to it; handleRequest uses it to resolve the element's
     * sub-function.
     */
    public static final int TECMDCODE_SLM_SET_TEST_PARAM_OOS = 2179627;

    /**
     * Equal to Integer.MAX_VALUE. When req.dummyPower holds this value, dummyPowerAdjust is sent
     * as 1; any other value sends 0.
     */
    private static final int NOTUSELAS_POWER = 0x7FFFFFFF;

    public int handleRequest(final AsnMarineSetTestParamOOSReq req, final AsnMarineSetTestParamOOSRsp rsp, final TaskMgr tm, final TETaskInfo info) {

        final AsnSingleReturn result = new AsnSingleReturn();
        // A refused rights check leaves the filled-in result as the only entry and returns its
        // code.
        if (!(TESecurityVerifyUtil.checkRight(req.neID, req.userID, info.getMsgHead().cmdCode, result))) {
            rsp.result.add(result);
            return result.getRetCode();
        }

        this.userID = String.valueOf(req.userID);

        final int neID = (int) req.neID.intValue();

        this.isR3C10 = TESLMTestUtil.isR3C10(neID);

        // Validation runs whether or not the element is R3C10, even though only R3C10 requests
        // carry the per-index dummy wave fields.
        if (!validateParam(req)) {
            result.isSuccess = false;
            // The same result object is reused, marked as failing with a fixed code, and that code
            // is returned; the element is never contacted.
            result.retCode = BigInteger.valueOf(36927);
            rsp.result.add(result);
            return result.getRetCode();
        }

        final Datainterface reqData = constructSetTestParamReq(req);

        final SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_SLM_SET_TEST_PARAM_OOS);

        final TESetTestParamOOS bean = new TESetTestParamOOS();
        final Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, this.userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        constructSetTestParamResult(neRsp, rsp);

        // A non-numeric code throws NumberFormatException, first in constructSetTestParamResult,
        // which runs before this line.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

    }

    /**
     * 非零的假波索引不能重复
     */
    private boolean validateParam(final AsnMarineSetTestParamOOSReq req) {
        // Zero counts as an unused index, so zeros are left out before the duplicate check and any
        // number of them is allowed.
        final List<Integer> dummyWaveList = new ArrayList<Integer>();
        final int dummyWaveIndex11 = req.dummyWaveIndex1_1.intValue();
        if (dummyWaveIndex11 != 0) {
            dummyWaveList.add(dummyWaveIndex11);
        }
        final int dummyWaveIndex21 = req.dummyWaveIndex2_1.intValue();
        if (dummyWaveIndex21 != 0) {
            dummyWaveList.add(dummyWaveIndex21);
        }
        final int dummyWaveIndex31 = req.dummyWaveIndex3_1.intValue();
        if (dummyWaveIndex31 != 0) {
            dummyWaveList.add(dummyWaveIndex31);
        }
        final int dummyWaveIndex41 = req.dummyWaveIndex4_1.intValue();
        if (dummyWaveIndex41 != 0) {
            dummyWaveList.add(dummyWaveIndex41);
        }
        final int dummyWaveIndex12 = req.dummyWaveIndex1_2.intValue();
        if (dummyWaveIndex12 != 0) {
            dummyWaveList.add(dummyWaveIndex12);
        }
        final int dummyWaveIndex22 = req.dummyWaveIndex2_2.intValue();
        if (dummyWaveIndex22 != 0) {
            dummyWaveList.add(dummyWaveIndex22);
        }
        final int dummyWaveIndex32 = req.dummyWaveIndex3_2.intValue();
        if (dummyWaveIndex32 != 0) {
            dummyWaveList.add(dummyWaveIndex32);
        }
        final int dummyWaveIndex42 = req.dummyWaveIndex4_2.intValue();
        if (dummyWaveIndex42 != 0) {
            dummyWaveList.add(dummyWaveIndex42);
        }
        // A set drops repeats, so a smaller set means at least one non-zero index appears twice.
        // For example, indexes 3, 0, 3, 5 with the rest zero give the list [3, 3, 5] of size 3 and
        // the set {3, 5} of size 2, so validation fails. All zeros give two empty collections and
        // pass.
        final Set<Integer> dummyWaveSet = new HashSet<Integer>(dummyWaveList);
        if (dummyWaveSet.size() != dummyWaveList.size()) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Builds a single row of string-valued parameters. The common test and dummy-wave fields are
     * always present; R3C10 elements also get slot fields and per-index dummy-wave fields.
     */
    private Datainterface constructSetTestParamReq(final AsnMarineSetTestParamOOSReq req) {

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
        // R3C10 elements take req.power under the name detectPower, and all others under the name
        // power.
        if (this.isR3C10) {
            param = new Param("detectPower", String.valueOf(req.power.intValue()));
            rp.addParam(param);
        } else {
            param = new Param("power", String.valueOf(req.power.intValue()));
            rp.addParam(param);
        }
        param = new Param("dummyStatus", String.valueOf(req.dummyStatus.intValue()));
        rp.addParam(param);
        param = new Param("dummyWaveBand", String.valueOf(req.dummyWaveBand.intValue()));
        rp.addParam(param);
        param = new Param("dummyWaveIndex", String.valueOf(req.dummyWaveIndex.intValue()));
        rp.addParam(param);
        // Derived flag: for example, dummyPower 0x7FFFFFFF gives dummyPowerAdjust 1, while
        // dummyPower -30 gives 0. The raw dummyPower is still sent unchanged further down.
        int dummyPowerAdjust = 0;
        if (req.dummyPower.intValue() == NOTUSELAS_POWER) {
            dummyPowerAdjust = 1;
        }
        rp.addParam(param);
        param = new Param("dummyPowerAdjust", String.valueOf(dummyPowerAdjust));
        rp.addParam(param);
        // Slot numbers are sent only to R3C10 elements.
        if (this.isR3C10) {
            param = new Param("dummySlot1", String.valueOf(req.dummySlot1.intValue()));
            rp.addParam(param);
            param = new Param("dummySlot2", String.valueOf(req.dummySlot2.intValue()));
            rp.addParam(param);
        }
        param = new Param("dummyPower", String.valueOf(req.dummyPower.intValue()));
        rp.addParam(param);
        // For R3C10, the row also lists eight dummy-wave entries, numbered 1 to 4 for each of the
        // suffixes _1 and _2, each with a status, an index and a power. Both dummyWaveBand_1 and
        // dummyWaveBand_2 take the single req.dummyWaveBand value.
        if (this.isR3C10) {
            param = new Param("dummyWaveBand_1", String.valueOf(req.dummyWaveBand.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveBand_2", String.valueOf(req.dummyWaveBand.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus1_1", String.valueOf(req.dummyStatus1_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex1_1", String.valueOf(req.dummyWaveIndex1_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower1_1", String.valueOf(req.dummyPower1_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus2_1", String.valueOf(req.dummyStatus2_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex2_1", String.valueOf(req.dummyWaveIndex2_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower2_1", String.valueOf(req.dummyPower2_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus3_1", String.valueOf(req.dummyStatus3_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex3_1", String.valueOf(req.dummyWaveIndex3_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower3_1", String.valueOf(req.dummyPower3_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus4_1", String.valueOf(req.dummyStatus4_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex4_1", String.valueOf(req.dummyWaveIndex4_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower4_1", String.valueOf(req.dummyPower4_1.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus1_2", String.valueOf(req.dummyStatus1_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex1_2", String.valueOf(req.dummyWaveIndex1_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower1_2", String.valueOf(req.dummyPower1_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus2_2", String.valueOf(req.dummyStatus2_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex2_2", String.valueOf(req.dummyWaveIndex2_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower2_2", String.valueOf(req.dummyPower2_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus3_2", String.valueOf(req.dummyStatus3_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex3_2", String.valueOf(req.dummyWaveIndex3_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower3_2", String.valueOf(req.dummyPower3_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyStatus4_2", String.valueOf(req.dummyStatus4_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyWaveIndex4_2", String.valueOf(req.dummyWaveIndex4_2.intValue()));
            rp.addParam(param);
            param = new Param("dummyPower4_2", String.valueOf(req.dummyPower4_2.intValue()));
            rp.addParam(param);
        }

        bus.addRowParams(rp);
        return data;
    }

    /**
     * Maps the element's reply. A zero code gives one entry with isSuccess true and retCode 0. A
     * non-zero code gives a failing entry with that code, followed by one failing entry per row
     * error in row order.
     */
    private void constructSetTestParamResult(final Datainterface neRsp, final AsnMarineSetTestParamOOSRsp rsp) {
        // 网元返回的错误码不做转换
        final int errorCode = (int) Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

        if (0 == errorCode) {
            final AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf(errorCode);
            rsp.result.add(bigErrCode);
        } else {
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
                        // Each row error code is parsed from text into its own entry; for example,
                        // a row error "12" becomes retCode 12 after the top-level entry.
                        smallErrorCode.retCode = BigInteger.valueOf(Integer.valueOf(re.getErrorMessage().getErrorcode()).intValue());
                        rsp.result.add(smallErrorCode);
                    }
                }
            }
        }
    }

}
