/*
 * Lists the ODUk paths on an NE that are still free for SPRing protection. performBussinessProcess
 * first sends the operation from getOperation and records the slot, port and path of every
 * fault-free output as used. It then enumerates candidate paths, through addResource, for every
 * board of each board type supported for the input proType. Used paths are dropped, and one row is
 * emitted for each remaining path. Where a board has an OTN-model grade, path IDs are converted
 * with getNmPath, and the original value is kept if conversion fails. Any exception is logged and
 * gives null.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESupportODUkSPRingBoardTypeBean;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Functional description : TEGetAvailablePathBean <br>
 */

public class TEGetAvailablePathBean extends TENEExplorerBean {

	/**
	 * List of available resources.
	 */
	private List resourceList = new ArrayList();
	
	/**
	 * Layer argument passed to getNmPath, so that conversions use the ODU layer.
	 */
	private static final int LAYER_ODU = 1;
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		try{

			// These inherited fields are set before getOperation and sendMessage are called.
			this.neid = neid;
			this.subfunc = subFunc;
			this.inputData = inputData;

			TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
			TEParseXMLSingletonBean m_instance = TEParseXMLSingletonBean.getInstance();
			
			// Only the first input row's proType is read, and it is parsed as one integer.
			RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
			int proType = Integer.parseInt(rowParams.getParam("proType").getValue());
			
			List usedResourceList = new ArrayList();// Used list of resources;
			this.outputData = new Datainterface();
			outputData.setBussinessParams(new BussinessParams());

			// With no operation, or with a non-zero send result, nothing is marked used, so every
			// candidate path is returned.
			this.operationList = getOperation(neid, subFunc, inputData, memeryData);
			if (null != operationList && operationList.size() > 0) {
				//  Sends a message after receiving the structure returned by fService.
				int result = sendMessage(neid);
				if (result == 0) {
					// Obtains the data after execution.
					Operation operation = (Operation) operationList.get(0);
					int count = operation.getOutputCount();
					if (count > 0) {
						for (int i = 0; i < count; i++) {
							Output output = operation.getOutput(i);
	
							boolean errorFlag = false;
	
							// Determines whether any fault was reported.
							int errorCount = output.getFaultCount();
							// A fault code other than "0" excludes this output from the used list.
							// An output with no faults counts as used.
							for (int jj = 0; jj < errorCount; jj++) {
								if (!"0".equals(output
										.getFault(jj).getCode())) {
									errorFlag = true;
									break;
								}
							}
	
							if (!errorFlag) {
	
								int slotId = Integer.parseInt(output.getPartValue("slotId"));
	
								int boardType = mgr.getBoardType(neid, slotId);
	
								int portId = Integer.parseInt(output.getPartValue("portId"));
								
								int pathId = Integer.parseInt(output.getPartValue("pathId"));
								/*
								 * Converts the path ID to the NM path of the new OTN
								 * model when the board supports it.
								 */
								TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
								int grade = otnModelInstance.getGradeFromBoard(boardType);
								// A grade of -1 means the board has no new OTN model, so the NE's
								// path stays unchanged. If conversion returns -1, the original
								// value is parsed again.
								if (grade != -1) {
									pathId = otnModelInstance.getNmPath(LAYER_ODU, grade, pathId, boardType);
									if (pathId == -1) {
										pathId = Integer.parseInt(output.getPartValue("pathId"));
									}
								}
								TEMappedPathBean mappedPath = new TEMappedPathBean(slotId, portId,
										pathId);
	
								// The removal loop below matches through List.contains, which
								// depends on TEMappedPathBean.equals.
								usedResourceList.add(mappedPath);// Already used
								
							}
						}
					}
				}
			}

			/* Note: obtains the available resources according to the board type. */
			List boardTypeList = m_instance.getBoardType(neid, proType);
			int mSize = boardTypeList.size();
			if( mSize > 0 ){
				for( int j = 0 ; j < mSize; j++ ){
					TESupportODUkSPRingBoardTypeBean bean = (TESupportODUkSPRingBoardTypeBean)boardTypeList.get(j);
					List portList = bean.getPortList();
					int pathNum = bean.getPathNum();
					int pathBegin = bean.getPathBegin();
					int boardType = bean.getBoardType();
					List boardList = mgr.getBoardList(neid, boardType);
					// Sorting uses the boards' natural ordering, so output rows follow board order
					// within each board type.
					Collections.sort(boardList);	// sort the boards.
					if( boardList.size() > 0 ){
						int n = boardList.size();
						for (int k = 0; k < n; k++) {
							TEBoard board = (TEBoard) boardList.get(k);
							int slotId = board.getSlotID();
							int nn = portList.size();
							for( int kk = 0 ; kk < nn; kk++ ){
								int portId = ((Integer)portList.get(kk)).intValue();
								// Each listed port of each board of this type gets pathNum
								// candidates.
								this.addResource(slotId, portId, pathNum, pathBegin);
							}
						}
					}
				}
			}
			
			int nSize = resourceList.size();
			// The loop walks backwards so that remove(ii) never shifts an index not yet visited.
			for( int ii = nSize-1; ii >= 0; ii-- ){
				TEMappedPathBean path = (TEMappedPathBean)resourceList.get(ii);
				if( usedResourceList.contains(path) ){
					resourceList.remove(ii);
				}
			}
			
			nSize = resourceList.size();
			for (int jj = 0; jj < nSize; jj++) {
				rowParams = new RowParams();
				TEMappedPathBean path = (TEMappedPathBean) resourceList.get(jj);
				int slotId = path.getSlotId();
				// The board type is looked up again from the slot, because TEMappedPathBean stores
				// only slot, port and path.
				int boardType = mgr.getBoardType(neid, slotId);
				String boardTypeName = mgr.getBoardTypeName(neid, boardType);

				int portId = path.getPortId();
				// Gets port name
				String portName = mgr.getPortName(neid, slotId, boardType, portId);
				Param param = new Param();
				param.setName("slotId");
				param.setValue(String.valueOf(slotId));
				rowParams.addParam(param);
				
				param = new Param();
				param.setName("subrackid");
				param.setValue(String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotId)));
				rowParams.addParam(param);
				
				param = new Param();
				param.setName("subrackname");
				param.setValue(TEBoardUtil.getSubrackNameFromSlot(neid, slotId));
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
				param.setName("pathId");
				// pathId carries the candidate value as enumerated.
				param.setValue(String.valueOf(path.getPathId()));
				rowParams.addParam(param);
				
				int sendPathId = path.getPathId();
				TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();
				int grade = otnModelInstance.getGradeFromBoard(boardType);
				// Path ID sent to the NE; the stored path ID when the board has no new OTN model.
				int convertPathId = sendPathId;
				// sendPathId is the conversion of that value. It falls back to the candidate when
				// the grade is -1 or the conversion returns -1.
				if (grade != -1) {
					convertPathId = otnModelInstance.getNmPath(LAYER_ODU, grade, sendPathId, boardType);
					if (convertPathId == -1) {
						convertPathId = sendPathId;
					}
				}
				
				param = new Param();
				param.setName("sendPathId");
				param.setValue(String.valueOf(convertPathId));
				rowParams.addParam(param);
				
				param = new Param();
				param.setName("showNewPath");
				// showNewPath carries the grade, or -1 when the board has no new OTN model.
				param.setValue(String.valueOf(grade));
				rowParams.addParam(param);
				
				this.outputData.getBussinessParams().addRowParams(rowParams);
			}
		}catch(Exception e){
			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
			// On failure the caller gets null instead of a partial output.
			return null;
		}

		return this.outputData;
	}
	
	/**
	* Adds a resource.
	* @param slotId A slot ID.
	* @param portId A port ID.
	* @param pathNum A path count.
	* @param pathBegin A start path value.
	*/
	private void addResource(int slotId, int portId, int pathNum, int pathBegin) {

		// Candidates run from pathBegin+1 to pathBegin+pathNum. For example, pathNum 4 and
		// pathBegin 10 give paths 11 to 14, and pathNum 0 adds none. Duplicates are not checked.
		for (int i = 1; i <= pathNum; i++) {
			TEMappedPathBean path = new TEMappedPathBean(slotId, portId, i + pathBegin);
			resourceList.add(path);
		}
	}
}
