/*
 * Checks whether requested tunnel IDs and tunnel interface names are already in use on each
 * device, and writes a 0 or 1 verdict into each requested item. A tunnel ID conflicts if an
 * RSVP-TE tunnel on that device already has that index, or if a static tunnel with that ID also
 * has the same ingress and egress LSR IDs as the request. A name conflicts if an RSVP-TE tunnel on
 * the device has that name. All lookups go through the shared MplsDao, and a database error ends
 * the whole check.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnVerifyStrResource;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnVerifyTunnelIdResource;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnVerifyTunnelResource;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelRecourseRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnVerifyTunnelResourceReq;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 功  能描述：校验Tunnel资源（Tunnel ID、Tunnel名称）是否冲突。
 */
public class VerifyTunnelResourceTask extends
        AbstractQTask<QAsnVerifyTunnelResourceReq, QAsnVerifyTunnelRecourseRsp> {
	/**
	 * Verdict values written into iVerifyResult of each tunnel-ID item and each name item.
	 */
	public  static final int RESOURCE_CONFLICT = 1;
	public  static final int RESOURCE_NOT_CONFLICT =0;
    MplsDao dao = MplsDao.newInstance();
	/**
	 * Equals 2^32 (4294967296); adding a negative int to it gives that int's unsigned 32-bit
	 * value.
	 */
	public static final Long LONG_MAX = 0xFFFFFFFFL + 1;

    @Override
    protected void executeTask(QAsnVerifyTunnelResourceReq req,
                               QAsnVerifyTunnelRecourseRsp rsp, Task task) {
        
    	// The response list is the request's own list object, so the verdicts written into its
    	// items below are what the response carries.
    	rsp.lstVerifyLspHop = req.lstVerifyTnlResource;
    	
        try {
            for (Object obj : rsp.lstVerifyLspHop) {
            	
                QAsnVerifyTunnelResource verifyTnlResource = (QAsnVerifyTunnelResource) obj;
                int devID = verifyTnlResource.neID;
                
                for (Object objRes : verifyTnlResource.lstTunnelID) {
                	
                	QAsnVerifyTunnelIdResource tunnelIdRes = (QAsnVerifyTunnelIdResource) objRes;
                	int tunnelID = tunnelIdRes.iTunnelID;
                	RsvpTeTunnel tmpTunnel = new RsvpTeTunnel();
                	tmpTunnel.setDevID(devID);
                	tmpTunnel.setMplsTunnelIndex(tunnelID);
                	Collection<RsvpTeTunnel> tunnels = dao.queryByFields(
                			com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel.class, 
                			new String[] {"devID","mplsTunnelIndex"},
                			Arrays.asList(tmpTunnel), false);
                	
                	StaticTunnel staticTunnel = new StaticTunnel();
                	staticTunnel.setDevID(devID);
                	staticTunnel.setTunnelId(tunnelID);
                	Collection<StaticTunnel> staticTunnels = dao.queryByFields(
                			com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel.class, 
                			new String[] {"devID","tunnelId"},
                			Arrays.asList(staticTunnel), false);

					// A static tunnel with the same ID counts as a conflict only when both its
					// ingress and egress LSR IDs equal the requested ones; unlike the RSVP-TE
					// check, an ID match alone is not enough.
					boolean isStaticTunnelConflict = false;

                	//ASN传递过来的负数LSR ID按无符号32位值处理
					int iSrcLSRID = tunnelIdRes.iSrcLSRID;
					int iSnkLSRID = tunnelIdRes.iSnkLSRID;
					// Example: an iSrcLSRID of -1 becomes 4294967296 - 1 = 4294967295, and
					// -2147483648 becomes 2147483648. Non-negative values pass through unchanged,
					// so all of them can be compared with the long values from
					// MplsUtil.ipToNumber.
					long reqSrcLsrId = iSrcLSRID < 0 ? LONG_MAX + iSrcLSRID : iSrcLSRID;
					long reqSnkLsrId = iSnkLSRID < 0 ? LONG_MAX + iSnkLSRID : iSnkLSRID;

					if(!CollectionUtils.isEmpty(staticTunnels)) {
						for(StaticTunnel staticTunnelTemp : staticTunnels) {
							long srcLsrId = MplsUtil.ipToNumber(staticTunnelTemp.getIngressLsrId());
							long snkLsrId = MplsUtil.ipToNumber(staticTunnelTemp.getEgressLsrId());
							if(reqSrcLsrId == srcLsrId && reqSnkLsrId == snkLsrId) {
								isStaticTunnelConflict = true;
								break;
							}
						}
					}
                	if(CollectionUtils.isEmpty(tunnels) && !isStaticTunnelConflict) {
                		tunnelIdRes.iVerifyResult = RESOURCE_NOT_CONFLICT;
                	} else {
                		tunnelIdRes.iVerifyResult = RESOURCE_CONFLICT;
                	}
                }
                
				// Name checks consult only RSVP-TE tunnels, matching on device ID and tunnel name.
				for (Object objRes : verifyTnlResource.lstIfName) {
					QAsnVerifyStrResource tunnelIfRes = (QAsnVerifyStrResource) objRes;
					String tunnelName = StringUtil.globalString(tunnelIfRes.strResource);
					RsvpTeTunnel tmpTunnel = new RsvpTeTunnel();
                	tmpTunnel.setDevID(devID);
                	tmpTunnel.setTunnelName(tunnelName);
                	Collection<RsvpTeTunnel> tunnels = dao.queryByFields(
                			com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel.class, 
                			new String[] {"devID","tunnelName"},
                			Arrays.asList(tmpTunnel), false);
                	
                    if (CollectionUtils.isEmpty(tunnels)) {
                    	tunnelIfRes.iVerifyResult = RESOURCE_NOT_CONFLICT;
                	} else {
                		tunnelIfRes.iVerifyResult = RESOURCE_CONFLICT;
                	}
				}
            }
            
            rsp.oResult.result = 0;
        } catch (VMFException e) {
            getLogger().error("VerifyTunnelResourceTask query database error.", e);
            rsp.oResult.result = e.getErrorCode();
        }        
    }

}
