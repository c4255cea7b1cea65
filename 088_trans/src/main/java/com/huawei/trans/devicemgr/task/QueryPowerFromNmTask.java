/*
 * Runs the NM-side optical power query. It follows the same steps as the NE-side task: progress
 * setup, choosing the implementation by daemon process ID, and a batch or single split on the
 * first port's fiber ID. It has no power-loss step afterwards. The response starts as success and
 * is handed to the chosen query. Progress is reported as 1 at the start and 100 at the end.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.trans.asn.config.powermanage.AsnPowerPortIndex;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowNewRsp;
import com.huawei.trans.asn.config.powermanage.AsnSetStdPowReq;
import com.huawei.trans.common.opticalpower.NEOpticalPowerIF;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.devinf.NEMgrIF;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPowerFromNmTask
{
    private final static Logger logger = LoggerFactory.getLogger(QueryPowerFromNmTask.class);
	
	public void execute(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task)
	{		
	    rsp.result = TENECommonUtil.buildAsnSingleReturn(true, (short) 0, "".getBytes());
        logger.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        int missionID = req.missionID.intValue();
		TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		progressMgr.registerProgressCancel(task, missionID);
		int CurrentProgress = progressMgr.getCurrentProgress() + 1;
		progressMgr.setCurrentProgress(CurrentProgress);
		// The progress sent here is always 1; the incremented value is only stored in the progress
		// manager.
		progressMgr.sendProgress(null, 1, 0, 0);
		// Only the first port's fiber ID is read; a value of 0xFFFF selects the batch query.
		AsnPowerPortIndex asn = (AsnPowerPortIndex) req.portList.iterator().next();		
		
		// 根据主控类型决定查询方式
		FunctionAdapterInterface Nemgrif = TEFunctionAdapterMgr.getInstance().findFunctionInterface(
                NEMgrIF.class.getName());
		int iProcID =0;
		if (Nemgrif instanceof NEMgrIF) {
			iProcID = ((NEMgrIF) Nemgrif).getDaemonProcID();
		}		
		QueryPowerMgr powerMgrInst =null;
		NEOpticalPowerIF  queryOpticalInfoMgr = null;

		// With ID 4027, the optical power adapter is used, and no query runs if it is absent. Any
		// other ID, including 0 when no NE manager is found, uses a new QueryPowerMgr.
		if (iProcID == 4027) {						
			FunctionAdapterInterface  funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(
					NEOpticalPowerIF.class.getName());
			if( funI instanceof NEOpticalPowerIF){
				queryOpticalInfoMgr =(NEOpticalPowerIF)funI;	
				if ( asn.fiberId == 0XFFFF)
				{
					queryOpticalInfoMgr.doNmSideBatchQuery(req, rsp, task,null);
				}
				else
				{
					// On this path the single query receives null instead of the task, while the
					// QueryPowerMgr path passes the task on.
					queryOpticalInfoMgr.doNmSideQuery(req, rsp, null,null);
				}
				
			} 			
		}
		else{
			powerMgrInst = new QueryPowerMgr();
	        if ( asn.fiberId == 0XFFFF)
	        {
	            powerMgrInst.doNmSideBatchQuery(req, rsp, task,null);
	        }
	        else
	        {
	            powerMgrInst.doNmSideQuery(req, rsp, task,null);
	        }
		}    
        
		progressMgr.sendProgress(null, 100, 0, 0);
		// The closing log prints only the response, truncated with the request print size.
		logger.info(AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
	}
}
