/*
 * Reads protection groups from the NE in two rounds. getOperation parses the NE's Qx description,
 * queues one group query in queryPG and eight attribute query templates in queryPGAttList, and
 * returns only the group query. sendMessage sends that query and drops successful rows whose
 * activeFlag is not ACTIVE_FLAG. It then clones every template once per remaining groupID, sends
 * the clones as one batch and appends them to operationList. handleMessage rewrites the PU map and
 * switch state replies in place (W/P name prefixes, board, subboard and port names, blanked end
 * indication) before converting all operations into outputData.
 */
package com.huawei.nglct.nemgr.ptn.logicsys_r6c02;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TELineMspQuery extends TENEExplorerBean{
	/**
	 * Command IDs matched against getCmdid() in handleMessage to pick the PU map and switch state
	 * replies for rewriting.
	 */
	private static final int NSCMD_CFG_GET_LMS_PUMAP_NEW =31331;
	private static final int NSCMD_CFG_GET_LMS_SWSTA_02 =31327;
	/**
	 * Returned by getFilterErrorCodeList as the only entry, which handleMessage passes on to the
	 * converter as its filter list.
	 */
	private static final int RESULT_NULL_ERROR =38662;
	/**
	 * A value of "1" in this part gives the prefix W; any other value gives P.
	 */
	private static final int PROTECT_UNIT_INDEX=1;
	/**
	 * Among rows without a fault, only groups whose activeFlag parses to this value keep their row
	 * and get attribute queries.
	 */
	private static final int ACTIVE_FLAG=3;
	/**
	 * The two values of part 5 in switch state rows that are kept; any other value is replaced by
	 * an empty string.
	 */
	private static final int LOCAL_INDICATION=1;
	private static final int END_INDICATION=2;
	private ArrayList queryPG=new ArrayList();
	/**
	 * Templates reused for every active group: sendMessage sets the first input part and then
	 * clones, so the clone has to come after setValue.
	 */
	private ArrayList queryPGAttList=new ArrayList();
	
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		
		Definitions source;
		try {
			// A parse failure, or any other exception here, is logged and leaves the method
			// returning null.
			source = TECreateObjectFactory.parseQxDesFile(neid);		
		
			queryPG.add(source.getOperation("NSCMD_PTN_LMS_GET_PG"));
			
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_WTRTIME"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_SDFLAG"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_PUMAP_NEW"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_SWSTA2"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_PROTOCOL"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_K_LEVEL"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_K2MODE"));
			queryPGAttList.add(source.getOperation("NSCMD_PTN_LMS_GET_ACTIVE"));
			
			// Only the group query is returned; the attribute queries wait in queryPGAttList until
			// sendMessage knows the group IDs.
			return queryPG;
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("getOperation fail!", e);
		}
		return null;
	}

	
	public int sendMessage(int neid, SubFunc subFunc) {
		
		int retCode=0;
		try {
		ArrayList queryPGAttrQxList=new ArrayList();
		// A null result leaves retCode at 0, so processing carries on as if the command had
		// succeeded.
		OperationResult result=TENECommMgr.getInstance().sendCommand(neid, queryPG, getTimeOut());
		if (null != result) {
			retCode=result.retCode;
		}
		if (retCode!=0) {
			return retCode;
		}
		
		Operation queryPgOperation= (Operation)queryPG.get(0);
		Operation tempOper=null;
		// Walks backwards so removeOutput(i) never shifts rows still to be visited; with rows
		// 0..2, removing row 2 leaves rows 0 and 1 at their indices.
		for(int i=queryPgOperation.getOutputCount()-1;i>=0;i--)
		{
			// Rows whose first fault code is nonzero are kept as they are and produce no attribute
			// queries.
			if (0==Integer.parseInt(queryPgOperation.getOutput(i).getFault(0).getCode()))
			{
				if (ACTIVE_FLAG!=Integer.parseInt(queryPgOperation.getOutput(i).getPartValue("activeFlag")))
				{
					queryPgOperation.removeOutput(i);
				}
				else
				{
					// One clone per template for each active group, so 2 active groups with 8
					// templates give 16 operations in the batch.
					int size=queryPGAttList.size();
					for (int j=0;j<size;j++)
					{
						tempOper=(Operation) queryPGAttList.get(j);
						tempOper.getInput().getPart(0).setValue(queryPgOperation.getOutput(i).getPartValue("groupID"));
						
						queryPGAttrQxList.add(tempOper.clone());
					}
				}
				
			}
					
		}
		// With no active group, the second batch is not sent and operationList gets nothing from
		// this call; the return value is the first command's code, 0 at this point.
		if (queryPGAttrQxList.isEmpty()) {
			
			return retCode;
		}
		result=TENECommMgr.getInstance().sendCommand(neid, queryPGAttrQxList, getTimeOut());
		if (null != result) {
			retCode=result.retCode;
		}
		if (retCode!=0) {
			
			return retCode;
		}
		// Only the attribute replies join operationList; the group query itself is not added.
		operationList.addAll(queryPGAttrQxList);
		} catch (Exception e) {
			// Exceptions, including NumberFormatException from the parseInt calls, are logged, and
			// the last retCode is returned.
			TELogFactory.getNormalLogger().error("sendMessage fail!", e);
		}
		
		return retCode;
	}

	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,ArrayList filterErrorCodeList) {

		Operation tmpOper = null;
		int cmdID = 0;
		// Each operation is checked by command ID. Only PU map and switch state replies are
		// changed, and in place, so the list keeps its size and order.
		for (int i = operationList.size() - 1; i >= 0; i--) {
			tmpOper = (Operation)operationList.get(i);
			cmdID = tmpOper.getCmdid();
			if (cmdID == NSCMD_CFG_GET_LMS_PUMAP_NEW ) {
				handleLMSPuMap(tmpOper, operationList);
			} else if (cmdID == NSCMD_CFG_GET_LMS_SWSTA_02) {
				handleLMSSWState(tmpOper, operationList);
			}
		}
		// Conversion happens after every rewrite, so the renamed and added parts reach outputData.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
	}
	
	
	/**
	 * For each fault-free row, prefixes the name of every part from index 2 on with W or P. It
	 * then reads slot (part 2), subslot (part 3) and port (part 4), looks up the board type name,
	 * subboard type name and port name, and appends them as three new prefixed parts.
	 */
	private void handleLMSPuMap(Operation puMapOper, ArrayList operationList) {

		Output output = null;
		int slotid = 0;
		int subSlotid = 0;
		int port = 0;
		int boardtype = 0;
		String bdName = null;
		String subBoardName = null;
		String portName = null;
		
		Part tempPart = null;
		
		int len = puMapOper.getOutputCount();
		for (int i = 0; i < len; i++) {
			output = puMapOper.getOutput(i);
			if (0 == Integer.parseInt(output.getFault(0).getCode())) {
				String str = "P";
				if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1"))
					str = "W";

				int size = output.getPartCount();
				// Parts 0 and 1 keep their names; on a working row a part named N becomes WN.
				for (int j = 2; j < size; j++) {
					output.getPart(j).setName(str + output.getPart(j).getName());
				}
				
				//查询主板，和端口名称
				slotid = Integer.parseInt(output.getPart(2).getValue());
				// The reads below go by index, so the renaming above does not affect them.
				port = Integer.parseInt(output.getPart(4).getValue());
				boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
						slotid);
				bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
						boardtype);
				portName= TEConfigurationDataMgr.getInstance().getPortName(neid,
						slotid,boardtype,port);
				//查询子板，和端口名称
				subSlotid = Integer.parseInt(output.getPart(3).getValue());
				int subBType = TEConfigurationDataMgr.getInstance()
						.getSubboardType(neid, slotid, subSlotid);
				subBoardName = TEConfigurationDataMgr.getInstance()
						.getBoardTypeName(neid, subBType);
				// For subslot 255 the port name from the main board type stays; any other subslot
				// replaces it with the name looked up through the subboard type.
				if (subSlotid != 255)
					portName= TEConfigurationDataMgr.getInstance().getPortName(neid,
						slotid,subBType,port);

				
				// The count for the renaming loop was taken before these parts are added, so their
				// names are not prefixed a second time.
				tempPart = new Part();
				tempPart.setName(str + "boardname");
				tempPart.setValue(bdName);
				output.addPart(tempPart);

				tempPart = new Part();
				tempPart.setName(str + "subboardname");
				tempPart.setValue(subBoardName);
				output.addPart(tempPart);
				
				tempPart = new Part();
				tempPart.setName(str + "portname");
				tempPart.setValue(portName);
				output.addPart(tempPart);


			}
		}
	}
	
	
	/**
	 * For each fault-free row, prefixes part names from index 2 on with W or P, leaving
	 * protocolStatus unchanged. It then blanks the end indication in part 5 when that value is
	 * neither LOCAL_INDICATION nor END_INDICATION.
	 */
	private void handleLMSSWState(Operation swstaOper, ArrayList operationList) {

		Output output = null;
		int endIndication=0;


		int len = swstaOper.getOutputCount();
		for (int i = 0; i < len; i++) {
			output = swstaOper.getOutput(i);
			if (0 == Integer.parseInt(output.getFault(0).getCode())) {
				String str = "P";
				if (output.getPart(PROTECT_UNIT_INDEX).getValue().equals("1"))
					str = "W";
				int size = output.getPartCount();
				for (int j = 2; j < size; j++) {
					if(!output.getPart(j).getName().equals("protocolStatus"))
					output.getPart(j).setName(str + output.getPart(j).getName());
				}
				// A non-numeric value throws NumberFormatException, which is not caught here and
				// leaves handleMessage.
				endIndication=Integer.parseInt(output.getPart(5).getValue());
				// A value of 1 or 2 stays as it is; 0 or 3 becomes "".
				if (LOCAL_INDICATION!=endIndication&&END_INDICATION!=endIndication ) {
					output.getPart(5).setValue("");
				}
			}
		}
	}
	
	@Override
	public ArrayList getFilterErrorCodeList() {
		// A new list is built on each call.
		ArrayList errorList=new ArrayList();
		errorList.add(new Integer(RESULT_NULL_ERROR));
		return errorList;
	}
	
	
}
