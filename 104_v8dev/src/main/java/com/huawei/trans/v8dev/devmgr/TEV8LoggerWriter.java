/*
 * Forwards operation-log entries to the operation-command service and renames one command code
 * before writing. Any exception during lookup or writing is caught here, so callers never see it.
 */
package com.huawei.trans.v8dev.devmgr;

import com.huawei.trans.util.fservice.security.service.IOperCmdService;
import com.huawei.trans.v8dev.TEServiceCenter;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.vmf.extendpoint.qat.ILoggerWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8LoggerWriter implements ILoggerWriter{
	
	private static final Logger logger = LoggerFactory.getLogger(TEV8LoggerWriter.class);
	private static final int TOPO_CMD_DEL_DEV = 103;
	private static final int TECMDCODE_DEL_EQUIPMENT = 2109446;
	
	@Override
	public void writeLog(OperLogInfo operLogInfo){
		try{
			IOperCmdService operLogservice = TEServiceCenter.getOperCmdService();
			// Log the TE delete-equipment command under the topology delete-device code
			if (operLogInfo.getCmdID() == TECMDCODE_DEL_EQUIPMENT){
				// This changes the caller's OperLogInfo in place, so the caller sees 103
				// afterwards. Every other command ID is written unchanged.
				operLogInfo.setCmdID(TOPO_CMD_DEL_DEV);
			}
			operLogservice.writeOperLog(operLogInfo);	
		}catch(Exception e){			
			// The entry is dropped and only an info message is logged, without the stack trace.
			logger.info(TEV8LoggerWriter.class.getName()+" writeLog got a exception , operLogInfo = "+operLogInfo.toString());
		}
	}
	
	public String convertDeviceInfo(String str) {
		
		// Returns its input unchanged.
		return str;
	}
}
