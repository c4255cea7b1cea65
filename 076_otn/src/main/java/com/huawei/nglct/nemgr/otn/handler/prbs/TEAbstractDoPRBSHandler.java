/*
 * Runs a PRBS test start or stop request for one port by turning the request into a parameter
 * table and calling the business handler that a sub-function description names. executeTask looks
 * the port up first and passes port type 256 to the subclass's sendToNESVCProc. Other port types
 * go through doPRBSBussinessData, and the result rows are mapped back onto the response by
 * encodeRsp. A stop request first reads the current test state through getPRBSBussinessData and
 * skips the stop when the port already reports the disabled code. Subclasses supply the
 * sub-function ID through getSfid and the alternative path through sendToNESVCProc.
 */
package com.huawei.nglct.nemgr.otn.handler.prbs;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnDoPRBSTestInfo;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnPRBSTestObj;
import com.huawei.network.qasn.m_q_sdh_prbtest.QAsnStartPRBSTestReq;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.lang.reflect.Method;

public abstract class TEAbstractDoPRBSHandler extends TEAbstractTaskHandler<QAsnStartPRBSTestReq, QAsnSingleReturn>
{
    /**
     * Configuration operation sfid.
     */
    public static final int TECMDCODE_NGWDM_PRBS_TESTSTART = 2106547;
    
    /**
     * Sub-function ID for stopping a test; executeTask and doPRBSBussinessData compare getSfid()
     * against this and the start ID to choose their branches.
     */
    public static final int TECMDCODE_NGWDM_PRBS_TESTSTOP = 2106548;

    /**
     * Sub-function used only to query the current test state before a stop is sent.
     */
    private static final int TECMDCODE_GETBITTESTRESULT = 2105502;

    /**
     * Fixed subcard number used in the port lookup key built in executeTask.
     */
    private static final int SUBCARD_ID = 255;

    /**
     * resParam value sent when the special attribute check in doPRBSBussinessData succeeds, in
     * place of the direction-derived value.
     */
    public static final int PRBS_RES = 2;

    /**
     * Holds the same text as the literal error code that encodeRsp replaces with PRBS_ENABLE.
     */
    public static final String PRBS_TESTING = "41332";

    public static final String PRBS_ENABLE = "1090593098";

    /**
     * Return code that encodeRsp sets when the matching row's starttime is "-"; executeTask
     * compares against it to skip a needless stop.
     */
    private static final String PRBS_DISABLE = "1107295882";

    /**
     * Set by executeTask from the sender's IP before either business call, and passed as the last
     * argument to performBussinessProcess, so both helpers depend on executeTask running first.
     */
    private String clientIP;

    /**
     * The command code is passed unchanged to TEAbstractTaskHandler.
     */
    public TEAbstractDoPRBSHandler(int cmdcode)
    {
        super(cmdcode);
    }

    /**
     * Execute Task
     */
    @Override
    protected Result<TETransPort> executeTask(QAsnStartPRBSTestReq req, QAsnSingleReturn rsp, Task task)
    {

        QAsnPRBSTestObj prbsTestObj = new QAsnPRBSTestObj();
        QAsnDoPRBSTestInfo prbsTestInfo = new QAsnDoPRBSTestInfo();

        QAsnStartPRBSTestReq reqTmp = req;
        prbsTestObj = reqTmp.prbsTestInfo.obj;
        prbsTestInfo = reqTmp.prbsTestInfo;
        QAsnPortIndex portIndex = prbsTestObj.portIndex;
        int neID = portIndex.neID;
        int slotID = portIndex.slotID;
        // The request carries an absolute port ID; the lookup, the row parameters and the match in
        // encodeRsp all use the relative ID from TEDomainMgr.
        int portID = TEDomainMgr.getPortRelativeID(portIndex.portID);

        TETransPort port = new TETransPort(neID, 0, slotID, SUBCARD_ID, portID);

        // The returned Result doubles as the success value of this method, so on the normal path
        // the caller gets the port lookup result while the test outcome is carried in rsp.
        Result<TETransPort> result = (Result<TETransPort>)TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(port);

        if (null != result && result.isSucess() && null != result.getResultObj())
        {
            int portType = result.getResultObj().getPortType();
            // Port type 256 bypasses the sub-function path entirely and returns whatever
            // sendToNESVCProc returns.
            if (isSDHport(portType))
            {
                return sendToNESVCProc(req, rsp);
            }

            clientIP = IPAddressUtil.convertIPLongToStr(task.getMsg().mheader.senderProcIP);
            // The subclass decides whether this is a start, a stop or another operation; any other
            // ID still runs doPRBSBussinessData with all test fields set to zero.
            int sfid = getSfid();
            Datainterface outputData;
            if (sfid == TECMDCODE_NGWDM_PRBS_TESTSTOP)
            {
                // Query the current test state first; nothing to stop if it is already disabled
                outputData = getPRBSBussinessData(prbsTestInfo, TECMDCODE_GETBITTESTRESULT);
                if (outputData == null)
                {
                    return Result.FAILED();
                }
                encodeRsp(portIndex, outputData, rsp);
                // When the queried state is already the disabled code, the method returns success
                // and rsp keeps the query's contents; otherwise the second encodeRsp below
                // overwrites rsp completely.
                if (rsp.retCode.equals(Integer.valueOf(PRBS_DISABLE)))
                {
                    return Result.SUCESS();
                }
            }
            outputData = doPRBSBussinessData(prbsTestInfo, sfid);
            if (outputData == null)
            {
                return Result.FAILED();
            }
            encodeRsp(portIndex, outputData, rsp);
            return result;
        }
        else
        {
            getLogger().error(
                "query PRBS TEGetPRBSResultHandler get port form db is error, the port is : " + port);
            return Result.FAILED();
        }
    }

    /**
     * Builds a one-row query keyed by NE and slot, without port, and invokes the handler class
     * named by the sub-function; it returns null when the sub-function is missing or the call
     * throws, which executeTask treats as failure.
     */
    private Datainterface getPRBSBussinessData(QAsnDoPRBSTestInfo prbsTestInfo, int sfid)
    {

        SubFunc subFunc = null;
        QAsnPRBSTestObj prbsTestObj = prbsTestInfo.obj;
        QAsnPortIndex portIndex = prbsTestObj.portIndex;
        int neId = portIndex.neID;
        int slotID = portIndex.slotID;

        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        }
        catch (Exception e)
        {
            getLogger().info(
                "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc)
        {
            getLogger().info(
                "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        // A slot ID of zero or below is only logged; the call still goes ahead with an empty
        // BussinessParams and no rows.
        if (slotID <= 0)
        {
            getLogger().info(
                "TEGetPRBSResultHandler input param is error ,neID is " + neId + " soltID is " + slotID);
        }
        else
        {
            rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(neId));
            rowparams.addParam("slotid", String.valueOf(slotID));
            bussinessParams.addRowParams(rowparams);
        }
        inputData.setBussinessParams(bussinessParams);

        Datainterface outputData = null;
        try
        {
            // The handler is found by class name and created with its public no-argument
            // constructor, and performBussinessProcess is looked up by its exact six-parameter
            // signature; any reflection failure ends in the catch below.
            Class<?> cl = Class.forName(subFunc.getClassMapping());
            Object obj = cl.newInstance();
            Method m =
                cl.getMethod("performBussinessProcess", new Class[]{int.class, SubFunc.class,
                    Datainterface.class, Datainterface.class, String.class, String.class});
            // The output argument is passed as null and the returned Datainterface is used as the
            // output, together with the current task user ID and the stored client IP.
            outputData =
                (Datainterface)m.invoke(obj, neId, subFunc, inputData, null, String
                    .valueOf(TaskContext.getUserID()), clientIP);

        }
        catch (Exception e)
        {
            getLogger().error("TEGetPRBSResultHandler->Fail to invoke method performBussinessProcess ", e);
        }

        return outputData;
    }

    protected abstract int getSfid();

    /**
     * Port type 256 is the only value that returns true.
     */
    private boolean isSDHport(int porttype)
    {
        boolean isSDHport = false;
        if (porttype == 256)
        {
            isSDHport = true;
        }
        return isSDHport;
    }

    protected abstract Result<TETransPort> sendToNESVCProc(QAsnStartPRBSTestReq req, QAsnSingleReturn rsp);

    /**
     * Builds the full start/stop row (neid, slotid, relative portid, path, timing, action,
     * accumulation, resParam) and invokes the sub-function's handler the same way as
     * getPRBSBussinessData; a null request object, a missing sub-function or an invocation error
     * yields null.
     */
    private Datainterface doPRBSBussinessData(QAsnDoPRBSTestInfo prbsTestInfo, int sfid)
    {

        if (prbsTestInfo == null || prbsTestInfo.obj == null)
        {
            getLogger().info("TEAbstractDoPRBSHandler input param is error , req.obj is null");
            return null;
        }
        QAsnPortIndex portIndex = prbsTestInfo.obj.portIndex;
        int neID = portIndex.neID;

        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            getLogger().info(
                "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }
        if (null == subFunc)
        {
            getLogger().info(
                "Don't found subfunction(sfid = " + sfid + ") description in Functions description file!");
            return null;
        }

        Datainterface inputData = new Datainterface();
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        int slotId = portIndex.slotID;
        int portId = TEDomainMgr.getPortRelativeID(portIndex.portID);
        // The path parameter is always sent as 1.
        int path = 1;
        rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neID));
        rowparams.addParam("slotid", String.valueOf(slotId));
        rowparams.addParam("portid", String.valueOf(portId));
        rowparams.addParam("path", String.valueOf(path));

        int timeunit = 0, testtime = 0, testaction = 0, isaccu = 0;
        // Only a start takes time unit, duration and accumulation from the request and sets
        // testaction to 1; a stop sends zeros for all four fields.
        if (TECMDCODE_NGWDM_PRBS_TESTSTART == sfid)
        {
            timeunit = prbsTestInfo.timeUnit;
            testtime = prbsTestInfo.duration.intValue();
            isaccu = prbsTestInfo.accumulation;
            testaction = 1;
        }
        if (TECMDCODE_NGWDM_PRBS_TESTSTOP == sfid)
        {
            testaction = 0;
        }

        rowparams.addParam("timeunit", String.valueOf(timeunit));
        rowparams.addParam("testtime", String.valueOf(testtime));
        rowparams.addParam("testaction", String.valueOf(testaction));
        rowparams.addParam("isaccu", String.valueOf(isaccu));

        // When the NE and slot report this special attribute as supported, resParam is always
        // PRBS_RES (2) and the request direction is ignored.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neID, slotId, "TE_FUNC_CFG_NGWDM_PRBS",
            "OTN_ATTR_UNSUPPORT_ZERORES"))
        {
            rowparams.addParam("resParam", String.valueOf(PRBS_RES));
        }
        else
        {

            // Direction maps to resParam as follows: 6 gives 3, 7 gives 4, and any other value or
            // a missing direction gives 0; for example direction 7 sends resParam "4".
            if (prbsTestInfo.obj.direction != null)
            {
                int direction = prbsTestInfo.obj.direction;
                int resParam = 0;
                switch (direction)
                {
                    case 6:
                        resParam = 3;
                        break;
                    case 7:
                        resParam = 4;
                        break;
                    default:
                        resParam = 0;
                        break;
                }
                rowparams.addParam("resParam", String.valueOf(resParam));
            }
            else
            {
                rowparams.addParam("resParam", String.valueOf(0));
            }
        }

        bussinessParams.addRowParams(rowparams);
        inputData.setBussinessParams(bussinessParams);

        Datainterface outputData = null;
        try
        {

            Class<?> cl = Class.forName(subFunc.getClassMapping());
            Object obj = cl.newInstance();
            Method m =
                cl.getMethod("performBussinessProcess", new Class[]{int.class, SubFunc.class,
                    Datainterface.class, Datainterface.class, String.class, String.class});

            outputData =
                (Datainterface)m.invoke(obj, neID, subFunc, inputData, null, String
                    .valueOf(TaskContext.getUserID()), clientIP);

        }
        catch (Exception e)
        {
            getLogger().error("TEDoPRBSActionTask->Fail to invoke method performBussinessProcess ", e);
        }

        return outputData;
    }

    /**
     * rsp starts as success with code 0 and every row can override it, so the last row with an
     * error decides retCode, and a matching port row with starttime "-" overrides that with
     * PRBS_DISABLE.
     */
    protected void encodeRsp(QAsnPortIndex portIndex, Datainterface outputData, QAsnSingleReturn rsp)
    {
        // outputData must not be null here; executeTask checks this for both the state query
        // and the result of doPRBSBussinessData.
        RowParams[] rowParms = outputData.getBussinessParams().getRowParams();
        String errorcode;

        rsp.isSuccess = true;
        rsp.retCode = 0;

        for (RowParams rowparam : rowParms)
        {
            if (rowparam.getRowErrorsCount() != 0)
            {
                // Only the first error of each row is read, and Integer.valueOf below throws
                // NumberFormatException if that code is not a decimal integer.
                errorcode = rowparam.getRowErrors(0).getErrorMessage().getErrorcode();
                // An error code of "41332" is reported as PRBS_ENABLE, so that row gives retCode
                // 1090593098 with isSuccess false.
                if (errorcode.equals("41332"))
                {
                    errorcode = PRBS_ENABLE;
                }
                rsp.retCode = Integer.valueOf(errorcode);
                rsp.isSuccess = false;
            }

            // Rows for other ports are ignored for the starttime check; the row's portid is parsed
            // as an int and compared with the requested port's relative ID.
            if (TEDomainMgr.getPortRelativeID(portIndex.portID) == Integer.parseInt(rowparam.getParam(
                "portid").getValue()))
            {
                // A starttime of "-" on the requested port marks the test as not running, and
                // executeTask's stop path relies on this code.
                if (rowparam.getParam("starttime") != null && "-".equals(rowparam.getParam("starttime").getValue()))
                {
                    rsp.retCode = Integer.valueOf(PRBS_DISABLE);
                    rsp.isSuccess = false;
                }
            }
        }
    }

}
