/*
 * Writes a single operation log entry for an ASON control-plane request and supplies the error
 * codes the inherited bean filters out. The entry's description is taken from the first input
 * row's local-language text or, failing that, from its plain text cut at "--". The result is
 * success for code 0; for codes 1 and 2 it is the code itself with the first row error found in
 * the output; anything else is a failure. It also localizes and rounds performance query results
 * and fills a performance query operation, with the object-type strategy setting the remaining
 * parts.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c01.cp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStartegy;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.performance.startegy.TEAsonPerformanceStrategyFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * <p>RX-Control-Plane(V2R7C01跟ngWDM.ASON.V2R7C02一样)</p> Class for Write asonCPLog.</br>
 */
public class TEAsonCPWriteLogBean extends TENEExplorerBean
{
    private static final int ASON_QUERY_NULL_1 = 0x9509;
    
    private static final int ASON_QUERY_NULL_2 = 0x960A;
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Returns the two class constants and 38429 as Integer objects, in that order.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Integer(ASON_QUERY_NULL_1));
        arrayList.add(new Integer(ASON_QUERY_NULL_2));
        arrayList.add(Integer.valueOf(38429));
        return arrayList;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData)
    {
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        int userID = 0;
        try
        {
            // Unlike the single-user check in related beans, the user string is always parsed
            // here, and a non-numeric value becomes ID 0.
            userID = Integer.parseInt(user);
        }
        catch (NumberFormatException e)
        {
            userID = 0;
        }
        loginfo.setUserID(userID);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateName(subfunc.getSubFuncDes(neid));
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            loginfo.setOperateObject(String.valueOf(neid));
        }
        else
        {
            loginfo.setOperateObject(neObj.getNEName());
        }
        // Only the first input row is read, so a request with several rows still yields one log
        // entry.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        String operDesc = rowParams.getParam("textParam").getValue();
        if (operDesc != null && operDesc.contains("--"))
        {
            // For example, "Create LSP--detail" becomes "Create LSP"; text without "--" is kept
            // whole.
            operDesc = operDesc.substring(0, operDesc.indexOf("--"));
        }
        // 判断日志描述当前是否有本地语言日志描述，如果有优先取本地语言日志描述
        Param textLocalParam = rowParams.getParam("textLocalParam");
        if (null != textLocalParam)
        {
            operDesc = textLocalParam.getValue();
        }
        loginfo.setOperateDesc(operDesc);
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if (errorCode == 0)
        {
            loginfo.setResult(0);
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 2 || errorCode == 1)
        {
            // The result is set to 1 or 2 as received. The error code and info come from the first
            // output row that has any row error; if no row has one, they are left unset.
            loginfo.setResult(errorCode);
            int i = 0;
            int len = outputData.getBussinessParams().getRowParamsCount();
            for (; i < len; i++)
            {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                    .getRowErrors();
                if (rowErrors.length > 0)
                {
                    loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                    loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                    break;
                }
            }
        }
        else
        {
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        TELogMgr.writeLog(loginfo);
    }
    
    protected void convertData(Datainterface outputdata, String paraName)
    {
        if (null == outputdata)
        {
            return;
        }
        StringBuffer filePath = new StringBuffer();
        // Builds the path necommon, then the profile path, "performance" and "stringsource_"
        // followed by the current language and ".ini". No separator is added after
        // RESOURCE_PROFILE_PATH.
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("performance")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        RowParams rowParams = null;
        Param param = null;
        try
        {
            int count = outputdata.getBussinessParams().getRowParamsCount();
            for (int index = 0; index < count; index++)
            {
                rowParams = outputdata.getBussinessParams().getRowParams(index);
                param = rowParams.getParam("period");
                // Period "1" becomes the localized "minute" text, and any other value becomes
                // "hour".
                if (param.getValue().equals("1"))
                {
                    param.setValue(res.getString("minute"));
                }
                else
                {
                    param.setValue(res.getString("hour"));
                }
                
                param = rowParams.getParam(paraName);
                // Unless the unit is "0.1", the value is truncated to an integer; for example,
                // "12.7" becomes "12". An exception in any row ends the loop, leaving that row and
                // later rows unconverted.
                if (!"0.1".equals(rowParams.getParam("m_dUnit").getValue()))
                {
                    param.setValue(("" + new Double(param.getValue()).intValue()));
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Convert Data Error!" + e);
        }
    }
    
    protected void convertData(Datainterface outputdata)
    {
        convertData(outputdata, "peValue");
    }
    
    protected Operation setQXData(Operation oper)
    {
        // Sets the fixed parts (peid 0, period 2, reserve 255) and objtype from the first input
        // row's objType. The strategy chosen for that objType then fills the rest from the input
        // data, and the method returns a clone of oper rather than oper itself.
        Input input = oper.getInput();
        Part part = input.getPart("peid");
        part.setValue("0");
        part = input.getPart("period");
        part.setValue("2");
        part = input.getPart("reserve");
        part.setValue("255");
        String objType = inputData.getBussinessParams().getRowParams(0).getParam("objType").getValue();
        part = input.getPart("objtype");
        part.setValue(objType);
        TEAsonPerformanceStartegy strategy = TEAsonPerformanceStrategyFactory.getQueryStrategy(objType);
        strategy.performBusiness(inputData, input);
        return (Operation) oper.clone();
    }
}
