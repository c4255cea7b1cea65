/*
 * Runs one query command against a network element as a configuration-upload step. upLoad chooses
 * the NE ID, uploadImpl calls handleSBIConnectOnInter2 and then the command through
 * TEVPLSQueryBeanPlugin, and invoke builds the request, sends it and hands the reply to the
 * plugin. Failures while building the request are logged and return 0, whereas connection, send
 * and plugin errors return their codes. The send timeout comes from the overridable getTimeOut.
 */
package com.huawei.nglct.nemgr.sdh;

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
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginLog;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.sdh.vplsmgr.beanplugin.TEVPLSQueryBeanPlugin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TEUploadSuperHandler implements TECIUpLoadHandler
{
    public static final int TIMEOUT = 60;

    public static final Logger logger = TELogFactory.getNormalLogger();

    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

    @Override
    public String getItemName()
    {
        return null;
    }

    @Override
    public int getItemID()
    {
        return 0;
    }

    /**
     * Prefers the temporary NE's ID and falls back to the old NE ID when the first is not in the
     * NE list; if neither exists, nothing is sent and 0 is returned.
     */
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        TEBeanPluginLog.logFuncBegin("TEVplsInfoUploadHandler.upLoad");

        int neID = pPara.getTmpNEInfo().getNeID();
        if (!isNEExist(neID))
        {
            logger.info("temp ne is not exist");
            neID = pPara.getOldNEID();
            if (!isNEExist(neID))
            {
                logger.info("old ne is not exist");
                TEBeanPluginLog.logFuncEnd("TEVplsInfoUploadHandler.upLoad");
                return 0;
            }
        }
        int retCode = uploadImpl(neID);

        TEBeanPluginLog.logFuncEnd("TEVplsInfoUploadHandler.upLoad. retCode->" + retCode);
        return retCode;
    }

    /**
     * A nonzero code from handleSBIConnectOnInter2 is logged and returned before any command is
     * built.
     */
    public int uploadImpl(int neID)
    {
        int retCode;
        retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            logConnectNEFail(neID, retCode);
            return retCode;
        }
        // VPLS查询命令
        retCode = invoke(neID, 2180125, retCode, new TEVPLSQueryBeanPlugin());
        return retCode;
    }

    /**
     * retCode is used only in the log messages of the three build-failure branches, each of which
     * returns 0. Otherwise the result is the send code, or, when the plugin reports a nonzero
     * result, the error code of the first ErrInfo it lists. A nonzero plugin result with a null or
     * empty error list still returns 0, since the send succeeded.
     */
    public int invoke(int neID, int cmdID, int retCode, TEBeanPlugin beanPlugin)
    {
        SubFunc subFunc = buildSubFunc(neID, cmdID);
        if (null == subFunc)
        {
            logSubFuncNullError(neID, retCode);
            return 0;
        }
        Datainterface inputData = buildInputData(neID);
        if (null == inputData)
        {
            logInputDataNullError(neID, retCode);
            return 0;
        }
        List<Operation> operationList = TEBeanPluginUtil.buildOperaion(neID, subFunc, inputData);
        if (null == operationList || operationList.isEmpty())
        {
            logOperationListError(neID, retCode);
            return 0;
        }
        retCode = TEBeanPluginUtil.sendMessage(neID, operationList, subFunc, getTimeOut());
        if (0 != retCode)
        {
            logSendMessageError(neID, retCode);
            return retCode;
        }
        TEErrInfoReturn errRet = beanPlugin.doAfterSendMessage(neID, subFunc, operationList);
        if (0 != errRet.getResult())
        {
            List<ErrInfo> errorList = errRet.getErrList();
            if (null != errorList && !errorList.isEmpty())
            {
                ErrInfo errorInfo = errorList.get(0);
                retCode = errorInfo.getErrorCode();
            }
        }
        return retCode;
    }

    /**
     * Public and non-final, so a subclass can give its command a different send timeout.
     */
    public int getTimeOut()
    {
        return TIMEOUT;
    }

    public static SubFunc buildSubFunc(int neID, int cmdID)
    {
        return TEBeanPluginUtil.createSubFunc(neID, cmdID);
    }

    /**
     * The request holds a single row with a single "neid" parameter.
     */
    public static Datainterface buildInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        rowparams.addParam(createParam("neid", neID));
        return inputData;
    }

    /**
     * The value is stored as its decimal text, for example 42 becomes "42".
     */
    public static Param createParam(String name, int value)
    {
        Param param = new Param();
        param.setName(name);
        param.setValue(String.valueOf(value));
        return param;
    }

    /**
     * True only when TENEListMgr currently holds an NE with this ID.
     */
    public boolean isNEExist(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return null != ne;
    }

    public static void logConnectNEFail(int neID, int retCode)
    {
        String tipStr = "upload tpid fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    public void logOperationListError(int neID, int retCode)
    {
        String tipStr = "operationList is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    public void logInputDataNullError(int neID, int retCode)
    {
        String tipStr = "inputData is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    public void logSubFuncNullError(int neID, int retCode)
    {
        String tipStr = "subFunc is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }

    public void logSendMessageError(int neID, int retCode)
    {
        String tipStr = "send message fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        logger.error(tipStr);
    }
}
