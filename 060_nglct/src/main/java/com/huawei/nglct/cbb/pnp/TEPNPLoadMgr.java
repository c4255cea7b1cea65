/*
 * Keeps one lazily created loader whose synchronized reload runs the PNP interpreter through
 * JPyPnPInterpreter only when isV8Status() is false. Start and end times are logged around the
 * interpreter call. An Exception from the interpreter is logged and not rethrown, so the end time
 * is still written. When isV8Status() is true, reload does nothing.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.pnp.pythonexec.JPyPnPInterpreter;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;

/**
 * Pnp命令文件相关处理类
 */
public class TEPNPLoadMgr {

	private final static Logger normalLogger = TELogFactory.getNormalLogger();
	
	private static TEPNPLoadMgr instance = null;

	private TEPNPLoadMgr() {
	}

	public static TEPNPLoadMgr getInstance() {
		if (null == instance) {
			instance = new TEPNPLoadMgr();
		}
		return instance;
	}


	/**
	 * synchronized keeps two reloads from running the interpreter at the same time.
	 */
	public synchronized void reload() {
		
		if(!TESysManagerBean.getInstance().isV8Status()) {
			// A new formatter is made on each call, so no formatter instance is shared between
			// threads.
			SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
		     
			normalLogger.info("Begin to reload pnp package."
	                +"Start Time:"+dateTimeFormat.format(new Date()));
			try {
				JPyPnPInterpreter.getInstance().execPnpInterpretWhenProcStartRun();
			} catch (Exception ex) {
				normalLogger.error("Reload pnp package error!", ex);
			}
			
			normalLogger.info("End to reload pnp package."
	                    +"End Time:"+dateTimeFormat.format(new Date()));
		}
	}
}
