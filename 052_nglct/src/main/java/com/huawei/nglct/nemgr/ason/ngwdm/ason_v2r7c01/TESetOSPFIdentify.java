/*
 * Before passing a request to the inherited business processing, unescapes the authCode value of
 * every input row in place. It can also decrypt, in place, each input parameter whose name is in
 * the bean's decrypt-name set. After the operation, writeLog turns each input row into one
 * operation log entry. Each entry's description comes from getDetailStr and its result comes from
 * the overall error code or, for codes 1 and 2, from the output row at the same index. Entries are
 * only sent to the log manager after every row has been evaluated.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01;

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
import com.huawei.nglct.nemgr.ason.ngwdm.ason.TEASONCommon;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.EscapeUnescape;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;
import java.util.Set;

/**
 * 下发OSPF认证密钥
 * 
 */
public class TESetOSPFIdentify extends TENEExplorerBean
{
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Every row is expected to carry an authCode parameter, because getParam's result is used
        // here without a null check.
        RowParams rowParamses[] = inputData.getBussinessParams().getRowParams();
        int rowCount = rowParamses.length;
        for (int i = 0; i < rowCount; i++)
        {
            // 对密码进行反转义
            String authCode = EscapeUnescape.unescape((rowParamses[i].getParam("authCode").getValue()));
            // The unescaped text is written back into the same row object, so the inherited
            // processing below reads the plain value rather than the escaped one.
            rowParamses[i].getParam("authCode").setValue(authCode);
        }
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 根据成功的行和预格式化的字符串来得到操作的详细信息。
     * 
     * @param rowparams
     * 
     * @return 详细信息
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Labels come from the ASON resource for this bean's neid. For portStr "1-2" and
        // authTypeStr "MD5", the result is the portStr label, ":1-2,", then the authTypeStr label
        // and ":MD5". A row with only portStr ends with a trailing comma, and a row with neither
        // parameter gives an empty string.
        TEResourceUtil res = TEASONCommon.getResource(neid);
        StringBuffer detailStr = new StringBuffer();
        if (rowparams.getParam("portStr") != null)
        {
            detailStr.append(res.getString("portStr"))
                .append(":")
                .append(rowparams.getParam("portStr").getValue())
                .append(",");
        }
        
        if (rowparams.getParam("authTypeStr") != null)
        {
            detailStr.append(res.getString("authTypeStr"))
                .append(":")
                .append(rowparams.getParam("authTypeStr").getValue());
        }
        return detailStr.toString();
    }
    
    protected void decryptParamForInputData(Datainterface inputData)
    {
        // 参数检查
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return;
        }
        
        // 待解密的参数名称集合为空
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // With no parameter names to decrypt, the rows are left untouched.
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
                // 对指定参数解密
                param = rowParams.getParam(paramName);
                if (null != param)
                {
                    // The decrypted bytes are copied into a String for the parameter, and the byte
                    // array is then cleared so it does not keep the plain value after use.
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    param.setValue(new String(value));
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }
    
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData)
    {
        
        int errorCode = 0;
        int tmpErrorCode = 0;
        try
        {
            // A non-numeric overall error code falls back to 0, so every row is then logged as a
            // success.
            errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        }
        catch (NumberFormatException e)
        {
            errorCode = 0;
        }
        ArrayList loginfoList = new ArrayList();
        TELogInfo loginfo = null;
        int userID = 0;
        // 非单用户模式下，才解析用户ID
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
            .getSysStauts())
        {
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
                TELogFactory.getNormalLogger().error("The Wrong UserID =" + user, e);
            }
        }
        try
        {
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                loginfo.setOperateDesc(getDetailStr(rowparams));
                // Codes 0, 1 and 2 are handled per row. Any other code marks every row as failed
                // (result 2) with that same overall code.
                if (errorCode == 0 || errorCode == 2 || errorCode == 1)
                {
                    if (errorCode == 0)
                    {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    }
                    else
                    {
                        // Output rows are matched to input rows by position, so this expects the
                        // output to have at least as many rows in the same order. For example,
                        // with overall code 2, a row whose getOperResult is 0 gets result 0 and a
                        // row with a non-zero code gets result 2.
                        errorRowParams = outputData.getBussinessParams().getRowParams(i);
                        tmpErrorCode = getOperResult(rowparams, errorRowParams);
                        // When the output row carries a row error, the detail text is attached
                        // to the first one under "portStr".
                        if (errorRowParams.getRowErrors() != null
                            && errorRowParams.getRowErrors().length > 0)
                        {
                            errorRowParams.getRowErrors()[0].addParam(new Param("portStr",
                                loginfo.getOperateDesc()));
                        }
                        if (tmpErrorCode == 0)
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
                }
                else
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                loginfoList.add(loginfo);
            }
            // Shared fields such as command, location, user and target NE are only filled once all
            // entries exist. As a result, an exception while building entries means none of them
            // are written.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Any failure, including a missing output row, stops logging at that
            // point and is only recorded in the normal log.
            TELogFactory.getNormalLogger().error("Write Log Fail!", e);
        }
    }
}
