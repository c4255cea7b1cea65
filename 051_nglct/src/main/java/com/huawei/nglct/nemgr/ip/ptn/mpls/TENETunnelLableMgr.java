/*
 * Enriches MPLS tunnel cross-connect query results with readable board and port names before they
 * are converted for display. For each successful NSCMD_CFG_MPLS_GET_TUNNELCROSS output, the in and
 * out slots are resolved separately. Slot 0 becomes "-", and slot 65535 triggers a device query
 * for a virtual port. Any other slot gets board and port names from the configuration data
 * manager. Large command lists are sent in batches, and one error code is supplied for filtering.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * <p/>
 * 功能
 * <p/>
 * 查询MPLS隧道的进口和出口标签
 */
public class TENETunnelLableMgr extends TENEExplorerBean {
	
	/**  标识非法槽位号0.*/
	private static final int INVALID_SLOT_ID = 0;
	
	/**  In标记,在使用和传递时常用.*/
	private static final String IN_LABEL = "in";
	
	/**  Out标记,在使用和传递时常用.*/
	private static final String OUT_LABEL = "out";
	
	/**  入口单板槽位号名称。*/
	private static final String IN_SLOT_ID_NAME = "inslot";
	
	/**  出口单板槽位号名称。*/
	private static final String OUT_SLOT_ID_NAME = "outslot";
	
	/**  无效值 . */
	private static final String INVALID_VALUE = "-";
	
	/**
	 * 虚拟端口的槽位号
	 */
	private static final int SLOT_OF_VIRTUAL_PORT = 65535;

	/**
	 * handleMessage
	 * 
	 *  {@inheritDoc}
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, java.util.ArrayList, com.huawei.nglct.common.functions.SubFunc, java.util.ArrayList)
	 */
	@SuppressWarnings("unchecked")
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

		Operation oper = null;
		int size = operationList.size();
		for (int i = 0; i < size; i++) {
			oper = (Operation) operationList.get(i);
			// Only tunnel cross queries are enriched; other operations reach the conversion
			// unchanged.
			if (oper.getName().equals("NSCMD_CFG_MPLS_GET_TUNNELCROSS")) {
				Output[] outputArr = oper.getOutput();
				for (int j = 0; j < outputArr.length; j++) {
					Output output = outputArr[j];
					//处理入口处槽位号信息
					String errorCode = output.getFault(0).getCode();
					// Only outputs whose first fault code is "0" are enriched; failed ones are
					// converted as returned.
					if(errorCode.equals(String.valueOf(0))) {
						processSlotParam(output,IN_SLOT_ID_NAME,IN_LABEL);
						//处理出口处槽位号信息
						processSlotParam(output,OUT_SLOT_ID_NAME,OUT_LABEL);
					} 
				}
			}
		}
		// Conversion runs after enrichment, so the added name parts and the filter list both shape
		// outputData.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);	    
	}

	/**
	 * 命令数较多时分批下发
	 */
	@Override
	public int sendMessage(int neid, ArrayList operationList,int timeout) {
		// More than 50 operations go through the batch sender with a fixed 60 timeout, passing 200
		// to sendMessageBatch. Fifty or fewer use the inherited sender with the caller's timeout.
		if (operationList.size() > 50) {
            TENEBatchSendMessageBean batcher = new TENEBatchSendMessageBean();
            batcher.setTimeout(60);
            return batcher.sendMessageBatch(neid, operationList, 200);
        }
		return super.sendMessage(neid, operationList, timeout);
	}
	/**
	*判断并处理槽位号信息
	 * @param output output
	 * @param paramName 槽位号参数名称
	 * 
	 */
	private void  processSlotParam(Output output, String paramName,String paramPreName) {
		
		// The slot part must hold an integer; a missing or non-numeric value throws
		// NumberFormatException. For example, inslot "3" with inPort "1" takes the last branch and
		// adds inBoardName and inPortName.
		int slot = Integer.parseInt(output.getPartValue(paramName));	
		if (INVALID_SLOT_ID == slot) {
			output.getPart(paramName).setValue(INVALID_VALUE);
		} else if (SLOT_OF_VIRTUAL_PORT == slot) {
			handelVirtualPort(output,paramPreName);
		} else {
			fillParamInOutput(output,paramPreName,slot);
		}
	}
		
	/**
	 *处理虚拟端口
	 * @param output output
	 * 
	 */
	private void handelVirtualPort(Output output, String paramPreName) {		
        // If no such command exists for this NE, the method returns early and the slot part stays
        // in the output.
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_PORT_GET_NAME");
        if(oper == null)
        	return;
       
        String port = output.getPartValue(paramPreName + "Port");
        Input input = oper.getInput();
        // The virtual port is queried by slot 65535, subslot 255 and the port value read from the
        // prefix plus "Port".
        input.setPartValue("slotid",String.valueOf(SLOT_OF_VIRTUAL_PORT));
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", port);
        final ArrayList<Operation> queryList = new ArrayList<Operation>();
        queryList.add(oper.clone());
        
        int result = sendMessage(neid, queryList);
        if (result == 0) {
            Output virtualPortOutput = queryList.get(0).getOutput(0);  
            // The name part is added only when both the send result and the fault code are 0. Its
            // value comes from local configuration data for slot 65535, not from the query's
            // output.
            if(String.valueOf(0).equals(virtualPortOutput.getFault(0).getCode())){
            	TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
            	int boardType = cfgMgr.getBoardType(neid,SLOT_OF_VIRTUAL_PORT);
            	String mpPortDefName = cfgMgr.getPortNameForPTN(neid,SLOT_OF_VIRTUAL_PORT,boardType,Integer.parseInt(port));
            	Part tempPart = new Part();
    			tempPart.setName(paramPreName+"PortName");
    			tempPart.setValue(IOStreamConvertor.replaceSpecialStr(mpPortDefName));
    			output.addPart(tempPart);
            }
        }
        // The slot part, such as "inslot", is removed whatever the query outcome, so virtual-port
        // rows never show the raw 65535.
        output.removePart(output.getPart(paramPreName+"slot"));
    }
	
	/**
	 * 填充名称信息
	 * @param output output
	 * @param slotid  槽位号
	 * 
	 */	
	private  void fillParamInOutput(Output output,String paramPreName,int slotid) {
			// Board type is looked up by slot and the board name by type; the port name needs
			// slot, type and port. The slot part is left in place here.
			TEConfigurationDataMgr cfgMgr = TEConfigurationDataMgr.getInstance();
			int inBoardType = cfgMgr.getBoardType(neid, slotid);
			String inBoardName = cfgMgr.getBoardTypeName(neid, inBoardType);
			int inPort = Integer.parseInt(output.getPartValue(paramPreName+"Port"));
			String inPortName = cfgMgr.getPortNameForPTN(neid, slotid, inBoardType, inPort);
			
			Part tempPart = new Part();
			tempPart.setName(paramPreName+"BoardName");
			tempPart.setValue(inBoardName);
			
			output.addPart(tempPart);
			tempPart = new Part();
			tempPart.setName(paramPreName+"PortName");
			tempPart.setValue(inPortName);
			output.addPart(tempPart);
	}
	
	
	  /**
     * 获取需要过滤的错误码
     * 
     * @return Integer类型的错误码列表
     */
    @SuppressWarnings("unchecked")
    public ArrayList getFilterErrorCodeList() {
        ArrayList errCodeList = new ArrayList();
        // Returned boxed as Integer, matching the list's documented element type.
        errCodeList.add(Integer.valueOf(38662));
        return errCodeList; 
    }
}
