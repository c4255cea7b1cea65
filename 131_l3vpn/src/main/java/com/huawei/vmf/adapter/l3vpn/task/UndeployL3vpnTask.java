/*
 * Undeploys VRFs named by a key list and, once the framework run finishes, deletes the BFD
 * sessions of the VRFs that succeeded. decode resolves the keys to VRFs, handles the UPE peers
 * under each one, and cancels device-side deletion for VRF children and UPE peers, saving the
 * cancelled MOs in canceldMOs. encode first restores deploy status from that map, then encodes
 * each VRF and collects the error-free ones in sucessL3vpns. execute calls super.execute first and
 * then uses the overall result and sucessL3vpns to choose whose BFD sessions to delete.
 */
package com.huawei.vmf.adapter.l3vpn.task;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnUndeployL3vpnReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnUndeployL3vpnRsp;
import com.huawei.vmf.adapter.bfd.service.BfdService;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VrfUpePeer;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.service.L3vpnUpePeerUtility;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class UndeployL3vpnTask extends AbstractOperL3vpnTask<QAsnUndeployL3vpnReq,QAsnUndeployL3vpnRsp> {
	   //取消从设备删除的MO缓存
    final Map<Class<? extends VmfMO>, Collection<VmfMO>> canceldMOs = new HashMap<>();
    //待去部署的VRF
    private Collection<L3vpnInstance> l3vpns;
    //去部署成功的VRF
    private final Collection<L3vpnInstance> sucessL3vpns = new ArrayList<L3vpnInstance>();
    private final static OssLog LOGGER = OssLogFactory.getLogger(UndeployL3vpnTask.class);

	protected UndeployL3vpnTask() {
		super(EOperationType.UNDEPLOY, new DefaultCompositeService<L3vpnInstance>(L3vpnInstance.class) {

		    protected String getOperDescription() {
		        return "UndeployL3vpnTask";
		    }
	        
		    // Reports this operation as conflicting with a full sync.
		    protected boolean isConflictWithFullSync(){
		    	return true;
		    }
        });
    }
	   
    @Override
    protected void decode(QAsnUndeployL3vpnReq req, Task task, IAsnTranslationContext asnTranslatorContext) {
	    // l3vpns set here is the list that processUpeUnDeploy, encode and execute all iterate
	    // later.
	    l3vpns = Utility.INSTANCE.getAllMosByVpnKeys(req.l3vpnKeyList,asnTranslatorContext,EOperationType.UNDEPLOY);
        // 处理VRF下UPE peer的去部署
        processUpeUnDeploy(asnTranslatorContext);
        // 恢复vrf级的临时删除(针对vrf删除成功时，恢复vrf下级)
        cancelDeleteFromDevOnVrfDeleted(asnTranslatorContext, canceldMOs);
        // 恢复vrf下面的vrf upe peer的状态
        cancelDeleteFromDev(VrfUpePeer.class, asnTranslatorContext, canceldMOs);     
		// Interfaces already deleted in this transaction are handed to clearUnManageIf together
		// with the context.
		IMOChangeRecord<Interface> chr = asnTranslatorContext.getTransactionContext().getChangeRecord(Interface.class);
		Utility.clearUnManageIf(chr.getDeletes(), asnTranslatorContext);
    }
	
	/**
	 * 处理UPE删除
	 * 
	 * @param context
	 */
	private void processUpeUnDeploy(
			IAsnTranslationContext context) {
		// Spring's isEmpty is true for null as well as empty, so neither case reaches the loop.
		if (CollectionUtils.isEmpty(l3vpns)) {
			LOGGER.error("l3vpns is null.");
			return;
		}
		for (L3vpnInstance vrf : l3vpns) {
			try {
			    // A failure for one VRF is stored as that VRF's error code and the loop moves on
			    // to the next VRF.
			    new L3vpnUpePeerUtility().processUpePeerOnUnDeploy(vrf, context);
			} catch (VMFException e) {
				LOGGER.error("processUpePeerOnDeploy failed", e);
				context.getTransactionContext().addMoOperResult(vrf, e.getErrorCode());
			}
		}
	}	

	
	@Override
    protected void encode(QAsnUndeployL3vpnRsp rsp, IAsnTranslationContext asnTranslatorContext) {
		// 恢复下发状态
		Utility.reviseDeployStatus(asnTranslatorContext, L3vpnInstance.class, canceldMOs);
        rsp.result.result = 0;
        Context cxt = asnTranslatorContext.getTransactionContext();
        for (L3vpnInstance l3vpn : l3vpns) {
            // An encode exception overrides the VRF's own code; any nonzero code sets the fixed
            // overall failure. With three VRFs where only the second fails, the overall result is
            // nonzero and sucessL3vpns holds the first and third.
            int err = cxt.getMoErrorCode(l3vpn);
            try {
                rsp.l3vpnList.add(encode(l3vpn,rsp.result, asnTranslatorContext));
            } catch (VMFException e) {
                LOGGER.error("encode error", e);
                err = 1090646033;
            }
            if(err != 0){
            	rsp.result.result = 1090646033;
            }else{
            	//记录成功去部署的vrf
            	sucessL3vpns.add(l3vpn);
            }	
        }
    }
	@Override
	protected Integer getAsnBestEffort(QAsnUndeployL3vpnReq req) {
		return req.poBestEffort;
	}
	@Override
	protected byte[] getAsnTaskFlag(QAsnUndeployL3vpnReq req) {
		return req.poTaskFlg;
	}

    @Override
    public void execute(QAsnUndeployL3vpnReq req, QAsnUndeployL3vpnRsp rsp, Task task) {
        super.execute(req, rsp, task);
        //对去部署成功的vrf删除BFD会话
        if(rsp.result.result == 0) {
        	LOGGER.info("Execute UndeployL3vpnTask success.");
        	final BfdService bfdService = Activator.getService(BfdService.class);
        	Collection<BfdCfgSession> bfdSessions = bfdService.deleteBfdForVrfFromDB(l3vpns);
        	Utility.INSTANCE.deleteBfdProcessVrf(bfdSessions);
        }else if(!CollectionUtils.isEmpty(sucessL3vpns)){
        	LOGGER.info("Execute UndeployL3vpnTask part success.");
        	final BfdService bfdService = Activator.getService(BfdService.class);
        	Collection<BfdCfgSession> bfdSessions = bfdService.deleteBfdForVrfFromDB(sucessL3vpns);
        	Utility.INSTANCE.deleteBfdProcessVrf(bfdSessions);
        }else{
        	LOGGER.error("Execute UndeployL3vpnTask failed.");
        }
        
    }
}
