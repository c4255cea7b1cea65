/*
 * Singleton that decides whether this process runs in SBI mode. The mode is on when the user
 * configuration holds an SBI proxy SSL port entry whose name is built from this process's handle,
 * and the answer is computed once and cached.
 */
package com.huawei.trans.communication.para.mcdb.usercfg;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.core.util.database.UserCfgParamMgr;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TELoadSBIInfoBean {
	private final Logger logger = LoggerFactory.getLogger(TELoadSBIInfoBean.class);
	private Boolean isSBIMMode = null;
	private static volatile TELoadSBIInfoBean uniqueInstance = null;

	private TELoadSBIInfoBean()
	{
	}
	
	public static TELoadSBIInfoBean getInstance() {
		if( null == uniqueInstance) {
			synchronized(TELoadSBIInfoBean.class) {
				if( null == uniqueInstance) {
					uniqueInstance = new TELoadSBIInfoBean();
				}
			}
		}
		
		return uniqueInstance;
	}
	
	public static String getSbiPortParamName() {
		ProcessInfo processInfo = ProcessInfoHelper.getRuntimeProcessInfo();
		int procHandler = (int)processInfo.getProcHandle();
		return "NESVC_V8TRANS_"+procHandler+"_SBIPROXYSSLPORT";
	}
	
	public String getSBIPort()
	{
		return UserCfgParamMgr.getInstance().GetTransValueByName(getSbiPortParamName());
	}

	public synchronized boolean isSBIModel()
	{
		if (isSBIMMode == null) {
			// Only null counts as absent, so an empty string still turns the mode on, and the
			// cached result ignores later configuration changes.
			isSBIMMode = (getSBIPort() == null) ? false : true;
		}

		return isSBIMMode;
	}

}
