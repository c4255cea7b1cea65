/*
 * Sends an ASON enable or disable setting to one network element over ASN.1 when the system is in
 * integrated status, and otherwise hands the work to the TEASONWriteLog parent. handleMessage
 * first converts the Qx operations into outputData. It then sends one configuration request per
 * input row through sendCommand and reads the element's return code from a response object shared
 * by all rows. A nonzero or unreadable code is attached to outputData as a row error and the
 * overall result becomes code 2. A second business process is then run with the inverted flag.
 * getDetailStr and getOperResult supply the inherited writeLog with each row's text and error
 * code.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonCfgCommonReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonCfgCommonRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEASONEnableSetBean extends TEASONWriteLog
{
    /**
     * Compared in getDetailStr with the flag after it is parsed and turned back into text; a match
     * selects the enabled wording.
     */
    private static final String ENABLE_ASON = "1";

    private static final String DISABLE_ASON = "0";

    /**
     * Receiver for every send in V8 status; outside V8 a new TEProcID with the same arguments is
     * made on each call instead.
     */
    private static TEProcID VRP_PROCESS_INSTANCE =
        new TEProcID((char)4041, (char)0);

    /**
     * Command code passed to sendCommand for every enable or disable request.
     */
    private static int QCMD_ASON_GET_NE_SUPPORT_ATTR = 0xb00bce;

    @Override
    public void handleMessage(int neid, ArrayList operationList,
        SubFunc subfunc)
    {
        // Outside integrated status the inherited handling processes the Qx operations unchanged
        // and nothing below runs.
        if(!(TESysManagerBean.getInstance().isIntegratedStatus()))
        {
            super.handleMessage(neid, operationList, subfunc);
            return;
        }

        // outputData is built first because both early returns below leave it as the result.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                                                            operationList,
                                                            getFilterErrorCodeList());
        String operationResult = outputData.getErrorMessage().getErrorcode();
        // Error code 2 from the conversion ends processing before any ASN.1 request is sent.
        if(String.valueOf(2).equals(
                operationResult))
        {
            return;
        }

        // 获取网元名称
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Rows come from the inputData field, which must already hold the request when this method
        // runs.
        List<RowParams> rowparas =
            inputData.getBussinessParams().getRowParamList();

        boolean isV8 = TESysManagerBean.getInstance().isV8Status();
        TEProcID receiveProc = isV8 ? VRP_PROCESS_INSTANCE
            : new TEProcID((char)4041, (char)0);

        QAsnAsonCfgCommonRsp cfgRsp = new QAsnAsonCfgCommonRsp();
        // After the loop this holds the last row's flag, which the rollback below inverts.
        String enabledFlag = "";

        // 下发ASON使能或去使能开关
        for(RowParams rowpara : rowparas)
        {
            enabledFlag = rowpara.getParam("enabledFlag").getValue();
            QAsnAsonCfgCommonReq req = new QAsnAsonCfgCommonReq();
            QAsnNEIDList neIdList = new QAsnNEIDList();
            QAsnIntList qCfgInfo = new QAsnIntList();

            // The request list holds two integers, a leading 0 and then the flag, so a flag of "1"
            // gives [0, 1]; a non-integer flag makes Integer.valueOf throw NumberFormatException
            // out of this method.
            qCfgInfo.add(BigInteger.valueOf(0));

            qCfgInfo.add(BigInteger.valueOf(Integer.valueOf(enabledFlag).intValue()));
            req.asonCfgInfo = qCfgInfo;
            neIdList.add(neid);
            req.neIDList = neIdList;

            // Outside V8 the receiver is passed to getProcID with the NE id before each send; in
            // V8 the shared instance is used as it is.
            if(!isV8)
            {
                TEASN1CommMgr.getProcID(neid, receiveProc);
            }

            // The int result is not used here; the outcome is read from cfgRsp, which every row
            // writes into, so after the loop it holds what the last send left.
            TEASONEnableSetBean.sendCommand(receiveProc, neid, req, cfgRsp,
                                            QCMD_ASON_GET_NE_SUPPORT_ATTR, 60);
        }

        BigInteger errorCode = null;
        try
        {
            // A missing list, an empty list or a non-BigInteger entry throws here; the exception
            // is logged and errorCode stays null.
            errorCode = (BigInteger)cfgRsp.asonCfgRetInfo.get(0);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("QCMD_ASON_GET_NE_SUPPORT_ATTR Send failed!",
                                                 e);
        }

        ErrorMessage errMsg = new ErrorMessage();
        if(errorCode == null)
        {
            // Receiving no return code at all is reported with the fixed code 1090646019 and its
            // resource text.
            errMsg.setErrorcode(String.valueOf(1090646019));
            errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(1090646019));
        }
        else
        {
            // Code 0 means the element accepted the setting, so outputData stays as converted and
            // no rollback runs.
            if(errorCode.intValue() == 0)
            {
                return;
            }
            errMsg.setErrorcode(String.valueOf(errorCode));
            errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode.intValue()));
        }
        try
        {
            // The row error carries neid, nename and realnename; both names come from the NE
            // object.
            RowErrors rowErrors = new RowErrors();
            rowErrors.setErrorMessage(errMsg);

            RowParams outError = new RowParams();
            Param param = new Param("neid", String.valueOf(neid));
            outError.addParam("neid", String.valueOf(neid));
            rowErrors.addParam(param);
            param = new Param("nename", neObj.getNEName());
            outError.addParam(param);
            rowErrors.addParam(param);
            param = new Param("realnename", neObj.getNEName());
            outError.addParam(param);
            rowErrors.addParam(param);
            
            // With no output rows the error goes into a new row; otherwise it is added to the
            // first existing row.
            if(outputData.getBussinessParams().getRowParamList().isEmpty())
            {
                outError.addRowErrors(rowErrors);
                outputData.getBussinessParams().addRowParams(outError);
            }
            else
            {
                outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
            }
            // Overall code 2 makes TEASONWriteLog.writeLog fetch each row's code through
            // getOperResult instead of logging 2 itself.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));

            // Runs a second business process under subfunc code 2142360 that sets the opposite
            // flag: a last flag of "1" sends "0", and any other value sends "1".
            TENEExplorerBean neExplorerBean = new TENEExplorerBean();
            SubFunc subfunc1 =
                TECreateObjectFactory.getSubFunc(neid, 2142360);//设置对应的专业action
            Datainterface inputData = new Datainterface();
            inputData.setBussinessParams(new BussinessParams());
            RowParams rowParams = new RowParams();
            rowParams.addParam("neid", String.valueOf(neid));
            rowParams.addParam("enabledFlag",
                               enabledFlag.equals("1") ? "0" : "1");
            inputData.getBussinessParams().addRowParams(rowParams);
            neExplorerBean.performBussinessProcess(neid, subfunc1, inputData,
                                                   null, "", "");
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("rollback set ason enabledFlag failed!",
                                                 e);
        }

    }

    /**
     * Returns the result of TEASN1CommMgr.sendCommand, or -1 if the send throws; in that case only
     * the exception message is logged and nothing is rethrown. The request and the state of rsp
     * afterwards are both written to the interface log at debug level, even after a failure.
     */
    public static int sendCommand(TEProcID procID, int neid, FStruct req,
        FStruct rsp, int command, int timeOut)
    {
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));
        int result = -1;
        try
        {
            result =
                TEASN1CommMgr.sendCommand(procID, req, rsp, command, timeOut);
        }
        catch(Exception e)
        {
            TELogFactory.getNormalLogger().error("TEASONEnableSetBean.sendCommand failed!:",
                                                 e.getMessage());
        }
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
        return result;
    }

    /**
     * Log text is the localized asonEnable label followed by the enabled or disabled wording. A
     * non-numeric flag throws NumberFormatException, and "01" parses to 1 and so counts as
     * enabled.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        TEResourceUtil res =
            TEASONCommon.getResource(neid);
        int enableFlag =
            Integer.parseInt(rowparams.getParam("enabledFlag").getValue());
        String enableFlagStr = "";
        if(String.valueOf(enableFlag).equals(ENABLE_ASON))
        {
            enableFlagStr =
                res.getString("ENABLE_ASON");
        }
        else
        {
            enableFlagStr =
                res.getString("DISABLED_ASON");
        }
        return res.getString("asonEnable") + enableFlagStr;
    }

    /**
     * Reads the code of the first row error, which is where handleMessage places its single error;
     * it throws if the row has no errors or the code is not an integer.
     */
    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }

}
