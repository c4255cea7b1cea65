/*
 * Queries the PCEP authentication settings of each NE in a request and appends one result per NE
 * to the response. The entry method walks the NE id list and hands each id to queryPceAuth.
 * queryPceAuth logs in to the NE, looks up the sub-function and sends a one-row query built by
 * createInputData. fillResData turns the returned error code and rows into an error return and an
 * auth-info list. Every failure path fills the same result object and adds it to the shared rsp,
 * except a missing sub-function, which adds nothing.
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
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthConfigResult;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthQueryReq;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnMwSDNPcepAuthRsp;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnPcepAuthInfo;
import com.huawei.nglct.webtrans.nce.pcepauth.asnbean.AsnPcepAuthInfoList;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERTNPceAuthQueryTask {
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory
          .getLogger(TERTNPceAuthQueryTask.class);
    
    /**
     * Fills rsp in place and returns nothing, so callers read the outcome only from rsp. Each NE
     * adds at most one result, and ids keep the order of neIdList.
     */
    public static void onReceiveAsnPceAuthQueryReq(AsnMwSDNPcepAuthQueryReq req, AsnMwSDNPcepAuthRsp rsp, Task task) {
        logger.info("TERTNPceAuthQueryTask start: " + req);
        try {
            // A failure on one NE is caught inside the loop, so the remaining NEs in neIdList are
            // still queried.
            Iterator<BigInteger> it = req.neIdList.iterator();
            while (it.hasNext()) {
                try {
                    queryPceAuth(it.next(), rsp);
                } catch (Exception e) {
                    logger.error("set TERTNPceAuthQueryTask error", e);
                }
            }
        } catch (Exception e) {
            logger.error("set TERTNPceAuthQueryTask error", e);
        }
    }
    
    private static void queryPceAuth(BigInteger neID, AsnMwSDNPcepAuthRsp rsp)
            			throws MarshalException, FileNotFoundException,
            				   ValidationException, InstantiationException,
            				   IllegalAccessException, ClassNotFoundException {
        // One result object per NE, shared by every branch below, so each exit adds exactly this
        // object or nothing.
        AsnMwSDNPcepAuthConfigResult result = new AsnMwSDNPcepAuthConfigResult();
        int neId = neID.intValue();
        result.neId = BigInteger.valueOf(neId);
        //登录NE
        int retCode = TEHandleSbiInfo.getInstance()
                        .handleSBIConnectOnInter2(neId);
        // Any nonzero login code ends the query for this NE before a sub-function or command is
        // used. The result carries that same code both as the overall result and inside its single
        // error entry.
        if (0 != retCode) {
            logger.error("Login in NE Failed, neId = " + neId);
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = retCode;
            errReturn.errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(retCode, neId));
            result.result = errReturn;
            rsp.add(result);
            return;
        }
        //获取子功能项
        int sfid = 2180947;
        SubFunc subFunc = TECreateObjectFactory
                .getSubFunc(neId, sfid);
        // When no NE-specific sub-function exists, the lookup falls back to the one registered
        // under the id alone. If both lookups return null the method returns quietly, so this NE
        // has no entry at all in rsp.
        if (null == subFunc) {
            subFunc = TECreateObjectFactory.getSubFunc(sfid);
            if (null == subFunc) {
                return;
            }
        }
        //组装Qx请求参数
        Datainterface inputData = createInputData(neId);
        Datainterface memeryData = new Datainterface();
        //发送Qx执行命令
        Datainterface outputData = TEWNEMgrBussinessProcess
                .performWNEMgrBussinessProcess(neId, subFunc, inputData, memeryData, null, null,1);
        // A null output, business params or row params at any level gives a fixed error result
        // rather than a NullPointerException in fillResData.
        if (outputData == null || outputData.getBussinessParams() == null
                || outputData.getBussinessParams().getRowParams() == null) {
            logger.error("queryPceAuth OutputData returned null, neId " + neId);
            QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
            errReturn.errList = new QAsnErrInfoList();
            errReturn.result = 2;
            errReturn.errList.add(TEReceiveNceLldpConfigTask.createQAsnErrInfo(
                    40631, neId));
            result.result = errReturn;
            rsp.add(result);
            return;
        }
        fillResData(outputData, result, rsp, neId);
        logger.info("TERTNPceAuthQueryTask end");
    }    

    /**
     * Builds the error return from the top-level error code first, then converts each output row
     * into an auth-info entry, and adds the result to rsp last.
     */
    private static void fillResData(Datainterface outputData,
                                    AsnMwSDNPcepAuthConfigResult result,
                                    AsnMwSDNPcepAuthRsp rsp, int neId) {
        QAsnErrInfoList errInfoListRsp = new QAsnErrInfoList();
        QAsnErrInfo errInfoRsp = new QAsnErrInfo();
        //处理错误信息
        int errorCode = Integer.valueOf(outputData.getErrorMessage().getErrorcode());
        String errMessage = TEErrorResourceUtil.getErrCodeResWithDot(errorCode);
        byte[] errMsgByte = errMessage.getBytes();
        // Any code other than 0, 1 or 2 is reported as is, with its resource text as the
        // description.
        if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
            //加载实例或配置或登录失败
            errInfoRsp.errCode = errorCode;
            errInfoRsp.strOperDesc = new byte[errMsgByte.length];
            System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0,
                    errMsgByte.length);
        } else if (errorCode == 0) {
            //加载实例成功并配置成功
            errInfoRsp.errCode = errorCode;
            errInfoRsp.strOperDesc = new byte[errMsgByte.length];
            System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0,
                    errMsgByte.length);
        } else {
            //加载实例成功并配置部分成功
            try {
                int outputRowCount = outputData.getBussinessParams()
                        .getRowParamsCount();
                RowParams errorRowParams = outputData.getBussinessParams()
                        .getRowParams(outputRowCount - 1);
                int tmpErrorCode = Integer.parseInt(errorRowParams
                        .getRowErrors(0).getErrorMessage().getErrorcode());
                errInfoRsp.errCode = tmpErrorCode;
                byte[] tmpErrMsgByte = TEErrorResourceUtil
                        .getErrCodeResWithDot(tmpErrorCode).getBytes();
                errInfoRsp.strOperDesc = new byte[tmpErrMsgByte.length];
                System.arraycopy(tmpErrMsgByte, 0, errInfoRsp.strOperDesc, 0,
                        tmpErrMsgByte.length);
            } catch (Exception e) {
                logger.error("TERTNPceAuthQueryTask fillResData caught error:", e);
                errInfoRsp.errCode = errorCode;
                errInfoRsp.strOperDesc = new byte[errMsgByte.length];
                System.arraycopy(errMsgByte, 0, errInfoRsp.strOperDesc, 0,
                        errMsgByte.length);
            }
        }

        // Only a nonzero code becomes an error entry, so a fully successful query returns an empty
        // error list.
        if (errInfoRsp.errCode != 0) {
            errInfoListRsp.add(errInfoRsp);
        }
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        // The overall result keeps the top-level code even when the entry above holds a row-level
        // code.
        errReturn.result = errorCode;
        errReturn.errList = errInfoListRsp;
        result.result = errReturn;
        //处理返回信息
        result.authInfoList = new AsnPcepAuthInfoList();
        List<RowParams> romParamList = outputData.getBussinessParams()
                .getRowParamList();
        // Rows are processed even after an error code was recorded, so a partial result can still
        // carry auth entries.
        if (romParamList.size() > 0) {
            for (RowParams row : romParamList) {
                Param[] params = row.getParam();
                // A row with no params adds an error entry and overrides the overall result, but
                // the loop goes on with the next row.
                if (null == params || 0 == params.length) {
                    logger.error("Params returned by Qx is null or empty!");
                    QAsnErrInfo errInfo = new QAsnErrInfo();
                    errInfo.errCode = 1090646027;
                    errReturn.result = 1090646027;
                    errInfo.strOperDesc = new byte[errMsgByte.length];
                    String errDetail = TEErrorResourceUtil
                            .getErrCodeResWithDot(1090646027);
                    byte[] errDetailBytes = errDetail.getBytes();
                    errInfo.strOperDesc = new byte[errDetailBytes.length];
                    System.arraycopy(errDetailBytes, 0, errInfo.strOperDesc, 0,
                            errDetailBytes.length);
                    errInfoListRsp.add(errInfo);
                } else {
                    AsnPcepAuthInfo authInfo = new AsnPcepAuthInfo();
                    Param peerIpParam = row.getParam("peerip");
                    // Without a peer IP the row is skipped with continue, after the same error
                    // entry is recorded.
                    if(null == peerIpParam) {
                        logger.error("PeerIp returned by Qx is null or empty!");
                        QAsnErrInfo errInfo = new QAsnErrInfo();
                        errInfo.errCode = 1090646027;
                        errReturn.result = 1090646027;
                        errInfo.strOperDesc = new byte[errMsgByte.length];
                        String errDetail = TEErrorResourceUtil
                                .getErrCodeResWithDot(1090646027);
                        byte[] errDetailBytes = errDetail.getBytes();
                        errInfo.strOperDesc = new byte[errDetailBytes.length];
                        System.arraycopy(errDetailBytes, 0, errInfo.strOperDesc, 0,
                                errDetailBytes.length);
                        errInfoListRsp.add(errInfo);
                        continue;
                    }
                    String peerIp = peerIpParam.getValue();
                    // The peer IP arrives as a hex string, e.g. "0A000001" gives 167772161.
                    authInfo.peerIP = new BigInteger(peerIp, 16);
                    String mask = row.getParam("authType").getValue();
                    authInfo.mask = new BigInteger(mask, 10);
                    String authType = row.getParam("authTyp").getValue();
                    authInfo.authType = new BigInteger(authType, 10);

                    String authCode = row.getParam("authCode").getValue();
                    // The key text is converted with the platform default charset, since getBytes
                    // is called without one.
                    authInfo.authKey = authCode.getBytes();
                    result.authInfoList.add(authInfo);
                }
            }
        }
        // Reached on every path through this method, so the result is always added after any row
        // errors.
        rsp.add(result);
    }

    private static Datainterface createInputData(int neId) {
        // Builds the business params in place: the row is created after the params are attached to
        // inputData, which holds a reference to them.
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        //处理Param
        appendParam(rowparams, "neid", String.valueOf(neId));
        appendParam(rowparams, "peerip", String.valueOf(0));
        bussiness.addRowParams(rowparams);
        return inputData;
    }
    
    /**
     * Appends a name/value param to the row; nothing here checks for a duplicate name.
     */
    private static void appendParam(RowParams rowParams, String paramName,
            String paramValue) {
        Param param = null;
        param = new Param();
        param.setName(paramName);
        param.setValue(paramValue);
        rowParams.addParam(param);
    }

    private static final int TECMDCODE_PCEP_QUERY = 2180947;
}
