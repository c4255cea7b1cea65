/*
 * Shared helpers for the end-to-end PLA handlers: they run a configured sub-function against an NE
 * and turn its error codes into AsnSingleReturn results. performSubFunc looks up the sub-function
 * description first for the specific NE and then generically, and reports failure as null or as an
 * output carrying an error message rather than throwing. fillAsnSingleReturn is the one place that
 * encodes success as code 0, and fillAsnSingleReturnResult builds on it.
 */
package com.huawei.nglct.nemgr.rtn.e2e.pla;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import java.math.BigInteger;

import org.slf4j.Logger;

/**
 * 端到端工具类
 */

public final class TEE2Util {

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * 默认的PLA组类型
     */
    public static final int DEFAULT_PLA_TYPE = 0;

    /**
     * 默认的PLA组最小活动端口数
     */
    public static final int DEFAULT_PLA_MINACTIVELINKS = 0;

    /**
     * Passed as the last argument of performWNEMgrBussinessProcess in performSubFunc.
     */
    private static final int GET_DATA_FROM_NE = 1;

    private TEE2Util() {
    }

    /**
     * 执行相应子功能
     * @param neID  网元id
     * @param sfid  子功能id
     * @param inputData     子功能输入参数
     * @return
     */
    public static Datainterface performSubFunc(int neID, int sfid, Datainterface inputData) {
        Datainterface allData = null;
        SubFunc subFunc = null;
        try {
            // The NE-specific description is tried first; the generic lookup by sfid runs only
            // when that yields null.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc) {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc) {
                    e2eLogger.info("Don't found subfunction(sfid = " + sfid + ") description in "
                        + "Functions description file!");
                    // Callers such as fillAsnSingleReturnResult and parseOutputData map this null
                    // to a fixed error code.
                    return null;
                }
            }
            // A new empty Datainterface is created for every call and is not kept afterwards.
            Datainterface memeryData = new Datainterface();

            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData,
                null, null, GET_DATA_FROM_NE);
        } catch (Exception e) {
            e2eLogger.error("performWNEMgrBussinessProcess Failed, function sfid:" + sfid + ",neid=" + neID, e);
            // On any exception the caller gets an output with an empty row list and an error
            // message looked up for this NE, instead of the exception.
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 1090646019));
        }
        return allData;
    }

    /**
     * 根据result填充asnsinglereturn
     * 
     * @param result
     * @param singleReturn
     */
    public static void fillAsnSingleReturn(int result, AsnSingleReturn singleReturn) {
        singleReturn.retCode = BigInteger.valueOf(result);
        // Success means code 0 only; for example, result 2 gives retCode 2 and isSuccess false.
        singleReturn.isSuccess = (result == 0);
    }

    /**
     * 根据子功能返回值填充result信息
     * @param outputData
     * @param singleReturn
     * @return 0--已填充返回结果，2--失败
     */
    public static int fillAsnSingleReturnResult(Datainterface outputData, AsnSingleReturn singleReturn) {
        if (null == outputData) {
            fillAsnSingleReturn(1090593060, singleReturn);
            return 2;
        }
        // Codes 0, 1 and 2 proceed to the row checks; any other code is reported directly with
        // return value 2.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (0 != errorCode && 1 != errorCode && 2 != errorCode) {
            fillAsnSingleReturn(errorCode, singleReturn);
            return 2;
        }
        BussinessParams bussiness = outputData.getBussinessParams();
        int len = bussiness.getRowParamsCount();
        // The first row with an error decides the result and ends the loop, and later errored rows
        // are ignored. A return of 0 means a result was filled, even when that result is a failure
        // code.
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            if (0 == row.getRowErrorsCount()) {
                continue;
            }
            // 标识请求行则有错误信息
            int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
            fillAsnSingleReturn(retCode, singleReturn);
            return 0;
        }
        fillAsnSingleReturn(0, singleReturn);
        return 0;
    }

    /**
     * 获取输出参数的Int值
     *
     * @param param 参数
     * @return
     */
    public static int getIntParamValue(Param param) {
        int result = -1;
        // Null, empty and "-" values all give -1, and other values must be decimal integers or
        // parseInt throws. For example, "12" gives 12 and "-" gives -1.
        if (null != param && null != param.getValue() && !param.getValue().isEmpty() && !param.getValue().equals("-")) {
            result = Integer.parseInt(param.getValue());
        }
        return result;
    }
}
