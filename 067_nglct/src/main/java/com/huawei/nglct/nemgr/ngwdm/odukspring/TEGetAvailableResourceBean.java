package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import gnu.trove.map.hash.TIntIntHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Functional description : TEGetAvailableResourceBean <br>
 */

public class TEGetAvailableResourceBean extends TENEExplorerBean {

	/**
	 * List of available resources.
	 */
	private List resourceList = new ArrayList();

	/**
	 * A board mode map in which the key is a slot ID and the value is a board
	 * mode.
	 */
	private TIntIntHashMap boardModeMap = new TIntIntHashMap();
	
	private static final int ODULAYER = 1;

	/**
	 * Shared OTN model manager used for grade lookup and path conversion of the returned rows.
	 */
	private TEOTNModelDataMgr instance = TEOTNModelDataMgr.getInstance();
	
	/**
	 * Note: Overrides the super's performBussinessProcess method.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		// Any exception makes the method return null, so the caller gets no partial list.
		try{

			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;

			// Step 1. Obtains the configuration entities.
			TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
			
			List usedResourceList = new ArrayList();// Used list of resources;
			this.outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());

			// If the query yields no operation or sendMessage fails, nothing is marked used and
			// every candidate path is offered.
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			if (null != operationList && operationList.size() > 0) {
				// Step 2. Sends a message.
				// Step 2.1 Sends a message after receiving the structure returned by fService.
				int result = sendMessage(neid);
				if (result == 0) {
					// Obtains the data after execution.
					Operation operation = (Operation) operationList.get(0);
					int count = operation.getOutputCount();
					if (count > 0) {
						for (int i = 0; i < count; i++) {
							// Obtains each execution structure.
							Output output = operation.getOutput(i);

							boolean errorFlag = false;

							// Determines whether any fault was reported.
							int errorCount = output.getFaultCount();
							// Any fault code other than "0" excludes this output from the used
							// list.
							for (int jj = 0; jj < errorCount; jj++) {
								if (!"0".equals(output
										.getFault(jj).getCode())) {
									errorFlag = true;
									break;
								}
							}

							if (!errorFlag) { // Step 3.1 If normal, obtains data.

								int slotId = Integer.parseInt(output.getPartValue("slotId"));

								int boardType = mgr.getBoardType(neid, slotId);

								int portId = Integer.parseInt(output.getPartValue("portId"));
								
								int pathId = Integer.parseInt(output.getPartValue("pathId"));
								
								/*
								 * Converts the path ID to the NM path of the new OTN
								 * model when a conversion exists.
								 */
								TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
								
								// Unlike the path bean, conversion is tried even when the grade is
								// -1; only a -1 result keeps the raw path ID.
								int grade = otnModelInstance.getGradeFromBoard(boardType);
								int tempPathId = otnModelInstance.getNmPath(ODULAYER, grade, pathId, boardType);
								if (tempPathId != -1) {
									pathId = tempPathId;
								}

								TEMappedPathBean mappedPath = new TEMappedPathBean(slotId, portId,
										pathId);

								usedResourceList.add(mappedPath);// Already used
							}
						}
					}
				}
			}

			/* Note: obtains the available resources according to the board type. */
			String[] proTypeArr = inputData.getBussinessParams().getRowParams(0).getParam("proType").getValue().split(",");
			int len = proTypeArr.length;
			for(int i = 0; i < len; i++){
				int proType = Integer.parseInt(proTypeArr[i]);
				List boardTypeList = TEParseXMLSingletonBean.getInstance().getBoardType(neid, proType);

				int mSize = boardTypeList.size();
				if (mSize > 0) {
					for (int j = 0; j < mSize; j++) {
						TESupportODUkSPRingBoardTypeBean bean = (TESupportODUkSPRingBoardTypeBean) boardTypeList
								.get(j);
						List portList = bean.getPortList();
						int pathNum = bean.getPathNum();
						int pathBegin = bean.getPathBegin();
						int boardType = bean.getBoardType();

						List boardList = mgr.getBoardList(neid, boardType);

						if (boardList.size() > 0) { // Obtain all the boards
							int n = boardList.size();
							for (int k = 0; k < n; k++) {
								TEBoard board = (TEBoard) boardList.get(k);
								int slotId = board.getSlotID();
								int nn = portList.size();
								for (int kk = 0; kk < nn; kk++) {
									int portId = ((Integer) portList.get(kk))
											.intValue();
									this.addResource(slotId, portId, pathNum, pathBegin);
								}
							}
						}
					}
				}
			}

			int nSize = resourceList.size();
			// Backward iteration keeps the remaining indexes valid while removing; matching relies
			// on TEMappedPathBean equality.
			for( int ii = nSize-1; ii >= 0; ii-- ){
				TEMappedPathBean path = (TEMappedPathBean)resourceList.get(ii);
				if( usedResourceList.contains(path) ){
					resourceList.remove(ii);
				}
			}

			nSize = resourceList.size();
			for (int jj = 0; jj < nSize; jj++) {
				RowParams rowParams = new RowParams();
				TEMappedPathBean path = (TEMappedPathBean) resourceList.get(jj);
				int slotId = path.getSlotId();
				int boardType = mgr.getBoardType(neid, slotId);
				String boardTypeName = mgr.getBoardTypeName(neid, boardType);

				int portId = path.getPortId();
				// Gets port name
				String portName = mgr.getPortName(neid, slotId, boardType, portId);
				// The board type and port name lookups are done before the filter, even for ports
				// it then skips.
				if (filterPort(boardType, slotId, portId)) {
					continue;
				}
				Param param = new Param();
				param.setName("subrackid");
				param.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)));
				rowParams.addParam(param);
				
				param = new Param();
				param.setName("subrackname");
				param.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, slotId));
				rowParams.addParam(param);

				param = new Param();
				param.setName("slotId");
				param.setValue(String.valueOf(slotId));
				rowParams.addParam(param);

				param = new Param();
				param.setName("boardTypeName");
				param.setValue(boardTypeName);
				rowParams.addParam(param);

				param = new Param();
				param.setName("portId");
				param.setValue(String.valueOf(portId));
				rowParams.addParam(param);

				param = new Param();
				param.setName("portName");
				param.setValue(String.valueOf(portName));
				rowParams.addParam(param);

				param = new Param();
				int bNewOtnModel = instance.getGradeFromBoard(boardType);
				
				// Returned path IDs are converted, while used-list comparison above was done on
				// converted IDs too, keeping both sides consistent.
				int nmPath = convertNMpath(path.getPathId(), bNewOtnModel, boardType);
				
				param.setName("pathId");
				param.setValue(String.valueOf(nmPath));
				rowParams.addParam(param);

				param = new Param();
				param.setName("showNewPath");
				param.setValue(String.valueOf(bNewOtnModel));
				rowParams.addParam(param);

				this.outputData.getBussinessParams().addRowParams(rowParams);
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			return null;
		}

		return this.outputData;
	}

	/**
	 * Converts the path number
	 * @param pathId Path ID
	 * @param grade New OTN model version number 
	 * @param boardType Board type
	 * @return Converted path ID
	 */
	private int convertNMpath(int pathId, int grade, int boardType) {
		
		// A result of -1 means no mapping exists, so the original path ID is returned.
		int path = instance.getNmPath(ODULAYER, grade, pathId, boardType);
		if (path != -1) {
			return path;
		}
		return pathId;
	}
	
	/**
	* Adds a resource.
	* @param slotId A slot ID.
	* @param portId A port ID.
	* @param pathNum A path count.
	* @param pathBegin A start path value.
	*/
	private void addResource(int slotId, int portId, int pathNum, int pathBegin) {

		// Creates paths pathBegin+1 through pathBegin+pathNum; skipping existing entries stops
		// several proTypes that share a board from listing a path twice.
		for (int i = 1; i <= pathNum; i++) {
			TEMappedPathBean path = new TEMappedPathBean(slotId, portId, i + pathBegin);
			if( !resourceList.contains(path) ){		// do not exist in the resourceList.
			    resourceList.add(path);
			}
		}
	}

	/**
	* Indicates whether a service node must be filtered out from the list based on the combination of a board, a board mode, and a port ID.
	* @param bdType The board type.
	* @param slotId The slot ID.
	* @param portId The port ID.
	*/
	private boolean filterPort(int bdType, int slotId, int portId) {
		// Board modes are cached per slot for the life of this bean, so each slot is queried at
		// most once.
		int boardMode = 0;
		
		// Gets the board mode, cached per slot.
		if (!boardModeMap.containsKey(slotId)) {
			// Gets board mode by calling fService.
			boardMode = TEGetBoardMode.getBoardMode(this.neid, slotId);
			boardModeMap.put(slotId, boardMode);
		} else {
			boardMode = boardModeMap.get(slotId);
		}

		TECircuitPackDescription cpDesc = TECircuitPackDescription.getInstance();
		// Mode 0 on a board without SYNC support keeps the port, whatever the port table says.
		if (boardMode == 0 && !cpDesc.isCPSupportSYNC(bdType)) {
			// tps mode will be filtered out as default. if board can't support tps mode,  don't filter port.
			return false;
		}
		// Determines based on XML in order to obtain port mode.
		TEPortParaRecord paraRecord = TECircuitPackDescription.getInstance().getCPPortPara(bdType, portId);
		// A port is dropped only when its record lists allowed modes and the current mode is
		// absent; no record or no list keeps it.
		if (null != paraRecord && null != paraRecord.boardModeList
				&& !paraRecord.boardModeList.contains(boardMode)) {
			// XML file:Boolean value is returned when the port mode is not in the port mode range.
			return true;
		}
		return false;
	}	
}
