/*
 * Executes a switch command on tunnel protection groups. Each requested key is parsed into a group
 * and turned into a protection-switch action carrying the group's device, VRF, working-tunnel name
 * and the requested command. The actions are grouped into one action job per device and run
 * through a MO service. Each group then gets an entry in the failure list, and the overall result
 * is set from the count of groups with errors. The group-to-action map is an instance field that
 * executeTask fills before dealErrorMessage reads it, so a reused task instance keeps earlier
 * entries.
 */
package com.huawei.vmf.adapter.mpls.task.tnlgroup;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnProtectionGroupResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnSwitchProtectionGroupRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.PtnTunnelGroupFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.act.PTNTunnelGroupPS;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.PtnTunnelGroup;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class SwitchProtectionGroupTask extends AbstractQTask<QAsnSwitchProtectionGroupReq, QAsnSwitchProtectionGroupRsp>
{
	private Logger logger = RunLogger.getLogger(SwitchProtectionGroupTask.class);
	/**
	 * Links each parsed group to the action built for it, so errors reported against actions can
	 * be traced back to groups.
	 */
	private Map<PtnTunnelGroup, PTNTunnelGroupPS> map = new HashMap<PtnTunnelGroup, PTNTunnelGroupPS>();
	@Override
	protected void executeTask(QAsnSwitchProtectionGroupReq req,
			QAsnSwitchProtectionGroupRsp rsp, Task task)
	{
		Collection<PTNTunnelGroupPS> tunnelGroupPSs = new LinkedList<PTNTunnelGroupPS>();
		Collection<PtnTunnelGroup> tunnelGroups = new LinkedList<PtnTunnelGroup>();
		PtnTunnelGroupFdnParser fdnParser = new PtnTunnelGroupFdnParser();
		Collection<QAsnUniResID> tunnelGroupKeyList = req.lstProtectionGroupKey;
		for(QAsnUniResID fdnAsn : tunnelGroupKeyList){
			PtnTunnelGroup tunnelGroup = (PtnTunnelGroup) fdnParser.getIndexMo(fdnAsn);
			tunnelGroups.add(tunnelGroup);
			PTNTunnelGroupPS tunnelGroupPS = new PTNTunnelGroupPS();
			tunnelGroupPS.setDevID(tunnelGroup.getDevID());
			tunnelGroupPS.setVrID(tunnelGroup.getVrID());
			tunnelGroupPS.setWorkTnlName(tunnelGroup.getWorkTnlName());
			tunnelGroupPS.setTunnelPsOperation(req.iSwitchCmd);
			tunnelGroupPSs.add(tunnelGroupPS);
			map.put(tunnelGroup, tunnelGroupPS);
		}
		
		// Keys on devices 5, 5 and 9 give {5: [a, b], 9: [c]}, so two action jobs are added below.
		Map<Integer,List<PTNTunnelGroupPS>> devIDAndTunnelGroupPSsMap = new HashMap<Integer,List<PTNTunnelGroupPS>>();
		for(PTNTunnelGroupPS tmpTunnelGroupPS : tunnelGroupPSs){
			List<PTNTunnelGroupPS> viConditions = devIDAndTunnelGroupPSsMap.get(tmpTunnelGroupPS.getDevID());
			if(null == viConditions){
				viConditions = new ArrayList<PTNTunnelGroupPS>();
				devIDAndTunnelGroupPSsMap.put(tmpTunnelGroupPS.getDevID(), viConditions);
			}
			viConditions.add(tmpTunnelGroupPS);
		}
		IMOService moService = new DefaultMOService();
		for(Map.Entry<Integer, List<PTNTunnelGroupPS>> entry : devIDAndTunnelGroupPSsMap.entrySet()){
			// Each context targets one device ID and receives all of that device's actions under
			// the MPLS feature.
			ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
			for(PTNTunnelGroupPS viCondition : entry.getValue()){
				actionContext.addAction(FeatureName.MPLS, viCondition);
			}
			moService.addActionJob(actionContext);
		}
		
        try
        {
            moService.execute();
            // Per-group results are written only when execute returns normally; on a VMFException
            // only the result code is set.
            dealErrorMessage(tunnelGroups, moService.getAllErrorInfos(), rsp);
        } catch (VMFException e)
        {
        	logger.error("SwitchProtectionGroupTask moService.execute failed.", e);
        	rsp.oResult.result=e.getErrorCode();
         
        }

	}
	
    /**
     * 在结果中返回。
     */
    private void dealErrorMessage(Collection<PtnTunnelGroup> mos, Map<VmfMO, ErrorInfo> moErrorMap,
            QAsnSwitchProtectionGroupRsp rsp)
    {
        if (mos == null)
        {
            return;
        }
        PtnTunnelGroupFdnParser ptnTunnelGroupFdnParser = new PtnTunnelGroupFdnParser();

        int errMoCount = 0;
        if (null != moErrorMap)
        {
            for (PtnTunnelGroup mo : mos)
            {
            	// Groups with no action in the map are skipped and do not appear in the failure
            	// list.
            	PTNTunnelGroupPS pTNTunnelGroupPS = map.get(mo);
            	if(pTNTunnelGroupPS==null)
            		continue;
                // The error map is looked up by the action object rather than the group, because
                // the actions are what the service ran.
                ErrorInfo errorInfo = moErrorMap.get(pTNTunnelGroupPS);
                // Every mapped group is added, including successful ones, whose entry is built
                // from a default ErrorInfo.
                rsp.lstFail.add(buildProtectionGroupResult(mo, ptnTunnelGroupFdnParser, errorInfo));
                if (errorInfo != null)
                {
                    errMoCount++;
                }
            }
        }
        // The total counts all requested groups; for example, 3 groups with 1 error gives the
        // partly-failed code, and a null error map leaves the count at 0, which reports success.
        rsp.oResult.result = getRspResultByFailed(mos.size(), errMoCount);
    }
    
    private QAsnProtectionGroupResult buildProtectionGroupResult(PtnTunnelGroup mo,PtnTunnelGroupFdnParser moFdnParser,
            ErrorInfo errorInfo)
    {
          // A missing error is replaced by a default ErrorInfo, so the translation always receives
          // an object.
          if (errorInfo == null)
        {
            errorInfo = new ErrorInfo();
        }
  
        QAsnProtectionGroupResult qResult = new QAsnProtectionGroupResult();
        qResult.oProtectionKey = moFdnParser.getUniResID(mo);
        qResult.result = AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo);
        return qResult;
    }
    
    
    /**
     * Returns 0 when nothing failed, the all-failed code when every group failed, and the
     * partly-failed code otherwise; with zero groups, the first branch wins.
     */
    private int getRspResultByFailed(int moCount, int failed)
    {
        if (failed == 0)
        {
            logger.info("success.");
            return 0;
        }
        else if (failed == moCount)
        {
            logger.info("all failed.");
            return 1107499878;
        }
        else
        {
            logger.info("part failed.");
            return 1107499879;
        }
    }

}
