/*
 * Holds one board slot's usable PTP port resource: the slot, board and subboard identity, plus two
 * parallel lists of port ids and port names. Static helpers fetch the PTP resource list, resolve a
 * board's port list, and turn a list of resources into Datainterface rows. For dynamic-port boards
 * the port list comes from a query to the NE, with local configuration as the fallback. Equality
 * and hashing use slot and subboard, with board name also checked in equals.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.clock.ClockUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEUsableBoardPortResource
{
	
	private int slotID = -1;
	/**
	 * The constructor does not set this, so it stays 0 until setBoardType is called.
	 * constructOutput uses it to look up PTP source support.
	 */
	private int boardType = 0;
	private String boardName;
	private int subboardId = -1;
	private String subboardName;
	private ArrayList portidList = null;
	private ArrayList portNameList = null;
	
	private static final int HASHCODE_MULTIPLIED = 37;
	private static final int HASHCODE_INITVALUE = 17;
	
	/**
	 * The two lists are stored by reference, so later changes by the caller show through the
	 * getters.
	 */
	public TEUsableBoardPortResource(int nslotID, String strboardName, int nsubboardId,
		String strSubboardName, ArrayList portidList, ArrayList portNameList) {
		slotID = nslotID;
		boardName = strboardName;
		subboardId = nsubboardId;
		subboardName = strSubboardName;
		this.portidList = portidList;
		this.portNameList = portNameList;
	}
	
	/**
	 * Fills usableResourceList through PTPClockUtil using the PTP port resource config file, and
	 * passes on its int result.
	 */
	public static int getPTPEnableResList(int neID, ArrayList usableResourceList) {
	    return PTPClockUtil.getPortResList(neID, usableResourceList, 
	    	PTPClockUtil.PTP_PORT_RES_CfgFile, 1);
    }

    
    // 将动态单板端口转换
    public static ArrayList getBoardPortList(int neID,TEBoard board) {
    	// A null board gives null, not an empty list.
    	if(null == board){
    		return null;
    	}
    	
    	ArrayList boardPortList = null;
    	
    	int boardType = board.getBoardType();
    	TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    	// Only dynamic-port board types query the NE, always with subslot "0". Other types go
    	// straight to the local port list.
    	if (mgr.isDynPortBoardType(neID, boardType)) {
			// 从NE侧获取
    		boardPortList = getExistPortList(neID, board.getSlotID(), "0");
    	}
    	
    	// 如果获取的结果为空，则仍然从本地获取
    	if (null != boardPortList && !boardPortList.isEmpty()) {
    		return boardPortList;
    	}
   
    	// Local configuration is used when the NE query was skipped or returned no ports.
    	return mgr.getBoardPortList(neID, boardType);
    }
	
	// 从NE获取动态单板端口列表
	public static ArrayList getExistPortList(int neID, int slotID, String invalid_subSoltID) {
		// Any exception during the query yields an empty list, so callers cannot tell a failed
		// query from a board with no ports.
		try {
			ArrayList operationList = new ArrayList();
			// Builds a single port-query operation for the slot and the given subslot, with port
			// set to "0".
			Operation oper = TECreateObjectFactory.getOperation(neID,
					"NSCMD_CFG_SUBBD_GET_PORT");
			Input input = oper.getInput();
			Part part = input.getPart("slotid");
			part.setValue(String.valueOf(slotID));
			input.setPartValue("subslotid", invalid_subSoltID);
			input.setPartValue("port", "0");
			operationList.add(oper);
			ArrayList returnList = new ArrayList();
			if (operationList.size() == 0) {
				return returnList;
			}
			
			// 发获取命令
			int result = TENECommMgr.getInstance().sendCommand(neID, operationList,
					10).retCode;

			// Outputs are read only when sendCommand returned 0. Any other code leaves the list
			// empty.
			if (result == 0) {
				Operation oOperation = (Operation) operationList.get(0);
				Output[] outputArray = oOperation.getOutput();
				int len = outputArray.length;
				for (int i = 0; i < len; i++) {
					Output output = outputArray[i];
					// Only outputs whose first fault code is "0" add a port, parsed to an Integer,
					// e.g. "3" becomes 3. A non-numeric port makes the whole call return an empty
					// list.
					if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
						String portId = output.getPartValue("port");
						returnList.add(Integer.valueOf(portId));
					}
				}
			}
			return returnList;
		} catch (Exception e) {
			return new ArrayList();
		}
	}
	
	/**
	 * Emits one row per resource, in list order. Every element must be a TEUsableBoardPortResource
	 * with non-empty port id and port name lists of Strings.
	 */
	public static Datainterface constructOutput(int neID,
		ArrayList usablePortResourceList, String user, String ipAddress){
		Datainterface outputData = new Datainterface();
		BussinessParams bussinessParams = new BussinessParams();
		int size = usablePortResourceList.size();
		TEUsableBoardPortResource res = null;
		for(int i = 0; i < size; i++){
			res = (TEUsableBoardPortResource)usablePortResourceList.get(i);
			RowParams rowParams = new RowParams();
			Param param = null;
			// 插入子框
			String subrack = TEBoardUtil.getSubrackNameFromSlot(neID, res.getSlotID());
			// The subrack column is added only when the name is non-null and non-empty.
			if(subrack!=null && !subrack.equals("")){
				param = new Param("subrack", subrack);
				rowParams.addParam(param);
			}
			param = new Param("slotid", "" + res.getSlotID());
			rowParams.addParam(param);
			
			param = new Param("boardName", res.getBoardName());
			rowParams.addParam(param);
			
			param = new Param("subslotid", "" + res.getSubslotID());
			rowParams.addParam(param);
			
			param = new Param("subBoardName", res.getSubboardName());
			rowParams.addParam(param);

			// 支持PTP源类型
			String supptpPri = ClockUtil.supPTPClockSourceMap.get(
				String.valueOf(res.getBoardType()));
			// Board types missing from the PTP source map are reported as "N".
			if(supptpPri == null)
			{
				supptpPri = "N";
			}
		    param = new Param("supportPTPPri", supptpPri);
			rowParams.addParam(param);
			
			// The first port id becomes the parameter value and the rest become options. For
			// example, ["1","2","3"] gives value "1" with options "2" and "3". An empty list
			// throws IndexOutOfBoundsException.
			param = new Param("portid", (String) res.getPortidList().get(0));
			int size1 = res.getPortidList().size();
			for(int j = 1; j < size1; j++){
				Option option = new Option((String) res.getPortidList().get(j));
				param.addOption(option);
			}
			rowParams.addParam(param);
			
			// Port names follow the same scheme as port ids, so the two lists stay aligned by
			// index.
			param = new Param("portName", (String) res.getPortNameList().get(0));
			int size2 = res.getPortNameList().size();
			for(int j = 1; j < size2; j++){
				Option option = new Option((String) res.getPortNameList().get(j));
				param.addOption(option);
			}
			rowParams.addParam(param);
			bussinessParams.addRowParams(rowParams);
		}
		outputData.setBussinessParams(bussinessParams);
		// The error message is always the one for code 0, even when the list is empty.
		outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 
				0));
		return outputData;
	}
	
	public void setSlotID(int nslotID) {
		slotID = nslotID;
	}
	public void setBoardName(String strboardName) {
		boardName = strboardName;
	}
	public void setPortidList(ArrayList portidList) {
		this.portidList = portidList;
	}
	public void setPortNameList(ArrayList portNameList){
		this.portNameList = portNameList;
	}
	public int getSlotID() {
		return slotID;
	}
	public String getBoardName() {
		return boardName;
	}
	public int getSubslotID() {
		return subboardId;
	}
	public String getSubboardName() {
		return subboardName;
	}
	public ArrayList getPortidList() {
		return this.portidList;
	}
	public ArrayList getPortNameList(){
		return this.portNameList;
	}
	
	/**
	 * Combines only slot and subboard. For slot 2, subboard 0: 17*37+2 = 631, then 631*37+0 =
	 * 23347. Objects that are equal therefore always hash alike.
	 */
	@Override
	public int hashCode() {
		int result = HASHCODE_INITVALUE;
		result = HASHCODE_MULTIPLIED * result + slotID;
		result = HASHCODE_MULTIPLIED * result + subboardId;
		return result;
	}
	
	/**
	 * boardName must be non-null on this object, or the comparison throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TEUsableBoardPortResource)) {
			return false;
		}
		TEUsableBoardPortResource resource = (TEUsableBoardPortResource) o;
		if (0 != (slotID - resource.slotID)) {
			return false;
		}
		if (0 != (subboardId - resource.subboardId)) {
			return false;
		}
		if (!boardName.equals(resource.boardName)) {
			return false;
		}
		return true;
	}

	public int getBoardType() {
		return boardType;
	}

	public void setBoardType(int boardType) {
		this.boardType = boardType;
	}

	/**
	 * Shows only slot and port ids, each entry starting on a new line.
	 */
	@Override
	public String toString() {
		return "\nslotID=" + slotID
				+ ",portidList=" + portidList;
	}
	
}
