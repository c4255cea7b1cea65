/*
 * Serves the PNP reload request by marking the AsnSingleReturn response as successful and then
 * running TENEPNPMgr.reload. If any Exception is thrown, it logs the exception and overwrites the
 * response with a failure code and isSuccess false. The method returns 0 on every path, so callers
 * learn the outcome only from the response fields.
 */
package com.huawei.nglct.cbb.pnp;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TENEPNPReloadHandler extends TEWNEMgrHandler {

    private final static Logger e2eLogger = TELogFactory.getE2ELogger();
    
	@Override
	protected int handleRequestImpl(FStruct fReq, FStruct fRsp, TaskMgr tm) {
		
		// A null request or response returns early without touching the response.
		if (null == fReq || null == fRsp) {
	        e2eLogger.error("fReq or fRsp is null!");
	        return 0;
		}
		
		final String FUNC_NAME = "TENEPNPReloadHandler.handleRequestImpl";
		e2eLogger.info(FUNC_NAME + ": begin.");
		
		// The cast requires fRsp to be an AsnSingleReturn; any other FStruct type throws
		// ClassCastException here.
		AsnSingleReturn rsp = (AsnSingleReturn) fRsp;
		// Success is set before the reload so that it stays in place whenever reload returns
		// normally.
		rsp.retCode = BigInteger.valueOf(0L);
        rsp.isSuccess = true;

		
		try {
			TENEPNPMgr.getInstance().reload();
		} catch (Exception ex) {
			e2eLogger.error(FUNC_NAME, ex);

            rsp.retCode = BigInteger.valueOf(1090646019L);
            rsp.isSuccess = false;
		}
		
		e2eLogger.info(FUNC_NAME + ": end.");
		
		return 0;		
	}
	
}
