/*
 * Rewrites and describes requests that delete bound paths on a board's VCTRUNKs. Before the
 * operation is built, each row's comma-separated decimal path numbers are packed into one string
 * of four-digit hex groups. After the operation runs, writeLog records one operation-log entry.
 * The entry's result and error code come from the output data. Its description comes from
 * boundPathConfigDetail, which reads the slot, VCTRUNK, direction and path list from the input
 * rows and looks up display text in a language-specific resource file. That lookup stores its
 * resource object in the res field.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEBoundPathDel extends TENEExplorerBean
{
    
    /**
     * Offset between the raw vctrunk value in a row and the VCTRUNK number shown in the log; a raw
     * value of 32769 is logged as VCTRUNK1.
     */
    private final static int VCTRUNK_NUM = 32768;
    
    //资源文件
    private TEResourceUtil res = null;
    
    /**
     * Converts inputData in place, so the "pathListNum" values the caller passed in are replaced
     * by hex before TEDataConverter builds the operation list for this NE.
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        converInputData(inputData);
        return TEDataConverter.convertToOperation(subFunc, inputData, neid);
    }
    
    /**
     * Walks every row and requires each to carry a "pathListNum" param. That value is split on
     * commas, each piece is converted by tenToHex, and the joined result is written back into the
     * same param. A piece that is not a decimal integer makes parseInt throw out of this method.
     */
    private void converInputData(Datainterface inputData)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        RowParams rowparams = null;
        String pathListStr = "";
        String[] pathListStrList = null;
        StringBuffer pathListBuf = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            
            pathListStr = rowparams.getParam("pathListNum").getValue();
            // For example "10,200,300" splits into three pieces and is written back as
            // "000a00c8012c", with no separators between groups.
            pathListStrList = pathListStr.split(",");
            pathListBuf = new StringBuffer();
            int strlen = pathListStrList.length;
            for (int i = 0; i < strlen; i++)
            {
                pathListBuf.append(tenToHex(pathListStrList[i]));
            }
            rowparams.getParam("pathListNum").setValue(pathListBuf.toString());
        }
        
    }
    
    /**
     * Pads to four hex digits for values 0 to 0xffff: 10 gives "000a", 200 gives "00c8", 300 gives
     * "012c".
     */
    private String tenToHex(String converNum)
    {
        
        int converHex;
        
        converHex = Integer.parseInt(converNum);
        if (converHex < 16)
        {
            converNum = "000" + Integer.toHexString(converHex);
        }
        else if (converHex < 256)
        {
            converNum = "00" + Integer.toHexString(converHex);
        }
        else if (converHex < 4096)
        {
            converNum = "0" + Integer.toHexString(converHex);
        }
        else
        {
            // Values from 4096 to 65535 already have four hex digits. Larger values produce longer
            // groups, for example 70000 gives "11170", so the groups are no longer a fixed width.
            converNum = Integer.toHexString(converHex);
        }
        
        return converNum;
        
    }
    
    /**
     * Builds one log entry and hands it to TELogMgr. Any exception, including a non-numeric error
     * code or a failure while building the description, is caught and only reported to the normal
     * logger, so no entry is written in that case.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
        String ipAddress, Datainterface outputData)
    {
        try
        {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user ID is set only when the system is not in single-user status. A user string
            // that does not parse as an integer is logged as ID 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
            {
                int userID = 0;
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");
            // The description is built before the NE lookup. If input row 0 lacks "slotID", the
            // exception skips the whole log entry.
            String boundPathCfgDetail = boundPathConfigDetail(inputData, neid);
            loginfo.setOperateDesc(boundPathCfgDetail);
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            
            if (null == neObj)
            {
                loginfo.setOperateObject(String.valueOf((neid)));
            }
            else
            {
                loginfo.setOperateObject(neObj.getNEName());
            }
            
            //写日志
            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            else if (errorCode == 2 || errorCode == 1)
            {
                // Codes 1 and 2 are kept as the result. The logged error code comes from the first
                // output row that has row errors, falling back to the overall code.
                loginfo.setResult(errorCode);
                if (null == outputData.getBussinessParams()
                    || outputData.getBussinessParams().getRowParamsCount() == 0)
                {
                    // Sets the overall code when there are no output rows. The isEmpty check below
                    // sets it again and adds the entry.
                    loginfo.setErrCode(errorCode);
                }
                int len = null == outputData.getBussinessParams() ? 0
                    : outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors rowErrors[] = outputData.getBussinessParams().getRowParams(i)
                        .getRowErrors();
                    
                    // Only the first row carrying errors is logged; if no row has errors, the
                    // bare code is logged.
                    if (rowErrors.length > 0)
                    {
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage()
                            .getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                        break;
                    }
                }
                if (loginfoList.isEmpty())
                {
                    loginfo.setErrCode(errorCode);
                    loginfoList.add(loginfo);
                }
            }
            else
            {
                // Any code other than 0, 1 or 2 is logged with result 2 and the code's resource
                // text.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            
            int size = loginfoList.size();
            
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
            
        }
        catch (Exception e)
        {
            // Failures here are swallowed after logging, so the caller never sees an exception
            // from writeLog.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
        
    }
    
    /**
     * Produces text of the form "<shelf-board name> VCTRUNK1: <direction text>,<pathList>; " with
     * one "VCTRUNK" segment per input row. The text uses the "pathList" param, not the
     * "pathListNum" param that getOperation converts.
     */
    private String boundPathConfigDetail(Datainterface inputData, int neid)
    {
        StringBuffer strBuf = new StringBuffer();
        
        //处理业务参数
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        // Only row 0 supplies the slot, so every row is described as belonging to that one board.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int slotId = Integer.parseInt(Datainterface.getParam(params, "slotID").getValue());
        //初始化资源文件
        StringBuffer filePath = new StringBuffer();
        // The path is ip/ngwdm/ followed by the resource profile path, then
        // ipmgr/evplres_<language>.ini, so the direction text follows the system language.
        filePath.append("ip").append(File.separator).append("ngwdm").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("ipmgr").append(File.separator)
            .append("evplres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        res = TEGetFilePath.getResource(neid, filePath);
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotId)).append(" ");
        
        int rowlen = businessparams.getRowParamsCount();
        //遍历rowParams，解析需要的信息
        int vctrunk = 0;
        String pathDir = "";
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            // A "vctrunk" value of 32800 is shown as VCTRUNK32. Values below the offset give
            // negative numbers.
            vctrunk = Integer.parseInt(rowparams.getParam("vctrunk").getValue()) - VCTRUNK_NUM;
            pathDir = rowparams.getParam("direction").getValue();
            // Direction codes 0, 1 and 2 map to the resource keys dbDir, upDir and downDir. Any
            // other value is used unchanged as the lookup key.
            if ("0".equals(pathDir))
            {
                pathDir = "dbDir";
            }
            else if ("1".equals(pathDir))
            {
                pathDir = "upDir";
            }
            else if ("2".equals(pathDir))
            {
                pathDir = "downDir";
            }
            strBuf.append("VCTRUNK").append(vctrunk).append(": ").append(res.getString(pathDir))
                .append(",");
            strBuf.append(rowparams.getParam("pathList").getValue()).append("; ");
            
        }
        return strBuf.toString();
    }
    
}
