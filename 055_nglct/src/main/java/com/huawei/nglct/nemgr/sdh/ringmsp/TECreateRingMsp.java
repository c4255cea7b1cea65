/*
 * Builds and sends the commands that create a ring MSP protection group, then renders a localized
 * summary of the request. getOperation must run before sendMessage, because it fills two instance
 * lists that sendMessage reads. The first list creates the group, maps the west and east protect
 * units, sets the protection type and, without transaction support, verifies. The second sets
 * group attributes and the SD flag. sendMessage sends the second batch only when the first returns
 * 0 and its last command reports fault code "0"; getDetailStr reads labels from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TECreateRingMsp extends TENEExplorerBean
{
	/**
	 * Timeout value passed to both sendCommand calls.
	 */
	private static final int TIME_OUT = 10;
    /**
     * Values of the Wau4used/Eau4used inputs and the au4used codes they map to: "1" becomes "8"
     * and "2" becomes "4".
     */
    private static final String PORT_ONE_THREE = "1";
    private static final String PORT_TWO_FOUR = "2";
    private static final String AU4_ONE_THREE = "8";
    private static final String AU4_TWO_FOUR = "4";
    
    /**
     * Written by getOperation and read by sendMessage, so the same instance carries state between
     * the two calls; this batch is sent first.
     */
    private ArrayList firstOperationList = new ArrayList();
    /**
     * Sent only after the first batch succeeds and passes its fault-code check.
     */
    private ArrayList secendOperationList = new ArrayList();
    
    /**
     * Reloaded from the resource file on every getDetailStr call.
     */
    private TEResourceUtil res = null;
    
	/**
	 * 根据输入框的数据自动生成操作
	 * 
	 * @param neid
	 *			网元ID
	 * @param subFunc
	 *			功能项
	 * @param inputData
	 *			输入框数据
	 * @param memeryData
	 *			内存中数据
	 * @return 操作列表
	 */
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData)
	{
		// The converter builds one operation per name from the input, in list order; the verify
		// command is added only when the subfunction lacks transaction support.
		ArrayList operNameList = new ArrayList();
        operNameList.add("NSCMD_CFG_ADD_MSSPR_PG");
        operNameList.add("NSCMD_CFG_SET_MSSPR_PUMAP");
        operNameList.add("NSCMD_CFG_SET_MSSPR_PROTYPE");
        
        if(!subFunc.getTransSupport())
        {
            operNameList.add("NSCMD_CFG_VERIFY");
        }
        
        firstOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
        
        // 添加西向
        Operation addWestOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
        // Every value is read from the first input row, and the same groupID goes into both sides.
        addWestOper.getInput().getPart("groupid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue());
        addWestOper.getInput().getPart("protectunit").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wprotectunit").getValue());
        addWestOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wslotid").getValue());
        addWestOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Wport").getValue());
        
        // 添加东向
        Operation addEastOper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_MSSPR_PUMAP");
        addEastOper.getInput().getPart("groupid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("groupID").getValue());
        addEastOper.getInput().getPart("protectunit").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eprotectunit").getValue());
        addEastOper.getInput().getPart("slotid").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eslotid").getValue());
        addEastOper.getInput().getPart("port").setValue(inputData.getBussinessParams().getRowParams(0).getParam("Eport").getValue());
        
        // VC4-1-3(au4 0x0008)、VC4-2-4(au4 0x0004), 参数au4used入参为“1”/“2”
        if("true".equals(inputData.getBussinessParams().getRowParams(0).getParam("vc4enable").getValue()))
        {
        	// au4used is set only when vc4enable is exactly "true"; an input other than "1" or "2"
        	// becomes null through getAu4Para.
        	String strWau4 = inputData.getBussinessParams().getRowParams(0).getParam("Wau4used").getValue();
        	addWestOper.getInput().getPart("au4used").setValue(getAu4Para(strWau4));
        	String strEau4 = inputData.getBussinessParams().getRowParams(0).getParam("Eau4used").getValue();
        	addEastOper.getInput().getPart("au4used").setValue(getAu4Para(strEau4));
        }
        
        // Inserting at 1 and 2 puts the hand-built mappings right after group creation, e.g.
        // [ADD_PG, PUMAP, PROTYPE, VERIFY] becomes [ADD_PG, West, East, PUMAP, PROTYPE, VERIFY];
        // sendMessage needs ADD_PG at index 0.
        firstOperationList.add(1, addWestOper);
        firstOperationList.add(2, addEastOper);
        
        // The name list is reused for the second batch, which is converted separately so it can be
        // sent on its own.
        operNameList.clear();
        operNameList.add("NSCMD_CFG_SET_MSSPR_PGATTR");
        operNameList.add("NSCMD_CFG_SET_MSSPR_SDFLAG");
        
        secendOperationList = TEDataConverter.convertToOperation(subFunc, inputData, neid, operNameList);
        
        // The returned list holds both batches in send order.
        ArrayList allOperList = new ArrayList();
        allOperList.addAll(firstOperationList);
        allOperList.addAll(secendOperationList);
				
		return allOperList;
	}
	
	/**
	 * Maps "1" to "8" and "2" to "4"; any other value, null included, gives null, because equals
	 * is called on the constant.
	 */
	private String getAu4Para(String au4Port)
	{
		if(PORT_ONE_THREE.equals(au4Port))
		{
			return AU4_ONE_THREE;
		}
		else if(PORT_TWO_FOUR.equals(au4Port))
		{
			return AU4_TWO_FOUR;
		}
		
		return null;
		
	}
	
	/**
	 * 发送命令
	 * 
	 * @param neid 网元ID
	 * @return 命令返回码
	 */
	@Override
	public int sendMessage(int neid)
	{
		// Starts at 0, so a null result from the first send is treated as success and goes on to
		// the fault check.
		int retCode = 0;
		// The last command is the verify command, or the protection-type command when no verify
		// was added.
		Operation addPGOper = (Operation)firstOperationList.get(0);
		Operation verifyOper = (Operation)firstOperationList.get(firstOperationList.size()-1);
		OperationResult result = TECommuNEMgr.getInstance().sendCommand(neid, firstOperationList, TIME_OUT, subfunc);
		if (null != result )
        {
            retCode = result.retCode;
        }
		
		if (0 != retCode)
        {
            return retCode;
        }
		
		// Output 0 of the last command must hold a fault entry; its code string decides whether
		// the first batch really succeeded.
		String errorCode = verifyOper.getOutput(0).getFault(0).getCode();
		
		// On a nonzero fault code, the code is copied onto the group-creation command, and that
		// single command replaces the whole first batch in the inherited operationList.
		if(!errorCode.equals("0"))
		{
			addPGOper.getOutput(0).getFault(0).setCode(verifyOper.getOutput(0).getFault(0)
					.getCode());
			operationList.removeAll(firstOperationList);
			operationList.add(addPGOper);
		}
		
		if(0 == retCode && errorCode.equals("0"))
		{
			if (0 != secendOperationList.size())
	        {
	            // The second batch goes through TENECommMgr instead of TECommuNEMgr, without the
	            // subfunction.
	            retCode = TENECommMgr.getInstance().sendCommand(neid, secendOperationList, TIME_OUT).retCode;
	            if (0 != retCode)
	            {
	                // On failure every command in the second batch gets the return code as its
	                // fault code, e.g. 5 becomes "5" on each.
	                int len = secendOperationList.size();
	
	                for (int i = 0; i < len; i++)
	                {
	                    ((Operation)secendOperationList.get(i)).getOutput(0).getFault(0).setCode(retCode + "");
	                }
	            }
	        }
		}
		else
		{
			// Reached when the first batch's fault check failed; the unsent second batch is
			// dropped from operationList.
			operationList.removeAll(secendOperationList);
		}
		
		// Returns 0 both on full success and when only the fault check failed, since that failure
		// travels in the fault code set above.
		return retCode;
	}
	
	@Override
	public String getDetailStr(RowParams rowparams)
	{
		StringBuffer filePath = new StringBuffer();
        // The path is "sdh", the separator, the profile path, "ringmsp", the separator, then
        // "ringmspres_", the language and ".ini".
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ringmsp")
				.append(File.separator).append("ringmspres_").append(
						TESysManagerBean.getInstance().getlanguage()).append(
						".ini");
        
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer detailBuf = new StringBuffer();
        // Reads the field inputData, not the rowparams argument. For protection type and SD
        // enable, the input value is appended to the label key to find its display text, e.g.
        // protectionType 1 reads key RING_MSP_PROTECTTYPE1.
        Param[] params = inputData.getBussinessParams().getRowParams(0)
				.getParam();
        
        // RingMSP ID:
        detailBuf.append(res.getString("RING_MSP_ID")).append(
				Datainterface.getParam(params, "groupID").getValue()).append(
				",");
        
        // Protect Type:
        detailBuf.append(res.getString("RING_MSP_PROTECTTYPE")).append(
        		res.getString("RING_MSP_PROTECTTYPE"+Datainterface.getParam(params, "protectionType").getValue()))
                .append(",");
        
        // Local Node ID:
        detailBuf.append(res.getString("LOCAL_NODE")).append(
        		Datainterface.getParam(params, "localNode").getValue())
                .append(",");
        
        // West Node ID:
        detailBuf.append(res.getString("WEST_NODE")).append(
        		Datainterface.getParam(params, "westNode").getValue())
                .append(",");
        
        // East Node ID:
        detailBuf.append(res.getString("EAST_NODE")).append(
        		Datainterface.getParam(params, "eastNode").getValue())
                .append(",");
        
        // Reverti MSP:
        detailBuf.append(res.getString("REVERTIVE_TIME")).append(
        		Datainterface.getParam(params, "waitreverttime").getValue())
                .append(",");
        
        //SD Enable:
        detailBuf.append(res.getString("SD_ENABLE")).append(
        		res.getString("SD_ENABLE"+Datainterface.getParam(params, "sdEnable").getValue()))
                .append(",");
        
        // Slots and ports must parse as integers; the W pair is shown as the work unit and the E
        // pair as the protect unit.
        int wSlotid = Integer.parseInt(Datainterface.getParam(params, "Wslotid").getValue());
        int wPort = Integer.parseInt(Datainterface.getParam(params, "Wport").getValue());
        int pSlotid = Integer.parseInt(Datainterface.getParam(params, "Eslotid").getValue());
        int pPort = Integer.parseInt(Datainterface.getParam(params, "Eport").getValue());
        
        // Board type and name are looked up per slot and looked up again for the east side below,
        // so each side shows its own board.
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, wSlotid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		
        // Work Unit:
		StringBuffer washSlotIdAndPort = new StringBuffer();
		
		int subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, wSlotid);
		// A non-negative subrack id gives subrack name, slot, board, port name joined by "-";
		// otherwise the raw slot, board name and port name.
		if(subrackid >= 0){
			washSlotIdAndPort.append(TEBoardUtil.getSubrackNameFromSlot(neid, wSlotid)).append("-");
			washSlotIdAndPort.append(TEBoardUtil.getSlotIDFromSlot(neid, wSlotid)).append("-");
			washSlotIdAndPort.append(boardName).append("-");
			washSlotIdAndPort.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
		}
		else{
			washSlotIdAndPort.append(wSlotid).append("-");
			washSlotIdAndPort.append(boardName).append("-");
			washSlotIdAndPort.append(TEConfigurationDataMgr.getInstance().getPortName(neid, wSlotid, boardtype, wPort));
		}
		
        StringBuffer PEslotIdAndPort = new StringBuffer();

        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, pSlotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
		
		// Same choice of format as the work unit, applied to the east slot.
		subrackid = TEBoardUtil.getSubrackIDFromSlot(neid, pSlotid);
		if(subrackid >= 0){
			PEslotIdAndPort.append(TEBoardUtil.getSubrackNameFromSlot(neid, pSlotid)).append("-");
			PEslotIdAndPort.append(TEBoardUtil.getSlotIDFromSlot(neid, pSlotid)).append("-");
			PEslotIdAndPort.append(boardName).append("-");
			PEslotIdAndPort.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
		}
		else{
			PEslotIdAndPort.append(pSlotid).append("-");
			PEslotIdAndPort.append(boardName).append("-");
			PEslotIdAndPort.append(TEConfigurationDataMgr.getInstance().getPortName(neid, pSlotid, boardtype, pPort));
		}
		
        // Each field, the last one included, ends with a comma.
        detailBuf.append(res.getString("WORK_UNIT")).append("(").append(
        		washSlotIdAndPort).append(")").append(",");
        
        // Protect Unit:
        detailBuf.append(res.getString("PROTECT_UNIT")).append("(").append(
        		PEslotIdAndPort).append(")").append(",");

		return detailBuf.toString();
	}
}
