/*
 * Queries one NE through the sub-function PTN_CMD_GET_CAR_LIMITTYPE and reduces the reply to a
 * single integer result, 0 meaning success. upLoad first checks the NE's southbound connection. It
 * then builds a one-row request with createInputData and runs it through queryALLNECarLimitData,
 * which resolves a SubFunc and hands it to the business process in manual-upload mode. Finally it
 * picks the error code out of the reply. The class keeps no state between calls apart from its
 * logger.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.upload;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.wnemgrprocess.TEWNEMgrBussinessProcess;

import org.slf4j.Logger;

public class TECarLimitUploadHandler implements TECIUpLoadHandler
{
    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * GET_DATA_FROM_NE 手工上载
     */

    public static final int GET_DATA_FROM_NE = 1;

    /**
     * 获取带宽模板授权情况
     */
    public static final int PTN_CMD_GET_CAR_LIMITTYPE = 2180856;

    /**
     * Returns null for every operation type, so this handler supplies no operation interface.
     */
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

    @Override
    public String getItemName()
    {
        return "Bandwidth Limit";
    }

    @Override
    public int getItemID()
    {
        return 721134;
    }

    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        int neID = pPara.getTmpNEInfo().getNeID(); 
        String firstFlag = "Upload";
        normalLogger.info(firstFlag + " NE CarLimit begin.");

        // 通道链接检测
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        // A nonzero connection result is returned unchanged, and no query is sent.
        if (0 != retCode)
        {
            String tipStr = firstFlag + " NE CarLimit fail! ";
            tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
            normalLogger.error(tipStr);
            normalLogger.info(firstFlag + " NE CarLimit end.");
            return retCode;
        }

        // 下发配置信息
        Datainterface inputData = createInputData(neID);
        Datainterface outputData = queryALLNECarLimitData(neID, inputData, PTN_CMD_GET_CAR_LIMITTYPE);
        int errorCode = -1;

        // 解析Datainterface数据体
        if (null == outputData || null == outputData.getErrorMessage())
        {
            errorCode = 1090646019;
            normalLogger.error("TECarLimitUploadHandler outputData has null information.");
        }
        else
        {
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            // A nonzero top-level code is replaced by the first row's first row error when that
            // code is nonzero. For example, top-level "12" with row error "0" stays 12, while row
            // error "37898" becomes 0 and nothing is logged. A non-numeric code makes
            // Integer.parseInt throw out of upLoad.
            if (errorCode != 0)
            {
                RowParams[] rowsParams = outputData.getBussinessParams().getRowParams();
                // Both checks keep an empty row array or a row without errors from being indexed.
                if (rowsParams.length > 0 && rowsParams[0].getRowErrorsCount() > 0)
                {
                    RowErrors errorData = rowsParams[0].getRowErrors(0);
                    if (Integer.parseInt(errorData.getErrorMessage().getErrorcode()) != 0)
                    {
                        errorCode = Integer.parseInt(errorData.getErrorMessage().getErrorcode());
                        // 不支持情况下不增加提示，也不向下传递错误码
                        if (errorCode == 37898) 
                        {
                            errorCode = 0;
                        }
                    }
                }
            }
        }

        if (0 != errorCode)
        {
            String tipStr = "Query NE CarLimit from ne fail! ";
            tipStr += String.format("[neID:%d, errCode:%d]", neID, errorCode);
            normalLogger.error(tipStr);
        }

        return errorCode;
    }

    /**
     * Builds a request with a single row holding the NE id as a string and isLogFlag "0".
     */
    private static Datainterface createInputData(int neID)
    {
        Datainterface inputData = new Datainterface();
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);

        RowParams row1 = new RowParams();
        row1.addParam("neid", String.valueOf(neID));
        row1.addParam("isLogFlag","0");
        bussiness.addRowParams(row1);

        return inputData;

    }

    /**
     * Returns null when no SubFunc is found, which upLoad turns into 1090646019. Any exception
     * from the lookup or the business process is logged. It is then replaced by a reply carrying
     * empty business params and the error message for 1090646019, so upLoad still finds an error
     * code to parse.
     */
    private static Datainterface queryALLNECarLimitData(int neID, Datainterface inputData, int sfid)
    {
        Datainterface allData = null;
        try
        {
            SubFunc subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            if (null == subFunc)
            {
                subFunc = TECreateObjectFactory.getSubFunc(sfid);
                if (null == subFunc)
                {
                    normalLogger.info("Don't found subfunction(sfid = " + sfid + ") description in Functions description file！");
                    return null;
                }
            }
            Datainterface memeryData = new Datainterface();
            allData = TEWNEMgrBussinessProcess.performWNEMgrBussinessProcess(neID, subFunc, inputData, memeryData, null,
                    null, GET_DATA_FROM_NE);
        }
        catch (Exception e)
        {
            normalLogger.error("The NE ERPS from weblct exception " + neID, e);
            allData = new Datainterface();
            allData.setBussinessParams(new BussinessParams());
            allData.setErrorMessage(new ErrorMessage());
            allData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID,
                    1090646019));
        }
        return allData;
    }

}
