/*
 * Handles a northbound request that sets PCEP authentication on network elements, one request item
 * at a time. For each item it logs into the NE and finds the subfunction for the operation code,
 * trying the NE-specific one first and then the generic one. It turns the item's auth entries into
 * parameter rows and runs them through the NE business process. It then appends one result with
 * error codes and messages to the shared response. An item adds no result when the subfunction or
 * input data is missing, and an exception stops all remaining items.
 */
package com.huawei.nglct.nemgr.rtn.pce;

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
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthConfigReq;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthConfigReqItem;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthConfigResult;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthRsp;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnPcepAuthInfo;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnPcepAuthInfoList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 这是下发PCE认证配置的异步任务
 */
public class TERTNPceAuthConfigTask {
    
    private static final Logger logger = LoggerFactory.getLogger(TERTNPceAuthConfigTask.class);
    
    /** 操作码 */
    private static final int TECMDCODE_PCEP_CREATE = 2180974;
    
    // md5 auth type
    private static final int AUTH_TYPE_MD5 = 1;

    /**
     * 接收并处理北向业务
     * 
     * @param req 请求消息
     * @param rsp 返回消息
     * @param task 异步任务实例
     */
    public static void onReceiveAsnPceAuthConfigReq(AsnMwSDNPcepAuthConfigReq req,
        AsnMwSDNPcepAuthRsp rsp, Task task) {
        logger.info("TERTNPceAuthConfigTask start: {}", req);

        // Any exception from an item ends the loop, so earlier items keep their results in rsp and
        // later items get none.
        try {
            Iterator<AsnMwSDNPcepAuthConfigReqItem> it = req.authInfoList.iterator();
            while (it.hasNext()) {
                configPceAuth(it.next(), rsp);
            }
        }
        catch (Exception e) {
            logger.error("set TERTNPceAuthConfigTask error", e);
        }
    }
    
    private static void configPceAuth(AsnMwSDNPcepAuthConfigReqItem authInfoReq, AsnMwSDNPcepAuthRsp rsp)
        throws MarshalException, FileNotFoundException, ValidationException, InstantiationException,
        IllegalAccessException, ClassNotFoundException {
        AsnMwSDNPcepAuthConfigResult result = new AsnMwSDNPcepAuthConfigResult();
        // The BigInteger NE id is narrowed to int, and the result echoes that int value.
        int neId = authInfoReq.neId.intValue();
        result.neId = BigInteger.valueOf(neId);
        // NE login
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neId);
        // A nonzero login code becomes the item's result and error code, and nothing is sent to
        // the NE.
        if (0 != retCode) {
            logger.error("Login in Ne Failed, neId = " + neId);
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = retCode;
            errReturn.errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(retCode, neId));
            result.result = errReturn;
            rsp.add(result);
            return;
        }
        
        int sfid = TECMDCODE_PCEP_CREATE;
        // Looks up the NE-specific subfunction first and then the generic one. If neither exists,
        // the method returns without adding a result.
        SubFunc subFunc = TECreateObjectFactory.getSubFunc(neId, sfid);
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
            if (null == subFunc) {
                return;
            }
        }
        
        // 封装接口参数
        Datainterface inputData = createInputData(authInfoReq);
        // Null means the item had no auth entries, and again no result is added.
        if (inputData == null) {
            return;
        }
        
        Datainterface memeryData = new Datainterface(); // 弄一个空的
        new TERTNSetPceAuthBean();
        
        // 下发命令，获取结果
        Datainterface outputData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neId, subFunc, inputData,
            memeryData, null, null, 1);
        // Missing output, business params or rows is reported with result 2. The error info is
        // built from retCode, which is 0 at this point because login succeeded.
        if (outputData == null || outputData.getBussinessParams() == null
            || outputData.getBussinessParams().getRowParams() == null) {
            logger.error("configPceAuth OutputData returned null, neId " + neId);
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = 2;
            errReturn.errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(retCode, neId));
            result.result = errReturn;
            rsp.add(result);
        }
        else {
            fillResData(outputData, result, rsp, neId);
            logger.info("TERTNPceAuthConfigTask end");
        }
    }
    
    private static void fillResData(Datainterface outputData, AsnMwSDNPcepAuthConfigResult result,
        AsnMwSDNPcepAuthRsp rsp, int neId) {
        QAsnErrInfoList errInfoListRsp = new QAsnErrInfoList();
        
        QAsnErrInfo errInfoRsp = new QAsnErrInfo();
        // A non-numeric outer code throws here, and the exception reaches the top-level catch.
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        String errMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        byte[] errMsgByte = errMessage.getBytes();
        // For codes 1 and 2, the detail comes from the last output row. Code 0 and any other code
        // use the outer code and message directly.
        if (errorCode == 0 || errorCode == 2 || errorCode == 1) {
            //成功，则成功信息写在这里
            if (errorCode == 0) {
                errInfoRsp.errCode = errorCode;
                errInfoRsp.strOperDesc = new byte[errMsgByte.length];
                System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0, errMsgByte.length);
            }
            // 失败，失败信息
            else {
                try {
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // The last row's first row error supplies the code. Any exception here falls
                    // back to the outer code and message.
                    RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    int tmpErrorCode = Integer.parseInt(errorRowParams.getRowErrors(0)
                        .getErrorMessage()
                        .getErrorcode());
                    errInfoRsp.errCode = tmpErrorCode;
                    byte[] tmpErrMsgByte = TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode).getBytes();
                    errInfoRsp.strOperDesc = new byte[tmpErrMsgByte.length];
                    System.arraycopy(tmpErrMsgByte, 0, errInfoRsp.strOperDesc, 0, tmpErrMsgByte.length);
                }
                // 异常时使用外层错误码
                catch (Exception e) {
                    logger.error("TERTNPceAuthConfigTask fillResData caught error:", e);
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
        // result always holds the outer code, even when errCode came from a row. For example, an
        // outer code of 2 with a row code of 5 gives errCode 5 and result 2.
        errReturn.result = errorCode;
        errReturn.errList = errInfoListRsp;
        result.result = errReturn;
        rsp.add(result);
    }
    
    private static Datainterface createInputData(AsnMwSDNPcepAuthConfigReqItem req) {
        AsnPcepAuthInfoList authInfoList = req.authInfoList;
        // A null or empty auth list makes the item produce no input data.
        if (authInfoList == null || authInfoList.size() == 0) {
            logger.warn("ReqList is empty");
            return null;
        }
        
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        
        // set params
        Iterator<AsnPcepAuthInfo> it = authInfoList.iterator();
        while (it.hasNext()) {
            AsnPcepAuthInfo authInfo = it.next();
            // Builds one row per auth entry, and every row carries the same neid.
            RowParams rowparams = new RowParams();
            
            // neId
            appendParam(rowparams, "neid", String.valueOf(req.neId));
            // peerip
            String peerIpHex = authInfo.peerIP.toString(16);
            appendParam(rowparams, "peerip_for_log", converHexStrToIp(peerIpHex));
            String peeripParam = StringUtils.leftPad(peerIpHex, 8, '0');
            appendParam(rowparams, "peerip", peeripParam);
            // authType
            appendParam(rowparams, "authType", String.valueOf(authInfo.mask));
            // authTyp
            appendParam(rowparams, "authTyp", String.valueOf(authInfo.authType));
            // authkey
            appendParam(rowparams, "authCode", new String(authInfo.authKey));

            appendParam(rowparams, "authTyp_for_log", parseAuthTypForLog(authInfo.authType));
            
            bussiness.addRowParams(rowparams);
        }
        
        return inputData;
    }
    
    private static String parseAuthTypForLog(BigInteger authType) {
        // Only 1 maps to "MD5", and every other value is labelled "HMAC-SHA-256".
        if (authType.intValue() == AUTH_TYPE_MD5) {
            return "MD5";
        }
        return "HMAC-SHA-256";
    }
    
    /**
     * 添加参数至RowParams
     * 
     * @param rowParams 封装参数
     * @param paramName 参数名
     * @param paramValue 参数值
     */
    private static void appendParam(RowParams rowParams, String paramName, String paramValue) {
        // 封装参数
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        // Parameters appear in the row in the order they are appended.
        rowParams.addParam(param);
    }
    
    /**
     * 将十六进制字符串转换为ip
     * 
     * @param hex 十六进制字符串
     * @return 点风格网络地址
     */
    private static String converHexStrToIp(String hex) { 
        // Null or empty input returns an empty string.
        if (hex != null && !"".equals(hex)) {
            String stadandstr = "";
            // Left-pads to 8 hex digits. A longer input skips the padding, and only its first 8
            // characters are read.
            int add = 8 - hex.length();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < add; i++) {
                str.append(0);
            }
            str.append(hex);
            stadandstr = str.toString(); 
            StringBuilder restr = new StringBuilder();
            int first = 0;
            for (int j = 0; j < 4; j++) { 
                int num = Integer.parseInt(stadandstr.substring(first, first + 2), 16);
                first += 2;
                restr.append(num).append('.');
            }
            // Removes the trailing dot added after the fourth octet.
            return restr.substring(0, restr.length() - 1);
        } else { 
            return "";
        }
    } 
   
}
