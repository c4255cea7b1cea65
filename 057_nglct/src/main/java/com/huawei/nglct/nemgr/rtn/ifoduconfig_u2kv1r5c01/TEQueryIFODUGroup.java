/*
 * Extends the inherited interface/ODU query by tagging output rows with their group mode after the
 * parent has handled the message. One batch queries the NJ1 and PLA groups, and also the XPIC
 * groups when that command exists. For each member of a group, a "slot-port" key is built and
 * matched against output rows, and the matched row gets a wMode param and an isWork flag. NJ1
 * groups need a second batch, one board-map query per group id, to learn their member slots. Rows
 * that carry protectionSlotId are never tagged. sortResultByBoard runs after all tagging.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 查询接口组
 */
public class TEQueryIFODUGroup extends com.huawei.nglct.nemgr.rtn.ifoduconfig_v2r8c01.TEQueryIFODUGroup {
    //查NJ1组
    private static final String NSCMD_CFG_GET_NJ1_PG = "NSCMD_CFG_GET_NJ1_PG";
    /**
     * Board-map query for one group; it is cloned once for each group id that the NJ1 group query
     * returns.
     */
    private static final String NSCMD_CFG_GET_NJ1_BDMAP = "NSCMD_CFG_GET_NJ1_BDMAP";
    //查PLA组
    private static final String NSCMD_CFG_GET_PLA_GROUP = "NSCMD_CFG_GET_PLA_GROUP";
    //XPIC组
    private static final String NSCMD_CFG_GET_XPIC_GROUP = "NSCMD_CFG_GET_XPIC_GROUP";
    
    /**
     * Used as the keys of the work and protect slot lists in fillAttr, and as the values written
     * to isWork.
     */
    private static final String WORK_UNIT = "1";
    private static final String PROTECT_UNIT = "0";
    /**
     * Each slave entry in slaveslotids is 8 hex characters: the first 4 give the slot and the last
     * 4 give the port.
     */
    private static final int SLAVE_INFO_LENGTH = 8;
    /**
     * wMode values written for XPIC, NJ1 and PLA group members.
     */
    private static final String PXPIC = "9";
    private static final String P1J1 = "10";
    private static final String PLA = "11";
    
    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc,ArrayList filterErrorCodeList){
        // Group tagging edits rows of outputData, so it runs after the parent's handling, and the
        // board sort runs after the tagging.
        super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
        queryGroup();
        sortResultByBoard();
    }
    
   /**
    * 查询工作模式
    */
   private void queryGroup(){
       // The NJ1 and PLA commands are always put in the batch; the XPIC command is added only when
       // the factory creates it for this NE.
       Operation nj1Oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_PG);
       Operation plaOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_PLA_GROUP);
       Operation xpicOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_XPIC_GROUP);
       ArrayList<Operation> tmp =  new ArrayList<Operation>();
       tmp.add(nj1Oper);
       tmp.add(plaOper);
       if(xpicOper != null){
           tmp.add(xpicOper);
       }
       // A non-zero batch return code skips all three group steps. addxpicData handles a null
       // command itself.
       int result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, this.getTimeOut(), null).retCode;
       if(result == 0){
           this.addNj1Data(nj1Oper);
           this.addPlaData(plaOper);
           this.addxpicData(xpicOper);
       }
       tmp.clear();
   }
   
   /**
    * 处理NJ1组数据
    * @param nj1Oper
    */
   private void addNj1Data(Operation nj1Oper){
       // Takes the group id from part 0 of each output whose fault code is 0; outputs with a fault
       // are skipped.
       List<String> groupIds = new ArrayList<String>();
       int len = nj1Oper.getOutputCount();
       for(int i = 0;i < len; i++){
           Output output = nj1Oper.getOutput(i);
           if(output.getFault(0).getCode().equals(String.valueOf(0))){
               groupIds.add(output.getPart(0).getValue());
           }
       }
       //如果组ID为空，直接return。
       if(groupIds.isEmpty()){
           return ;
       }
       //按照组ID查板卡信息
       Operation nj1MapOper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_NJ1_BDMAP);
       // Builds one cloned map command per group id, with that id set in input part 0, and sends
       // them all in a second batch.
       ArrayList<Operation> tmp = new ArrayList<Operation>(groupIds.size());
       int len1 = groupIds.size();
       for(int i = 0;i < len1; i++){
           Operation tmpOper = (Operation)nj1MapOper.clone();
           Input input = tmpOper.getInput();
           input.getPart(0).setValue(groupIds.get(i));
           tmp.add(tmpOper);
       }
       if(tmp.isEmpty()){
           return ;
       }
       int result = TECommuNEMgr.getInstance().sendCommand(neid, tmp, this.getTimeOut(), null).retCode;
       if(result == 0){
           List<Map<String,List<String>>> data = new ArrayList<Map<String,List<String>>>();
           int len2 = tmp.size();
           for(int i = 0;i < len2; i++){
               Operation tmpOper = tmp.get(i);
               // Only the first output's fault code decides whether a group's result is used. If
               // it is, all outputs of that group go through fillAttr into one work/protect map
               // per group.
               if(tmpOper.getOutput(0).getFault(0).getCode().equals(String.valueOf(0))){
                   Map<String,List<String>> obj = new HashMap<String,List<String>>();
                   int jlen = tmpOper.getOutputCount();
                   for(int j = 0;j < jlen; j++){
                       this.fillAttr(tmpOper.getOutput(j), obj);
                   }
                   data.add(obj);
               }
           }
           if(!data.isEmpty()){
               this.addNj1StatusIntoOutputdata(data);
           }
       }
   }
   
   /**
    * 填充属性
    * part 1 为0表示保护，其它表示工作
    * part 2 为槽位号，"port" 为端口号，缺省为1
    * @param output
    * @param obj
    */
   private void fillAttr(Output output,Map<String,List<String>> obj){
       // Example: part 1 = 0, part 2 = 5 and port 3 add "5-3" to the protect list. Part 1 = 1,
       // part 2 = 7 and no port part add "7-1" to the work list.
       List<String> slots ;
       if(PROTECT_UNIT.equals(output.getPart(1).getValue())){
           slots = obj.get(PROTECT_UNIT);
           if(slots == null){
               slots = new ArrayList<String>();
               obj.put(PROTECT_UNIT,slots);
           }
       }else {
           slots = obj.get(WORK_UNIT);
           if(slots == null){
               slots = new ArrayList<String>();
               obj.put(WORK_UNIT,slots);
           }
       }
       if(output.getPart("port") != null){
           slots.add(output.getPart(2).getValue()+"-"+output.getPart("port").getValue());
       }else{
           slots.add(output.getPart(2).getValue()+"-"+1);
       }
   }
   
   /**
    * 需要添加到每个对象上的属性 wMode 模式
    * @param datas
    */
   private void addNj1StatusIntoOutputdata(List<Map<String,List<String>>> datas){
       // Each member row that matches gets wMode 10, with isWork 1 for work members and isWork 0
       // for protect members. Keys with no matching row are ignored.
       int len = datas.size();
       for(int i = 0 ;i < len; i++){
           Map<String,List<String>> tmpMap = datas.get(i);
           //组中的工作字段
           List<String> workSlotids = tmpMap.get(WORK_UNIT);
           //组中保护字段
           List<String> protectSlotids = tmpMap.get(PROTECT_UNIT);
           //设置wMode属性
           if(workSlotids != null){
               int jlen = workSlotids.size();
               for(int j = 0;j < jlen; j++){
                   String tmpSlot = workSlotids.get(j);
                   RowParams rowParams = this.getRowpaParamsBySlotid(tmpSlot);
                   if(rowParams != null){
                       Param param = new Param("wMode",P1J1);
                       rowParams.addParam(param);
                       param = new Param("isWork", WORK_UNIT);
                       rowParams.addParam(param);
                   }
               }
           }
           if(protectSlotids != null){
               int jlen = protectSlotids.size();
               for(int j = 0;j < jlen; j++){
                   String tmpSlot = protectSlotids.get(j);
                   RowParams rowParams = this.getRowpaParamsBySlotid(tmpSlot);
                   if(rowParams != null){
                       Param param = new Param("wMode",P1J1);
                       rowParams.addParam(param);
                       param = new Param("isWork", PROTECT_UNIT);
                       rowParams.addParam(param);
                   }
               }
           }
       }
   }
   
   /**
    * 根据"槽位-端口"查找输出数据中对应的行
    * @param slotid
    * @return
    */
   private RowParams getRowpaParamsBySlotid(String slotid){
       // Builds each row's key as workingSlotId-port and returns the first row whose key matches,
       // or null. The port comes from workportid if present, else from workingPortId, else it is
       // 1; workportid wins because it is checked second.
       if(slotid == null || slotid.isEmpty()){
           return null;
       }
       BussinessParams bus = this.outputData.getBussinessParams();
       int len = bus.getRowParamsCount();
       for(int i = 0;i < len; i++){
           RowParams rowParams = bus.getRowParams(i);
           // 如果保护槽位存在跳过
           if(rowParams.getParam("protectionSlotId") == null){
               String workSlotid = rowParams.getParam("workingSlotId").getValue();
               String portStr = "1";
               if(rowParams.getParam("workingPortId") != null){
                   portStr = rowParams.getParam("workingPortId").getValue();
               }
               if(rowParams.getParam("workportid") != null){
                   portStr = rowParams.getParam("workportid").getValue();
               }
               workSlotid = workSlotid + "-" + portStr;
               if(slotid.equals(workSlotid)){
                   return rowParams;
               }
           }
       }
       return null; 
   }
   
   /**
    * 添加PLA组数据
    * @param oper
    */
   private void addPlaData(Operation oper){
       // Returns when the first output fails; later outputs that report a fault are skipped.
       if(oper == null || !oper.getOutput(0).getFault(0).getCode().equals("0")){
           return ;
       }
       // Each output without a fault adds mainslotid-mainportid as a work key and decodes
       // slaveportnum slave entries from slaveslotids as protect keys.
       List<String> workSlotidList = new ArrayList<String>(oper.getOutputCount());
       List<String>slaveSlotidList = new ArrayList<String>();
       int len = oper.getOutputCount();
       for(int i = 0; i < len ; i++){
           Output output = oper.getOutput(i);
           if(!output.getFault(0).getCode().equals("0")){
               continue;
           }
           String workSlotid = output.getPartValue("mainslotid");
           String workPortid = output.getPartValue("mainportid");
           workSlotidList.add(workSlotid+"-"+workPortid);
           //从组slave详细信息中获取从板卡槽位和端口ID
           int slavePortNum = Integer.valueOf(output.getPartValue("slaveportnum"));
           String slaveSlotids = output.getPartValue("slaveslotids");
           String slaveSlot = "";
           String slaveportId = "";
           for(int j = 0;j < slavePortNum; j++){
               String eatchData = slaveSlotids.substring(j*SLAVE_INFO_LENGTH, (j+1)*SLAVE_INFO_LENGTH);
               slaveSlot = Integer.valueOf(eatchData.substring(0, 4),16).toString();
               slaveportId = Integer.valueOf(eatchData.substring(4, 8),16).toString();
               slaveSlotidList.add(slaveSlot+"-"+slaveportId);
           }
       }
       //设置wMode模式，WORK_UNIT表示工作状下，PROTECT_UNIT表示热备份状态下。 
       Iterator<String> iter = workSlotidList.iterator();
       while(iter.hasNext()){
           String tmpSlot = iter.next();
           RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
           if(rowParams == null){
               continue;
           }
           Param param = new Param("wMode",PLA);
           rowParams.addParam(param);
           param = new Param("isWork", WORK_UNIT);
           rowParams.addParam(param);
       }
       iter = slaveSlotidList.iterator();
       while(iter.hasNext()){
           String tmpSlot = iter.next();
           RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
           if(rowParams == null){
               continue;
           }
           Param param = new Param("wMode",PLA);
           rowParams.addParam(param);
           param = new Param("isWork", PROTECT_UNIT);
           rowParams.addParam(param);
       }
       
   }
   /**
    * 添加XPIC组数据
    * @param oper
    */
   private void addxpicData(Operation oper){
       // Null when the XPIC command could not be created for this NE.
       if(oper == null){
           return ;
       }
       List<String> workSlotidList = new ArrayList<String>(oper.getOutputCount());
       List<String>slaveSlotidList = new ArrayList<String>();
       int len = oper.getOutputCount();
       for(int i = 0; i < len ; i++){
           if(oper.getOutput(i)==null||!oper.getOutput(i).getFault(0).getCode().equals("0")){
               continue;
           }
           Output output = oper.getOutput(i);
           // Both the hPolar and the vPolar board-port pairs of each output without a fault are
           // added as work keys, so both matched rows get wMode 9 and isWork 1.
           String hSlotid = output.getPartValue("hPolarBdid") + "-" + output.getPartValue("hPolarPortid");
           workSlotidList.add(hSlotid);
           String vSlotid = output.getPartValue("vPolarBdid") + "-" + output.getPartValue("vPolarPortid");
           workSlotidList.add(vSlotid);
      }
       //设置wMode模式，WORK_UNIT表示工作状下，PROTECT_UNIT表示热备份状态下。 
       Iterator<String> iter = workSlotidList.iterator();
       while(iter.hasNext()){
           String tmpSlot = iter.next();
           RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
           if(rowParams == null){
               continue;
           }
           Param param = new Param("wMode",PXPIC);
           rowParams.addParam(param);
           param = new Param("isWork", WORK_UNIT);
           rowParams.addParam(param);
       }
       iter = slaveSlotidList.iterator();
       while(iter.hasNext()){
           String tmpSlot = iter.next();
           RowParams rowParams = getRowpaParamsBySlotid(tmpSlot);
           if(rowParams == null){
               continue;
           }
           Param param = new Param("wMode",PXPIC);
           rowParams.addParam(param);
           param = new Param("isWork", WORK_UNIT);
           rowParams.addParam(param);
       }
   }
}
