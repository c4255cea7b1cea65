/*
 * Prepares RMON clear-statistics requests and adds readable names to the errors that come back.
 * For each input row it reads slot, port, sub-port and board type, stops at the first slot with no
 * known board, and appends the encoded object type, length and parameter before the inherited
 * processing sends the rows. parseLenParaToError then decodes each returned error's object
 * parameter back into slot, port and path and adds board, port and event names. It uses the
 * objTypeMgr that performBussinessProcess creates, so it must run after that call in the same
 * bean. getSinleDetailInfo builds log text from the request rows.
 */
package com.huawei.nglct.nemgr.necommon.rmon_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.nemgr.necommon.rmon.TERmonConstant;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

/** 
 * RMON 清除告警统计功能
 */
public class TEClearStatisticsBean extends TECommonWriteLogBean
{
    /**
     * These four fields hold the values of the row being processed and are overwritten on each
     * pass of the loop.
     */
    private int boardType;
    
    private int slotID;
    
    private int portID;
    
    private int subPortID;

    /**
     * Only the early-return error path sets this; the normal result goes through the inherited
     * outputData.
     */
    private Datainterface datainterface = null;
    /**
     * Created anew for the NE on each performBussinessProcess call; parseLenParaToError needs it
     * to map an error's objtype back to its type data.
     */
    TELParamMgr objTypeMgr = null; 
    
    @Override
    public Datainterface performBussinessProcess(int neid,
        SubFunc subFuc,
        Datainterface inputData,
        Datainterface MemoryData,
        String user,
        String ipAddress)
    {
        // neid is inherited state that the later name lookups in getSinleDetailInfo and
        // parseLenParaToError read.
        this.neid = neid;
        String boardTypeName ="";
        final TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

        objTypeMgr = new TELParamMgr(neid);
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
       
        for (int i = 0; i < rParams.length; i++)
        {
            // Integer.parseInt throws NumberFormatException when the row's value is not a decimal
            // integer.
            boardType = Integer.parseInt(rParams[i].getParam("boardType").getValue());
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            rParams[i].addParam(new Param("boardTypeName", boardTypeName));

            slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());

            // The board is looked up by slot in the configuration, not taken from the row's
            // boardType. A result of -1 ends the whole call at that row, so no row is sent, even
            // rows that already got their parameters.
            int boardTypeTemp = tEConfigurationDataMgr.getBoardType(neid, slotID);
            if (-1 == boardTypeTemp)
            {
                // 板卡型号失败，直接返回
                datainterface = new Datainterface();
                datainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090597951));
                return datainterface;

            }
            portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            
            TEPfmMonObjID monObj = new TEPfmMonObjID();
            monObj.m_usSlotID = slotID;
            // For board type 2272 with a port above 0x8000, port and sub-port trade places in the
            // monitor object. For example, port 0x8001 and sub-port 3 give m_usPortID 3 and
            // m_usPathID 0x8001. The objType lookup below still takes them in the row's order.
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

            // These four parameters carry the encoded monitored object in each request row, with
            // reserve fixed at 255.
            rParams[i].addParam(new Param("reserve", "255"));
            rParams[i].addParam(new Param("objtype", objparam.getObjType()));
            rParams[i].addParam(new Param("paralen", objparam.getParamLength()));
            rParams[i].addParam(new Param("objpara", objparam.getObjParam()));
           
         
        }
        outputData =  super.performBussinessProcess(neid, subFuc, inputData, MemoryData, user, ipAddress);
        // Runs on the parent's result so each returned row error carries names before it is handed
        // back.
        parseLenParaToError(outputData.getBussinessParams());
        return outputData;
    }

    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds "slot-boardName-portName" per row, joined by ';'. For example, two rows give
     * "3-A-P1;5-B-P2". The board type comes from configuration by slot. With an empty array there
     * is no ';', so deleteCharAt(-1) throws StringIndexOutOfBoundsException.
     */
    public String getSinleDetailInfo(RowParams[] rParams) {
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
            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
           
            
            portName = TERmonConstant.getPortPathName(neid, slotID, boardType, portID, subPortID);
            logBuffer.append(slotID).append("-")
              .append(boardTypeName).append("-")
              .append(portName).append(";");
        }
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }
    
    /**
     * Returns at once on null. Otherwise each error of each row is decoded, and fields are added
     * only when its objtype maps to type data.
     */
    public void parseLenParaToError(BussinessParams bussiness){
    	if (null == bussiness){
    		 return;
    	}
    	RowParams rowparams = null;
    	TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObj = null;
    	int nLength = bussiness.getRowParamsCount();
        for (int i = 0; i < nLength; i++)
        {
        	rowparams = bussiness.getRowParams(i);
        	RowErrors[] errors = rowparams.getRowErrors();
            Param param = null;
        	for (int j = 0; j < errors.length; j++){
                
        		monObj = null;
        		// The error's objtype must parse as an integer; that integer picks the type data
        		// used to decode objpara.
        		param = errors[j].getParam("objtype");
        		almObjTypeObj = objTypeMgr
                        .getAlmObjTypeData(Integer.parseInt(param.getValue()));

        		int eventID = Integer.parseInt(errors[j].getParam("peid").getValue());
        		// The event name is resolved from the error's peid before decoding and is added
        		// only if decoding yields an object.
        		String eventName =TERmonConstant.getInstance().getRmonEvent(neid, eventID).getEventName();
        		if (almObjTypeObj != null) {
                    param = errors[j].getParam("objpara");
                    // The string is turned into bytes with the platform default charset. After
                    // decoding, objpara is blanked in the error.
                    byte[] objByte = param.getValue().getBytes();
                    monObj = TEAlmReturnParamParse.getInstance()
                            .parseObjParam(objByte, almObjTypeObj);
                    param.setValue("");
                }
                // monObj is declared outside both loops and reset for each error, so an error whose
                // objtype has no type data gets no decoded fields.
                if(monObj != null) { 
                    int slotid = monObj.getSlotID();
                    param = new Param("slotID",slotid +"");
                    
                    errors[j].addParam(param);
                    
                    // The board type is read from configuration for the decoded slot, not taken
                    // from the request.
                    int boardtype = TEConfigurationDataMgr.getInstance()
                            .getBoardType(neid, slotid);
                    param = new Param("boardtype",boardtype +"");
                    errors[j].addParam(param);

                    param = new Param("boardName",TEConfigurationDataMgr.getInstance()
                            .getBoardTypeName(neid, boardtype));
                    errors[j].addParam(param);
                    int portid = monObj.getPortID();

                    int pathId = monObj.getPathID();
                  
                    param = new Param("portid",portid +"");
                    errors[j].addParam(param);
                    String portname = TERmonConstant
                      .getPortPathName(neid, slotid, boardtype, portid, pathId);
                    param = new Param("portName",portname);
                    errors[j].addParam(param);
                    
                    // The path id is returned under the name subPortID, which matches the
                    // request's field name.
                    param = new Param("subPortID",pathId +"");
                    errors[j].addParam(param);
                    
                    param = new Param("eventName",eventName +"");
                    errors[j].addParam(param);
                    
                }
        	}
        }
    }

}
