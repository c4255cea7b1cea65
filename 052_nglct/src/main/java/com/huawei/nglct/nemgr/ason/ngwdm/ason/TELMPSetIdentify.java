/*
 * Handles LMP authentication-setting requests on an NE. Incoming authCode values are unescaped
 * before the shared business processing, and afterwards one operation-log entry is written per
 * submitted row. writeLog works out the overall error code, user ID and target object name, then
 * getLoginfoList builds per-row entries from the inputData and outputData fields, using
 * getDetailStr for each row's description. decryptParamForInputData decrypts in place the
 * parameters named by inputDataDecryptParamNameSet.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Set;

public class TELMPSetIdentify extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user,
        final String ipAddress)
    {
        // Each row's authCode is replaced in place by its unescaped form, so the base class
        // receives the raw value; every row is assumed to carry that parameter.
        RowParams[] rowParamses = inputData.getBussinessParams().getRowParams();
        for (int i = 0, m = rowParamses.length; i < m; i++ ) 
        {
            String authCode = EscapeUnescape.unescape(rowParamses[i].getParam("authCode").getValue());
            rowParamses[i].getParam("authCode").setValue(authCode);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user,
                                             ipAddress);
    }

    public String getDetailStr(RowParams rowparams)
    {
        // Builds "label:value" pairs using localized labels from the NE's resource bundle, and the
        // port pair always ends with a comma. For example, port 3 and auth type 1 give "<port
        // label>:3,<type label>:1", while a row with only the port leaves a trailing comma.
        TEResourceUtil res = TEASONCommon.getResource(neid);
        
        String portStr = "portStr";
        String authTypeStr = "authTypeStr";
        
        StringBuffer detailStr = new StringBuffer();
        if(rowparams.getParam(portStr) != null)
        {
            detailStr.append(res.getString(portStr)).append(':')
                .append(rowparams.getParam(portStr).getValue()).append(',');
        }
        
        if(rowparams.getParam(authTypeStr) != null)
        {
            detailStr.append(res.getString(authTypeStr)).append(':')
                .append(rowparams.getParam(authTypeStr).getValue());
        }
        
        return detailStr.toString();
    }
    
    /**
     * <b>功能简述：</b> 解密参数方法<br>
     * <b>功能详述：</b> 对inputData中需要解密的参数进行解密
     * <p>
     * @param inputData
     */
    protected void decryptParamForInputData(Datainterface inputData)
    {
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return;
        }
        
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // An empty name set means there is nothing to decrypt, so the rows are not walked.
        if (paramNameSet.isEmpty())
        {
            return;
        }
        
        Param param = null;
        
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr)
        {
            for (String paramName : paramNameSet)
            {
                param = rowParams.getParam(paramName);
                if (null != param)
                {
                    // Each value is decrypted in place, and the plaintext byte array is cleared
                    // right after it is turned into a string; rows lacking a named parameter are
                    // skipped.
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    param.setValue(new String(value, Charset.defaultCharset()));
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }

    @Override
    public void writeLog(final int neid, final SubFunc subfunc,
        final Datainterface inputData, final String user, final String ipAddress,
        final Datainterface outputData)
    {
        int errorCode = 0;
        
        int tmpErrorCode = 0;
        
        try
        {
            // A missing or non-numeric error code falls back to 0, which getLoginfoList treats as
            // success for every row.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        catch(NumberFormatException e)
        {
            errorCode = 0;
        }
        
        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        
        int userID = 0;
        
        // The user string is parsed as a numeric ID only when the system is not in single status;
        // otherwise, or if parsing fails, the ID stays 0.
        if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
            .getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (NumberFormatException e)
            {
                userID = 0;
                TELogFactory.getNormalLogger().error("The Wrong UserID =" + user, e);
            }
        }
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = "";
        // The log target is the NE name, or the numeric neid when the NE is not found in the list.
        if(null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }
        
        getLoginfoList(loginfoList, errorCode);
        
        TELogInfo loginfo = null;
        
        // Each entry is stamped with the same command, location, user and target before it is
        // written.
        for(int i = 0, size = loginfoList.size(); i < size; i++ )
        {
            loginfo = loginfoList.get(i);
            
            loginfo.setCmdID(subfunc.getCode());
            
            loginfo.setLocation(ipAddress);
            
            loginfo.setUserID(userID);
            
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            
            loginfo.setOperateObject(operObj);
            
            TELogMgr.writeLog(loginfoList.get(i));
        }
    }

    private void getLoginfoList(ArrayList<TELogInfo> loginfoList, int errorCode)
    {
        RowParams rowparams = null;
        
        RowParams errorRowParams = null;
        
        TELogInfo loginfo = null;
        
        // Entries are created one per input row and in row order, so each list index matches its
        // row index.
        int len = inputData.getBussinessParams().getRowParamsCount();
        
        for(int i = 0; i < len; i++ )
        {
            loginfo = new TELogInfo();
            rowparams = inputData.getBussinessParams().getRowParams(i);
            
            loginfo.setOperateDesc(getDetailStr(rowparams));
            
            // Codes 1 and 2 call for per-row results: each input row is paired with the output row
            // at the same index, and getOperResult decides that row's own code.
            if(errorCode == 2 || errorCode == 1)
            {
                int tmpErrorCode = 0;
                
                errorRowParams = outputData.getBussinessParams().getRowParams(i);
                
                tmpErrorCode = getOperResult(rowparams, errorRowParams);
                
                // The row's log description is attached to its first error, when that row has one.
                if (null != errorRowParams.getRowErrors() && errorRowParams.getRowErrors().length > 0)
                {
                    errorRowParams.getRowErrors()[0].addParam(new Param("portStr", loginfo
                        .getOperateDesc()));
                }
                
                // A row succeeds (result 0) only when its own code is 0; any other code marks it
                // failed with result 2.
                if(tmpErrorCode == 0)
                {
                    loginfo.setResult(0);
                }
                else
                {
                    loginfo.setResult(2);
                }
                
                loginfo.setErrCode(tmpErrorCode);
                
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
                
            }
            else if(errorCode == 0)
            {
                // An overall code of 0 marks every row successful with error code 0.
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            else
            {
                // Any other overall code marks every row failed with that same code; for example,
                // 5 gives result 2 and error code 5 on each entry.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            
            loginfoList.add(loginfo);
        }
    }
}
