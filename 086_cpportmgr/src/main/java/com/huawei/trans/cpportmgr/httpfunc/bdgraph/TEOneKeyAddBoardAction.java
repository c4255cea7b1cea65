/*
 * Adds logical boards in one step for every physical board whose slot has no logical board yet.
 * performBussinessProcess replaces the request rows with those slots, sizes the timeout to the
 * board count and hands off to the parent. getOperation keeps a single verify command at the end
 * of the operation list. handleMessage treats that last operation as the verify and, when it
 * succeeds, updates the cached NE board list for each add whose fault code is 0. writeLog records
 * one entry naming every requested slot and board.
 */
package com.huawei.trans.cpportmgr.httpfunc.bdgraph;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nelist.nemgr.TEBoardFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class TEOneKeyAddBoardAction extends TENEExplorerBean {

	/**
	 * These must match the row parameter names written in performBussinessProcess and read in
	 * writeLog.
	 */
	private static final String SLOT_ID_PARAM = "slotID";
	private static final String BOARD_TYPE_PARAM = "boardType";
	/**
	 * Per-board share of the timeout computed in performBussinessProcess.
	 */
	private static final int ONE_BOARD_TIME = 6;
    private static final int ERROR_CODE_38881 = 38881;
	
	@Override
	public int getTimeOut() {
		// Returns the value set by the last performBussinessProcess call on this instance.
		return TIME_OUT;
	}

	public void handleMessage(int neid, ArrayList<Operation> operationList,
			SubFunc subfunc,ArrayList<Integer> filterErrorCodeList) {
		try {
			// Relies on getOperation having placed the verify command last.
			Operation verfityOperation = operationList.get(operationList.size()-1);
			String verifyResultErrorCode = verfityOperation.getOutput(0).getFault(0).getCode();
			// 最后一条命令执行成功时，才更新缓存中的单板
			if (verifyResultErrorCode.equals("0")) {
				// MSP下verify放到argv末尾，正常方式verify与加单板操作顺序不固定
				int size = operationList.size()-1;
				// If the last operation is not a verify, every operation is walked as an add.
				// Otherwise the verify itself is excluded from the loop.
				if (!"NSCMD_CFG_VERIFY".equals(verfityOperation.getName())) {
					size = operationList.size();
				}
				for (int index = 0; index < size; index++) {
					Operation addBoardOperation = operationList.get(index);
					// 获取槽位号
					Part part = Definitions.getParam(addBoardOperation.getInput().getPart(), SLOT_ID_PARAM);
					// A missing part or a non-numeric value throws here, and the catch below logs
					// it and skips the remaining operations.
					int slotid = Integer.parseInt(part.getValue());
					// 获取单板类型
					part = Definitions.getParam(addBoardOperation.getInput().getPart(), BOARD_TYPE_PARAM);
					int boardType = Integer.parseInt(part.getValue());
					//获取对应加单板的错误码
					String addBoardErrorCode = addBoardOperation.getOutput(0).getFault(0).getCode();
					if (addBoardErrorCode.equals("0")) {
						// 输出命令执行成功，更新内存数据并更新缓存
						addBoard(slotid, boardType);
					}
				}	
			}else{
				//还原模型增加verify指令,
				verfityOperation.setInput((Input)operationList.get(0).getInput().clone());
				
			}
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Batch Add memery Board Fault!",e);
			outputData.getErrorMessage().setErrorcode(String.valueOf(2));
			outputData.getErrorMessage().setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(2));
		}
		// Rebuilds outputData from the operation replies whichever branch ran, passing
		// filterErrorCodeList to the converter.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,filterErrorCodeList);
	}

	public ArrayList<Integer> getFilterErrorCodeList() {
		// Returns a new list on each call, holding only 38881.
		ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
		// 需过滤38881这个错误码
        errorCodeList.add(ERROR_CODE_38881);
        return errorCodeList;
    }
	
	/**
	 * Uses the inherited neid field rather than a parameter. It catches its own exceptions, so one
	 * failed slot does not stop the loop in handleMessage.
	 */
	private void addBoard(int slotid, int boardType) {
		try {
			// 更新缓存
			Vector<TEBoard> boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
			if (null == boardList) {
				boardList = new Vector<TEBoard>();
			}
			// 先删除该槽位号上的业务板
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			if (null != neObj) {
				// Removing the existing board object first means a board already held for this
				// slot is replaced rather than duplicated.
				boardList.remove(neObj.getBoard(slotid));
			}
			// 再添加业务板
			boardList.add(TEBoardFactory.getInstance().buildBoard(neid, slotid, boardType));
			/*设置最近单板修改时间*/
			TENEListMgr.getInstance().getNE(neid).setLastBoardModifyTime();
			//在新版的model中，需要手动保存至model种
			TENEListMgr.getInstance().getNE(neid).setBoardList(boardList);
			// 刷新port信息，更新port表
			TEQueryLogicPort.queryExistLogicPort(neid, slotid, boardType);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Add memery Board Fault!",e);
		}
	}
	
	@Override
	public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData) {
		ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
		// 一键加板此处verify指令只发送一个即可
		boolean verifyFlag = false;
		// Walks backwards so that removing an entry does not shift indexes still to be visited.
		// Every verify is dropped, then at most one fresh verify is appended at the end, where
		// handleMessage looks for it.
		for (int i = operationList.size() - 1; i >= 0; i--) {
			Operation oper = operationList.get(i);
			if ("NSCMD_CFG_VERIFY".equals(oper.getName())) {
				operationList.remove(i);
				verifyFlag = true;
			}
		}
		// If the list had no verify to begin with, none is added.
		if (verifyFlag && TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY") != null) {
			operationList.add(TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_VERIFY"));
		}
		return operationList;
	}
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
		try {
			TELogInfo loginfo = new TELogInfo();
			int errorCode;
			loginfo.setCmdID(subfunc.getCode());
			// The error code string must be numeric; otherwise the catch logs the failure and no
			// log entry is written.
			errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
			if (errorCode != 0) {
				loginfo.setResult(2);
			} else {
				loginfo.setResult(0);
			}
			// For code 2, the logged code becomes the first row error of the last row that has
			// any, scanning from the end. If no row has errors, 2 is kept.
			if (errorCode == 2) {
				// 从最后一个开始获取错误说明
				for (int i = outputData.getBussinessParams().getRowParamsCount()-1; i >= 0; i--) {
					if (outputData.getBussinessParams().getRowParams(i).getRowErrorsCount() > 0) {
						errorCode = Integer.parseInt(outputData.getBussinessParams().getRowParams(i).getRowErrors(0).getErrorMessage().getErrorcode());
						break;
					}
				}
			}
			loginfo.setErrCode(errorCode);
			loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
			loginfo.setLocation(ipAddress);
			// 组织操作描述语句
			StringBuffer operDesStr = new StringBuffer("");
			String slotidStr = "";
			String boardNameStr="";
			int pcount=inputData.getBussinessParams().getRowParamsCount();
			// Rows come from the request rebuilt in performBussinessProcess. Each adds
			// "subrack-slot-name ", or "slot-name " when the subrack name is empty; for example,
			// slot 5 in subrack S with board name B gives "S-5-B ".
			for(int i = 0; i < pcount; i++) {
			    slotidStr = inputData.getBussinessParams().getRowParams(i).getParam("slotID").getValue();
				int iboardType=Integer.parseInt(inputData.getBussinessParams().getRowParams(i).getParam("boardType").getValue());
				boardNameStr=TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, iboardType);
				String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotidStr));
				if (!subrackName.isEmpty()) {
					subrackName = subrackName + "-";
				}
				operDesStr.append(subrackName);
				operDesStr.append(slotidStr);
				operDesStr.append("-");
				operDesStr.append(boardNameStr);
				operDesStr.append(" ");
			}
			loginfo.setOperateDesc(operDesStr.toString());
			loginfo.setOperateName(subfunc.getSubFuncDes(neid));
			TENE neObj = TENEListMgr.getInstance().getNE(neid);
			String operObj = "";
			// Falls back to the numeric neid when the NE is not in the list.
			if (null == neObj) {
				operObj = String.valueOf(neid);
			} else {
				operObj = neObj.getNEName();
			}
			loginfo.setOperateObject(operObj);
			loginfo.setUserID(0);
			loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
			TELogMgr.writeLog(loginfo);
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Write Log Fail!",e);
		}
	}

	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		// Computed before the request rows are cleared, because the rows sent by the client are
		// discarded and replaced by one row per uninstalled slot.
		ArrayList<TEBoard> logBdNotInstall = getLogBdNotInstalled(neid);// 还没安装的数据装板卡
		
		BussinessParams bparams = inputData.getBussinessParams();
		bparams.clearRowParams();
		
		TEBoard lgbd = null;
		Iterator<TEBoard> iter = logBdNotInstall.iterator();
		while (iter.hasNext()) {
			lgbd = iter.next();
			RowParams rParams = new RowParams();

			Param param_NEID = new Param();
			param_NEID.setName("neid");
			param_NEID.setValue(String.valueOf(lgbd.getNEID()));
			rParams.addParam(param_NEID);

			Param param_slotID = new Param();
			param_slotID.setName("slotID");
			param_slotID.setValue(String.valueOf(lgbd.getSlotID()));
			rParams.addParam(param_slotID);

			Param param_boardType = new Param();

			param_boardType.setName("boardType");
			param_boardType.setValue(String.valueOf(lgbd.getBoardType()));
			rParams.addParam(param_boardType);
			bparams.addRowParams(rParams);
		}
		
		// Sets the inherited TIME_OUT that getTimeOut returns. For example, 3 boards give 6*3+10 =
		// 28, and no boards give 10.
		TIME_OUT = ONE_BOARD_TIME * bparams.getRowParamsCount() +10;
		
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

	/**
	 * 
	 * 查询物理单板表中存在、但对应槽位未安装逻辑单板的单板
	 */
	private ArrayList<TEBoard> getLogBdNotInstalled(int neID) {
		TENE currentNE = TENEListMgr.getInstance().getNE(neID);
		Vector<TEBoard> logicBdVec = currentNE.getClonedBoardList();
		Vector<TEBoard> phyBdVec = currentNE.getClonedPhyBoardList();
		ArrayList<TEBoard> logBdInstallList = new ArrayList<TEBoard>();

		TEBoard lgBoard = null;
		TEBoard phyBoard = null;

		boolean isInstallLgBd = false;
		int size1 = phyBdVec.size();
		// Compares every physical board against every logical board by slot only. A physical board
		// whose slot already holds any logical board, of any type, is left out. The result holds
		// entries of the cloned physical list and is empty when every slot is matched.
		for (int phybdIdx = 0; phybdIdx < size1; phybdIdx++) {
			isInstallLgBd = false;

			phyBoard = phyBdVec.get(phybdIdx);
			// 仅按槽位号判断是否已安装逻辑单板
			int size2 = logicBdVec.size();
			for (int lgbdIndex = 0; lgbdIndex < size2; lgbdIndex++) {
				lgBoard = logicBdVec.get(lgbdIndex);
				if (lgBoard.getSlotID() == phyBoard.getSlotID()){
					isInstallLgBd = true;
					break;
				}
			}

			if (!isInstallLgBd) {
				logBdInstallList.add(phyBoard);
			}
		}

		return logBdInstallList;
	}
}
