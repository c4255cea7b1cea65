package com.huawei.nglct.otdr.appletgraph.common;

import com.huawei.core.util.string.FilterExceptionUtil;
import com.huawei.nglct.cbb.log.TELogFactory;

/**
 * Static helpers that route all applet logging through the normal logger; not instantiable.
 */
public final class TEAppletLogMgr {
	
    /**
     * Constructor, avoid new instance
     */
	private TEAppletLogMgr() {
	}

	/**
	 * exception write log file
	 * @param errorTip the tip when exception happened
	 * @param e the exception
	 */
	public static void error(String errorTip, Exception e) {
		// The exception is passed through FilterExceptionUtil and concatenated into the message
		// text rather than handed to the logger as a throwable.
		TELogFactory.getNormalLogger().error(errorTip + FilterExceptionUtil.filterException(e));//不会出现空指针日志异常
	}
	
	/**
	 * write Error to a log file
	 * @param errorTip may null
	 * @param e Error
	 * @return void
	 */
	public static void error(String errorTip, Error e) {
		// Unlike the Exception overload, the Error is passed to the logger as its own argument.
		TELogFactory.getNormalLogger().error(errorTip, e);
	}
	
    /**
     * write log file
     * @param errorTip the tip to add
     * @param errorInfo the info to add
     * @return void
     */
	public static void error(String errorTip, String errorInfo) {
		TELogFactory.getNormalLogger().error(errorTip, errorInfo);
	}

	/**
	 * write info to a log file
	 * @param errorInfo
	 * @return void
	 */
	public static void info(String errorInfo) {
		TELogFactory.getNormalLogger().info(errorInfo);		
	}
}
