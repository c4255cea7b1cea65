/*
 * Base for uploading one configuration item from a network element. upLoad picks which element id
 * to use. uploadImpl then connects to that element, builds a sub-function from the subclass's
 * command code and an input row holding only the neid parameter, and turns them into protocol
 * operations. It sends those operations and lets the subclass process the reply in
 * doAfterSendMessage. A failing step either returns the lower-level error code or logs and returns
 * 0. Subclasses supply getCmdCode and doAfterSendMessage and may override buildInputData.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.upload;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public abstract class TEAsonUploadHandler implements TECIUpLoadHandler {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Passed unchanged to TEBeanPluginUtil.sendMessage through getTimeOut.
     */
    private static final int TIMEOUT = 60;

    @Override
    public TECfgItem getOperIF(int OperType) {
        return null;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public int getItemID() {
        return 0;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pPara) {
        TEBeanPluginLog.logFuncBegin(this.getClass().getName() + ".upLoad");

        // The temporary element's id is tried first, and the old id only as a fallback. If neither
        // is in the NE list, the upload returns 0 without contacting anything. Both exits close
        // the begin log entry with logFuncEnd.
        int neID = pPara.getTmpNEInfo().getNeID();
        if (!isNEExist(neID)) {
            logger.info("temp ne is not exist");
            neID = pPara.getOldNEID();
            if (!isNEExist(neID)) {
                logger.info("old ne is not exist");
                TEBeanPluginLog.logFuncEnd(this.getClass().getName() + ".upLoad");
                return 0;
            }
        }

        int retCode = uploadImpl(neID);
        TEBeanPluginLog.logFuncEnd(this.getClass().getName() + ".upLoad.retCode->" + retCode);
        return retCode;
    }

    private int uploadImpl(int neID) {
        // A nonzero connection result is returned as is and stops the upload before any message is
        // built.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode) {
            logConnectNEFail(neID, retCode);
            return retCode;
        }

        SubFunc subFunc = buildSubFunc(neID, getCmdCode());
        if (null == subFunc) {
            // retCode is still 0 here, so this log and the next two report retCode:0, and the
            // method returns 0 rather than an error.
            logSubFuncNullError(neID, retCode);
            return 0;
        }

        Datainterface inputData = buildInputData(neID);
        if (null == inputData) {
            logInputDataNullError(neID, retCode);
            return 0;
        }

        List<Operation> operationList = TEBeanPluginUtil.buildOperaion(neID, subFunc, inputData);
        if ((null == operationList) || operationList.isEmpty()) {
            logOperationListError(neID, retCode);
            return 0;
        }

        // A send failure returns the send code. On success retCode is 0 going into reply handling.
        retCode = TEBeanPluginUtil.sendMessage(neID, operationList, subFunc, getTimeOut());
        if (0 != retCode) {
            logSendMessageError(neID, retCode);
            return retCode;
        }

        TEErrInfoReturn errRet = doAfterSendMessage(neID, subFunc, operationList);
        // Only the first entry of the error list supplies the result. For example, a nonzero reply
        // whose list holds codes 7 and 9 returns 7. A nonzero reply with a null or empty list
        // keeps retCode at 0.
        if (0 != errRet.getResult()) {
            List<ErrInfo> errorList = errRet.getErrList();
            if ((null != errorList) && !errorList.isEmpty()) {
                ErrInfo errorInfo = errorList.get(0);
                retCode = errorInfo.getErrorCode();
            }
        }

        return retCode;
    }

    protected abstract TEErrInfoReturn doAfterSendMessage(int neID, SubFunc subFunc, List<Operation> operationList);

    protected abstract int getCmdCode();

    /**
     * Builds one business-params block with a single row holding only neid, so element 12 yields
     * the row neid=12.
     */
    protected Datainterface buildInputData(int neID) {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams rowparams = null;
        rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        Param param = null;

        param = createParam("neid", neID);
        rowparams.addParam(param);

        return inputData;
    }

    /**
     * String.valueOf gives the decimal text, so -3 becomes "-3". The method is public and static,
     * so it can be called without a handler instance.
     */
    public static Param createParam(String name, int value) {
        Param param = new Param();
        param.setName(name);
        param.setValue(String.valueOf(value));
        return param;
    }

    private static SubFunc buildSubFunc(int neID, int cmdID) {
        return TEBeanPluginUtil.createSubFunc(neID, cmdID);
    }

    private boolean isNEExist(int neID) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);

        return null != ne;
    }

    /**
     * The message text is fixed and is the same for every subclass.
     */
    private static void logConnectNEFail(int neID, int retCode) {
        String tipStr = "upload tpid fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    private void logOperationListError(int neID, int retCode) {
        String tipStr = "operationList is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    private void logInputDataNullError(int neID, int retCode) {
        String tipStr = "inputData is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    private void logSubFuncNullError(int neID, int retCode) {
        String tipStr = "subFunc is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    private void logSendMessageError(int neID, int retCode) {
        String tipStr = "send message fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    private int getTimeOut() {
        return TIMEOUT;
    }
}
