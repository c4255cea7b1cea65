/*
 * Answers a query for a line's test parameters by forwarding it to TEGetTestParam and turning the
 * reply into an AsnQueryTestParamRsp. handleRequest records the user ID and whether the NE is
 * R3C10 in instance fields, builds a single-row Datainterface from the request, and runs the
 * business process with the sender's IP. It then maps the reply: every response field is reset to
 * zero or empty, an overall result entry is added plus one per row error, and each parameter that
 * is present and non-empty is copied. The R3C10 flag set in handleRequest decides which reply key
 * supplies the power value, so the mapping must run after it is set.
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
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryTestParamReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnQueryTestParamRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEGetTestParam;

import java.math.BigInteger;

/**
 * 查询测试参数
 * 
 */
public class TESLMQueryTestParamHandler {
    /**
     * Set from each request in handleRequest and passed to the business process.
     */
    private String userID = null;

    /**
     * Chosen per request from the NE ID and read by constructQueryTestParamResult to pick the
     * power key.
     */
    private boolean isR3C10;

    /**
     * Returns the NE reply's error code parsed as an int, where 0 counts as success in the result
     * mapping. A non-numeric code makes Integer.parseInt throw NumberFormatException.
     */
    public int handleRequest(AsnQueryTestParamReq req, AsnQueryTestParamRsp rsp, TaskMgr tm, TETaskInfo info) {
        userID = String.valueOf(req.userID);
        int neID = req.neID.intValue();
        isR3C10 = TESLMTestUtil.isR3C10(neID);
        // Defaults are set before the NE call, so rsp already holds zeros even if the call below
        // throws.
        initRspDefaultValue(rsp);
        
        Datainterface reqData = constructQueryTestParamReq(req);
        
        // The sub-function for this NE is looked up with a fixed number and handed to the bean
        // along with the request data.
        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, 2556002);
        TEGetTestParam bean = new TEGetTestParam();
        
        Datainterface neRsp = bean.performBussinessProcess(neID, subFunc,
            reqData, null, userID,
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        constructQueryTestParamResult(neRsp, rsp);
        
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
    }

    /**
     * Builds one RowParams holding the request's identifiers and test selection as decimal
     * strings; the key lineID carries req.realLineID. Each BigInteger is narrowed with intValue,
     * so values beyond int range wrap.
     */
    private Datainterface constructQueryTestParamReq(AsnQueryTestParamReq req) {
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);
        RowParams rp = new RowParams();
        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        rp.addParam(param);
        param = new Param("lineID", String.valueOf(req.realLineID.intValue()));
        rp.addParam(param);
        param = new Param("lineDirection", String.valueOf(req.lineDirection.intValue()));
        rp.addParam(param);
        param = new Param("testMode", String.valueOf(req.testMode.intValue()));
        rp.addParam(param);
        param = new Param("testType", String.valueOf(req.testType.intValue()));
        rp.addParam(param);
        param = new Param("spanNo", String.valueOf(req.spanNo.intValue()));
        rp.addParam(param);
        param = new Param("lmiSlotID", String.valueOf(req.lmiSlotID.intValue()));
        rp.addParam(param);
        param = new Param("lmiPortID", String.valueOf(req.lmiPortID.intValue()));
        rp.addParam(param);
        param = new Param("lmiChannelID", String.valueOf(req.lmiChannelID.intValue()));
        rp.addParam(param);
        bus.addRowParams(rp);

        return data;
    }

    /**
     * Maps the NE reply into rsp. The result list gets one overall entry first, then one entry per
     * non-null row error.
     */
    private void constructQueryTestParamResult(Datainterface neRsp, AsnQueryTestParamRsp rsp) {
        // Resetting here means a field absent from the reply stays zero or empty rather than
        // keeping an earlier value.
        initRspDefaultValue(rsp);
        int nErrorCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        // isSuccess is true only for error code 0, and the code itself is stored in both cases.
        if (0 == nErrorCode) {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf(nErrorCode);
            rsp.result.add(bigErrCode);
        } else {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = false;
            bigErrCode.retCode = BigInteger.valueOf(nErrorCode);
            rsp.result.add(bigErrCode);
        }
        BussinessParams bp = neRsp.getBussinessParams();
        // Without business params, rsp carries only the overall result entry and the defaults.
        if (bp == null) {
            return;
        }
        int rps = bp.getRowParamsCount();
        Param param = null;
        for (int i = 0; i < rps; i++) {
            RowParams rp = bp.getRowParams(i);
            if (null != rp) {
                RowErrors[] res = rp.getRowErrors();
                // Null RowErrors entries are skipped and add no result entry.
                for (RowErrors re : res) {
                    AsnSingleReturn curErr = new AsnSingleReturn();
                    if (null != re) {
                        curErr.isSuccess = false;
                        curErr.retCode = BigInteger.valueOf(Integer.valueOf(re.getErrorMessage().getErrorcode()));
                        rsp.result.add(curErr);
                    }
                }
                // Each field is copied only when present and non-empty. Numeric values go through
                // new BigInteger, which throws NumberFormatException on non-numeric text. With
                // several rows, a later row overwrites an earlier row's value.
                param = rp.getParam("pulseWidth");
                if (this.isInvalidParam(param)) {
                    rsp.pulseWidth = new BigInteger(param.getValue());
                }
                param = rp.getParam("samplingTimes");
                if (this.isInvalidParam(param)) {
                    rsp.samplingTimes = new BigInteger(param.getValue());
                }
                param = rp.getParam("samplingFreq");
                if (this.isInvalidParam(param)) {
                    rsp.samplingFreq = new BigInteger(param.getValue());
                }
                param = rp.getParam("codePattern");
                if (this.isInvalidParam(param)) {
                    rsp.codePattern = new BigInteger(param.getValue());
                }
                param = rp.getParam("lmiPower");
                if (this.isInvalidParam(param)) {
                    rsp.lmiPower = new BigInteger(param.getValue());
                }
                // R3C10 NEs report the value under detectPower and others under power; both end up
                // in rsp.power.
                if (isR3C10) {
                    param = rp.getParam("detectPower");
                } else {
                    param = rp.getParam("power");
                }
                if (this.isInvalidParam(param)) {
                    rsp.power = new BigInteger(param.getValue());
                }
                param = rp.getParam("spanNo");
                if (this.isInvalidParam(param)) {
                    rsp.spanNo = new BigInteger(param.getValue());
                }
                param = rp.getParam("fiberType");
                if (this.isInvalidParam(param)) {
                    // fiberType is kept as the string's bytes in the default charset and is not
                    // parsed as a number.
                    rsp.fiberType = param.getValue().getBytes();
                }
                param = rp.getParam("fiberLength");
                if (this.isInvalidParam(param)) {
                    rsp.fiberLength = new BigInteger(param.getValue());
                }
                param = rp.getParam("refractiveRate");
                if (this.isInvalidParam(param)) {
                    // The reply key refractiveRate fills rsp.refraction.
                    rsp.refraction = new BigInteger(param.getValue());
                }
                param = rp.getParam("attenuation");
                if (this.isInvalidParam(param)) {
                    rsp.attenuation = new BigInteger(param.getValue());
                }
                param = rp.getParam("inSerThrMax");
                if (this.isInvalidParam(param)) {
                    rsp.inSerThrMax = new BigInteger(param.getValue());
                }
                param = rp.getParam("inSerThrMin");
                if (this.isInvalidParam(param)) {
                    rsp.inSerThrMin = new BigInteger(param.getValue());
                }
                param = rp.getParam("probeWaveBand");
                if (this.isInvalidParam(param)) {
                    rsp.probeWaveBand = new BigInteger(param.getValue());
                }
                param = rp.getParam("probeWaveIndex");
                if (this.isInvalidParam(param)) {
                    rsp.probeWaveIndex = new BigInteger(param.getValue());
                }
                param = rp.getParam("loadingWaveBand");
                if (this.isInvalidParam(param)) {
                    rsp.loadingWaveBand = new BigInteger(param.getValue());
                }
                param = rp.getParam("loadingWaveIndex");
                if (this.isInvalidParam(param)) {
                    rsp.loadingWaveIndex = new BigInteger(param.getValue());
                }
            }
        }
    }
    
    /**
     * Sets every parameter field to zero, and fiberType to an empty byte array, without touching
     * rsp.result.
     */
    private void initRspDefaultValue(AsnQueryTestParamRsp rsp) {                             
        rsp.pulseWidth = BigInteger.ZERO;
        rsp.samplingTimes = BigInteger.ZERO;
        rsp.samplingFreq = BigInteger.ZERO;
        rsp.codePattern = BigInteger.ZERO;
        rsp.power = BigInteger.ZERO; 
        rsp.lmiPower = BigInteger.ZERO;
        rsp.spanNo = BigInteger.ZERO;
        rsp.fiberType = "".getBytes(); 
        rsp.refraction = BigInteger.ZERO;
        rsp.fiberLength = BigInteger.ZERO;
        rsp.attenuation = BigInteger.ZERO;
        rsp.inSerThrMax = BigInteger.ZERO; 
        rsp.inSerThrMin = BigInteger.ZERO; 
        rsp.probeWaveBand = BigInteger.ZERO;
        rsp.probeWaveIndex = BigInteger.ZERO; 
        rsp.loadingWaveBand = BigInteger.ZERO; 
        rsp.loadingWaveIndex = BigInteger.ZERO;
    }

    /**
     * Returns true only when param and its value are non-null and the value is non-empty; callers
     * copy a field only on true.
     */
    private boolean isInvalidParam(Param param) {
        boolean result = true;
        if (null == param || null == param.getValue() || param.getValue().isEmpty()) {
            result = false;
        }
        return result;
    }
}
