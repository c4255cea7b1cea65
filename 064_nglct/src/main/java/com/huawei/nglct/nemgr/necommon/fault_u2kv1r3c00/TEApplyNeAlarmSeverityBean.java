/*
 * Applies batched changes to alarm auto-report state and alarm severity on one network element.
 * performBussinessProcess stores neid, subfunc and inputData, builds the operations in
 * getOperationList and sends them all in one batch. It then converts the replies in handleMessage,
 * or sets an error message for a non-zero batch result, and writes an operation log.
 * getOperationList walks every input row. A row with a modified reportState adds one auto-report
 * operation. A row with a modified alarmSeverity adds one severity operation for each distinct
 * object instance listed in its storeObj. getDetailStr supplies the text for the operation log.
 */
package com.huawei.nglct.nemgr.necommon.fault_u2kv1r3c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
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
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class TEApplyNeAlarmSeverityBean extends TENEExplorerBean {
    TELParamMgr objTypeMgr = null; // 对象参数文件管理类 负责处理对象参数信息
    
    /**
     * For this object type, paralen and objpara are forced to 1 and 0, whatever storeObj contains.
     */
    private static final String OBJ_FRAM = "226";// 帧时钟对象
    
    /**
     * @param neid 
     * @overrides      --> performBussinessProcess 
     * @description    --> 执行整个的操作
     * @param          --> subFuc：该业务对应的子功能
     * @param          --> inputData：从前台界面上得到的数据
     * @param          --> MemoryData
     * @param          --> user
     * @param          --> ipAddress
     * @return         --> Datainterface 执行结果
     */  
    @Override
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFuc, Datainterface inputData,
            Datainterface MemoryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFuc;
        this.inputData = inputData;
        
        objTypeMgr = new  TELParamMgr(neid);
        
        // 新建outputData
        outputData = new Datainterface();
        
        // Set before the batcher is created, so the getTimeOut() value passed to the batcher
        // reflects it.
        TIME_OUT = 30;

        try { 
            //构造RM层需要的Datainterface
            operationList = getOperationList();
            
            // 开销批量下发消息
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(getTimeOut());

            // A result of 0 leads to reply conversion; any other value is shown through the error
            // message for that code.
            int result = batcher.sendMessageBatch(neid, operationList);
            
          //得到返回消息，可能为多个，将批量消息返回值转换为Datainterface
            // 如果消息下发失败，则直接显示错误码对应的错误信息
            if(result == 0){
                handleMessage(neid,operationList,subfunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // The log is written on both the success path and the failure path, but not after an
            // exception, because the catch block returns first.
            if(isNeedOperationlog()) {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
                // Any exception, including one raised while building the operations, is reported
                // with the message for code 2.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
                return outputData;
        }
        return outputData;
    }
    
    /**
     * <p>Description: 构造批量修改告警自动上报状态和告警级别的下发操作</p>
     * @return         --> ArrayList<Operation> 下发的操作集合
     */
    private ArrayList<Operation> getOperationList()  {
        // oper1 and oper2 act as templates: each row overwrites their parts and a copy is stored,
        // so later rows do not change operations already in the lists.
        Operation oper1 = TECreateObjectFactory.getOperation(neid,"NSCMD_ALM_SET_AUTOREP_WEX");  
        Operation oper2 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_SET_SEVERITY_EX"); 

        ArrayList<Operation> operationList =new ArrayList<Operation>();
        
        ArrayList<Operation> operationList1 = new ArrayList<Operation>();
        ArrayList<Operation> operationList2 = new ArrayList<Operation>();
        // 获得界面传回的告警严重性数据            
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        int len = rParams.length;
        for (int i = 0; i < len; i++) {
            // A row is used only when reportState is present, is not the literal "undefined", and
            // carries the modify flag; alarmSeverity is checked the same way below.
            if(null != rParams[i].getParam("reportState") && !"undefined".equals(rParams[i].getParam("reportState").getValue()) && rParams[i].getParam("reportState").getModifyFlag()){
               operationList1.add(this.setAutoRepQXData(oper1, rParams[i])) ;              
            }
            if(null != rParams[i].getParam("alarmSeverity") && !"undefined".equals(rParams[i].getParam("alarmSeverity").getValue()) && rParams[i].getParam("alarmSeverity").getModifyFlag()){   
                this.setSecurityQXData(operationList2, oper2, rParams[i]);
            }
        }
        
        // All severity operations are sent before all auto-report operations, whatever their order
        // in the rows.
        operationList.addAll(operationList2);
        operationList.addAll(operationList1);
        return operationList;
    }
    
    /* @overrides     --> setAutoRepQXData
     * @description	  --> 设置自动上报参数接口下发接口
     * @param         --> oper:告警自动上报设置OBJ
     * @param         --> rowParam:界面入参data
     * @return        --> Operation    构造的RM操作
     */
    private Operation setAutoRepQXData(Operation oper,
            RowParams rowParam) {
        // slotID is always sent as "0"; only alarmID and reportState come from the row.
        Input input = oper.getInput();
        Part  part = null;
        part = input.getPart("slotID");
        part.setValue("0");
        part = input.getPart("alarmID");
        part.setValue(rowParam.getParam("alarmID").getValue());
        part = input.getPart("reportState");
        part.setValue(rowParam.getParam("reportState").getValue());
        // The clone is returned instead of the template, because the template's parts are
        // overwritten when the next row is processed.
        return (Operation) oper.clone();
    }
    /* @overrides     --> setSecurityQXData
     * @description	  --> 设置告警严重等级接口下发
     * @param         --> operationList :下发的Operation的集合
     * @param         --> oper:告警严重性设置OBJ
     * @param         --> rowParam:界面入参data
     * @return        --> void 
     */
    private void setSecurityQXData(ArrayList<Operation> operationList, Operation oper,
            RowParams rowParam) {
        Input input = oper.getInput();
        Part  part = input.getPart("alarmID");

        // alarmID is written into the template even when storeObj is absent; in that case the
        // early return adds no operation.
        part.setValue(rowParam.getParam("alarmID").getValue());
        //根据参数，获取告警绑定的所有对象实例  129:1:0-129:2:0-128:2: 
        if(null == rowParam.getParam("storeObj") ){// 添加空指针判断
            return;
        }
        String storeObj = rowParam.getParam("storeObj")
                .getValue();
        //先按-切割
        String[] strArrays = storeObj.split("-");
        //剔除重复对象实例 防止重复下发对象实例
        strArrays = this.removeDuplicateEles(strArrays);
        
        for(int i = 0; i < strArrays.length; i ++) {
            String obj = strArrays[i];
            //将[]去掉
            obj = obj.replace('[', ' ');
            obj = obj.replace(']', ' ');
            obj = obj.trim();
            //然后按:切割
            String[] objs = obj.split(":");
            String objType = "";
            if(objs.length >=3) {
                objType = objs[0];
                
                if(OBJ_FRAM.equals(objType)){
                	//如果对象是帧时钟，参数设为的{0}
                    objs[1] = "1";
                    objs[2] = "0";
                }
                part = input.getPart("alarmSeverity");
                part.setValue(rowParam.getParam("alarmSeverity").getValue());
                part = input.getPart("reserve");
                // reserve is always sent as 255; alarmSeverity is the same row value for every
                // object instance.
                part.setValue("255");
                part = input.getPart("objtype");
                part.setValue(objType);                    
                part = input.getPart("paralen");
                part.setValue(objs[1]);
                part = input.getPart("objpara");                
                part.setValue(objs[2]);
                // 对象参数长度为0时，对象参数置空
                if("0".equalsIgnoreCase(objs[1])){
                	part.setValue("");
                }
                // One copy is added for each object instance, because the next iteration
                // overwrites the template's parts.
                operationList.add(TENEExplorerBean.cloneOperation(oper));
            }
        }
    }
    
    /**
     * @overrides      --> removeDuplicateEles 
     * @description    --> 剔除数组中重复的元素，使数组中不含相同的元素  
     * @param          --> strArrays：输入数组
     * @return         --> String[] 剔除重复元素后的数组
     */
    public String[] removeDuplicateEles(String[] strArrays){
    	// A null or empty input returns an empty array, so no severity operation is built.
    	if(strArrays == null || strArrays.length == 0){
    		return new String[0];
    	}
        
        // 首先将数组转成链表
        List<String> tStrArrays = new ArrayList<String>(Arrays.asList(strArrays));
        //再按照Set的规则删除重复节点
        HashSet<String> set = new HashSet<String>(tStrArrays);
        // 再将集合类转换成链表，方便转换成数组
        tStrArrays = new ArrayList<String>(set);
        // 将链表转换成数组
        strArrays = new String[tStrArrays.size()];
        for(int i=0; i<tStrArrays.size(); i++){
        	strArrays[i] = tStrArrays.get(i);
        }
        return strArrays;
    }
    
    /* @overrides     --> handleMessage
     * @description	  --> 
     *                    1、如果登陆状态会被注销，则提示重新查询，不再继续处理
     *                    2、根据错误码过滤需要忽略的错误码
     * @param         --> neID
     * @param         --> operationList 开销消息的返回值
     * @param         --> subfunc
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc) {

        // When the element's log status is 0, only the message for code 37926 is set and the reply
        // conversion is skipped.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if(ne.getLogStatus() == 0){
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }

        //设置需要过滤掉的错误码
        ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();
        // These codes are passed to convertToDatainterface as its filter list.
        filterErrorCodeList.add(38146);
        filterErrorCodeList.add(42297);
        filterErrorCodeList.add(38722);
        filterErrorCodeList.add(3);
        
        // This replaces outputData entirely with the converted replies from all operations.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
    }
    
    /* @overrides      --> getDetailStr
     * @description    --> 获得日志使用的详细信息  
     * @param          --> rowparams:子列的参数 
     * @return         --> String  返回用于日志显示的信息  
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 获取国际化相关信息对象
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(File.separator).append("stringsource_").
                  append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);;
        StringBuilder sb = new StringBuilder();
        // Each present, non-empty parameter adds a label, its value and a trailing comma; severity
        // and report state look up a key suffixed with the value, e.g. alarmSeverity "2" reads
        // "alm_severity_2".
        Param param = rowparams.getParam("alarmName");
        if(param != null && !"".equals(param.getValue())){
        	sb.append(res.getString("alarm")).append(param.getValue()).append(",");
        }
        param = rowparams.getParam("alarmSeverity");
        if(param != null && !"".equals(param.getValue())){
        	sb.append(res.getString("alm_severity")).append(res.getString("alm_severity_" + param.getValue())).append(",");
        }
        param = rowparams.getParam("reportState");
        if(param != null && !"".equals(param.getValue())){
        	sb.append(res.getString("alm_autorep")).append(res.getString("alm_autorep_" + param.getValue())).append(",");
        }
        // If none of the three parameters added text, the sub-function description is used
        // instead.
        if(sb.length() == 0){
            return subfunc.getSubFuncDes(neid);
        }
        return sb.toString();
    }
    
    /* @overrides     --> isNeedOperationlog
     * @description	  --> 需要写操作日志
     * @return        --> boolean    返回是否需要写日志表记的布尔值
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
