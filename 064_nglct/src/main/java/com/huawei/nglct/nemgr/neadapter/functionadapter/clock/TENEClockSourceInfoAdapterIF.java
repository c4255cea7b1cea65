package com.huawei.nglct.nemgr.neadapter.functionadapter.clock;

import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;

public interface TENEClockSourceInfoAdapterIF extends NEFunctionAdapterInterface {
	
	/**
	 * 获取设备的时钟源
	 * @param neID 网元ID
	 * @return public NeClockSouceObj
	 */
	 public NeClockSouceObj getNeClockSouce(int neID, int objType);
	 
	 /**
	  * 获取设备时钟频率模式
	  * @return public NeClockFreqencyModeObj
	  */
	 public NeClockFreqencyModeObj getNeClockFreqencyMode(int clockFrequency);
}
