/*
 * Serves a query for the line-monitoring test parameters of one NE. handleRequest copies nine
 * request fields into a single-row Datainterface, sends it through TEGetTestParam with the
 * sub-function chosen for this NE and command code, then maps the returned rows back onto the ASN
 * response. The per-request flag isR3C10 is set first and read later by both initRspDefaultValue
 * and the parser. It decides which power key is read and whether the extended dummy slot fields
 * are reset and filled. Response fields start at zero and change only where the NE reply gives a
 * non-empty value, and the NE error code becomes the return value.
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
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryTestParamOOSReq;
import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnMarineQueryTestParamOOSRsp;
import com.huawei.nglct.nemgr.marine.linemonitor_u2kv1r3c00.TEGetTestParam;

import java.math.BigInteger;

/**
 *  该类为线路监测的查询线路测试参数，该类中实现了对请求消息的参数转换，构造Datainterface请求，交由TEGetTestParam处理，
 *  然后拿到返回的Datainterface并解析，转换成AsnMarineQueryTestParamOOSRsp，返回给调用者。
 *
 */
public class TESLMQueryTestParamOOSHandler
{
    /**
     * Sender user ID as decimal text, taken from the request on each call and handed to
     * TEGetTestParam.
     */
    private String userID = null;
    /**
     * Assigned from the NE ID at the start of each handleRequest; initRspDefaultValue and
     * constructQueryTestParamResult both branch on it, so it must be set before either of them
     * runs.
     */
    private boolean isR3C10;

    /**
     * Command code paired with the NE ID in TESLMTestUtil.getSubFunc to pick the sub-function used
     * for this query.
     */
    public static final int TECMDCODE_SLM_GET_TEST_PARAM_OOS = 2179628;

    /**
     * Returns the NE error code parsed as an int, 0 on success; the same code is also added to
     * rsp.result, so callers can read it either way. A reply whose error code is not decimal text
     * throws NumberFormatException.
     */
    public int handleRequest(AsnMarineQueryTestParamOOSReq req, AsnMarineQueryTestParamOOSRsp rsp, TaskMgr tm,
        TETaskInfo info)
    {
        userID = String.valueOf(req.userID);
        // intValue keeps only the low 32 bits of the ASN BigInteger; this one int drives the R3C10
        // check, the sub-function lookup and the business call.
        int neID = req.neID.intValue();
        // Must come before initRspDefaultValue, because that method resets the R3C10-specific
        // fields only when this flag is true.
        this.isR3C10 = TESLMTestUtil.isR3C10(neID);
        // Pre-fills rsp with defaults so it already holds a value in every field; the parser
        // resets it again before copying the reply.
        this.initRspDefaultValue(rsp);

        /*
         * 构造DataInterface
         */
        Datainterface reqData = constructQueryTestParamReq(req);

        SubFunc subFunc = TESLMTestUtil.getSubFunc(neID, TECMDCODE_SLM_GET_TEST_PARAM_OOS);
        // A new TEGetTestParam is created for each request; performBussinessProcess returns the NE
        // reply as a Datainterface, and its error message and rows are parsed below.
        TEGetTestParam bean = new TEGetTestParam();
        // The sender process IP from the message head is turned into text and passed along with
        // the user ID; the fourth argument is passed as null.
        Datainterface neRsp = bean.performBussinessProcess(neID, subFunc, reqData, null, userID,
            TopoUtility.ipToString(info.getMsgHead().senderProcIP));

        /*
         * 解析DataInterface回包
         */
        constructQueryTestParamResult(neRsp, rsp);

        // Re-parses the error code that the parser has already read, so a non-numeric code would
        // have thrown there first.
        return Integer.parseInt(neRsp.getErrorMessage().getErrorcode());

    }

    /**
     * Method Description: 将asn请求参数构造为datainterface所需参数
     * 
     * @param req:
     *            AsnMarineQueryTestParamOOSReq 测试参数请求asn定义
     * @return Datainterface
     */
    private Datainterface constructQueryTestParamReq(AsnMarineQueryTestParamOOSReq req)
    {
        // Builds one BussinessParams holding a single RowParams. Each value is the intValue of the
        // request field, written as a decimal string, so a field outside int range is sent as its
        // low 32 bits. For example, neID 7 becomes the param neid = "7".
        Datainterface data = new Datainterface();
        BussinessParams bus = new BussinessParams();
        data.setBussinessParams(bus);

        RowParams rowParams = new RowParams();
        Param param = new Param("neid", String.valueOf(req.neID.intValue()));
        rowParams.addParam(param);
        param = new Param("lineID", String.valueOf(req.lineID.intValue()));
        rowParams.addParam(param);
        param = new Param("lineDirection", String.valueOf(req.lineDirection.intValue()));
        rowParams.addParam(param);
        param = new Param("testMode", String.valueOf(req.testMode.intValue()));
        rowParams.addParam(param);
        param = new Param("testType", String.valueOf(req.testType.intValue()));
        rowParams.addParam(param);
        param = new Param("spanNo", String.valueOf(req.spanNo.intValue()));
        rowParams.addParam(param);
        param = new Param("lmiSlotID", String.valueOf(req.lmiSlotID.intValue()));
        rowParams.addParam(param);
        param = new Param("lmiPortID", String.valueOf(req.lmiPortID.intValue()));
        rowParams.addParam(param);
        param = new Param("lmiChannelID", String.valueOf(req.lmiChannelID.intValue()));
        rowParams.addParam(param);

        // The row is attached after all nine params are added; bus was already set on data, so
        // data carries the row when it is returned.
        bus.addRowParams(rowParams);
        return data;
    }

    /**
     * Method Description: 网元回包的参数结构转换
     * 
     * @param neRsp:
     *            Datainterface 网元回包
     * @param rsp:
     *            AsnMarineQueryTestParamOOSRsp 测试参数响应asn定义
     * @return void
     */
    private void constructQueryTestParamResult(Datainterface neRsp, AsnMarineQueryTestParamOOSRsp rsp)
    {
        // Resets every response field before parsing, so no value from the earlier reset or from
        // any earlier use of rsp survives unless this reply supplies it.
        this.initRspDefaultValue(rsp);
        // The overall NE error code becomes the first result entry, and isSuccess is true only for
        // 0. For example, "0" gives (true, 0) and "5" gives (false, 5).
        int errCode = Integer.parseInt(neRsp.getErrorMessage().getErrorcode());
        if (errCode == 0)
        {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = true;
            bigErrCode.retCode = BigInteger.valueOf(errCode);
            rsp.result.add(bigErrCode);
        }
        else
        {
            AsnSingleReturn bigErrCode = new AsnSingleReturn();
            bigErrCode.isSuccess = false;
            bigErrCode.retCode = BigInteger.valueOf(errCode);
            rsp.result.add(bigErrCode);
        }
        // Rows are processed in order, and each may add row errors and field values. A later row's
        // non-empty value overwrites an earlier one: rows with lineID "3" then "5" leave
        // rsp.lineID at 5.
        BussinessParams bParams = neRsp.getBussinessParams();
        int rps = bParams.getRowParamsCount();
        Param paramObj = null;
        for (int i = 0; i < rps; i++)
        {
            RowParams rp = bParams.getRowParams(i);
            // A null row is skipped and adds nothing to the result.
            if (null == rp)
            {
                continue;
            }
            // Each non-null row error is appended after the overall entry as a failed return that
            // carries that row's error code; null entries in the array add nothing.
            RowErrors[] res = rp.getRowErrors();
            for (RowErrors re : res) {
                AsnSingleReturn curErr = new AsnSingleReturn();
                if (null != re) {
                    curErr.isSuccess = false;
                    curErr.retCode = BigInteger.valueOf(Integer.valueOf(re.getErrorMessage().getErrorcode()));
                    rsp.result.add(curErr);
                }
            }
            // Each field below is copied only when isInvalidParam reports a present, non-empty
            // value; otherwise the default stays. Numbers go through new BigInteger, which throws
            // NumberFormatException on text that is not a decimal integer, such as "1.5".
            paramObj = rp.getParam("lineID");
            if (isInvalidParam(paramObj))
            {
                rsp.lineID = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("pulseWidth");
            if (isInvalidParam(paramObj))
            {
                rsp.pulseWidth = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("samplingTimes");
            if (isInvalidParam(paramObj))
            {
                rsp.samplingTimes = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("samplingFreq");
            if (isInvalidParam(paramObj))
            {
                rsp.samplingFreq = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("codePattern");
            if (isInvalidParam(paramObj))
            {
                rsp.codePattern = new BigInteger(paramObj.getValue());
            }
            // R3C10 NEs are read under the key detectPower and other NEs under power; either way
            // the value lands in rsp.power.
            if (isR3C10)
            {
                paramObj = rp.getParam("detectPower");
            }
            else
            {
                paramObj = rp.getParam("power");
            }
            if (isInvalidParam(paramObj))
            {
                rsp.power = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("lmiPower");
            if (isInvalidParam(paramObj))
            {
                rsp.lmiPower = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("spanNo");
            if (isInvalidParam(paramObj))
            {
                rsp.spanNo = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("fiberType");
            if (isInvalidParam(paramObj))
            {
                // fiberType is the only field kept as text: it is stored as the string's bytes in
                // the platform default charset instead of being parsed as a number.
                rsp.fiberType = paramObj.getValue().getBytes();
            }
            paramObj = rp.getParam("fiberLength");
            if (isInvalidParam(paramObj))
            {
                rsp.fiberLength = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("refractiveRate");
            if (isInvalidParam(paramObj))
            {
                rsp.refractiveRate = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("attenuation");
            if (isInvalidParam(paramObj))
            {
                rsp.attenuation = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("inSerThrMax");
            if (isInvalidParam(paramObj))
            {
                rsp.inSerThrMax = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("inSerThrMin");
            if (isInvalidParam(paramObj))
            {
                rsp.inSerThrMin = new BigInteger(paramObj.getValue());
            }

            paramObj = rp.getParam("probeWaveBand");
            if (isInvalidParam(paramObj))
            {
                rsp.probeWaveBand = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("probeWaveIndex");
            if (isInvalidParam(paramObj))
            {
                rsp.probeWaveIndex = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("loadingWaveBand");
            if (isInvalidParam(paramObj))
            {
                rsp.loadingWaveBand = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("loadingWaveIndex");
            if (isInvalidParam(paramObj))
            {
                rsp.loadingWaveIndex = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("dummyStatus");
            if (isInvalidParam(paramObj))
            {
                rsp.dummyStatus = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("dummyWaveBand");
            if (isInvalidParam(paramObj))
            {
                rsp.dummyWaveBand = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("dummyWaveIndex");
            if (isInvalidParam(paramObj))
            {
                rsp.dummyWaveIndex = new BigInteger(paramObj.getValue());
            }
            paramObj = rp.getParam("dummyPower");
            if (isInvalidParam(paramObj))
            {
                rsp.dummyPower = new BigInteger(paramObj.getValue());
            }
            // The two-slot dummy fields are read only for R3C10 NEs, the same case in which
            // initRspDefaultValue resets them.
            if (this.isR3C10)
            {
                paramObj = rp.getParam("dummySlot1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummySlot1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummySlot2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummySlot2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveBand_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveBand = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus1_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus1_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex1_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex1_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower1_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower1_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus2_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus2_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex2_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex2_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower2_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower2_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus3_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus3_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex3_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex3_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower3_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower3_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus4_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus4_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex4_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex4_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower4_1");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower4_1 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus1_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus1_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex1_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex1_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower1_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower1_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus2_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus2_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex2_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex2_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower2_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower2_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus3_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus3_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex3_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex3_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower3_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower3_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyStatus4_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyStatus4_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyWaveIndex4_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyWaveIndex4_2 = new BigInteger(paramObj.getValue());
                }
                paramObj = rp.getParam("dummyPower4_2");
                if (isInvalidParam(paramObj))
                {
                    rsp.dummyPower4_2 = new BigInteger(paramObj.getValue());
                }
            }
        }
    }

    /**
     * Gives every response field a defined value: numbers become zero and fiberType becomes an
     * empty byte array. The R3C10 block is reset only if isR3C10 is already set. lmiPortID is
     * reset here, but the parser never fills it from the reply.
     */
    private void initRspDefaultValue(AsnMarineQueryTestParamOOSRsp rsp)
    {
        rsp.lineID = BigInteger.ZERO;
        rsp.pulseWidth = BigInteger.ZERO;
        rsp.samplingTimes = BigInteger.ZERO;
        rsp.samplingFreq = BigInteger.ZERO;
        rsp.codePattern = BigInteger.ZERO;
        rsp.power = BigInteger.ZERO;
        rsp.lmiPower = BigInteger.ZERO;
        rsp.lmiPortID = BigInteger.ZERO;
        rsp.spanNo = BigInteger.ZERO;
        rsp.fiberType = "".getBytes();
        rsp.fiberLength = BigInteger.ZERO;
        rsp.refractiveRate = BigInteger.ZERO;
        rsp.attenuation = BigInteger.ZERO;
        rsp.inSerThrMax = BigInteger.ZERO;
        rsp.inSerThrMin = BigInteger.ZERO;
        rsp.probeWaveBand = BigInteger.ZERO;
        rsp.probeWaveIndex = BigInteger.ZERO;
        rsp.loadingWaveBand = BigInteger.ZERO;
        rsp.loadingWaveIndex = BigInteger.ZERO;
        rsp.dummyStatus = BigInteger.ZERO;
        rsp.dummyWaveBand = BigInteger.ZERO;
        rsp.dummyWaveIndex = BigInteger.ZERO;
        rsp.dummyPower = BigInteger.ZERO;
        if (this.isR3C10)
        {
            rsp.dummySlot1 = BigInteger.ZERO;
            rsp.dummySlot2 = BigInteger.ZERO;
            // No reply key is copied into dummyID_1 or dummyID_2, so for R3C10 NEs the caller
            // always receives these preset values, 0 and 2.
            rsp.dummyID_1 = BigInteger.ZERO;
            rsp.dummyStatus1_1 = BigInteger.ZERO;
            rsp.dummyWaveIndex1_1 = BigInteger.ZERO;
            rsp.dummyPower1_1 = BigInteger.ZERO;
            rsp.dummyStatus2_1 = BigInteger.ZERO;
            rsp.dummyWaveIndex2_1 = BigInteger.ZERO;
            rsp.dummyPower2_1 = BigInteger.ZERO;
            rsp.dummyStatus3_1 = BigInteger.ZERO;
            rsp.dummyWaveIndex3_1 = BigInteger.ZERO;
            rsp.dummyPower3_1 = BigInteger.ZERO;
            rsp.dummyStatus4_1 = BigInteger.ZERO;
            rsp.dummyWaveIndex4_1 = BigInteger.ZERO;
            rsp.dummyPower4_1 = BigInteger.ZERO;
            rsp.dummyID_2 = BigInteger.valueOf(2);
            rsp.dummyStatus1_2 = BigInteger.ZERO;
            rsp.dummyWaveIndex1_2 = BigInteger.ZERO;
            rsp.dummyPower1_2 = BigInteger.ZERO;
            rsp.dummyStatus2_2 = BigInteger.ZERO;
            rsp.dummyWaveIndex2_2 = BigInteger.ZERO;
            rsp.dummyPower2_2 = BigInteger.ZERO;
            rsp.dummyStatus3_2 = BigInteger.ZERO;
            rsp.dummyWaveIndex3_2 = BigInteger.ZERO;
            rsp.dummyPower3_2 = BigInteger.ZERO;
            rsp.dummyStatus4_2 = BigInteger.ZERO;
            rsp.dummyWaveIndex4_2 = BigInteger.ZERO;
            rsp.dummyPower4_2 = BigInteger.ZERO;
        }
    }

    /**
     * Returns true only when the param exists and its value is non-null and non-empty. For
     * example, null or "" gives false and "0" gives true; callers copy the value only on true.
     */
    private boolean isInvalidParam(Param param)
    {
        boolean result = true;
        if (null == param || null == param.getValue() || param.getValue().isEmpty())
        {
            result = false;
        }
        return result;
    }
}
