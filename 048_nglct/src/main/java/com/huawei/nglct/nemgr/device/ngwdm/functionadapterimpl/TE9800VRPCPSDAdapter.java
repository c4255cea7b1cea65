package com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl;

import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.trans.cpportmgr.service.ICPStaticDataAdapter;

/**
 * Maps a board type to a board entity class name by checking its functional blocks in a fixed
 * order: SCC gives MPU, then cross-connect gives ECU, and anything else is LPU.
 */
public class TE9800VRPCPSDAdapter implements ICPStaticDataAdapter {

	/**
	 * 获取单板实体的类名
	 */
	@Override
	public String getBoardEntClass(int cpType) {
		
		// 判断单板是否拥有SCC部件
		boolean isSCC = TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(
				cpType, 26);
		// The SCC check comes first, so a board with both SCC and cross-connect blocks is classed
		// as MPU.
		if (isSCC) {
			return BOARD_ENT_CLASS.MPU_MODULE;
		}

		// 判断单板是否拥有交叉部件
		boolean isXC = TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(
				cpType, 54);
		if (isXC) {
			return BOARD_ENT_CLASS.ECU_MODULE;
		}

		return BOARD_ENT_CLASS.LPU_MODULE;
	}

	/**
	 * String constants returned by getBoardEntClass.
	 */
	public static final class BOARD_ENT_CLASS {
		public static final String MPU_MODULE = "mpuModule";
		public static final String ECU_MODULE = "ecuModule";
		public static final String LPU_MODULE = "lpuModule";
	}
}
