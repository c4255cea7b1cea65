/*
 * Sends one set-memo command per input row to a network element, then writes operation log entries
 * for the attempt. performBussinessProcess adds two length parameters to each input row. It fills
 * a single command template from that row, with the bar code and memo values and their lengths
 * crossed over, clones it into a list, and sends the whole list in one call. The return code
 * decides whether the list goes to handleMessage or an error message is set on the output.
 * writeLog then reads the same input rows and that output to build log entries for each row.
 */
package com.huawei.nglct.nemgr.ngwdm.remotedevice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * 
 * The TESetRemoteDeviceBean extended from TENEExplorerBean.<br> 拓展远程设备信息表的数据处理类
 * 
 */
public class TESetRemoteDeviceBean extends TENEExplorerBean
{
    /**
     * 状态日志 
     */
    private static Logger logManager = TELogFactory.getNormalLogger();
    /**
     * Read once when the class is initialized, so the resource path below keeps the language that
     * was in effect at that moment.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * With language "en" this gives ngwdm/res/stringresource_en.ini on a system whose separator is
     * '/'; writeLog loads its field labels from it.
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res"
                                                     + File.separator + "stringresource_" + CURRENT_LANGUAGE
                                                     + ".ini";
    
    
    @Override 
    public Datainterface performBussinessProcess(int neid , SubFunc subFunc , Datainterface inputData , Datainterface memeryData , String user , String ipAddress) 
    {
        // neid, subfunc and outputData are inherited fields; outputData is replaced on every call,
        // so no error message from an earlier call carries over.
        this.neid = neid;
        this.subfunc = subFunc;
        outputData = new Datainterface();
        // 按输入行构造设置远程设备备注的命令
        Operation operation = TECreateObjectFactory.getOperation(neid , "NSCMD_CFG_SET_EXTDEV_MEMO");
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        for(RowParams currentRowParam : rowParams) 
        {
            // The lengths are stored back into each row as new params because the part loop below
            // reads them by name; an empty value gives "0".
            String inputBarCodeLength = String.valueOf(currentRowParam.getParam("inputBarCode").getValue().length());
            String devMenmoLen = String.valueOf(currentRowParam.getParam("devMemo").getValue().length());
            currentRowParam.addParam(new Param("inputBarCodeLength" , inputBarCodeLength));
            currentRowParam.addParam(new Param("devMenmoLen" , devMenmoLen));
        }
        ArrayList<Operation> operationList = new ArrayList<Operation>(rowParams.length);
        for(int i = 0 ; i < rowParams.length ; i++) 
        {
            // Every row reuses the same template, so each named part is overwritten from the
            // current row before the clone is taken; a part whose name matches no branch keeps its
            // existing value.
            Part[] partArr = operation.getInput().getPart();
            // 注意：inputBarCode与devMemo及其长度字段的取值互换
            for(int j = 0 ; j < partArr.length ; j++) 
            {
                Part part = partArr[j];
                if(part.getName().equalsIgnoreCase("deviceid")) 
                {
                    part.setValue(rowParams[i].getParam("deviceid").getValue());
                }
                else if(part.getName().equalsIgnoreCase("inputBarCode")) 
                { 
                    // Example: inputBarCode "AB12" and devMemo "rack3" put "rack3" in part
                    // inputBarCode and "AB12" in part devMemo; the length parts get "5" and "4",
                    // so each length still matches the value beside it.
                    part.setValue(rowParams[i].getParam("devMemo").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("devMemo")) 
                { 
                    part.setValue(rowParams[i].getParam("inputBarCode").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("deviceBoardType")) 
                { 
                    part.setValue(rowParams[i].getParam("deviceBoardType").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("deviceSlot")) 
                { 
                    part.setValue(rowParams[i].getParam("deviceSlot").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("deviceSubCard")) 
                { 
                    part.setValue(rowParams[i].getParam("deviceSubCard").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("deviceBoardPort")) 
                { 
                    part.setValue(rowParams[i].getParam("deviceBoardPort").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("localBoardType")) 
                { 
                    part.setValue(rowParams[i].getParam("localBoardType").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("localSlot")) 
                { 
                    part.setValue(rowParams[i].getParam("localSlot").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("localSubCard")) 
                { 
                    part.setValue(rowParams[i].getParam("localSubCard").getValue()); 
                }
                else if(part.getName().equalsIgnoreCase("localBoardPort")) 
                { 
                    part.setValue(rowParams[i].getParam("localBoardPort").getValue()); 
                } else if(part.getName().equalsIgnoreCase("inputBarCodeLength")) 
                { 
                    part.setValue(rowParams[i].getParam("devMenmoLen").getValue()); 
                } else if(part.getName().equalsIgnoreCase("devMenmoLen")) 
                {
                    part.setValue(rowParams[i].getParam("inputBarCodeLength").getValue());
                }
            }
            // The clone is taken after this row's values are set, so each list entry reflects the
            // template as this row left it.
            operationList.add((Operation) operation.clone());
        }
        int retCode = 0;
        // All commands go out in a single call; a null result leaves retCode at 0 and takes the
        // success path.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid , operationList ,TIME_OUT);
        if(null != result)
        {
            retCode = result.retCode;
        }

        // Only a zero code reaches handleMessage; any other code becomes outputData's error
        // message, which writeLog reads next.
        if(retCode == 0) 
        {
            handleMessage(neid , operationList , subFunc);
        }
        else 
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(retCode));
        }
        // 写工作日志
        writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        // Labels for deviceid, devMemo and inputBarCode come from the language resource file
        // chosen at class load.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);
        try
        {
            // When the output's error code equals 1090646019, the method returns before building
            // anything, so no log entry is written for the call.
            if(outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }
            TELogInfo singleLogInstance = null;
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            // One pass per input row; every row is logged with the same code, since errorCode
            // below is parsed from the single output error message.
            int size1 = inputData.getBussinessParams().getRowParamsCount();
            for(int index = 0 ; index < size1 ; index++)
            {
                singleLogInstance = new TELogInfo();
                singleLogInstance.setCmdID(subfunc.getCode());
                singleLogInstance.setLocation(ipAddress);
                singleLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
                singleLogInstance.setOperateObject("");
                // If the network element list has no entry for neid, the numeric id is logged as
                // the operate object instead of a name.
                TENE neObj = TENEListMgr.getInstance().getNE(neid);
                if(null == neObj)
                {
                    singleLogInstance.setOperateObject(String.valueOf(neid));
                }
                else
                {
                    singleLogInstance.setOperateObject(neObj.getNEName());
                }
                String desc = subfunc.getSubFuncDes(neid);
                singleLogInstance.setOperateName(desc);
                // 将设备参数包装到operateDesc中
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                String deviceid = rowParams.getParam("deviceid").getValue();
                String inputBarCode = rowParams.getParam("inputBarCode").getValue();
                String devMemo = rowParams.getParam("devMemo").getValue();
                // Logged values come straight from the input rows, not from the crossed-over
                // command parts, in the form desc,<deviceid label>:id,<devMemo
                // label>:memo,<inputBarCode label>:code.
                StringBuffer descStr = new StringBuffer();
                descStr.append(desc)
                .append(",").append(resourceUtil.getString("deviceid")).append(":").append(deviceid)
                .append(",").append(resourceUtil.getString("devMemo")).append(":").append(devMemo)
                .append(",").append(resourceUtil.getString("inputBarCode")).append(":").append(inputBarCode);
                singleLogInstance.setOperateDesc(descStr.toString());
                // A zero code is logged as result 0 with one entry for the row; any other code is
                // logged as result 2.
                if(errorCode == 0)
                {
                    singleLogInstance.setResult(0);
                    singleLogInstance.setErrCode(0);
                    singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(singleLogInstance);
                }
                else
                {
                    singleLogInstance.setResult(2);
                    if(errorCode == 1090646019)
                    {
                        return;
                    }
                    // Codes other than 1 and 2 add one entry per input row carrying that code;
                    // codes 1 and 2 add no entry for the row itself and log each row error found
                    // in outputData instead.
                    if(errorCode != 2 && errorCode != 1)
                    {
                        singleLogInstance.setErrCode(errorCode);
                        singleLogInstance.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                        loginfoList.add(singleLogInstance);
                    }
                    else
                    {
                        if(null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0)
                        {
                            singleLogInstance.setErrCode(errorCode);
                        }
                        int len = outputData.getBussinessParams().getRowParamsCount();
                        // This loop runs inside the loop over input rows, so the row errors repeat
                        // for each input row: 2 input rows and 3 row errors in outputData give 6
                        // entries, each carrying its own row's description.
                        for(int i = 0; i < len ; i++)
                        {
                            RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                            int size = rowErrors.length;
                            for(int j = 0; j < size ; j++)
                            {
                                // Every row error adds its own log object, filled with that
                                // error's code and text.
                                TELogInfo rowLogInstance = new TELogInfo();
                                rowLogInstance.setCmdID(subfunc.getCode());
                                rowLogInstance.setLocation(ipAddress);
                                rowLogInstance.setUserName(TESysManagerBean.getInstance().getSysUser());
                                rowLogInstance.setOperateObject(singleLogInstance.getOperateObject());
                                rowLogInstance.setOperateName(desc);
                                rowLogInstance.setOperateDesc(descStr.toString());
                                rowLogInstance.setResult(2);
                                rowLogInstance.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                                rowLogInstance.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                                loginfoList.add(rowLogInstance);
                            }
                        }
                    }
                }
            }
            // Entries are written only after all rows are built, so an exception part way through,
            // such as a non-numeric error code reaching parseInt, writes none of them.
            int size = loginfoList.size();
            for(int i = 0; i < size ; i++)
            {
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch(Exception e)
        {
            // Any exception is logged and swallowed; performBussinessProcess still returns its
            // output unchanged.
            logManager.error("Writer Log Fault:\n", e );
        }
    }
    /**
     * Always reports that this bean needs an operation log.
     */
    @Override
    public boolean isNeedOperationlog() 
    {
        return true;
    }

}
