/*
 * In integrated status, converts the operation list into outputData and sends the enable flag to
 * the NE as an ASN.1 ASON configuration request. It reads the return code from the response and,
 * on failure, attaches a row error with the NE id and name. Outside integrated status the parent
 * handler does all the work. sendCommand wraps the ASN.1 call with debug logging of the request
 * and the response.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonCfgCommonReq;
import com.huawei.network.qasn.qnmlasoncommon.QAsnAsonCfgCommonRsp;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

public class TEASONEnableQueryBean extends TENEExplorerBean
{
    /**
     * Default receiver process; on non-V8 systems a per-call copy is filled in by getProcID for the NE.
     */
    private static TEProcID VRP_PROCESS_INSTANCE = new TEProcID('\u0fc9', 
            '\0');  
    
    // vrp 属性查询
    private static int QCMD_ASON_GET_NE_SUPPORT_ATTR = 0x00B00BCE;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Outside integrated status the parent handler processes the message unchanged.
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            super.handleMessage(neid, operationList, subfunc);
            return;
        }
        else
        {
            // 单网元配置
            outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());
            // A conversion result code of "2" stops processing here, before anything is sent.
            String operationResult = outputData.getErrorMessage().getErrorcode();
            if(String.valueOf(2).equals(operationResult))
            {
                return;
            }
            
            // The NE object is used only to fill the name fields of the error row.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            
            List<RowParams> rowparas = outputData.getBussinessParams().getRowParamList();
            boolean isV8 = TESysManagerBean.getInstance().isV8Status();
            // On V8 the shared static process id is used. Otherwise a fresh instance is created so
            // that getProcID fills a per-call copy for this NE.
            TEProcID receiveProc = isV8 ? VRP_PROCESS_INSTANCE : new TEProcID('\u0fc9', '\0');
            QAsnAsonCfgCommonRsp cfgRsp  = new QAsnAsonCfgCommonRsp();
            String enabledFlag = "";
            //初始化
            QAsnAsonCfgCommonReq req = new QAsnAsonCfgCommonReq();
            QAsnNEIDList neIdList = new QAsnNEIDList();
            QAsnIntList qCfgInfo = new QAsnIntList();
            // Each row with a non-empty enabledFlag appends the pair (0, flag) to the same list
            // and adds neid again. For example, two such rows give [0, f1, 0, f2] and neid twice.
            for (RowParams rowpara:rowparas)
            {
                // 0：asonAssistantSysTimeRefresh 1：asonAssistantEnable
            
                enabledFlag =  rowpara.getParam("enabledFlag") != null ? 
                                rowpara.getParam("enabledFlag").getValue() : "";
                if( "".equals(enabledFlag))
                {
                    // 客户端会自己填充的数据不需要
                    continue;
                }
                
                qCfgInfo.add(BigInteger.valueOf(0));
                // A non-numeric enabledFlag makes Integer.valueOf throw.
                qCfgInfo.add(BigInteger.valueOf(Integer.valueOf(enabledFlag)));
                req.asonCfgInfo = qCfgInfo;
            
                neIdList.add(neid);
                req.neIDList = neIdList;
            
                if (!isV8)
                {
                    TEASN1CommMgr.getProcID(neid, receiveProc);
                }
            }
            // Only the value left by the last row is checked, so nothing is sent when the last row
            // had no enabledFlag.
            if("".equals(enabledFlag))
            {
                return;
            }
            
            // The return value of sendCommand is not read. The outcome comes only from cfgRsp,
            // with a timeout argument of 60.
            sendCommand(receiveProc, neid, req, cfgRsp, QCMD_ASON_GET_NE_SUPPORT_ATTR, 60);

            
            // 检查VRP 返回情况
            BigInteger errorCode = null;
            try
            {
                // The first element of asonCfgRetInfo is the NE return code. If it is missing, the
                // exception is logged and errorCode stays null.
                errorCode = (BigInteger)cfgRsp.asonCfgRetInfo.get(0);                  
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("TEASONEnableQueryBean QCMD_ASON_GET_NE_SUPPORT_ATTR Send failed!", e);
            }
            
            ErrorMessage errMsg = new ErrorMessage();
            if(errorCode == null)
            {
                // A missing return code is reported with the fixed code 1090646019 and its
                // resource text.
                errMsg.setErrorcode(String.valueOf(1090646019));
                errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(1090646019));                
            }else{
                // A return code of 0 means success, and outputData is left as converted.
                if(errorCode.intValue() == 0)
                    //查询成功
                {
                    return;
                }
                else
                {
                    errMsg.setErrorcode(String.valueOf(errorCode));
                    errMsg.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode.intValue()));
                }
            }
            
            try
            {
                // The row error carries neid, nename and realnename; both name fields take
                // getNEName.
                RowErrors rowErrors = new RowErrors();
                rowErrors.setErrorMessage(errMsg);
                Param param;
                RowParams outError = new RowParams();
                
                param = new Param("neid", String.valueOf(neid));
                outError.addParam("neid", String.valueOf(neid));
                rowErrors.addParam(param);
    
                param = new Param("nename", neObj.getNEName());
                outError.addParam(param);
                rowErrors.addParam(param);
    
                param = new Param("realnename", neObj.getNEName());
                outError.addParam(param);
                rowErrors.addParam(param);                
                
                // With no business rows, a new row carrying the error is added; otherwise the
                // error is attached to the first row.
                if (outputData.getBussinessParams().getRowParamList().isEmpty())
                {
                    outError.addRowErrors(rowErrors);
                    outputData.getBussinessParams().addRowParams(outError);
                }
                else
                {
                    outputData.getBussinessParams().getRowParams(0).addRowErrors(rowErrors);
                }
                
                // The overall result is set to code 2 once the row error has been attached.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            }
            catch (Exception e1)
            {
               // If building the error row fails, the failure is only logged, and outputData keeps
               // whatever was added before the exception.
               TELogFactory.getNormalLogger().error("TEASONEnableQueryBean add error message failed!", e1);
            }
        }
  
    }
    
    /**
     * Logs the request and the response as ASN.1 text at debug level. It returns -1 when the send
     * throws, and otherwise the result of TEASN1CommMgr.sendCommand. The response is logged even
     * after a failed send.
     */
    public static int sendCommand(TEProcID procID, int neid, FStruct req, FStruct rsp, int command, int timeOut)
    {
        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(req));

        int result = -1;
        try
        {
            result = TEASN1CommMgr.sendCommand(procID, req, rsp, command,timeOut);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEASONEnableQueryBean.sendCommand failed!:",e.getMessage());
        }

        TELogFactory.getInterfaceLogger().debug(TEAsn1Util.getAsn1String(rsp));
        
        return result;
        
    }

    @Override
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // The result code is parsed from the error code of the first row error.
        return Integer.parseInt(errorRowParams.getRowErrors(0).getErrorMessage().getErrorcode());
    }
}
