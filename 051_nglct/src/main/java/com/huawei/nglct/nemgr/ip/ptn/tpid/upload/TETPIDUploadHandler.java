/*
 * Uploads the TPID configuration from a device. upLoad chooses the network element, preferring the
 * temporary NE ID in the upload parameters and falling back to the old NE ID. uploadImpl then
 * connects through TEHandleSbiInfo and builds a SubFunc for a fixed command ID plus input data
 * holding only the neid. It turns these into protocol operations, sends them with a fixed timeout,
 * and hands the replies to TEQueryTPIDBeanPlugin. Connection and send failures return their own
 * code, and a failing reply step returns its first ErrInfo code. Every other stop point returns 0.
 */
package com.huawei.nglct.nemgr.ip.ptn.tpid.upload;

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
import com.huawei.nglct.nemgr.ip.ptn.tpid.beanplugin.TEQueryTPIDBeanPlugin;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

import org.slf4j.Logger;

public class TETPIDUploadHandler implements TECIUpLoadHandler
{
    private static final Logger logger =
                                TELogFactory.getNormalLogger();
    
    /**
     * Passed unchanged to TEBeanPluginUtil.sendMessage through getTimeOut.
     */
    private static final int TIMEOUT = 60;

    public TECfgItem getOperIF(int OperType)
    {
        return null;
    }

    public String getItemName()
    {
        return null;
    }

    public int getItemID()
    {
        return 0;
    }

    public int upLoad(TEDataCfgUploadPara pPara)
    {
        TEBeanPluginLog.logFuncBegin("TETPIDUploadHandler.upLoad");
        
        // The temporary NE is tried first; only if it is missing from the NE list is the old NE ID
        // tried.
        int neID = pPara.getTmpNEInfo().getNeID();
        if(!isNEExist(neID))
        {
            logger.info("temp ne is not exist");
            
            neID = pPara.getOldNEID();
            if(!isNEExist(neID))
            {
                logger.info("old ne is not exist");
                
                TEBeanPluginLog.logFuncEnd("TETPIDUploadHandler.upLoad");
                
                // Neither element exists, so nothing is uploaded and 0 is returned after the
                // end-of-function log.
                return 0;
            }
        }
        
        int retCode = uploadImpl(neID);
        
        TEBeanPluginLog.logFuncEnd("TETPIDUploadHandler.upLoad. retCode->" 
                        + retCode);
        
        return retCode;
    }
    
    private int uploadImpl(int neID)
    {
        // A nonzero code from the connection attempt stops the upload and is returned unchanged.
        int retCode = TEHandleSbiInfo.getInstance()
                         .handleSBIConnectOnInter2(neID);
        if(0 != retCode)
        {
            logConnectNEFail(neID, retCode);
            
            return retCode;
        }
        
        SubFunc subFunc = buildSubFunc(neID, 
                                      2179513);
        // retCode is still 0 at this point, so this check and the next two log a zero code and
        // return 0.
        if(null == subFunc)
        {
            logSubFuncNullError(neID, retCode);
            
            return 0;
        }
        
        Datainterface inputData = buildInputData(neID);
        if(null == inputData)
        {
            logInputDataNullError(neID, retCode);
            
            return 0;
        }
        
        List<Operation> operationList = TEBeanPluginUtil
                                           .buildOperaion(neID, 
                                                          subFunc, 
                                                          inputData);
        // A null or empty operation list means there is nothing to send.
        if(null == operationList || operationList.isEmpty())
        {
            logOperationListError(neID, retCode);
            
            return 0;
        }
        
        retCode = TEBeanPluginUtil.sendMessage(neID, 
                                               operationList, 
                                               subFunc, 
                                               getTimeOut());
        // A failure code from sendMessage is returned as is, and the reply processing below is
        // skipped.
        if(0 != retCode)
        {
            logSendMessageError(neID, retCode);
            
            return retCode;
        }
        
        TEQueryTPIDBeanPlugin queryBeanPlugin = 
                                new TEQueryTPIDBeanPlugin();
        // The replies are processed by the query bean plugin, which receives the same subFunc and
        // operation list that were sent.
        TEErrInfoReturn errRet = queryBeanPlugin
                                .doAfterSendMessage(neID, 
                                                    subFunc, 
                                                    operationList);
        if(0 != errRet.getResult())
        {
            List<ErrInfo> errorList = errRet.getErrList();
            
            // Only the first ErrInfo's code is used; if the plugin reports failure with no
            // ErrInfo, retCode stays 0 from the successful send.
            if(null != errorList && !errorList.isEmpty())
            {
                ErrInfo errorInfo = errorList.get(0);
                
                retCode = errorInfo.getErrorCode();
            }
        }
        
        return retCode;
    }
    
    private int getTimeOut()
    {
        return TIMEOUT;
    }
    
    private static SubFunc buildSubFunc(int neID, int cmdID)
    {
        //获取SubFunc
        return TEBeanPluginUtil.createSubFunc(neID, cmdID);
    }

    private static Datainterface buildInputData(int neID)
    {
        //构造inputData
        Datainterface inputData = new Datainterface();
        // The input holds one BussinessParams with a single RowParams, which carries the one neid
        // parameter.
        BussinessParams bussiness = new BussinessParams();
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = null;
        rowparams = new RowParams();
        bussiness.addRowParams(rowparams);
        rowparams.addParam(createParam("neid", neID));
        
        return inputData;
    }
    
    /**
     * 构造Param
     */
    public static Param createParam(String name, int value) 
    {
        // For example, createParam("neid", 7) yields a Param named "neid" with the string value
        // "7".
        Param param = new Param();
        param.setName(name);
        param.setValue(String.valueOf(value));
        return param;
    }
    
    private boolean isNEExist(int neID)
    {
        // An NE counts as existing only when the NE list returns a non-null TENE for the ID.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        
        return (null != ne);
    }
    
    private static void logConnectNEFail(int neID, int retCode)
    {
        String tipStr = "upload tpid fail! ";
        // The message reads like "upload tpid fail! [neID:3, retCode:5]"; the log helpers below
        // use the same bracketed suffix.
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.error(tipStr);
    }
    
    private void logOperationListError(int neID, int retCode)
    {
        String tipStr = "operationList is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.error(tipStr);
    }
    
    private void logInputDataNullError(int neID, int retCode)
    {
        String tipStr = "inputData is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.error(tipStr);
    }
    
    private void logSubFuncNullError(int neID, int retCode)
    {
        String tipStr = "subFunc is null! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.error(tipStr);
    }
    
    private void logSendMessageError(int neID, int retCode)
    {
        String tipStr = "send message fail! ";
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        
        logger.error(tipStr);
    }

}
