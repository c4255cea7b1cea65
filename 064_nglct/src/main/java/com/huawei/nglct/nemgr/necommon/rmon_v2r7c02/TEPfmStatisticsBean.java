/*
 * Prepares RMON performance-statistics queries and turns their replies into one result row per
 * event value. performBussinessProcess encodes each input row's slot, port and sub-port into
 * object parameters, as the clear bean does. When replies arrive, handleMessage calls
 * getOperationList, which decodes each operation's object into slot, board, port and event names
 * on its input, converts the reply time to milliseconds, and splits the packed event data into
 * values. It then calls updateEventValue, which rewrites listed error codes as success with a "-"
 * value, and only after that hands the operations to the parent. objTypeMgr and boardType are set
 * in performBussinessProcess and read in getOperationList, so a query must be prepared before its
 * reply is handled.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nelist.model.performance.TERMONPfmEvent;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;

/**
 * RMON 性能事件统计功能
 */
public class TEPfmStatisticsBean extends TECommonWriteLogBean {
    
    /**
     * The value is 2^32. The high 8-byte word of each event record is multiplied by it before the
     * low word is added.
     */
    private static final double FLAG = 4294967296d;
    
    private Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Rebuilt for the NE on each query and used again while replies are decoded.
     */
    TELParamMgr objTypeMgr = null;

    /**
     * These row fields hold the last row processed; only boardType is read after the loop.
     */
    private int slotID;
    
    private int portID;
    
    private int subPortID;
    
    private int boardType;

    /**
     * RMON相关错误码，不显示统计值
     */
    private static final List<Integer> ERRCODE_DISPLAY_NONE = new ArrayList<Integer>();

    static {
        // updateEventValue compares each operation's first fault code against these values.
        ERRCODE_DISPLAY_NONE.add(Integer.valueOf(46587));
        ERRCODE_DISPLAY_NONE.add(Integer.valueOf(46578));
        ERRCODE_DISPLAY_NONE.add(Integer.valueOf(46577));
    }
 
    @Override
    public Datainterface performBussinessProcess(int neID,
        SubFunc subFuc,
        Datainterface inputData,
        Datainterface MemoryData,
        String user,
        String ipAddress)
    {
        this.neid = neID;
        objTypeMgr = new TELParamMgr(neid);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        Datainterface datainterface = null;
       
        for (int i = 0; i < rParams.length; i++)
        {
            slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            
            int boardTypeTemp = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
            // The first slot whose board type lookup returns -1 ends the call with an error
            // message; no row is sent.
            if (-1 == boardTypeTemp)
            {
                // 板卡型号失败，直接返回
                datainterface = new Datainterface();
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
                return datainterface;

            }
            portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            // Unlike the clear bean, boardType is read after the slot check. Its last value is
            // later only a fallback when names are built in getOperationList.
            boardType = Integer.parseInt(rParams[i].getParam("boardType").getValue());
            
            TEPfmMonObjID monObj = new TEPfmMonObjID();
            monObj.m_usSlotID = slotID;
            // Same swap as in the clear bean: for board type 2272 with port 0x8001 and sub-port 3,
            // the monitor object gets port 3 and path 0x8001.
            if (boardType == 2272 && portID > 0x8000){
            	monObj.m_usPortID = subPortID;
            	monObj.m_usPathID = portID;
            }else {
            	monObj.m_usPortID = portID;
            	monObj.m_usPathID = subPortID;
            }
            String objType = TERmonConstant.getInstance()
               .getObjType(neid, slotID, portID, subPortID);
            TEObjectParam objparam = objTypeMgr.getObjectParam(objType,monObj);

            // Each row gets the object encoding: reserve 255, then objtype, paralen and objpara
            // from TEObjectParam.
            rParams[i].addParam(new Param("reserve", "255"));
            rParams[i].addParam(new Param("objtype", objparam.getObjType()));
            rParams[i].addParam(new Param("paralen", objparam.getParamLength()));
            rParams[i].addParam(new Param("objpara", objparam.getObjParam()));
        }
        
        return super.performBussinessProcess(neID, subFuc, inputData, MemoryData, user, ipAddress);
    }
    
   @Override
   public void handleMessage(int neid,ArrayList<Operation> operationList, SubFunc subfunc){
       // getOperationList changes the operations in place and returns the list it was given, so
       // the result is null only when operationList was null.
       ArrayList<Operation> tempOperationList = getOperationList(operationList);
       if(tempOperationList == null){
           log.info("The tempOperationList list is null!");
           outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
       }
       // 指定错误码的结果，统计值显示为"-"
       updateEventValue(tempOperationList);
       super.handleMessage(neid, tempOperationList, subfunc);

       

       // For NE types 76, 77, 83, 92 and 95, perTime takes the time of the last result row whose
       // eventID is "201".
       TENE currentNE = TENEListMgr.getInstance().getNE(neid);
       int neType = currentNE.getNEType();
       if(neType == 76 
    		   ||neType == 77 
    		   || neType == 83 
    		   || neType == 92
    		   || neType == 95)
    	   {
    	   String perTime= "-";
    	   int size = outputData.getBussinessParams().getRowParamsCount();
    	   for(int i=0;i<size;i++){
    		   String envId = outputData.getBussinessParams().getRowParams(i).getParam("eventID").getValue();
    		   String envTime = outputData.getBussinessParams().getRowParams(i).getParam("time").getValue();
    		   if("201".equals(envId)){
    			   perTime = envTime;
    		   }
    	   }
       }
   }

    /**
     * Each operation gets one pass. The object parameter is decoded for names, the five name parts
     * are appended to the input, and each successful output has its time and event data converted.
     */
    private ArrayList<Operation> getOperationList(ArrayList<Operation> operationList)
    {
        Operation operation = null;
        Input input = null;
        Output output = null;
        Output addOutput = null;
        TEPfmMonObjID monObj = null;
        TEAlmObjTypeData almObjTypeObj = null;
        if (null != operationList){
            int len = operationList.size();
            for (int i = 0; i < len; i++){
                operation = operationList.get(i);
                input = operation.getInput();
                String portName = "";
                // When the object cannot be decoded, slot and path stay 0, the port name stays
                // empty and the fallback board name is used.
                int pathId =0;
                int slodID = 0;
                // The name starts from the boardType field and is replaced below by the
                // operation's own board name once its slot is known.
                String boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                String objtype = Definitions.getParam(input.getPart(), "objtype").getValue();
                
                int eventID = Integer.parseInt(Definitions.getParam(input.getPart(), "peid").getValue());
                
                TERMONPfmEvent event = TERmonConstant.getInstance().getRmonEvent(neid, eventID);
                // An unknown peid gives an empty event name rather than stopping the loop.
                String eventName = event != null ? event.getEventName() : "";
                almObjTypeObj = objTypeMgr
                        .getAlmObjTypeData(Integer.parseInt(objtype));
                if (almObjTypeObj != null) {
                    byte[] objByte = Definitions.getParam(input.getPart(),
                            "objpara").getValue().getBytes();
                    monObj = TEAlmReturnParamParse
                            .getInstance().parseObjParam(objByte, almObjTypeObj);
                }
                else {
                    // monObj is declared outside the loop, so it is cleared here; otherwise the
                    // previous operation's decoded object would be reused.
                    monObj = null;
                }
                if(monObj != null) { 
                    slodID = monObj.m_usSlotID;
                    pathId = monObj.m_usPathID;
                    int opBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slodID);
                    boardTypeName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, opBoardType);
                    // This undoes the request-side swap for board type 2272. A decoded path of
                    // 0x8001 becomes the port, while a path of 5 leaves the decoded port in use.
                    int opPortID = (opBoardType == 2272 && pathId > 0x8000) ? pathId : monObj.m_usPortID;
                    portName = TERmonConstant
                        .getPortPathName(neid, slodID, opBoardType, opPortID, pathId);
                }  
               
                // The loop starts from the original last output and counts down, so outputs
                // appended inside it are never visited. The input gets the five name parts once
                // for each original output.
                for (int j = operation.getOutputCount() - 1; j >= 0; j--) {
                    output = operation.getOutput(j);
                    Part part = new Part();
                    part.setName("slotID");
                    part.setType("int");
                    part.setValue(slodID + "");
                    input.addPart(part);
                    
                    part = new Part();
                    part.setName("boardName");
                    part.setType("String");
                    part.setValue(boardTypeName);
                    input.addPart(part);
                    part = new Part();
                    part.setName("portName");
                    part.setType("String");
                    part.setValue(portName);
                    input.addPart(part);
                    part = new Part();
                    part.setType("int");
                    part.setName("subPortID");
                    part.setValue(pathId+ "");
                    input.addPart(part);
                    part = new Part();
                    part.setType("String");
                    part.setName("eventName");
                    part.setValue(eventName);
                    input.addPart(part);
                   // Only outputs whose first fault code is "0" are converted; codes that
                   // updateEventValue rewrites later are not "0" yet at this point.
                   if("0".equals(output.getFault(0).getCode())){

                    part = Definitions.getParam(output.getPart(), "time");
                    int tempEventID = Integer.parseInt(Definitions.getParam(output
                            .getPart(), "peid").getValue());
                    // The reply's time bytes are read in the NE's time zone and stored back as
                    // epoch milliseconds.
                    Calendar startTime = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid)
                            .byteStrToCalendar(part.getValue());
                    part.setValue(String.valueOf(startTime.getTimeInMillis()));

                    part = Definitions.getParam(output.getPart(), "event");
                
                
                    // The event data is read as 16-byte records: 8 bytes high, 8 bytes low, value
                    // = high*2^32 + low as a double. For example, high 1 and low 5 give
                    // 4294967301.0, which String.valueOf writes as "4.294967301E9". Trailing bytes
                    // short of 16 are ignored.
                    byte[] bValue = part.getValue().getBytes();
                    int nParaSize = bValue.length;
                    int nCount = 16;
                    int Count = 0;
                    for (int nPos = 0; nPos + nCount <= nParaSize; nPos += nCount) {
                        byte[] bTmp = new byte[8];
                        System.arraycopy(bValue, nPos , bTmp, 0, 8);
                        long lHigh = IOStreamConvertor.readUnSignedPositiveLong(
                                bTmp, 0);
                        double highValue = lHigh*FLAG;

                        bTmp = new byte[8];
                        System.arraycopy(bValue, nPos + 8, bTmp, 0, 8);
                        long lLow = IOStreamConvertor.readUnSignedPositiveLong(
                        		bTmp, 0);
                        
                        String tempEventData = "";
                        tempEventData = String.valueOf(highValue+lLow);

                        // 其余值复制原输出追加
                        if (0 != Count) {
                            addOutput = (Output) output.clone();
                            operation.addOutput(addOutput);
                            Definitions.getParam(addOutput.getPart(), "eventID").setValue(tempEventID + "");
                            Definitions.getParam(addOutput.getPart(), "eventValue").setValue(tempEventData + "");
                        }
                         // 首个值使用原输出
                        else {
                        	Count ++ ;
                            Part pEvent = new Part();
                            pEvent.setName("eventID");
                            pEvent.setValue(tempEventID + "");
    
                            Part pValue = new Part();
                            pValue.setName("eventValue");
                            pValue.setValue(tempEventData + "");
    
                            output.addPart(pEvent);
                            output.addPart(pValue);
                        }
                    }
                  }    
                }
            }
        }
        return operationList;
    }

    protected boolean isSingletonLog() 
    {
        return true;
    }

    /**
     * Builds "slot-boardName-portName,eventName" per row, joined by ';'. The event name is read
     * from the rmonres_<language>.ini resource under key "event" plus the row's peid.
     */
    public String getSinleDetailInfo(RowParams[] rParams)
    {
        TEResourceUtil rmonRes = null;
        // 26 is only the starting capacity; the buffer grows as the path is appended.
        StringBuffer filePath = new StringBuffer(26);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("rmon").append(File.separator).append("rmonres_").append(
            TESysManagerBean.getInstance().getlanguage()).append(".ini");
        rmonRes = TEGetFilePath.getResource(neid, filePath);
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer();
      
        int length = rParams.length;
        for (int i = 0; i < length; i++)
        {
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            String eventName = rmonRes.getString("event"+rParams[i].getParam("peid").getValue());
            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
           
            
            portName = TERmonConstant.getPortPathName(neid, slotID, boardType, portID, subPortID);
            logBuffer.append(slotID).append('-')
              .append(boardTypeName).append('-')
              .append(portName).append(',')
              .append(eventName).append(';');
        }
        // Drops the last ';'. An empty row array has none, and deleteCharAt(-1) throws
        // StringIndexOutOfBoundsException.
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }
    
    /**
     * 如果错误码属于显示空的错误码列表，则更新event事件值并将错误码置为成功
     * 
     * @param opers
     */
    private void updateEventValue(final List<Operation> opers)
    {
        Operation oper = null;
        Part part = null;
        final int len = opers.size();
        for (int i = 0; i < len; i++) {
            oper = opers.get(i);
            if (ERRCODE_DISPLAY_NONE.contains(Integer.valueOf(oper.getOutput(0).getFault(0)
                    .getCode()))) {
                part = new Part();
                part.setName("eventValue");
                part.setValue("-");
                oper.getOutput(0).addPart(part);
                
                part = new Part();
                part.setName("eventID");
                part.setValue(oper.getInput().getPartValue("peid"));
                oper.getOutput(0).addPart(part);
                oper.getOutput(0).getFault(0).setCode("0");
            }
        }
    }
}
