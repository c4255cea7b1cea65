/*
 * Sets an alarm's insert status for one monitored object and records the new status in a local
 * cache. getOperation reads the slot, board type, port, path, alarm ID, alarm name and
 * monitored-object text from the first input row. It builds a TEAlarmMonObjID from them, resolves
 * the object type and object parameter, adds these to the same row, and then lets the parent build
 * the operations. handleMessage reuses the monObj and alarmId stored by getOperation, so both
 * calls must run in that order on the same instance. getSinleDetailInfo builds the log text from
 * monObjStr and alarmName, which are also saved by getOperation.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESetAlmInsStatus extends TECommonWriteLogBean {
    
    /**
     * Built in getOperation and read again in handleMessage to key the insert-status cache entry.
     */
    private TEAlarmMonObjID monObj;
    private int alarmId; 
    private String  monObjStr = "";
    private String  alarmName = "";
    private TEResourceUtil res = null;
    
    /* @overrides     --> getOperation
     * @description	  --> 业务前处理
     *                    1. 获得对象参数数据
     * @param         --> neID
     * @param		  --> SubFunc                 
     * @param         --> inputData:界面入参data
     * @param         --> memeryData
     * @return        --> ArrayList<Operation>    构造的RM操作
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        
        // 获取国际化相关信息对象
        StringBuffer filePath = new StringBuffer();
        // The path is necommon, a separator, RESOURCE_PROFILE_PATH, then
        // fault/stringsource_<language>.ini; no separator is appended after RESOURCE_PROFILE_PATH.
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append("stringsource_").
                  append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);;
        
        // 从入参data中获得slotID、<滤波板/光口索引>、alarmId、iPathID等关键、唯一的信息
        String slotID = inputData.getBussinessParams().getRowParams(0).getParam("slotID").getValue();
        // Every key is read only from row 0; a value that is not numeric makes Integer.parseInt
        // throw NumberFormatException before any operation is built.
        int fBType = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("fbType").getValue());
        int portID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("opticalID").getValue());
        int pathID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("pathID").getValue());
        this.alarmId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("alarmId").getValue());
        this.alarmName = inputData.getBussinessParams().getRowParams(0).getParam("alarmName").getValue();
        this.monObjStr = inputData.getBussinessParams().getRowParams(0).getParam("monObj").getValue();
        // This is the same row object the keys came from, so the parameters added below go into
        // inputData, where the parent's getOperation reads them.
        RowParams row = inputData.getBussinessParams().getRowParams(0);
        
        // 根据以上key，获得告警绑定的对象实例 eg: 129:1:0
        monObj = new TEAlarmMonObjID();
        monObj.m_ulNEID = neid;
        monObj.m_usFBType = fBType;
        monObj.m_usSlotID = Integer.parseInt(slotID);
        monObj.m_usPortID = portID;
        monObj.m_usPathID = pathID;
        // 对路径ID进行处理
        monObj.decPathID();
        
        TELParamMgr objTypeMgr = new  TELParamMgr(neid);
        // The object type depends on the alarm ID as well as on the object instance.
        String obj = objTypeMgr.getObjectType(monObj, alarmId);
        TEObjectParam objParam = objTypeMgr.getObjectParam(obj, monObj);
        // Adds objtype, paralen (the parameter length as text) and objpara to the input row; these
        // must be in place before super.getOperation runs.
        Param  param = new Param();
        param.setName("objtype");
        param.setValue(obj + "");
        row.addParam(param);
        param = new Param();
        param.setName("paralen");
        param.setValue(objParam.getParamLength() + "");
        row.addParam(param);
        param = new Param();
        param.setName("objpara");
        param.setValue(objParam.getObjParam());
        row.addParam(param);
        // 调用父类方法构造开销消息
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**
     * @overrides     --> handleMessage 
     * @description   --> 业务后处理     
     *                    更新缓存
     * @param         --> neID
     * @param         --> operationList 开销消息的返回值
     * @param         --> subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {
    	// Only the first operation, and within it the first fault of the first output, decides
    	// whether the cache is updated.
    	Operation oper = operationList.get(0);
        Fault out = oper.getOutput(0).getFault(0);
        TEAlarmInsertObjID insertObj = new TEAlarmInsertObjID(monObj, alarmId);
        // The cached status is the insertStatus value that was sent in the request, not a value
        // read back from the response.
        String status = oper.getInput().getPartValue("insertStatus");
        // 更新本地缓存
        if(Integer.parseInt(out.getCode()) == 0){
            TEAlmInsertStatusCache.getInstance().addCahce(insertObj, status);
        } 
        // The parent's handling runs whatever the fault code was.
        super.handleMessage(neid, operationList, subfunc);
    }
    
    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * Produces "<monObj label><monObjStr>, <alarm label><alarmName>". The resource is loaded again
     * here, using the inherited neid field.
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr) {
        // 获取国际化相关信息对象
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append("stringsource_").
                  append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);;
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("monObj");
        strBuf.append(boardString);
        strBuf.append(this.monObjStr).append(", ");
        strBuf.append(res.getString("alarm")).append(this.alarmName);
        return strBuf.toString();
    }
}
