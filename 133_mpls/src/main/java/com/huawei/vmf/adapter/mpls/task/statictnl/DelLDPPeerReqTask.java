/*
 * Handles deletion of an LDP remote peer identified by NE ID and peer IP. decode refuses the
 * deletion if the IP is still used by a service. Otherwise it reads the matching peers from the
 * database and records them as deletes, together with a modify of their LdpInstance. A refusal or
 * failure ends decode early and leaves its error code in a per-task response field. encode copies
 * that code out, and when LdpInstance changes exist it replaces the code with the result computed
 * from them.
 */
package com.huawei.vmf.adapter.mpls.task.statictnl;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnDelLDPPeerRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.service.IMplsService;
import com.huawei.vmf.adapter.mpls.Activator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/** 
 * 删除LDPPeer的逻辑处理类
 */
public class DelLDPPeerReqTask extends AbstractConfigQTask<QAsnDelLDPPeerReq, QAsnDelLDPPeerRsp>
{
    /**
     * A scratch response that carries decode's result code until encode copies it. As instance
     * state, it requires decode and encode to run on the same task object.
     */
    private QAsnDelLDPPeerRsp rsp = new QAsnDelLDPPeerRsp();

    /** 
     * <默认构造函数>
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public DelLDPPeerReqTask()
    {
        super(EOperationType.MODIFY);
        this.addMoCompositeService(LdpInstance.class, new DefaultCompositeService(LdpInstance.class));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void decode(QAsnDelLDPPeerReq req, Task task, IAsnTranslationContext asnTranslatorContext)
    {
        // Resets to 0 so a code from an earlier decode on this object is not carried over. 0 is
        // also what remains when no peer is found.
        setResult(0);

        Collection<LdpRemotePeer> remotePeerIndexs = new ArrayList<LdpRemotePeer>();
        // This index object holds only device ID and remote IP, and serves both the service-usage
        // check and the database query.
        LdpRemotePeer remotePeerIndex = new LdpRemotePeer();
        remotePeerIndex.setDevID(req.iNeID);
        remotePeerIndex.setRemoteIp(AsnUtil.strValue(req.peerIP));
        remotePeerIndexs.add(remotePeerIndex);

        //判断当前peerIP已经被业务占用
        IMplsService mplsService = Activator.getService(IMplsService.class);
        boolean isUsedByService = true;
        try
        {
            isUsedByService = mplsService.isPeerIPUsedByService(remotePeerIndex);
        }
        catch (VMFException e)
        {
            setResult(e.getErrorCode());
            getLogger().error("query if peerIp is used by service failed!", e);
            return;
        }
        if (isUsedByService)
        {
            // A fixed error code reports that the peer is still in use; no change records are
            // added.
            setResult(603980280);
            getLogger().error("peerIp is occupied by service!");
            return;
        }

        //读取DB中的数据
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", "remoteIp"};
        Collection<LdpRemotePeer> remotePeers = null;
        try
        {
            remotePeers = dao.queryByFields(LdpRemotePeer.class, fieldNames, remotePeerIndexs, false);
        }
        catch (VMFException e)
        {
            setResult(e.getErrorCode());
            getLogger().error("DelLDPPeerReqTask query from db failed!", e);
            return;
        }
        // A peer missing from the database is not treated as an error: decode ends with result 0
        // and records nothing.
        if (CollectionUtils.isEmpty(remotePeers))
        {
            getLogger().info("remotePeers in db is empty.");
            return;
        }
        Context ctx = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<LdpRemotePeer> remRec = ctx.addChangeRecord(LdpRemotePeer.class);
        IMOChangeRecord<LdpInstance> insRec = ctx.addChangeRecord(LdpInstance.class);
        // Only the first matching peer supplies the device, VRF and VR of the instance, yet all
        // matches are deleted below.
        LdpRemotePeer dbRemotePeer = remotePeers.iterator().next();

        //构造LdpInstance
        LdpInstance instance = new LdpInstance();
        instance.setDevID(dbRemotePeer.getDevID());
        instance.setVrfName(dbRemotePeer.getVrfName());
        instance.setVrID(dbRemotePeer.getVrID());
        // Either branch leaves the new instance holding the database peer, whether or not it
        // already has a list.
        if (null != instance.getLdpRemotePeers())
        {
            getLogger().info("instance has LdpRemotePeers.");
            instance.getLdpRemotePeers().add(dbRemotePeer);
        }
        else
        {
            getLogger().info("instance has not LdpRemotePeers.");
            List<LdpRemotePeer> ldpRemotePeers = new ArrayList<LdpRemotePeer>();
            ldpRemotePeers.add(dbRemotePeer);
            instance.addLdpRemotePeers(ldpRemotePeers);
        }

        //处理事务
        remRec.addDelete(remotePeers);
        // The instance is recorded as modified on its ldpRemotePeers property, alongside the peer
        // deletes.
        insRec.addModify(instance, new PropertyChangeItem("ldpRemotePeers"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected void encode(QAsnDelLDPPeerRsp rsp, IAsnTranslationContext asnTranslatorContext)
    {
        // The parameter rsp shadows the field, so this.rsp is the scratch response filled by
        // decode.
        rsp.oResult.result = this.rsp.oResult.result;
        Context context = asnTranslatorContext.getTransactionContext();
        OperResult operResult = context.getOperResult();

        Set<LdpInstance> ldpInstances = context.getChangeRecord(LdpInstance.class).getAllChanges();
        // Only when LdpInstance changes exist does the result computed from operResult replace the
        // code set in decode.
        if (!CollectionUtils.isEmpty(ldpInstances))
        {
            QAsnErrInfoReturn oResult =
                    AsnTranslatorUtil.getMosQAsnErrInfoReturn(ldpInstances, operResult);
            rsp.oResult.result = oResult.result;
        }
    }

    @Override
    protected Integer getAsnBestEffort(QAsnDelLDPPeerReq req)
    {
        return null;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDelLDPPeerReq req)
    {
        // This request type supplies no task flag, so an empty array is returned.
        return new byte[0];
    }

    /**
     * Writes into the scratch response only; encode later copies the value into the real one.
     */
    private void setResult(int result)
    {
        rsp.oResult.result = result;
    }
}
