/*
 * Sends one protection-group conversion command (the NSCMD_OPS_SET_SNCPS_PROTONOR operation) to a
 * network element for each request row, then writes operation log entries for the outcome.
 * performBussinessProcess copies each row's group ID and path fields into per-row arrays and calls
 * doConvert, which sends the command and returns its fault code; the loop stops at the first
 * nonzero code. The arrays, neID and convertSize are instance state shared with writeLog and
 * operationDescribtion, so logging must run after the loop has filled them. The final code becomes
 * the error message of the returned Datainterface, and writeLog reads it back to choose which
 * entries to write.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

public class TEWDMEXCConvertSNCPToNormalBean implements TENEMgrInterface
{
    
    /**
     * Set at the start of performBussinessProcess and read later by operationDescribtion to load
     * the resource file for that network element.
     */
    private int neID = -1;
    
    /**
     * Holds only the group ID of the most recently read row; each loop pass overwrites it before
     * calling doConvert.
     */
    private int pctGroupID = -1;
    
    /**
     * This and the following path arrays are sized to the request row count and indexed by row
     * number; operationDescribtion reads entry i to describe row i.
     */
    private String[] excLevelArray = null;
    
    private String[] excpsrcPathNameArray = null;
    
    private String[] excsnkPathNameArray = null;
    
    private String[] excDirectionArray = null;
    
    private String[] excsrcPathNameArray = null;
    
    /**
     * The work source, work sink and protection source arrays hold numeric IDs as strings, or an
     * empty string when the row omits the parameter, which tells operationDescribtion to skip the
     * display-path lookup.
     */
    private String[] worksrcPathNameArray = null;

    private String[] worksnkPathNameArray = null;

    private String[] pctsrcPathNameArray = null;
    
    /**
     * Incremented after every row whose command returned 0; writeLog uses it to decide how many
     * described entries to write.
     */
    private int convertSize = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        int rtnCode = 0;
        this.neID = neID;
        
        // 从请求参数中逐行取出保护组ID及业务路径信息，并逐行下发转换命令
        
        RowParams[] paramRow = inputData.getBussinessParams().getRowParams();
        // Read from the first row only and applied to every row; when the parameter is absent,
        // workToNormal is used.
        String workORprotect;
        // paramRow[0] is accessed directly, so the request must carry at least one row.
        if(paramRow[0].getParam("workORprotect") == null)
        {
            workORprotect = "workToNormal";
        }
        else
        {
            workORprotect = paramRow[0].getParam("workORprotect").getValue();
        }
        
        excLevelArray                    = new String[paramRow.length];
        excDirectionArray      = new String[paramRow.length];
        excsrcPathNameArray = new String[paramRow.length];
        excpsrcPathNameArray = new String[paramRow.length];
        excsnkPathNameArray = new String[paramRow.length];

        worksrcPathNameArray = new String[paramRow.length];

        worksnkPathNameArray = new String[paramRow.length];

        pctsrcPathNameArray = new String[paramRow.length];
            
        int len = paramRow.length;
        
        // Each row's values are stored before its command is sent, so even the row that fails has
        // complete entries that writeLog can describe.
        for(int i = 0;i < len;i++)
        {
            // These six parameters are dereferenced without a null check, so every row must supply
            // them; pctGroupID must also parse as an int.
            pctGroupID     = Integer.parseInt(paramRow[i].getParam("pctGroupID").getValue());
            
            excLevelArray[i]                      = paramRow[i].getParam("excLevel").getValue();
            
            excDirectionArray[i]        = paramRow[i].getParam("direction").getValue();
            
            excsrcPathNameArray[i]   = paramRow[i].getParam("srcPathName").getValue();
            
            excsnkPathNameArray[i]   = paramRow[i].getParam("snkPathName").getValue();

            excpsrcPathNameArray[i]  = paramRow[i].getParam("psrcPathName").getValue();

            if(paramRow[i].getParam("workSrcPath")!=null)
            {
                worksrcPathNameArray[i]  = paramRow[i].getParam("workSrcPath").getValue();
            }
            else
            {
                worksrcPathNameArray[i] = "";
            }

            if(paramRow[i].getParam("workSnkPath")!=null)
            {
                worksnkPathNameArray[i]  = paramRow[i].getParam("workSnkPath").getValue();
            }
            else
            {
                worksnkPathNameArray[i] = "";
            }

            if(paramRow[i].getParam("pctSrcPath")!=null)
            {
                pctsrcPathNameArray[i]    = paramRow[i].getParam("pctSrcPath").getValue();
            }
            else
            {
                pctsrcPathNameArray[i] = "";
            }
            
            // Rows after the first failure are never sent; rtnCode keeps the failing code and
            // stays 0 only when every row succeeded.
            rtnCode = doConvert(neID, pctGroupID, workORprotect, subFunc);
            if(0 != rtnCode)
            {
                break;
            }
            
            convertSize = convertSize + 1;
        }
        
        // 返回结果处理
        Datainterface dataface = new Datainterface();
        // The error message built from rtnCode is the only content set on the returned object, and
        // it is what writeLog parses to pick its log entries.
        dataface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));
        
        if(isNeedOperationlog())
        {
            writeLog(neID, subFunc, inputData, user, ipAddress, dataface);
        }
        
        return dataface;
    }
    
    /**
     * 下发SNCP保护转普通业务的命令
     * 
     * @param neID
     *            网元ID
     * @param pctGroupID
     *            保护组ID
     * @param workORprotect
     *            转换为工作或保护
     * @param subFunc
     *            子功能
     * @return 返回错误码
     */
    public int doConvert(int neID, int pctGroupID, String workORprotect, SubFunc subFunc)
    {
        ArrayList operList = new ArrayList();
        try
        {
            // 发送命令并处理返回结果
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_OPS_SET_SNCPS_PROTONOR");
            Input input = oper.getInput();
            input.setPartValue("pctGroupID", String.valueOf(pctGroupID));
            // Only a case-insensitive workToNormal selects pctUnit 2; any other value sends 1.
            if(workORprotect.equalsIgnoreCase("workToNormal"))
            {
                input.setPartValue("pctUnit", "2");
            }
            else
            {
                input.setPartValue("pctUnit", "1");
            }
            // The clone is what goes into the list and gets sent, so the result is read from the
            // list entry rather than from oper.
            operList.add(oper.clone());
            
            OperationResult result = TECommuNEMgr.getInstance().sendCommand(neID, operList,
                    10, subFunc);
            // A nonzero transport code is returned as is, before any output is inspected.
            if(result.retCode != 0)
            {
                return result.retCode;
            }
            
            Operation tmpOper = (Operation) operList.get(0);
            Output output = tmpOper.getOutput()[0];
            Fault fault = output.getFault()[0];
            // Only the first fault of the first output is read; its code string becomes the row
            // result, with 0 meaning success.
            return Integer.parseInt(fault.getCode());
        }
        catch(Exception e)
        {
            // Any exception, such as a missing output or a non-numeric fault code, is logged and
            // mapped to the fixed code below, which writeLog recognises and then writes nothing.
            TELogFactory.getNormalLogger().error("TEWDMEXCConvertSNCPToNormalBean.doConvert() fail!", e);
            return 1090646019;
        }
    }
    
    /**
     * 自定义的写日志的方法
     * 
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // 标识用户自定义的日志写入
        boolean flag = true;
        
        try
        {
            //根据出参获取返回码
            int returnCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            // The exception code from doConvert suppresses all logging.
            if(returnCode == 1090646019)
            {
                flag = false;
            }
            
            if(!flag)
            {
                return;
            }
            
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo teLoginfo = null;
            int userID = 0;
            
            // 获取用户ID，如果是多网管模式，ID为useName,以数字表示；如果是单网管模式，则用户ID为0;
            if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch(Exception e)
                {
                    userID = 0;
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the numeric NE ID when the NE list has no entry for it.
            String operObj = null == neObj ? String.valueOf(neid) : neObj.getNEName();
            if(returnCode == 0)
            {
                teLoginfo = new TELogInfo();
                teLoginfo.setResult(0);
                teLoginfo.setErrCode(0);
                teLoginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(returnCode));
                loginfoList.add(teLoginfo);
                
            }
            else if(returnCode == 2 || returnCode == 1)
            {
                // Codes 1 and 2 produce one failure entry per RowErrors item of each output
                // business row, each with that item's own code and text.
                int len = outputData.getBussinessParams().getRowParamsCount();
                
                for(int i = 0;i < len;i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    
                    int size = rowErrors.length;
                    for(int j = 0;j < size;j++)
                    {
                        teLoginfo = new TELogInfo();
                        teLoginfo.setResult(2);
                        teLoginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        teLoginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(teLoginfo);
                    }
                }
            }
            else
            {
                // Every other nonzero code yields one failure entry carrying that code and its
                // resource text.
                teLoginfo = new TELogInfo();
                teLoginfo.setResult(2);
                teLoginfo.setErrCode(returnCode);
                teLoginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(returnCode));
                loginfoList.add(teLoginfo);
            }
            
            // Each converted row gets a success entry with its description; when a later row
            // failed, the entries are written once more with the description of the failing row.
            if(convertSize > 0)
            {
                // For example, with three rows where the third fails, convertSize is 2 and
                // logCount 3, so ik 0 and 1 write fresh success entries described with rows 0 and
                // 1, and ik 2 writes loginfoList described with row 2; when all rows succeed,
                // logCount equals convertSize.
                int logCount = (returnCode == 0) ? convertSize : convertSize + 1;
                for(int ik = 0;ik < logCount;ik++)
                {
                    // When the batch succeeded, the same loginfoList objects are reused for every
                    // ik, with their description overwritten before each write.
                    ArrayList<TELogInfo> rowLogList = loginfoList;
                    if(returnCode != 0 && ik < convertSize)
                    {
                        rowLogList = new ArrayList<TELogInfo>();
                        TELogInfo okInfo = new TELogInfo();
                        okInfo.setResult(0);
                        okInfo.setErrCode(0);
                        okInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
                        rowLogList.add(okInfo);
                    }
                    int size = rowLogList.size();
                    for(int i = 0;i < size;i++)
                    {
                        teLoginfo = rowLogList.get(i);
                        teLoginfo.setCmdID(subfunc.getCode());
                        teLoginfo.setLocation(ipAddress);
                        teLoginfo.setUserID(userID);
                        teLoginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                        teLoginfo.setOperateName(subfunc.getSubFuncDes(neid));
                        teLoginfo.setOperateObject(operObj);
                        // ik never exceeds convertSize, and that index is the failing row, whose
                        // arrays were filled before its command was sent.
                        teLoginfo.setOperateDesc(operationDescribtion(ik));
                        
                        // 输出日志
                        TELogMgr.writeLog(rowLogList.get(i));
                    }
                }
            }
            else
            {
                // No row succeeded, so the entries are written once with an empty description.
                int size = loginfoList.size();
                for(int i = 0;i < size;i++)
                {
                    teLoginfo = loginfoList.get(i);
                    teLoginfo.setCmdID(subfunc.getCode());
                    teLoginfo.setLocation(ipAddress);
                    teLoginfo.setUserID(userID);
                    teLoginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    teLoginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    teLoginfo.setOperateObject(operObj);
                    teLoginfo.setOperateDesc("");
                    
                    // 输出日志
                    TELogMgr.writeLog(loginfoList.get(i));
                }
            }
        }
        catch(Exception e)
        {
            // Any failure while building or writing, such as a non-numeric path ID in
            // operationDescribtion, ends logging for the remaining entries without changing the
            // result already returned to the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 拼接第index条转换业务的操作日志描述
     */
    private String operationDescribtion(int index)
    {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer(100);
        
        // The file name includes the current system language, so the label texts follow that
        // language.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
                .append(File.separator).append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neID, filePath);
        
        // The text takes the form level:L,direction:D,srcPath:S,psrcPath:P,snkPath:K- plus a
        // space, with label texts from the resource keys; for example level 1, direction 2, source
        // A, protection source B, sink C and no optional IDs give
        // level:1,direction:2,srcPath:A,psrcPath:B,snkPath:C- with a trailing space.
        operDesc.append(res.getString("level")).append(':').append(excLevelArray[index]);
        operDesc.append(',');
        operDesc.append(res.getString("direction")).append(':').append(excDirectionArray[index]);
        operDesc.append(',');
        // A non-empty work source ID is parsed as an int, and its display path is appended after
        // the source name with a dash.
        if(!(worksrcPathNameArray[index].isEmpty()))
        {
            String wsrcPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(worksrcPathNameArray[index]));
            operDesc.append(res.getString("srcPath")).append(':').append(excsrcPathNameArray[index]);
            operDesc.append("-");
            operDesc.append(wsrcPath);
            operDesc.append(',');
        }
        else
        {
            operDesc.append(res.getString("srcPath")).append(':').append(excsrcPathNameArray[index]);
            operDesc.append(',');
        }
        
        // The work sink display path is appended to the psrcPath entry, after the protection
        // source name.
        if(!(worksnkPathNameArray[index].isEmpty()))
        {
            String wsnkPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(worksnkPathNameArray[index]));

            operDesc.append(res.getString("psrcPath")).append(':').append(excpsrcPathNameArray[index]);
            operDesc.append("-");
            operDesc.append(wsnkPath);
            operDesc.append(',');
        }
        else
        {
            operDesc.append(res.getString("psrcPath")).append(':').append(excpsrcPathNameArray[index]);
            operDesc.append(',');
        }
        
        // The protection source display path goes after the snkPath entry; without it the entry
        // still ends in a dash, and in both cases the text ends with a space instead of a comma.
        if(!(pctsrcPathNameArray[index].isEmpty()))
        {
            String psrcPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(pctsrcPathNameArray[index]));

            operDesc.append(res.getString("snkPath")).append(':').append(excsnkPathNameArray[index]);
            operDesc.append("-");
            operDesc.append(psrcPath);
            operDesc.append(' ');
        }
        else
        {
            operDesc.append(res.getString("snkPath")).append(':').append(excsnkPathNameArray[index]);
            operDesc.append("-");
            operDesc.append(' ');
        }
        
        return operDesc.toString();
        
    }
    
    /**
     * Always true, so performBussinessProcess writes a log on every call.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
}
