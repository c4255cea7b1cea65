package com.huawei.vmf.qat.devicemgr.devnavigator;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 *
 * VR锁管理器类
 * <p>
 * 包含锁定设备与解锁设备的操作
 * <p>
 * 
 */
public interface VRLockMgr {
    /**
         * lockDevice 锁定设备
         * 
         * @param session HTTP会话ID
         * @param vrID 虚拟系统的编号Id
         * @return 封装的操作结果对象
         */
    OperResult<String, String> lockDevice(String session, String vrID);
        
    /**
         * unLockDevice 解锁设备
         * 
         * @param session HTTP会话ID
         * @param vrID 虚拟系统的编号Id
         * @return 封装的操作结果对象
         */
    OperResult<String, String> unLockDevice(String session, String vrID);
	
}
