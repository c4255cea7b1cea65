/*
 * Records the MSI enable state and MSI timeslot support of board ports as dynamic attributes of
 * TEOTNPathObj objects built for each port and path. writeLog runs the parent's logging. It then
 * records the state of every input row, or, when the reply carries an error, only the rows whose
 * port is not named in the reply's row errors. TEMSIEnableTimeslotsUpload calls the static
 * helpers, queryMsiEnableStatus for enable state and queryTimeSlotsNumber for overhead replies.
 * Both helpers parse port and path ids from row params, and queryTimeSlotsNumber writes list
 * values through listToString.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.msiautoenable;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TESetMsiEnableBean;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiPathDomain;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.domain.MsiSupportGrade;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.ifcfg.msioverhead.service.TEMsiOverHeadService;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;

/** 
 * 自动使能接口查询时,将配置值存入数据库
 */
public class TEQueryMSISetPortEnableBean extends TESetMsiEnableBean{
    private static final Logger LOGGER = TELogFactory.getNormalLogger();
    
    /**
     * Delegates unchanged to the parent.
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);
        
    }

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        super.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        // The parent's logging runs first; the error code is then parsed, so a non-numeric code
        // throws here.
        int errCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode()); 
        List<RowParams> rowParamsList = inputData.getBussinessParams().getRowParamList();
        if(errCode == 0) {
            for(RowParams rowParams : rowParamsList) {
                int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
                //存数据库
                queryMsiEnableStatus(neid, slotId, 0, rowParams);
            }
        }
        else {
            // Only row 0 of the output is checked for errors, and each error's port is matched
            // against every input row.
            RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
            List<RowErrors> rowErrorsList = Arrays.asList(outPutRowparams.getRowErrors());
            // A copy is filtered so rows can be removed while the original list is iterated. For
            // example, inputs for ports 1, 2 and 3 with an error on port 2 leave ports 1 and 3 to
            // be recorded.
            List<RowParams> inputList = new ArrayList<>();
            inputList.addAll(rowParamsList);
            for(RowParams rowParams : rowParamsList) {
                int portId = Integer.parseInt(rowParams.getParam("port").getValue());
                //有单板的错误信息
                //判断 查看错误列表是否包含 遍历单板信息去除 表格数据
                rowErrorsList.stream().forEach(rowErrors -> {
                    String portValue = rowErrors.getParam("port").getValue() ;
                    //如果端口是错的 删除掉
                    if(portId == Integer.parseInt(portValue)) {
                      inputList.remove(rowParams);
                    }
                });
            }
            //都有错误
            if(inputList.isEmpty()) {
                return;
            }
            //部分无错误
            for(RowParams rowParams : inputList) {
                int slotId = Integer.parseInt(rowParams.getParam("slotid").getValue());
                queryMsiEnableStatus(neid, slotId, 0, rowParams);
            }
            
        }
        
    }
    
    /**
     * Reads port and automsienable from the row and sets the state on path id 1 of that port. Any
     * exception, such as a non-numeric port, is logged at info level and not rethrown.
     */
    public static void queryMsiEnableStatus(int neId,int slotId,int subrackid,RowParams rowParams) {
        try {
            int portId = Integer.parseInt(rowParams.getParam("port").getValue());
            int pathId = 1;
            String autoMsiEnable = rowParams.getParam("automsienable").getValue();
            TETransPort transPort =  new TETransPort(neId,subrackid,slotId,255,portId);
            TEOTNPathObj path = new TEOTNPathObj(transPort,pathId,null);
            path.setDynamicAttr("automsienable",autoMsiEnable);
        } catch (Exception e) {
            LOGGER.info("Failed to save the MSI enabling status of the board port to the database.",e);
        }
    }
    
    /**
     * Reads portid, pathid, stmsi, srmsi and msivalue, unlike the parameter names used by
     * queryTimeSlotsNumber, and records no rmsi list. The try wraps the whole loop, so one bad row
     * stops every row after it.
     */
    public static void setTimeSlotsNumber(int neId, int slotId,int subrackid,Datainterface inputData) {
        List<RowParams> rowParamsList = inputData.getBussinessParams().getRowParamList();
        TETransPort transPort = null;
        try {
            for(RowParams rowParams : rowParamsList) {
                int portId =  Integer.parseInt(rowParams.getParam("portid").getValue());
                int pathId =  Integer.parseInt(rowParams.getParam("pathid").getValue());
                // The maximum timeslot value comes from the stored support grade of the port and
                // path, not from the row.
                MsiSupportGrade msiSupportGrade = TEMsiOverHeadService.getInstance().queryMsiSupportGrade(neId,slotId,portId,pathId);
                int maxTimesSlot = msiSupportGrade.getMaxTimesSlot();
                List<Integer> stmsiTimeStsNumber = TEMsiOverHeadService.getInstance().getRangeList(rowParams.getParam("stmsi").getValue());
                List<Integer> srmsi_timeslotsnumber = TEMsiOverHeadService.getInstance().getRangeList(rowParams.getParam("srmsi").getValue());
                String maxMsiValue = rowParams.getParam("msivalue").getValue();
                transPort = new TETransPort(neId,subrackid,slotId,255,portId);
                TEOTNPathObj path = new TEOTNPathObj(transPort, pathId, null);
                path.setDynamicAttr("stmsi_timeslotsnumber", listToString(stmsiTimeStsNumber));
                path.setDynamicAttr("srmsi_timeslotsnumber", listToString(srmsi_timeslotsnumber));
                path.setDynamicAttr("maxMsiValue",maxMsiValue);
                path.setDynamicAttr("maxTimesSlot", String.valueOf(maxTimesSlot));
            }
        } catch (Exception e) {
            LOGGER.info("The timeslot value of the board port is incorrect.",e);
        }
       
    }
    
  //查询Timeslots
    public static void queryTimeSlotsNumber(int neId,int slotId,int subrackid,Datainterface outputData){
        List<RowParams> rowParamsList = outputData.getBussinessParams().getRowParamList();
        TETransPort transPort = null;
        MsiSupportGrade msiSupportGrade = new MsiSupportGrade();
        for(RowParams rowParams:rowParamsList){
            // Rows with no parameters are skipped. Every other row must carry port, path, the
            // three timeslot lists and number. Since nothing is caught here, a non-numeric value,
            // or any other exception, reaches the caller.
            if(rowParams.getParam().length == 0){
                continue;
            }
            LOGGER.info("Start uploading and querying the msikai pin database");
            //8.得取Timeslots支持的情况成功，再获取端口信息
            int portId =  Integer.parseInt(rowParams.getParam("port").getValue());
            int pathId =  Integer.parseInt(rowParams.getParam("path").getValue());
            msiSupportGrade = TEMsiOverHeadService.getInstance().queryMsiSupportGrade(neId,slotId,portId,pathId);
            int maxTimesSlot = msiSupportGrade.getMaxTimesSlot();
            //9.获取stms-i Timeslots支持的情况成功
            List<Integer> stmsiTimeStsNumber = TEMsiOverHeadService.getInstance().getRangeList(rowParams.getParam("stmsi_timeslotsnumber").getValue());
            //10.获取SRMSI Timeslots支持的情况成功
            List<Integer> srmsiTimeslotsNumber = TEMsiOverHeadService.getInstance().getRangeList(rowParams.getParam("srmsi_timeslotsnumber").getValue());
            //11.获取RMSI Timeslots支持的情况成功
            List<Integer> rmsiTimeslotsNumber = TEMsiOverHeadService.getInstance().getRangeList(rowParams.getParam("rmsi_timeslotsnumber").getValue());
            //12.设置Timeslots支持的情况
            LOGGER.info("Start to set parameter values to the database.");
            String maxMsiValue = rowParams.getParam("number").getValue();
            transPort = new TETransPort(neId,subrackid,slotId,255,portId);
            TEOTNPathObj path = new TEOTNPathObj(transPort, pathId, null);
            path.setDynamicAttr("maxTimesSlot", String.valueOf(maxTimesSlot));
            path.setDynamicAttr("stmsi_timeslotsnumber", listToString(stmsiTimeStsNumber));
            path.setDynamicAttr("srmsi_timeslotsnumber", listToString(srmsiTimeslotsNumber));
            path.setDynamicAttr("rmsi_timeslotsnumber", listToString(rmsiTimeslotsNumber));
            path.setDynamicAttr("maxMsiValue",maxMsiValue);
            LOGGER.info("Uploading and querying the MSI overhead database ended.");
        }
    }
    
    /**
     * Joins values with commas and no trailing separator, so [1, 4, 5] gives "1,4,5". An empty
     * list gives an empty string, and a null list throws NullPointerException.
     */
    public static String listToString(List<Integer> list){  
        if(list.isEmpty()){  
            return "";  
        }  
        StringBuffer sb = new StringBuffer(list.size());  
        for(int i=0;i<list.size();i++){  
            sb.append(list.get(i));
            if(i<list.size()-1){  
                sb.append(',');  
            }  
        }  
        return sb.toString();  
    }

    /**
     * Delegates unchanged to the parent.
     */
    @Override
    protected MsiPathDomain parseInput(Input input, int neid) {
        return super.parseInput(input, neid);
        
    }
}
