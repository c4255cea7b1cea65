package com.huawei.nglct.nemgr.ngwdm.exc;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is the Bean about 'EXC-Creat'.<br>
 */
public class TEEXCCreateBean extends TENEExplorerBean
{
    
    /** The source slot No. of the EXC */
    private int srcSlotID[] = null;
    
    /** The source port No. of the EXC */
    private int srcPortNO[] = null;
    
    /** The source path No. of the EXC. */
    private int srcPathNO[] = null;
    
    /** The reserved byte of the source. */
    private int srcReseredByte[] = null;
    
    /** The sink slot NO of the EXC. */
    private int snkSlotID[] = null;
    
    /** The sink port NO of the EXC. */
    private int snkPortNO[] = null;
    
    /** The sink path NO of the EXC. */
    private int snkPathNO[] = null;
    
    /** The reserved byte of the sink. */
    private int snkReseredByte[] = null;
    
    /** The level of the EXC. */
    private int level[] = null;
    
    /** The number of the EXC to be created. */
    private int excNumber = 0;
    
    /** The max value of the path NO*/
    private static final int PATH_MAX = 65535;
    
    /** The group exc which create ODU2 which host fixed ODU1*/
    private List excOdu2AndNoFixed = null;
    
    /** The ODU1 Service type*/
    private static final String SERVICE_ODU1 = "529";
    
    /** The ODU2 Service type*/
    private static final String SERVICE_ODU2 = "530";
    
    /**
     * 
     * 
     * Title: performBussinessProcess<br>
     * Description: This method is to perform business processing,
     *              including mapping to the message processing classes,
     *              writing logs, communicating etc.<br> 
     * @param neid the ID of NE
     * @param subFunc the function code of the operation
     * @param inputData the input data about the operation
     * @param memeryData the data stored in the memory
     * @param user the user information
     * @param ipAddress the IP address of the client
     * @return the data interface of output
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        
        int lenRow = rowParams.length;
        /** get the number of the EXC to be created*/
        this.excNumber = lenRow;
        this.srcSlotID = new int[lenRow];
        this.srcPortNO = new int[lenRow];
        this.srcPathNO = new int[lenRow];
        this.srcReseredByte = new int[lenRow];
        this.snkSlotID = new int[lenRow];
        this.snkPortNO = new int[lenRow];
        this.snkPathNO = new int[lenRow];
        this.snkReseredByte = new int[lenRow];
        this.level = new int[lenRow];
        
        /**
         *  check whether creat EXC via 100G-ETM card port 51-54 (path 2).
         *  If used, NE can not create such services.
         */
        boolean etmPort51to54Exist = false;
        
        for (int ii = 0; ii < lenRow; ii++)
        {
            Param[] paramArr = rowParams[ii].getParam();
            
            int len = paramArr.length;
            
            // The inner loop starts at 1, so the first Param of every row is never read; any field
            // placed at index 0 stays 0.
            for (int i = 1; i < len; i++)
            {
                String name = paramArr[i].getName();
                
                String value = paramArr[i].getValue();
                
                if (name.equalsIgnoreCase("srcSoltID"))
                {
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // value. Only the two path fields are guarded, so a bad slot, port, reserved
                    // byte or level aborts the whole call.
                    this.srcSlotID[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPortNO"))
                {
                    this.srcPortNO[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("srcPathNO"))
                {
                    try
                    {
                        this.srcPathNO[ii] = Integer.parseInt(value);
                    }
                    catch (Exception e)
                    {
                        // A non-numeric path becomes PATH_MAX, and the request Param is rewritten
                        // too, so the string sent on to the superclass matches the int kept here.
                        this.srcPathNO[ii] = PATH_MAX;
                        paramArr[i].setValue(String.valueOf(PATH_MAX));
                    }
                }
                if (name.equalsIgnoreCase("srcReseredByte"))
                {
                    this.srcReseredByte[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkSoltID"))
                {
                    this.snkSlotID[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPortNO"))
                {
                    this.snkPortNO[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("snkPathNO"))
                {
                    try
                    {
                        this.snkPathNO[ii] = Integer.parseInt(value);
                    }
                    catch (Exception e)
                    {
                        // Same fallback as the source path: both the field and the outgoing Param
                        // hold PATH_MAX, for example "65535".
                        this.snkPathNO[ii] = PATH_MAX;
                        paramArr[i].setValue(String.valueOf(PATH_MAX));
                    }
                }
                if (name.equalsIgnoreCase("snkReseredByte"))
                {
                    this.snkReseredByte[ii] = Integer.parseInt(value);
                }
                if (name.equalsIgnoreCase("level"))
                {
                    this.level[ii] = Integer.parseInt(value);
                }
                
                /** check whether the source or sink is a 100G-ETM board (type 1194) port 51-54 with path 2.*/
                int srcboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.srcSlotID[ii]);
                // This check runs once per Param, not once per row, so early iterations see slot,
                // port and path values not yet parsed for this row (still 0). Only the last
                // iteration sees the whole row, and a match on any iteration sets the flag for
                // good.
                int snkboardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, this.snkSlotID[ii]);
                if(1194 == srcboardType)
                {
                    if(this.srcPortNO[ii] >= 51 && this.srcPortNO[ii] <= 54)
                    {
                        if(2 == this.srcPathNO[ii])
                        {
                            etmPort51to54Exist = true;
                        }
                        
                    }
                }
                if(1194 == snkboardType)
                {
                    if(this.snkPortNO[ii] >= 51 && this.snkPortNO[ii] <= 54)
                    {
                        if(2 == this.snkPathNO[ii])
                        {
                            etmPort51to54Exist = true;
                        }
                        
                    }
                }
            }
        }
        // A single matching row rejects the whole batch before anything is sent. The reply carries
        // overall error code 2 and one row error, code 38777, naming the NE.
        if(etmPort51to54Exist)
        {
            // getNE is dereferenced without a null check, so this path assumes neid is present in
            // the configuration data.
            String nename = TEConfigurationDataMgr.getInstance().getNE(neid).getNEName();
            
            Datainterface outputData = new Datainterface();
            
            outputData.setBussinessParams(new BussinessParams());
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            
            RowParams rowparams = new RowParams();
            
            RowErrors error = new RowErrors();
            
            Param param = new Param("nename", nename);
            
            error.setErrorMessage(TEErrorResourceUtil.getErrorMessage(38777));
            
            error.addParam(param);
            
            rowparams.addRowErrors(error);
            
            outputData.getBussinessParams().addRowParams(rowparams);
            
            return outputData;
        }
        
        /*
         * add the filter of no maintenance ODU1 which Created with ODU2.
         * must be follow the rules like below:
         *      no maintenance ODU1 is when this ODU2 is created, it's created too. when it was deleting,the ODU1 also be deleted.
         *      it means if check box "maintenance fixed ODU1" is checked, this ODU1 no maintenance.
         */
        RowParams firstRow = inputData.getBussinessParams().getRowParams(0);
        // Only the level of row 0 decides whether the ODU2 filter runs. A mixed batch whose first
        // row is not ODU1 keeps every ODU2 row.
        if(firstRow.getParam("level").getValue().equals(TEEXCCreateBean.SERVICE_ODU1))
        {
            RowParams temp = null;
            int size = 0;
            String ExcStr = null;
            
            /* 1. get all "no matianinance ODU1" created by ODU2 */
            this.excOdu2AndNoFixed = TEWDMEXCUtil.getAllODU2EXC(neid, false);
            
            /* 2. check whether is "no maintenance ODU1" */
            size = inputData.getBussinessParams().getRowParamsCount();
            // The loop walks backwards so that removeRowParams(i) does not shift rows that have
            // not been checked yet.
            for(int i = (size - 1);i >= 0;i--)
            {
                temp = inputData.getBussinessParams().getRowParams(i);
                // The key has the form "slot-port-path:slot-port-path", for example "3-1-2:5-1-2".
                // It is built from the Param strings, so a replaced path shows as "65535", and it
                // must match the entries returned by getAllODU2EXC exactly.
                ExcStr = temp.getParam("srcSoltID").getValue() + "-" + temp.getParam("srcPortNO").getValue() + "-" + temp.getParam("srcPathNO").getValue()
                        + ":"
                        + temp.getParam("snkSoltID").getValue() + "-" + temp.getParam("snkPortNO").getValue() + "-" + temp.getParam("snkPathNO").getValue();
                if (temp.getParam("level").getValue().equals(TEEXCCreateBean.SERVICE_ODU2) && this.excOdu2AndNoFixed.contains(ExcStr))
                {
                    // Removing a row here does not touch the per-row arrays, which were sized and
                    // filled from the unfiltered rows. excNumber and the log descriptions still
                    // count every row as it was submitted.
                    inputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
        
        // inputData is passed on after any ODU2 rows have been removed from it in place.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 
     * 
     * Title: handleMessage<br>
     * Description: This method is to Processing the messages.<br> 
     * @param neid the ID of NE
     * @param operationList the list of operations
     * @param subfunc the subfunction code
     * @param filterErrorCodeList the list of error code
     * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        /**Common processing*/
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        /**
         * An error code of 1 is reported with the message of error code 2.
         */
        if (1 == Integer.parseInt(this.outputData.getErrorMessage().getErrorcode()))
        {
            // An overall error code of 1 is reported to the client with the message text of code
            // 2, using the NE-specific resource.
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
    }
    
    /**
     * 
     * 
     * Title: writeLog<br>
     * Description: This method is write the optimization log list.<br> 
     * @param neid the ID of NE
     * @param subfunc the subfunction code
     * @param inputData the input data of operation
     * @param user the user infomation
     * @param ipAddress the IP address of the client
     * @param outputData the output data of operation
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        /**Write the optimization log*/
        try
        {
            // This parse throws if the output has no numeric error code. The outer catch then only
            // logs the fault, and nothing is written for the operation.
            int retCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            /**ArrayList for log*/
            ArrayList loginfoList = new ArrayList();
            /** TELogInfo object*/
            TELogInfo loginfoObj = null;
            // The user string is parsed as a numeric ID only when the system is not in single
            // status. Otherwise, or if parsing fails, the ID stays 0.
            int usrID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    usrID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    usrID = 0;
                }
            }
            /** Get the operation object*/
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // If the NE is no longer in the list, the numeric neid is logged as the operated
            // object instead of a name.
            String operObj = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();
            /**
             * Judge return result, and if equivalent to 0 then display "Correct Operation"
             */
            if (retCode == 0)
            {
                /** Add a log*/
                loginfoObj = new TELogInfo();
                
                // A return code of 0 yields exactly one success entry.
                loginfoObj.setResult(0);
                
                /**Add the Error Code*/
                loginfoObj.setErrCode(0);
                
                /**Add the Operation Message*/
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                
                /**Add the log in the encapsulated ArrayList*/
                loginfoList.add(loginfoObj);
            }
            else if ((retCode == 2) || (retCode == 1))
            {
                /**If the Ret code is partially or totally error, extract each of Row error*/
                int len = outputData.getBussinessParams().getRowParamsCount();
                
                // Codes 1 and 2 give one failure entry per row error. If the rows carry no errors,
                // the list stays empty and nothing is logged.
                for (int i = 0; i < len; i++)
                {
                    /**Get the row error*/
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    int size = rowErrors.length;
                    for (int j = 0; j < size; j++)
                    {
                        /**Add a log*/
                        loginfoObj = new TELogInfo();
                        
                        /** Failed*/
                        loginfoObj.setResult(2);
                        
                        /**Add the Errore Code*/
                        loginfoObj.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        
                        /**Add the Operation Message*/
                        loginfoObj.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        
                        /**Add the new log in the encapsulated ArrayList*/
                        loginfoList.add(loginfoObj);
                    }
                }
            }
            else
            {
                /**Any other Ret code gives a single failure log*/
                /** Add a log*/
                loginfoObj = new TELogInfo();
                
                /** Failed*/
                loginfoObj.setResult(2);
                
                /**Add the Errore Code*/
                loginfoObj.setErrCode(retCode);
                
                /**Add the Operation Message*/
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(retCode));
                
                /**Add the new log in the encapsulated ArrayList*/
                loginfoList.add(loginfoObj);
            }
            
            /**Fill in the common fields of each log and write it, once per EXC.*/
            if(this.excNumber > 0)
            {
                // Every collected log entry is written once for each EXC. With 3 EXCs and 2 row
                // errors, 6 records are written. The same TELogInfo objects are reused, so only
                // the description changes between passes.
                for (int ik = 0; ik < excNumber; ik++)
                {
                    int size = loginfoList.size();
                    for (int i = 0; i < size; i++)
                    {
                        loginfoObj = (TELogInfo) loginfoList.get(i);
                        /**command ID*/
                        loginfoObj.setCmdID(subfunc.getCode());
                        loginfoObj.setLocation(ipAddress);
                        
                        /** The user ID*/
                        loginfoObj.setUserID(usrID);
                        
                        /** user name*/
                        loginfoObj.setUserName(TESysManagerBean.getInstance().getSysUser());
                        
                        /** operation name*/
                        String operateName = subfunc.getSubFuncDes(neid);
                        loginfoObj.setOperateName(operateName);
                        
                        /** operated object*/
                        loginfoObj.setOperateObject(operObj);
                        
                        /**Operation Describetion*/
                        loginfoObj.setOperateDesc(operationDescribtion(ik));
                        
                        // writeLog is called on each pass with the object just updated, so the
                        // record must be taken by TELogMgr before the next iteration overwrites
                        // the description.
                        TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
                        
                    }
                }
            }
            else
            {
                // excNumber is 0 only when the request had no rows, so entries are written once
                // with an empty description.
                int size = loginfoList.size();
                for (int i = 0; i < size; i++)
                {
                    loginfoObj = (TELogInfo) loginfoList.get(i);
                    /**command ID*/
                    loginfoObj.setCmdID(subfunc.getCode());
                    loginfoObj.setLocation(ipAddress);
                    
                    /** The user ID*/
                    loginfoObj.setUserID(usrID);
                    
                    /** user name*/
                    loginfoObj.setUserName(TESysManagerBean.getInstance().getSysUser());
                    
                    /** operation name*/
                    String operateName = subfunc.getSubFuncDes(neid);
                    loginfoObj.setOperateName(operateName);
                    
                    /** operated object*/
                    loginfoObj.setOperateObject(operObj);
                    
                    /**Operation Describetion*/
                    loginfoObj.setOperateDesc("");
                    
                    TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
                    
                }
            }
        }
        catch (Exception e)
        {
            // Any failure while building or writing the log is swallowed here and never reaches
            // the caller's result.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
    
    /**
     * 
     * 
     * Title: operationDescribtion<br>
     * Description: This method is get the describetion of the earn operation.<br> 
     * @param index the index of operation
     * @return the describetion of the operation
     */
    private String operationDescribtion(int index)
    {
        StringBuffer strBuf = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The resource path is ngwdm/<profile path>exc/wdmexcInfo_<language>.ini. The language
        // suffix selects the per-locale description file.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("exc")
                .append(File.separator).append("wdmexcInfo_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        strBuf.append(res.getString("workService"));
        // The service number shown in the log is 1-based, so index 0 appears as ":1".
        strBuf.append(":" + String.valueOf(index + 1)).append(" ");
        strBuf.append(res.getString("serviceType")).append(":").append(
                res.getString("serviceType" + String.valueOf(level[index]))).append(",").append(res.getString("srcSlot")).append(":");
        
        // The index reads the arrays filled during parsing, so this method is valid only after
        // performBussinessProcess has run with at least index+1 rows.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, srcSlotID[index]);
        // The subrack prefix is added only when the slot maps to a named subrack, giving
        // "name-slot" rather than just "slot".
        if (!("".equals(subrackName)))
        {
            strBuf.append(subrackName).append("-");
        }
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, srcSlotID[index])).append(",").append(res.getString("srcPort")).append(":").append(
                srcPortNO[index]).append(",").append(res.getString("srcPath")).append(":").append(srcPathNO[index]).append(",").append(res.getString("snkSlot")).append(":");

        subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, snkSlotID[index]);
        if (!("".equals(subrackName)))
        {
            strBuf.append(subrackName).append("-");
        }
        strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, snkSlotID[index])).append(",").append(res.getString("snkPort")).append(":").append(snkPortNO[index]).append(",").append(res.getString("snkPath")).append(":").append(snkPathNO[index]).append(" ");

        return strBuf.toString();
    }
}
