/*
 * Adds a logical port: getOperation starts from the base class's commands, adjusts them to the
 * board's capabilities, and handleMessage updates the local cache when the device accepts the add.
 * Depending on capability, the command list may be replaced by a single sub-board add command or
 * an extended add command, each built from the original slot, port, port type and speed level.
 * When the board supports wave module capability, the wavelength number in a
 * NSCMD_CFG_SET_LOGICWAVELEN command is filled from a device query in getWaveNo. The static
 * wavelentype field passes the requested wave type from getOperation to getWaveNo.
 */
package com.huawei.nglct.nemgr.ngwdm.channel_v2r6c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TENgwdmDynPortConfigurationDataCache;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;

public class TEDynamicLogicPortAddBean extends TECommonWriteLogBean {
    
    /**
     * Static, so one value is shared by every instance; set only when a request carries waveno,
     * and getWaveNo calls equals on it, so it must be non-null by then.
     */
    private static String wavelentype=null;    
    /**
     • 根据输入数据生成添加逻辑端口的操作点，并按单板能力替换或补充操作点参数
     • @param neid 网元ID
     • @param subFunc 操作点信息
     • @param inputData 输入数据
     • @param memeryData 存储数据
     • @return 操作点列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) {
        ArrayList operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        Operation aOperation = (Operation) operationList.get(0);
        Input aInput = aOperation.getInput();
        
        // The base command names its slot part "slotId"; the replacement commands below use
        // "slotID", which is why handleMessage checks both.
        int slotID = Integer.valueOf(aInput.getPartValue("slotId")).intValue();
        int portID = Integer.valueOf(aInput.getPartValue("portID")).intValue();
        
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        
        int boardType = configMgr.getBoardType(neid, slotID);
        // When the first row lacks boardName, a display name is added under the key boardname.
        if(null == inputData.getBussinessParams().getRowParams(0).getParam("boardName"))
        {
        	String boardName = getShowBoardName(neid, slotID);
        	inputData.getBussinessParams().getRowParams(0).addParam("boardname", boardName);        	
        }
        // On boards with this capability a port type of "0" becomes "2"; because this runs first,
        // the replacement commands below copy the changed value.
        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_PORTTYPE_NEEDCHANGE"))
     			{
        			Part part = aInput.getPart("portType");
        			if ("0".equals(part.getValue())) {
        				part.setValue(String.valueOf("2"));
        			}
        }
       
        // The whole list is replaced by one sub-board add command, so after clear() the wavelength
        // step below finds no NSCMD_CFG_SET_LOGICWAVELEN to fill.
        if (TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")) {
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_SUBBD_ADD_PORT_WBID");
            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotID));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portID));
            part = input.getPart("portType");
            part.setValue(aInput.getPartValue("portType"));
            part = input.getPart("speedLevel");
            part.setValue(aInput.getPartValue("speedLevel"));
            operationList.clear();
            operationList.add(oper);
        } else if(boardType==2469){
            if (TESpecialAttrMgr.getInstance().isNENotSupport(neid, "TE_FUNC_CFG_PATH_GRAPH", "PORT_ATTR_PATH_GRAPH_SDH")) {
                Operation oper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_ADD_PORT_EX");
                Input input = oper.getInput();
                Part part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("portID");
                part.setValue(String.valueOf(portID));
                part = input.getPart("portType");
                part.setValue(aInput.getPartValue("portType"));
                part = input.getPart("speedLevel");
                part.setValue(aInput.getPartValue("speedLevel"));
                operationList.clear();
                operationList.add(oper); 
            }
        }
        
        //支持波长类型获取        
        if(TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID, "TE_FUNC_CFG_PATH_GRAPH", "ATTR_OTN_ISSUPPORT_WAVEMODULECAP")){
            try{   
                String waveNo = null;  
                if(null != inputData.getBussinessParams().getRowParams(0).getParam("waveno"))
                {
                	wavelentype = inputData.getBussinessParams().getRowParams(0).getParam("waveno").getValue();               	
                }
                for(int i=0; i<operationList.size(); i++)
                {
                	Operation op = (Operation)operationList.get(i);
                	if(op.getName().equals("NSCMD_CFG_SET_LOGICWAVELEN"))
                	{                		
                		waveNo = getWaveNo(slotID,portID);                		
            			Input input = op.getInput();             
            			Part part = input.getPart("waveno");
            			if(waveNo != null)
            			{
                		part.setValue(waveNo);
            			}
            			break;       			
                	}
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("getOperation failed!", e); 
            }
  	
        }
    
   
 
        return operationList;
    }
    
    /**
     * Queries the slot and port with NSCMD_CFG_GET_WAVELEN_EX (wait value 20), using the neid
     * field. It returns the configured wavelength number when the board's WDM type equals
     * wavelentype and "1" when it differs. It returns null when the command is missing, the send
     * fails or the fault code is not "0".
     */
    public String getWaveNo(int slot,int port) 
    {
		Operation oper = TECreateObjectFactory.getOperation(neid,
						"NSCMD_CFG_GET_WAVELEN_EX");
		// 批量操作的操作点都加入该列表中
		List<Operation> operList_ = new ArrayList<>();
		if(null != oper)
		{
		Input input = oper.getInput();
		Part part = input.getPart("slotid");
		part.setValue(String.valueOf(slot));
		part = input.getPart("port");	
		part.setValue(String.valueOf(port));			
		operList_.add(oper);
		}
		if(!operList_.isEmpty())
		{
		// 发送操作点
		int result = TENECommMgr.getInstance().sendCommand(neid,
				operList_, 20).retCode;
		if (0 == result) {
			Operation temOper = operList_.get(0);
			if (temOper.getOutput(0).getFault(0).getCode().equals("0")) {				
				String waveType = temOper.getOutput(0).getPartValue("W32BRD_ATTR_CFGWDMTYPE");					
				String waveNo = temOper.getOutput(0).getPartValue("W32PORT_ATTR_CFGWAVELENTYPE");					
				if(wavelentype.equals(waveType))
				{
					return waveNo;
				}else{				
				return "1";
				}
			}
			}
		}
		return null;
	}


    /**
     • 处理应答，下发成功后更新本地缓存的逻辑端口信息
     • @param neid 网元ID
     • @param operationList 操作点列表
     • @param subfunc 操作点信息
     • @param filterErrorCodeList 过滤的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
    	// Cache updates happen only on fault code "0"; super.handleMessage runs in every case
    	// afterwards.
    	Operation aOperation = (Operation) operationList.get(0);
    	TEConfigurationDataMgr tmgr = TEConfigurationDataMgr.getInstance();
    	TENgwdmDynPortConfigurationDataCache tempDataCache = TENgwdmDynPortConfigurationDataCache.getInstance();
    	if (aOperation.getOutput()[0].getFault()[0].getCode().equals(
    			String.valueOf(0))) {
    		Input input = aOperation.getInput();
    		
    		// Accepts either slot part spelling, so both the base command and the replacement
    		// commands are handled.
    		String slotValue = input.getPartValue("slotId");
    		if (null == slotValue) {
    			slotValue = input.getPartValue("slotID");
    		}
    		int slotID = Integer.valueOf(slotValue).intValue();
    		int portID = Integer.valueOf(input.getPartValue("portID")).intValue();
    		// A replace command only updates the cached dynamic port type; other commands record a
    		// new logical port.
    		if (aOperation.getName().equals("NSCMD_CFG_REPLACE_PORT")) {
    			int portType =Integer.parseInt(aOperation.getInput().getPartValue("portType"));
    			tempDataCache.setDynportType(neid, slotID, portID, portType);
    		} else {
    			// The last two input parts are read positionally as integers, so the command's
    			// part order decides which values are stored.
    			tmgr.addLogicPort(neid, 
                        slotID, portID, 
                        Integer.valueOf(input.getPart(
                                input.getPartCount()-2).getValue()).intValue(),
                        Integer.valueOf(input.getPart(
                                input.getPartCount()-1).getValue()).intValue());
    		}
    	}
    	
    	super.handleMessage(neid, operationList, subfunc, filterErrorCodeList);
    }
    
    /**
     * Prefixes the NE name, or the NE id when the NE is gone, to "-subrack-slot-board", or
     * directly to "slot-board" when there is no subrack; e.g. name "NE1", no subrack, slot 5,
     * board "B" gives "NE15-B".
     */
    private String getShowBoardName(int neid, int slotid) {
        String showBoardName = "";
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String boardName = TEConfigurationDataMgr
                .getInstance().getBoardName(neid, slotid);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        
        if (!subrackName.isEmpty()) {
            subrackName += "-";
        }
        
        if (null == neObj) {
            //网元已删除 
            showBoardName = String.valueOf(neid);            
        }else {
            showBoardName = neObj.getNEName();
        }
        
        if (subrackName.isEmpty()) {
            showBoardName += TEBoardUtil.getSlotIDFromSlot(neid, slotid) + "-" + boardName;
        }else {
            showBoardName += "-" + subrackName + TEBoardUtil.getSlotIDFromSlot(neid, slotid)
            + "-" + boardName;
        }
        
        return showBoardName;
    }
    

}
