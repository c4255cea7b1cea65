/*
 * Handles a request to mark one or more OTDR test records as saved. Each input row supplies a line
 * ID, a test mode and a client file name. The name is converted to NM form and checked for
 * existence under that NE and line, and each existing file is marked saved. Every input row gets
 * one response row holding the original fileName param and an errorcode param, plus an
 * errormessage param when the file is missing.
 */
package com.huawei.nglct.nemgr.marine.linemonitor;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存测试记录功能实现
 * 
 */
public class TESLMSaveTestRecordBean extends TENEExplorerBean {
    
    /**
     * 错误信息
     */
    private static final String ERRORMESSAGE_STR = "errormessage";
    
    /**
     * 错误码
     */
    private static final String ERRORCODE_STR = "errorcode";
    
    /**
     * 文件名
     */
    private static final String FILENAME_STR = "fileName";
    
    /**
     * 测试模式
     */
    private static final String TESTMODE_STR = "testMode";

    /**
     * 线路ID
     */
    private static final String INDEXID_STR = "indexID";
    
    /**
     * 文件不存在
     */
    private static final String FILE_NOT_EXIST_STR = "1090781211";
    
    /**
     * 文件不存在
     */
    private static final int FILE_NOT_EXIST_INT = 1090781211;
    
    /**
     * 操作成功
     */
    private static final String OPERATION_SUCCEED_CODE_STR = "0";

    /**
     * 执行业务流程
     * @param neid 网元ID
     * @param subFunc 功能描述信息
     * @param inputData 请求数据
     * @param memeryData 网络数据
     * @param user String类型
     * @param ipAddress String类型
     * @return Datainterface类型, 返回的数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.inputData = inputData;
        this.subfunc = subFunc;
        this.outputData = new Datainterface();        
        BussinessParams bus = new BussinessParams();
        outputData.setBussinessParams(bus);
        RowParams oRow = null;        
        Param oParam = null;
        RowParams row = null;
        
        int indexID = -1;
        
        int testMode = -1;
        String fileName = null;
        Param param = null;
        
        List<RowParams> rowList =
            inputData.getBussinessParams().getRowParamList();
        List<String> delList=new ArrayList<String>(rowList.size());//保存成功的文件列表
        int rowLen = rowList.size();                
        // Rows are handled one at a time and independently: a missing file marks only its own
        // response row, and the loop moves on to the next row.
        for (int i = 0; i < rowLen; i++) {

            row = rowList.get(i);
            
            //准备响应包
            oRow = new RowParams();
            bus.addRowParams(oRow);
            
            //获取indexID
            param = row.getParam(INDEXID_STR);
            // parseInt throws NumberFormatException on a non-numeric value; nothing here catches
            // it, so the whole request ends.
            indexID = Integer.parseInt(param.getValue());
            
            //获取testMode
            param = row.getParam(TESTMODE_STR);
            testMode = Integer.parseInt(param.getValue());
            
            //填写响应包
            param = row.getParam(FILENAME_STR);
            // The client's own Param object goes into the response, so the client sees its
            // original name even though fileName is converted below.
            oRow.addParam(param);
            fileName = param.getValue();
            //命名规则转换：来自前台的文件命名要转换为NM的文件命名规则
            TELogFactory.getNormalLogger().info("MARINE ---- fileName->" + fileName);
            fileName = TESLMOTDRDataMgr.convertAppletFileNameToNMUTCFileName(fileName, neid);
            TELogFactory.getNormalLogger().info("MARINE ---- fileName->" + fileName);
            
            // Each row starts with success code "0", and this same Param object is kept so it can
            // be changed in place below.
            oParam = new Param(ERRORCODE_STR, OPERATION_SUCCEED_CODE_STR);
            oRow.addParam(oParam);
            
            if(!TESLMOTDRDataMgr.fileExists(neid, indexID, fileName)) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
                // Setting the value changes the errorcode already added to oRow; oParam is then
                // reused to hold the new errormessage param.
                oParam.setValue(FILE_NOT_EXIST_STR);
                oParam = new Param(ERRORMESSAGE_STR,
                        TEErrorResourceUtil.getErrorMessage(FILE_NOT_EXIST_INT).getErrorinfo());    
                
                oRow.addParam(oParam);
                
                continue;
            }
            
            //测试记录保存
            TESLMOTDRDataMgr.makeTestRecordSaved(neid, indexID, testMode, fileName);
            delList.add(fileName); 
        }
        // After the loop the overall message is set from code 0, so per-file results are carried
        // by each row's errorcode param; the request and response are then logged.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        this.writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
        return outputData;
        
    }
        
}
