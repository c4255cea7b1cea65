/*
 * Deletes SDH cross-connects by sending the commands from getOperation in batches of 50. Before
 * batching, TESDHUtil.resetOperation adjusts the commands for the path mode found in the input
 * rows. Each batch gets its own verify command when the subfunction lacks transparent-transmission
 * support. The first failing batch is tolerated, while a second failure ends the request with an
 * error message. The log detail lists the NE name with the positive protection-group numbers and
 * cross-connect IDs.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * SDH业务删除
 *
 *
 */
public class TESDHDeleteBean extends TECommonWriteLogBean
{
    /**
     * Batch size; for example, 120 operations are sent as 0–49, 50–99 and 100–119.
     */
    private static final int BASE_NUM  = 50;
    private static final int VC12  = 6;
    private static final int HUAWEIMODE  = 0;
    private static final int LUCENTMODE  = 1;
    
    /**
     * Board-type lookups for convertLucentToHuawei go through this shared instance.
     */
    private TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * Overrides the whole request flow to split sending into batches. Any exception, including an
     * interrupted sleep, is logged and makes the method return null.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // inputData must already be assigned, because getPathMode reads it from the field.
            int pathMode = getPathMode();
            outputData = new Datainterface();
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            // With nothing to send, returns error resource 0 without sending or logging.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // Runs once on the full list, before it is split, so every batch carries the adjusted
            // values.
            TESDHUtil.resetOperation(neid,operationList,pathMode);
            
            TIME_OUT = 60;
            int result =-1;
            // tmpList keeps the full list, while operationList is reassigned to each batch before
            // sendMessage(neid) is called; sendMessage takes no list argument.
            ArrayList tmpList = operationList;
            boolean flg = false;
            int m=BASE_NUM;  // 基数
            int n = tmpList.size();
            for(int i=0;i<n;i+=m) {            
                operationList = new ArrayList();  
                if(i+m>n) {
                    operationList.addAll(tmpList.subList(i, n));
                }else {
                    operationList.addAll(tmpList.subList(i, i + m));
                }
                //如果网元不支持透传，则删除时下发verify命令
                if (!subFunc.getTransSupport()){
                    Operation verifyOper = null;
                    verifyOper =TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY");
                    operationList.add(verifyOper);
                }
                result = sendMessage(neid);
                // Waits 100 ms after every batch, including a failed one.
                Thread.sleep(100);
                // The first non-zero result only sets flg and sending continues. A second one sets
                // its error message, writes the log if needed and returns without setNeIdParams.
                if(result!=0) {
                    if(flg) {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                        if (isNeedOperationlog()) {
                            writeLog(neid, subFunc, inputData, user, 
                                    ipAddress, outputData);
                        }
                        return outputData;
                    }else {
                        flg = true;
                    }
                }
            }
            // At this point operationList holds only the last batch, together with its verify
            // command.
            handleMessage(neid, operationList, subFunc);
    
            //isLogFlag为0时不登记日志
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            // An isLogFlag of "0" on the first row suppresses the closing log entry.
            if((isLogFlagParam != null) && (isLogFlagParam.getValue().equals("0"))){
                isLogFlag = false;
            }
            if(isLogFlag && isNeedOperationlog()){
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }        
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }

        // Reached only when the batches finish without a second failure and no exception occurs.
        setNeIdParams();
        return outputData;
    }
    
    
    
    /**
     * Returns the pathMode of the first row that carries it, or HUAWEIMODE when no row does; a
     * non-numeric value throws and is caught by performBussinessProcess.
     */
    private int getPathMode(){
        RowParams[] rowParamses = this.inputData.getBussinessParams().getRowParams();
        int m = rowParamses.length;
        for(int i = 0; i < m; i++){
            RowParams rowParams = rowParamses[i];
            Param param = rowParams.getParam("pathMode");
            if(null != param){
                return Integer.valueOf(param.getValue());
            }
        }
        return HUAWEIMODE;
    }
    
    
    /**
     * Walks operationList and converts in place the NSCMD_CFG_DEL_XC_NEW commands whose xcLevel is
     * VC12, when pathMode is LUCENTMODE.
     */
    private void resetOperation(int pathMode){
        int m = operationList.size();
        for(int i = 0; i < m; i++){
            Operation oper = (Operation)operationList.get(i);
            if("NSCMD_CFG_DEL_XC_NEW".equals(oper.getName())){
                int xcLevel = Integer.valueOf(oper.getInput().getPartValue("xcLevel"));
                if(xcLevel == VC12 && pathMode == LUCENTMODE){
                    convertLucentToHuawei(oper.getInput());
                }
            }
        }
    }
    
    /**
     * Reads the board type of each endpoint slot and rewrites that endpoint's path ID only when
     * the board type is in TESDHCreateBean.boardTypeConvertedList; source and sink are decided
     * independently.
     */
    private void convertLucentToHuawei(Input input){
        
        int slotId = Integer.valueOf(input.getPartValue("srcSlotID"));
        int boardType = cfgMgr.getBoardType(neid, slotId);
        int pathId = Integer.valueOf(input.getPartValue("srcPathID"));
        if (TESDHCreateBean.boardTypeConvertedList.contains(String.valueOf(boardType))){
            pathId = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(pathId);
            input.setPartValue("srcPathID", String.valueOf(pathId));
        }
        
        slotId = Integer.valueOf(input.getPartValue("snkSlotID"));
        boardType = cfgMgr.getBoardType(neid, slotId);
        pathId = Integer.valueOf(input.getPartValue("snkPathID"));
        if (TESDHCreateBean.boardTypeConvertedList.contains(String.valueOf(boardType))){
            pathId = TETimeSlotConvertUtil.convertLangxunToHuaweiMode(pathId);
            input.setPartValue("snkPathID", String.valueOf(pathId));
        }
        
    }
    
    
    
    

    /**
     *需要过滤的错误码
     *
     * @see com.huawei.nglct.cbb.log.TEWriteLogBean#getFilterErrorCodeList()
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list of three fault codes on each call and returns it to the logging base
        // class as codes to filter.
        ArrayList errList = new ArrayList();
        errList.add(0x00007E9E);
        errList.add(0x0000972D);
        errList.add(0x0000940A);
        return errList;
    }

    /**
     * 是否写单模块日志
     *
     * @see com.huawei.nglct.cbb.log.TEWriteLogBean#isSingletonLog()
     */
    @Override
    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * 操作日志详细信息
     *
     * @see com.huawei.nglct.cbb.log.TEWriteLogBean#getDetailInfo(com.huawei.nglct.common.datainterface.RowParams[])
     */
    @Override
    public String getDetailInfo(RowParams[] rParams)
    {
        // Collects positive sdhXCID and pgno values across all rows as comma-separated lists; zero
        // or negative values are skipped. For example, rows with sdhXCID 3, 0 and 5 give "3,5".
        String xcNoString = "";
        String pgNoString = "";
        int isize = rParams.length;
        for (int i = 0; i < isize; i++)
        {
            Param tmp = rParams[i].getParam("sdhXCID");
            if (tmp != null)
            {
                int sdhXCID =
                        Integer.parseInt(rParams[i].getParam("sdhXCID")
                                .getValue());
                if (sdhXCID > 0)
                {
                    if (xcNoString.equals(""))
                    {
                        xcNoString = String.valueOf(sdhXCID);
                    }
                    else
                    {
                        xcNoString += ("," + sdhXCID);
                    }
                }
            }
            tmp = rParams[i].getParam("pgno");
            if (tmp != null)
            {
                int pgNo =
                        Integer
                                .parseInt(rParams[i].getParam("pgno").getValue());
                if (pgNo > 0)
                {
                    if (pgNoString.equals(""))
                    {
                        pgNoString = String.valueOf(pgNo);
                    }
                    else
                    {
                        pgNoString += ("," + pgNo);
                    }
                }
            }
        }
        StringBuffer strBuf = new StringBuffer();
        //获取语言资源参数
        StringBuffer filePath = new StringBuffer(29);
        filePath.append("sdh").append(File.separator).append("res")
                .append(File.separator).append("sdhconfig").append(
                        File.separator).append("sdhconfig_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        // Uses the same language resource file path as TESDHCreateBean.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        strBuf
                .append(TEConfigurationDataMgr.getInstance().getNE(neid)
                        .getNEName()).append(':');
        // Each list is printed only when non-empty, so a request without protection groups shows
        // only the NE name and the cross-connect IDs.
        if (!pgNoString.equals(""))
        {
            strBuf.append(res.getString("pgNo")).append(':').append(pgNoString);
        }
        if (!xcNoString.equals(""))
        {
            strBuf.append(res.getString("xcNo")).append(':').append(xcNoString);
        }
        return strBuf.toString();
    }
}
