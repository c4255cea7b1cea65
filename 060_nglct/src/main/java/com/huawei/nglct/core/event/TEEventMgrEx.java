/*
 * Gives lazy, synchronized access to the extended event handler. The handler is created only when
 * the deployment status read at class load equals the integration status; otherwise instance()
 * returns null.
 */
package com.huawei.nglct.core.event;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.core.util.appmanager.DeploymentMode;

/**
 * 扩展事件处理器的单实例入口，仅在集成部署形态下可用
 */
public class TEEventMgrEx {
    
    /**
	 * 单例实例
	 */
	private static TEEventHandlerExInf instance = null;
	
	/**
	 * Read once when the class loads, so later status changes are not seen.
	 */
	private final static DeploymentMode runningStatus = TESysManagerBean.getInstance().getSysStauts();
	
	/**
	 * 构造函数
	 */
	private TEEventMgrEx() {
		
	}
	
	/**
	 * 得到单实例
	 * 
	 * @return TEEventHandlerExInf 扩展事件处理器，非集成部署形态下为null
	 */
	public static synchronized TEEventHandlerExInf instance() {
		if (null == instance && (TESysManagerConstants.SYS_INTEGRATION_STATUS == runningStatus)) {
			instance = TEEventHandlerExAdapter.getInstance();
		}
		return instance;
	}
    
}
