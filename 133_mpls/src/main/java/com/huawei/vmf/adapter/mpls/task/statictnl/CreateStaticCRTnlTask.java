/*
 * Creates static CR tunnels as pre-deployed objects and then creates TPOAM configuration for the
 * hops of tunnels that did not fail. The base class decodes the request tunnels into StaticTunnel
 * objects. postDecode then aligns the available TE bandwidth per interface and, when no spec
 * translator extension is registered, queues interface creations. encode fills a per-tunnel result
 * list and the overall error result. executeTask runs the base flow first and then reads that
 * list, so it skips TPOAM for failed tunnels and merges TPOAM errors back into the entries. Both
 * the overall result and the per-tunnel list go back in the same response.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamInfo;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResult;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.service.IQueryRemainingBandwidth;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnTunnelBaseForStaticTunnelSpecTranslator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractSingleMoConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.tpoam.service.ITpoamService;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.service.StaticTunnelService;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 本类能够完成创建Tunnel功能
 */
public class CreateStaticCRTnlTask
        extends
        AbstractSingleMoConfigQTask<QAsnCreateStaticCRTnlReq, QAsnCreateStaticCRTnlRsp, QAsnStaticCRTunnelInfo, QAsnStaticCRTunnelInfo, StaticTunnel> {
	
    /**
     * 构造方法.
     */
	public CreateStaticCRTnlTask() {
        // Uses the PREDEPLOY operation and two separate instances of the same translator class for
        // the request and response element types.
        super(StaticTunnel.class, EOperationType.PREDEPLOY, new QAsnStaticCRTunnelInfoTranslator(),
                new QAsnStaticCRTunnelInfoTranslator());
        
        this.addMoCompositeService(StaticTunnel.class, new StaticTunnelService());
    }
    
    @Override
    protected void encode(QAsnCreateStaticCRTnlRsp oRsp, IAsnTranslationContext oTranslationContext) {
        Context context = oTranslationContext.getTransactionContext();
        IMOChangeRecord<StaticTunnel> oNewTunnelChangeRecord = context.getChangeRecord(getMoClazz());

        OperResult oOperResult = context.getOperResult();
        Set<StaticTunnel> tunnels = oNewTunnelChangeRecord.getAllChanges();
        // The overall error result is computed over every changed tunnel, not only the created
        // ones.
        oRsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(tunnels, oOperResult);

        IFdnParser<StaticTunnel> fDnParser = MplsUtil.getStaticTunnelFdnParser();

        // 返回批量操作的详细错误信息
        for (StaticTunnel tunnel : tunnels)
        {
            QAsnTunnelKeyResult oTnlKeyResult = new QAsnTunnelKeyResult();
            oTnlKeyResult.oTunnelKey = fDnParser.getUniResID(tunnel);
            oTnlKeyResult.result = AsnTranslatorUtil.getMoQAsnErrInfo(tunnel, oOperResult);
            oRsp.lstFail.add(oTnlKeyResult);
        }

        // 通过扩展点, 返回端口的剩余带宽
        IQueryRemainingBandwidth queryRemainingBandwidthExtPoint = (IQueryRemainingBandwidth) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IQueryRemainingBandwidth.class);
        // The bandwidth extension point is optional. When nothing is registered, the response
        // carries no remaining-bandwidth data.
        if (null != queryRemainingBandwidthExtPoint)
        {
            queryRemainingBandwidthExtPoint.returnPortRemainingBandwidth(oRsp, tunnels);
        }
    }
    
    @Override
    protected void executeTask(QAsnCreateStaticCRTnlReq oReq, QAsnCreateStaticCRTnlRsp oRsp, Task task) {
        // The base run comes first because the loop below reads oRsp.lstFail, which must already
        // hold each tunnel's create result.
        super.executeTask(oReq, oRsp, task);

        // This flag is set when the current request tunnel matches a failed entry. It is cleared
        // before moving on, so one failure does not suppress TPOAM for later tunnels.
        boolean isTunnelBatchDeployResult = false;
        // 获取TPOAM服务
        ITpoamService tpOamService = Activator.getService(ITpoamService.class);
        int len = oReq.lstStaticCRTunnelInfo.size();
        // Tunnel个数
        for (int i = 0; i < len; i++)
        {
            QAsnStaticCRTunnelInfo tunnelInfo = (QAsnStaticCRTunnelInfo) oReq.lstStaticCRTunnelInfo.get(i);

            QAsnUniResID uniResID = tunnelInfo.oTunnelBase.oTunnelKey;

            getLogger().info("uniResID.strFDN : " + StringUtil.globalString(uniResID.strFDN));
            getLogger().info("uniResID.neID : " + uniResID.neID);

            // 对于下发失败的Tunnel, 不下发TPOAM配置
            StaticTunnel reqTunnel = new StaticTunnel();
            MplsUtil.getStaticTunnelFromAsn(tunnelInfo.oTunnelBase, reqTunnel);
            // The FDN is rebuilt from the request's tunnel base, so it can be compared with the
            // FDN bytes stored in lstFail entries, decoded as UTF-8.
            String reqFdn = MplsUtil.getTunnelFdn(reqTunnel);
            int leng = oRsp.lstFail.size();
            for (int n = 0; n < leng; n++)
            {
                QAsnTunnelKeyResult tunnelKeyResult = (QAsnTunnelKeyResult) oRsp.lstFail.get(n);
                getLogger().info("tunnelKeyResult.result.errCode 1: " + tunnelKeyResult.result.errCode);
                getLogger().info("tunnelKeyResult.oTunnelKey.strFDN : "
                        + StringUtil.globalString(tunnelKeyResult.oTunnelKey.strFDN));

                // Matching is by NE ID and FDN, so only the failed tunnel itself skips TPOAM.
                if ((0 != tunnelKeyResult.result.errCode) && tunnelKeyResult.oTunnelKey.neID == uniResID.neID
                        && reqFdn.equals(new String(tunnelKeyResult.oTunnelKey.strFDN, StandardCharsets.UTF_8)))
                {
                    getLogger().info("tunnelKeyResult.result.errCode 2: " + tunnelKeyResult.result.errCode);
                    isTunnelBatchDeployResult = true;
                    break;
                }
            }

            // 对于下发失败, 不下发配置
            if (isTunnelBatchDeployResult)
            {
                // 重置标志, 供下一个Tunnel使用
                isTunnelBatchDeployResult = false;
                continue;
            }

            // Every hop that carries a TPOAM MEG triggers its own createTPOAM call, so one tunnel
            // can produce several TPOAM creations.
            int length = tunnelInfo.lstLspHop.size();
            for (int j = 0; j < length; j++)
            {
                QAsnLspHop lspHop = (QAsnLspHop) tunnelInfo.lstLspHop.get(j);

                if (null != lspHop.poTPOam)
                {
                    QAsnTPOamInfo tpOamInfo = new QAsnTPOamInfo();
                    // The tunnel is rebuilt per hop only to compute the same FDN that reqFdn
                    // already holds.
                    tpOamInfo.iDeployStatus = 0;
                    StaticTunnel staticTunnel = new StaticTunnel();
                    MplsUtil.getStaticTunnelFromAsn(tunnelInfo.oTunnelBase, staticTunnel);
                    String fdn = MplsUtil.getTunnelFdn(staticTunnel);

                    tpOamInfo.oKey = new QAsnTPOamResKey();
                    tpOamInfo.oKey.iSeviceType = 2;
                    // This assigns the request's own key object, so setting strFDN on the next
                    // line also rewrites tunnelInfo.oTunnelBase.oTunnelKey.strFDN.
                    tpOamInfo.oKey.oResKey = tunnelInfo.oTunnelBase.oTunnelKey;
                    tpOamInfo.oKey.oResKey.strFDN = fdn.getBytes(StandardCharsets.UTF_8);
                    tpOamInfo.oMeg = lspHop.poTPOam;

                    try
                    {
                        HashMap<String, ErrorInfo> errMap = tpOamService.createTPOAM(tpOamInfo);

                        // The returned map is keyed by tunnel FDN. Only lstFail entries whose FDN
                        // is a key are updated.
                        if (!CollectionUtils.isEmpty(errMap)) {
                            for (int k = 0; k < oRsp.lstFail.size(); k++)
                            {
                                QAsnTunnelKeyResult tunnelKeyResult = (QAsnTunnelKeyResult) oRsp.lstFail.get(k);
                                String tunnelFdn = new String(tunnelKeyResult.oTunnelKey.strFDN, StandardCharsets.UTF_8);
                                if (errMap.containsKey(tunnelFdn))
                                {
                                    ErrorInfo errInfo = errMap.get(tunnelFdn);
                                    // A zero error code keeps the entry's existing errCode. The
                                    // description is always replaced, and a null message becomes
                                    // an empty byte array.
                                    if (0 != errInfo.getErrorCode())
                                    {
                                        tunnelKeyResult.result.errCode = errInfo.getErrorCode();
                                    }
                                    tunnelKeyResult.result.strOperDesc = null != errInfo.getErrorMessage()
                                            ? errInfo.getErrorMessage().getBytes(StandardCharsets.UTF_8)
                                            : "".getBytes(StandardCharsets.UTF_8);
                                }
                            }
                        }
                    }
                    catch (VMFException e)
                    {
                        getLogger().error("CreateStaticCRTnlTask tpOamService.createTPOAM failed!");
                        // A TPOAM exception sets the overall result to its error code without
                        // touching per-tunnel entries. Processing continues with the remaining
                        // hops and tunnels.
                        oRsp.oResult.result = e.getErrorCode();
                    }
                }
            }
        }
    }
    
    @Override
    protected Integer getAsnBestEffort(QAsnCreateStaticCRTnlReq asn) {
        // Passes through the request's own best-effort value, unlike the P2MP template task's
        // constant.
        return asn.bestEffort;
    }
    
    @Override
    protected byte[] getAsnTaskFlag(QAsnCreateStaticCRTnlReq asn) {
        return asn.strTaskFlag;
    }
    
    @Override
    protected Collection<QAsnStaticCRTunnelInfo> getDecodeAsns(QAsnCreateStaticCRTnlReq asn) {
        return asn.lstStaticCRTunnelInfo;
    }

    @Override
    protected void setEncodeAsns(Collection<QAsnStaticCRTunnelInfo> encodeAsns, QAsnCreateStaticCRTnlRsp rsp,
            IAsnTranslationContext context) {
        
    }
    
    @Override
    protected void postDecode(QAsnCreateStaticCRTnlReq oReq, Task task,
            IAsnTranslationContext translationContext) {
        Set<StaticTunnel> staticTunnels = translationContext.getTransactionContext()
            .getChangeRecord(StaticTunnel.class).getCreates();
        // With no created tunnels, neither interface pre-deployment nor bandwidth alignment
        // happens.
        if (CollectionUtils.isEmpty(staticTunnels))
        {
            getLogger().error("staticTunnels is empty.");
            return;
        }
        // The map holds, per device/VR/interface key, the smallest BC0 available bandwidth seen
        // across the TE links of all created tunnels. A null bandwidth seen first for a key is
        // stored as -1.
        Map<String, Long> ifAvaliableBwMap = new HashMap<String, Long>();
        for (StaticTunnel staticTunnel : staticTunnels)
        {
            Object extPoint = ExtendPointServiceMgr.getInstance().
                    getExtendPoitService(IQAsnTunnelBaseForStaticTunnelSpecTranslator.class);
            // The extension lookup is repeated for every tunnel. Only when no spec translator is
            // registered is an interface created for the tunnel.
            if (null == extPoint) {
                preDeployIfm(staticTunnel, translationContext);
            }
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks))
            {
                continue;
            }
            for (TeLink telink : telinks)
            {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(), 
                        telink.getInterfaceName());
                if (ifAvaliableBwMap.containsKey(key))
                {
                    Long value = ifAvaliableBwMap.get(key);
                    // This keeps the minimum. For example, links on one key with 100 and then 60
                    // leave 60. Once a key holds -1, no later value is smaller, so it stays -1. A
                    // later null bandwidth leaves the stored value unchanged.
                    if (null != value && null != telink.getTeIfBc0AvailableBw()
                            && value > telink.getTeIfBc0AvailableBw())
                    {
                        ifAvaliableBwMap.put(key, telink.getTeIfBc0AvailableBw());
                    }
                }
                else
                {
                    Long value = null != telink.getTeIfBc0AvailableBw() ? telink.getTeIfBc0AvailableBw().longValue() : -1L;
                    ifAvaliableBwMap.put(key, value);
                }
            }
        }
        
        // The second pass writes the per-key minimum (or -1) into every TE link sharing that key.
        // After it, all links on one interface report the same available bandwidth.
        for (StaticTunnel staticTunnel : staticTunnels)
        {
            List<TeLink> telinks = staticTunnel.getKeyRefMos(TeLink.class);
            if (CollectionUtils.isEmpty(telinks))
            {
                continue;
            }
            for (TeLink telink : telinks)
            {
                String key = CommonUtil.composeTmpKey(telink.getDevID(), telink.getVrID(), 
                        telink.getInterfaceName());
                if (ifAvaliableBwMap.containsKey(key))
                {
                    Long value = null != ifAvaliableBwMap.get(key) ? ifAvaliableBwMap.get(key) : -1L;
                    telink.setTeIfBc0AvailableBw(value);
                }
            }
        }           
    }
    
    /**
     * Queues creation of the interface derived from the tunnel. Nothing is done if the tunnel
     * yields no interface, if that interface already exists in the database, or if the database
     * query throws.
     */
    private void preDeployIfm(StaticTunnel tunnel, IAsnTranslationContext context) {
        Interface ifm = MplsUtil.translate2Interface(tunnel);
        if (ifm == null) {
            getLogger().error("ifm is null.");
            return;
        }
        
        try {
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            // The lookup is by key only, with the final argument false. Any match counts as
            // already existing.
            Collection<Interface> existInterfaces = dao.queryByKey(Interface.class,
                Arrays.asList(ifm), false);
            if (!CollectionUtils.isEmpty(existInterfaces))
            {
                getLogger().info("exist the interface in db. ifm : " + ifm);
                return;
            }
        } catch (VMFException e) {
            getLogger().error("preDeployIfm error.", e);
            return;
        }
        
        // The interface is stored as a context property under the Interface class name. It is also
        // linked to the tunnel as a key-referenced object and recorded as a create with deploy
        // status 0, so the transaction deploys it along with the tunnel.
        context.addProperty(Interface.class.getName(), ifm);
        tunnel.addKeyRefMo(ifm);
        ifm.setDeployStatus(0);
        context.getTransactionContext().addChangeRecord(Interface.class).addCreate(ifm);        
    }    
}
