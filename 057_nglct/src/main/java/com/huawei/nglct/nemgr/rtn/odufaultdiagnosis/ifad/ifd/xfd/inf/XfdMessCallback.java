package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.ifd.xfd.inf;

/**
 * Callback that receives the messages produced while diagnosis commands run.
 *
 */
public interface XfdMessCallback 
{
	/**
	 * Each call carries one message tied to the command, device IP and date it was run on; level
	 * is a severity code set by the caller.
	 */
	public void handleMess(String cmdName, String executeDate,
								String deviceIp, String result, int level);
}
