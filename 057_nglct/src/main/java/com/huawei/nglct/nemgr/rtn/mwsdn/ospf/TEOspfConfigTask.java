/*
 * Applies a requested OSPF switch state to one network element and records the outcome in the
 * response. The entry point hands off to configOspfByNeId, which needs a successful connection to
 * the element, looks up the sub-function, builds a four-row input and runs it through the business
 * process. fillResData then turns the output's error codes into rsp.result. Exceptions are logged
 * and swallowed, so rsp keeps whatever it held when the failure happened.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.ospf;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.rtn.pla.lldp.TEReceiveNceLldpConfigTask;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnMwSDNOspfConfigReq;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnMwSDNOspfConfigRsp;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOspfConfigTask {

    private static final Logger logger = LoggerFactory.getLogger(TEOspfConfigTask.class);

    /**
     * OSPF开关配置入口
     *
     * @param req OSPF参数req
     * @param rsp OSPF参数rsp
     * @param task 本次任务信息
     */
    public static void onReceiveAsnOspfConfig(AsnMwSDNOspfConfigReq req, AsnMwSDNOspfConfigRsp rsp, Task task) {
        logger.info("TEOspfConfigTask start: " + req);
        try {
            configOspfByNeId(req,rsp);
        } catch (Exception e) {
            logger.error("set TEOspfConfigTask error", e);
        }
    }

    private static void configOspfByNeId(AsnMwSDNOspfConfigReq req, AsnMwSDNOspfConfigRsp rsp)
        throws MarshalException, FileNotFoundException, ValidationException, InstantiationException,
        IllegalAccessException, ClassNotFoundException {
        int neId = req.neID;
        // A non-zero return means the connection failed; the result is set to 2 and nothing is
        // sent.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            rsp.result.result = 2;
            return;
        }
        int sfid = 2121869;
        // The lookup is first made for this element, then without it; if both yield null the
        // method returns with rsp.result untouched.
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2121869);
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(2121869);
            if (null == subFunc) {
                return;
            }
        }
        Datainterface inputData = createInputData(req);
        Datainterface memeryData = new Datainterface();
        Datainterface outputData = TEWNEMgrBussinessProcess
            .performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData, null, null, 1);
        // A missing output, business params or row list are all treated as failure: result 2 plus
        // one error entry for code 40631 and this element.
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null) {
            // 处理异常
            rsp.result.result = 2;
            QAsnErrInfoList errList = new QAsnErrInfoList();
            errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(40631, neId));
            rsp.result.errList = errList;
        }
        else {
            fillResData(outputData, rsp, neId);
            logger.info("TEOspfConfigTask end");
        }
    }

    private static void fillResData(Datainterface outputData, AsnMwSDNOspfConfigRsp rsp, int neId) {
        QAsnErrInfoList errInfoListRsp = new QAsnErrInfoList();
        QAsnErrInfo errInfoRsp = new QAsnErrInfo();
        // A non-numeric error code throws NumberFormatException here, which the entry point
        // catches.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        String errMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        byte[] errMsgByte = errMessage.getBytes();
        // The top-level result always carries the overall code, even when the error entry below
        // uses a row-level code.
        rsp.result.result = errorCode;
        // Codes 1 and 2 take their detail from the last output row, code 0 uses its own message,
        // and every other code uses the overall code.
        if (errorCode == 0 || errorCode == 2 || errorCode == 1) {
            if (errorCode == 0) {
                errInfoRsp.errCode = errorCode;
                errInfoRsp.strOperDesc = new byte[errMsgByte.length];
                System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0, errMsgByte.length);
            }
            else {
                // 错误码取最后一行的行错误
                try {
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // Example: four output rows give index 3, whose first row error supplies the
                    // code.
                    RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    int tmpErrorCode = Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
                    errInfoRsp.errCode = tmpErrorCode;
                    byte[] tmpErrMsgByte = TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode).getBytes();
                    errInfoRsp.strOperDesc = new byte[tmpErrMsgByte.length];
                    System.arraycopy(tmpErrMsgByte, 0, errInfoRsp.strOperDesc, 0, tmpErrMsgByte.length);
                } catch (Exception e) {
                    logger.error("TEOspfConfigTask fillResData caught error:", e);
                    errInfoRsp.errCode = errorCode;
                    errInfoRsp.strOperDesc = new byte[errMsgByte.length];
                    System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0, errMsgByte.length);
                }
            }
        }
        else {
            errInfoRsp.errCode = errorCode;
            errInfoRsp.strOperDesc = new byte[errMsgByte.length];
            System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0, errMsgByte.length);
        }
        // The list always holds exactly one entry.
        errInfoListRsp.add(errInfoRsp);
        rsp.result.errList = errInfoListRsp;
    }

    private static Datainterface createInputData(AsnMwSDNOspfConfigReq req) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        // 前三行为空行，第四行携带OSPF开关状态
        RowParams rowparams0 = new RowParams();
        RowParams rowparams1 = new RowParams();
        RowParams rowparams2 = new RowParams();

        RowParams rowparams3 = new RowParams();
        bussiness.addRowParams(rowparams0);
        bussiness.addRowParams(rowparams1);
        bussiness.addRowParams(rowparams2);
        // The name "ospfstate" is the same one the query task reads back from output rows.
        appendParam(rowparams3, "ospfstate", String.valueOf(req.ospfState));
        // Added last, so it sits at index 3 after the three empty rows.
        bussiness.addRowParams(rowparams3);
        return inputData;
    }

    private static void appendParam(RowParams rowParams, String paramName, String paramValue) {
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }
}
