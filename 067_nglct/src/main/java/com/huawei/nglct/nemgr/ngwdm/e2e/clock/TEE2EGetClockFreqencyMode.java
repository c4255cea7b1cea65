/*
 * Reads a network element's clock frequency mode by sending one query with the element ID and
 * taking the srcmode param of the first reply row. getNeClockFreqencyMode drives the flow: it
 * builds the bean and a single-row input, then sends the request under a fixed sub-function ID. It
 * fills a NeClockFreqencyModeObj with either the parsed mode and result 0, or the element's error
 * code and reason. Returns on a null reply, or on a reply without business params or rows, leave
 * the object as freshly constructed.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.neadapter.functionadapter.clock.NeClockFreqencyModeObj;
import com.huawei.nglct.nemgr.ngwdm.clockptp.TEQuerySourceModeBean;

import org.slf4j.Logger;

public class TEE2EGetClockFreqencyMode {
    /**
     * e2eLogger
     */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    

    /**
     * The returned object is never null; callers tell outcomes apart by its result field and, on
     * failure, by retReason.
     */
    public static NeClockFreqencyModeObj getNeClockFreqencyMode(int neID) {
        NeClockFreqencyModeObj modeObj = new NeClockFreqencyModeObj();
        
        TENEMgrInterface bean = getQueryBean(neID);
        Datainterface inputData = constructQueryInput(neID);
        int sfid = getSfid();
        // createSubFunc returns null if the factory fails, and that null goes to the bean
        // unchanged.
        SubFunc subFunc = TEE2EGetClockDeviceUtil.createSubFunc(neID, sfid);
        Datainterface outputData = bean.performBussinessProcess(neID, subFunc,
                inputData, null, null, null);
        if (null == outputData) {
            return modeObj;
        }
        int retCode = Integer.parseInt(outputData.getErrorMessage()
                .getErrorcode());
        // On failure row 0 is read only when the reply carries business params and at least one row.
        if (0 != retCode) {
            logBeanOperError(neID, retCode);
            TEE2EGetClockDeviceUtil.printRowError(outputData);
            // 网元返回失败但仍带回源模式时，按成功处理
            BussinessParams failParams = outputData.getBussinessParams();
            RowParams[] failRows = (null == failParams) ? null : failParams.getRowParams();
            Param srcMode = (null == failRows || 0 == failRows.length) ? null
                    : failRows[0].getParam("srcmode");
            if (null != srcMode && null != srcMode.getValue()) {
                // srcmode must parse as an integer here; a non-numeric value throws
                // NumberFormatException rather than falling back to the error branch.
                modeObj.neClockFreqencyMode = Integer.parseInt(srcMode.getValue());
                modeObj.result = 0;
            } else {
                // Otherwise the element's own code and error text are reported; for example,
                // retCode 12 sets result to 12.
                modeObj.result = retCode;
                modeObj.retReason = outputData.getErrorMessage().getErrorinfo();
            }
            
            return modeObj;
        }
        
        if (null == outputData.getBussinessParams()) {
            logNullBussinessParamsError();
            return modeObj;
        }

        RowParams[] rowParamsArr = outputData.getBussinessParams()
                .getRowParams();
        if (null == rowParamsArr) {
            logNullRowParamsError();
            return modeObj;
        }
        
        // On success the mode comes from the srcmode param of row 0, parsed as an int; any rows
        // after the first are ignored.
        String value = outputData.getBussinessParams().getRowParams(0).getParam("srcmode").getValue();
        modeObj.neClockFreqencyMode =  Integer.parseInt(value);
        modeObj.result = 0;
        return modeObj;
    }

    private static TENEMgrInterface getQueryBean(int neID) {
        // Only the operation log is switched off here; the timeout stays the base bean's own,
        // unlike the 20 set in the outer-clock query.
        TENEMgrInterface bean = new TEQuerySourceModeBean() {
            @Override
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        return bean;
    }
    
    private static Datainterface constructQueryInput(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        // The element ID is sent as its decimal string, so 15 becomes "15".
        Param param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        return inputData;
    }


    /**
     * 获取sfid
     * <p>
     * 
     * @return sfid
     */
    private static int getSfid() {
        return 2106722;
    }
    
    /**
     * 记录Bean操作网元失败的错误
     * <p>
     * 
     * @param neID
     *            网元ID
     * @param retCode
     *            错误码
     */
    private static void logBeanOperError(int neID, int retCode) {
        String tipStr = "query clock FreqencyMode fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        e2eLogger.error(tipStr);
    }

    /**
     * 记录rowparams为空的错误
     * <p>
     */
    private static void logNullRowParamsError() {
        e2eLogger.error("no rowparams in outputData.");
    }

    /**
     * 记录rowBussinessParams为空的错误
     * <p>
     */
    private static void logNullBussinessParamsError() {
        e2eLogger.error("no bussinessparams in outputData.");
    }
    
}
