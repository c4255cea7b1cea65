/*
 * Runs the NE-side optical power query for a request. It advances progress, chooses the query
 * implementation from the daemon process ID, then hands the same request and response to a
 * power-loss step. A fiber ID of 0xFFFF on the first requested port selects the batch query; any
 * other ID selects the single query. Progress is sent as one step past the mission's current value
 * at the start and as 100 at the end.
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
import com.huawei.trans.devicemgr.powloss.PowLossTask;
import com.huawei.trans.util.adapter.FunctionAdapterInterface;
import com.huawei.trans.util.adapter.TEFunctionAdapterMgr;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryPowerFromNeTask
{
   
    private final static Logger LOGGER = LoggerFactory.getLogger(QueryPowerFromNeTask.class);
	
	/**
	 * Both fields are overwritten on each execute call, so they only hold the latest mission's
	 * state.
	 */
	private int missionID;
	
	private TETaskProgressMgr tETaskProgressMgr = null;
    
    public void execute(AsnSetStdPowReq req, AsnSetStdPowNewRsp rsp, Task task) 
    {
    	LOGGER.info(req.getClass().getName() + "=" + AsnUtil.toString(req, AsnUtil.getAsnPrintTruncateSize()));
        // The response starts as success; the query and power-loss calls receive it afterwards and
        // may change it.
        rsp.result = TENECommonUtil.buildAsnSingleReturn(true, (short) 0, "".getBytes());
        missionID =  req.missionID.intValue();
        tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
		tETaskProgressMgr.registerProgressCancel(task, missionID);
		int CurrentProgress = tETaskProgressMgr.getCurrentProgress() + 1;
		tETaskProgressMgr.setCurrentProgress(CurrentProgress);
		tETaskProgressMgr.sendProgress(null, CurrentProgress, 0, 0);
		// Only the first port's fiber ID is read here; the port list itself goes whole to the
		// query.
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

		// With ID 4027, the registered optical power adapter runs the query; if no such adapter
		// exists, no query runs, but the power-loss step and final progress still do. Any other
		// ID, including 0 when no NE manager is found, uses a new QueryPowerMgr.
		if (iProcID == 4027) {						
			FunctionAdapterInterface  funI = TEFunctionAdapterMgr.getInstance().findFunctionInterface(
					NEOpticalPowerIF.class.getName());
			if( funI instanceof NEOpticalPowerIF){
				queryOpticalInfoMgr =(NEOpticalPowerIF)funI;	
				if ( asn.fiberId == 0XFFFF)
				{
					queryOpticalInfoMgr.doNeSideBatchQuery(req, rsp, task);
				}
				else
				{
					queryOpticalInfoMgr.doNeSideQuery(req, rsp, task);
				}
				
			} 			
		}
		else{
			powerMgrInst = new QueryPowerMgr();
	        if ( asn.fiberId == 0XFFFF)
	        {
	        	powerMgrInst.doNeSideBatchQuery(req, rsp, task);
	        }
	        else
	        {
	        	powerMgrInst.doNeSideQuery(req, rsp, task);
	        }       
		}
        // This runs after whichever query was chosen, on the same request and response.
        PowLossTask powLossTask = new PowLossTask();
        powLossTask.execute(req, rsp);
        
        LOGGER.info(rsp.getClass().getName() + "=" + AsnUtil.toString(rsp, AsnUtil.getAsnPrintTruncateSize()));
		tETaskProgressMgr.sendProgress(null, 100, 0, 0);
    }
}
