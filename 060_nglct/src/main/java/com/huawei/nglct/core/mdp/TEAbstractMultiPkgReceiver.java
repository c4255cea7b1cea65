/*
 * Base for multi-package receivers: subclasses process a received message and check data
 * integrity, and the communication handle is injected through a final setter.
 */
package com.huawei.nglct.core.mdp;

import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;

/**
 * 
 * 3000的多包回调对象,对接3000底层的多包模块
 *
 */
public abstract class TEAbstractMultiPkgReceiver extends AbstractMultiPkgReceiver{
	/**
	 * 处理消息
	 * 
	 */
	public abstract void messageReceived();
	
	/**
	 * 检查数据完整性
	 * 
	 * @return boolean
	 */
	public abstract boolean checkDataIntegrity();
	
	/**
	 * 设置命令句柄对象
	 */
	public final void setCommHandle(AbstractMultiPkgCommHandle commHandle){
	    // Stores into the commHandle field inherited from AbstractMultiPkgReceiver.
	    this.commHandle = commHandle;
	}
}
