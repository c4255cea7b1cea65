/*
 * Reads the OSPF switch state for a batch of network elements and appends one AsnOspfSwitchConfig
 * per element to rsp, in request order. For each element it connects, looks up the sub-function,
 * sends a single-row input naming the element and passes the output to fillResData, which sets the
 * error return and parses the state. A failed connection or empty output gives an entry with an
 * error return and state 0, and the loop goes on. A failed sub-function lookup or an exception
 * ends the whole batch, so later elements get no entry.
 */
package com.huawei.nglct.nemgr.rtn.mwsdn.ospf;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.rtn.pla.lldp.TEReceiveNceLldpConfigTask;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnBatchGetOspfSwitchReq;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnOspfSwitchConfig;
import com.huawei.nglct.webtrans.nce.mwsdn.ospf.asnbean.AsnOspfSwitchConfigRsp;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOspfQueryTask {

    private static final Logger logger = LoggerFactory.getLogger(TEOspfQueryTask.class);

    private static final String OSPF_STATE_DISABLED = "0";

    /**
     * OSPF参数查询入口：批量
     *
     * @param req OSPF参数查询请求
     * @param rsp OSPF参数查询响应
     * @param task 任务信息
     */
    public static void onReceiveAsnOspfSwitchQuery(AsnBatchGetOspfSwitchReq req,
        AsnOspfSwitchConfigRsp rsp, Task task) {
        // The request is logged through its string form.
        logger.info("TEOspfQueryTask start: " + req);
        try {
            queryOspf(req, rsp);
        } catch (Exception e) {
            // An exception here stops the batch; entries already added stay in rsp.
            logger.error("set TEOspfQueryTask error", e);
        }
    }

    private static void queryOspf(AsnBatchGetOspfSwitchReq req, AsnOspfSwitchConfigRsp rsp)
        throws MarshalException, FileNotFoundException, ValidationException, InstantiationException,
        IllegalAccessException, ClassNotFoundException {
        Iterator<BigInteger> it = req.neList.iterator();
        while (it.hasNext()) {
            AsnOspfSwitchConfig result = new AsnOspfSwitchConfig();
            // intValue keeps only the low 32 bits, and neID is rebuilt from that truncated value.
            int neId = it.next().intValue();
            result.neID = BigInteger.valueOf(neId);
            int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
            if (0 != retCode) {
                logger.error("Login in Ne Failed, neId = " + neId);
                QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
                errReturn.errList = new QAsnErrInfoList();
                // The connection return code itself becomes the result and the error entry's code.
                errReturn.result = retCode;
                errReturn.errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(retCode, neId));
                result.result = errReturn;
                // Failed elements still report state 0, so the response has one entry per element
                // processed.
                result.state = BigInteger.valueOf(0);
                rsp.add(result);
                continue;
            }
            int sfid = 2121870;
            // The lookup is first made for this element, then without it.
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, 2121870);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(2121870);
                if (null == subFunc) {
                    // Returns from the whole method, not just this element: the remaining elements
                    // are skipped and the end log is not written.
                    return;
                }
            }
            Datainterface inputData = createInputData(neId);
            Datainterface memeryData = new Datainterface();
            Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData,
                memeryData, null, null, 1);
            // Any missing level of output gives result 2 and one error entry with code 40631 for
            // this element.
            if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
                // 处理异常
                logger.error("queryOspfSwitch OutputData returned null, neId " + neId);
                QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
                errReturn.errList = new QAsnErrInfoList();
                errReturn.result = 2;
                errReturn.errList.add(
                    TEReceiveNceLldpConfigTask.createQAsnErrInfo(40631, neId));
                result.result = errReturn;
                result.state = BigInteger.valueOf(0);
                rsp.add(result);
            }
            else {
                fillResData(outputData, result, rsp, neId);
            }
        }

        logger.info("TEOspfQueryTask end");
    }

    private static void fillResData(Datainterface outputData, AsnOspfSwitchConfig result,
        AsnOspfSwitchConfigRsp rsp, int neId) {
        QAsnErrInfoList errInfoListRsp = new QAsnErrInfoList();
        QAsnErrInfo errInfoRsp = new QAsnErrInfo();
        // A non-numeric code throws here and aborts the batch before this element is added.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        String errMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        byte[] errMsgByte = errMessage.getBytes();
        // Codes 1 and 2 take their error detail from the last output row, code 0 uses its own
        // message, and every other code uses the overall code.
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
                    // Example: three output rows give index 2, whose first row error supplies the
                    // code.
                    RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    int tmpErrorCode = Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
                    errInfoRsp.errCode = tmpErrorCode;
                    byte[] tmpErrMsgByte = TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode).getBytes();
                    errInfoRsp.strOperDesc = new byte[tmpErrMsgByte.length];
                    System.arraycopy(tmpErrMsgByte, 0, errInfoRsp.strOperDesc, 0, tmpErrMsgByte.length);
                } catch (Exception e) {
                    logger.error("TEOspfQueryTask fillResData caught error:", e);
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
        errInfoListRsp.add(errInfoRsp);
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        // The return's result is the overall code, even when the listed errCode came from a row.
        errReturn.result = errorCode;
        errReturn.errList = errInfoListRsp;
        result.result = errReturn;
        List<RowParams> romParamList = outputData.getBussinessParams().getRowParamList();
        // The state comes from the first row whose ospfstate is non-empty. A row without the param
        // is skipped, and the search continues with the next row.
        for (RowParams row : romParamList) {
            Param ospfstateParam = row.getParam("ospfstate");
            String ospfstate = null;
            if (ospfstateParam != null) {
                ospfstate = ospfstateParam.getValue();
            }
            if (StringUtils.isNotEmpty(ospfstate)) {
                // The value is parsed as decimal, for example "1" gives 1; a non-numeric value
                // throws and this element gets no entry.
                result.state = new BigInteger(ospfstate, 10);
                break;
            }
        }
        // When no row supplied a value, the state defaults to 0 so the entry is never sent without
        // one.
        if (result.state == null) {
            logger.error("No result returned, setting as 0");
            result.state = BigInteger.valueOf(0);
        }
        // Added whatever the error code, so error outcomes still produce an entry.
        rsp.add(result);
    }

    private static Datainterface createInputData(int neId) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        // The single input row carries only the element id under "neid".
        appendParam(rowparams, "neid", String.valueOf(neId));
        bussiness.addRowParams(rowparams);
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
