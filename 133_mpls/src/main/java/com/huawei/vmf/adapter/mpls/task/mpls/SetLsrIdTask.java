/*
 * Sets each requested node's LSR ID to an IPv4 address taken from a port-IP lookup. executeTask
 * builds one NE resource ID per node ID and sends the request synchronously over an MdpSessionImpl
 * session. On success, setLsrID deploys one MplsCommonCfg change per returned port through
 * DefaultMOService. One transaction Context is shared throughout: setLsrID records every change in
 * it and attaches it to each nested deploy context, and setLsrIDRsp later reads those records and
 * the operation result to build the reply. At each stage, an error writes a code to rsp.oResult
 * and ends processing.
 */
package com.huawei.vmf.adapter.mpls.task.mpls;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPair;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnSetLsrIDRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoReq;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnGetPortIpInfoRsp;
import com.huawei.network.qasn.m_q_unitedmgr_ipalloc.QAsnPortIpInfo;
import com.huawei.vmf.adapter.common.exception.MdpCommunicationException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.NestingContext;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsCommonCfg;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetLsrIdTask extends
AbstractQTask<QAsnSetLsrIDReq, QAsnSetLsrIDRsp>
{

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    
    private static final String DEVID = "devID";
    private static final String DEFAULT_AMOUNT = "=";
    private static final int TIMEOUT = 180;


    @Override
    protected void executeTask(QAsnSetLsrIDReq req,
            QAsnSetLsrIDRsp rsp, Task task)
    {
        // The result is preset to success and the error list is allocated, because setLsrID adds
        // per-device entries to errList when a deploy fails.
        rsp.oResult.result = 0;
        rsp.oResult.errList = new QAsnErrInfoList();
        if (CollectionUtils.isEmpty(req.lstNodeID))
        {
            getLogger().error("QAsnSetLsrIDReq lstNodeID is empty.");
            rsp.oResult.result = 1107499865;
            return;
        }
        List<Integer> devIdList = new ArrayList<Integer>(req.lstNodeID.size());
        for (Object id : req.lstNodeID)
        {
            // Node IDs are cast to Integer; an element of another type throws ClassCastException.
            devIdList.add((Integer)id);
        }
        QAsnGetPortIpInfoReq getPortIpInfoReq = new QAsnGetPortIpInfoReq();
        QAsnGetPortIpInfoRsp getPortIpInfoRsp = new QAsnGetPortIpInfoRsp();
        logger.info("getPortIpInfoReq req.lstNodeID.size() : {}", devIdList.size());
        for(int i = 0; i < devIdList.size(); i++)
        {
            // Each node is addressed as an NE resource; for node 42 this gives neID 42, FDN
            // "NE=42" and MOC "NE".
            QAsnUniResID mplsUniResID = new QAsnUniResID();
            mplsUniResID.neID = devIdList.get(i);
            mplsUniResID.strFDN = StringUtil.globalByte("NE=" + devIdList.get(i));
            mplsUniResID.strMOC= StringUtil.globalByte("NE");
            getPortIpInfoReq.olstPortIp.add(mplsUniResID);
        }
        Context context = new Context();
        try
        {
            getPortIpInfo(getPortIpInfoReq, getPortIpInfoRsp, context);
        }
        catch (Exception e)
        {
            logger.error("Get LSRID error. error is {}", e);
            rsp.oResult.result = 1107499878;
            return;
        }
        if (getPortIpInfoRsp.result.result != 0)
        {
            // A non-zero lookup result is passed through unchanged, together with its error list.
            rsp.oResult.result = getPortIpInfoRsp.result.result;
            rsp.oResult.errList = getPortIpInfoRsp.result.errList;
            return;
        }
        if (getPortIpInfoRsp.olstPortIpInfo.size() != 0)
        {
            // setLsrIDRsp runs even when setLsrID stopped at a failed deploy. If any change was
            // recorded, it replaces rsp.oResult with a result derived from the recorded changes
            // and the context's operation result.
            setLsrID(getPortIpInfoRsp, rsp, context);
            setLsrIDRsp(rsp, context);
            return;
        }
        else
        {
            getLogger().error("getPortIpInfoRsp.olstPortIpInfo is empty.");
            rsp.oResult.result = 1107499878;
        }
    }
    /**
     * For each returned port, builds a config with devID taken from the port's neID and an LSR ID
     * converted from the port IP. The mplsLsrID modification is recorded both in the shared
     * context and in a per-device NestingContext, and is then deployed at once. The first
     * VMFException ends the loop and files an error under that devID. Changes recorded up to and
     * including the failing one stay in the context.
     */
    private void setLsrID(QAsnGetPortIpInfoRsp getPortIpInfoRsp, QAsnSetLsrIDRsp rsp, Context context)
    {
        for (Object obj : getPortIpInfoRsp.olstPortIpInfo)
        {
            QAsnPortIpInfo portIpInfo = (QAsnPortIpInfo)obj;
            MplsCommonCfg mplsCommonCfg = new MplsCommonCfg();
            String lsrId = changeTypeToIP(portIpInfo);
            mplsCommonCfg.setDevID(portIpInfo.portIndex.neID);
            mplsCommonCfg.setMplsLsrID(lsrId);
            context.addProperty("mplsLsrID", mplsCommonCfg);
            context.addChangeRecord(MplsCommonCfg.class).addModify(mplsCommonCfg, new PropertyChangeItem("mplsLsrID"));
            NestingContext mplsContext = new NestingContext(mplsCommonCfg.getDevID(), true);
            mplsContext.addFeatureMoType(FeatureName.MPLS, MplsCommonCfg.class);
            mplsContext.addChangeRecord(MplsCommonCfg.class).addModify(mplsCommonCfg, new PropertyChangeItem("mplsLsrID"));
            // Linking the nested context to the shared one connects this deploy to the context
            // that setLsrIDRsp reads afterwards.
            mplsContext.setTotalContext(context);
            IMOService deployService = new DefaultMOService();
            deployService.addDeployJob(mplsContext);
            try
            {
                deployService.deploy();
            }
            catch (VMFException e)
            {
                logger.error("exception = ", e);
                QAsnErrInfo errInfo = new QAsnErrInfo();
                errInfo.errCode = e.getErrorCode();
                errInfo.strOperDesc = AsnUtil.getBytes(e.getErrorMessage());
                rsp.oResult.result = 1107525652;
                rsp.oResult.errList.add(mplsCommonCfg.getDevID(), errInfo);
                return;
            }
        }
    }
    
    private String changeTypeToIP(QAsnPortIpInfo portIpInfo)
    {
        int portIpInt = AsnUtil.intValue(portIpInfo.portIp);
        int portIpLast = (portIpInt << 24) >>> 24;
        int portIpThird = (portIpInt << 16) >>> 24;
        int portIpSecond = (portIpInt << 8) >>> 24;
        int portIpFirst = (portIpInt << 0) >>> 24;
        String nodeId = portIpFirst + "." + portIpSecond + "." + portIpThird + "." + portIpLast;
        return nodeId;
    }
    
    
    /**
     * Blocks in sendMessage until the response object is filled or the TIMEOUT value runs out;
     * MdpCommunicationException propagates to the catch in executeTask.
     */
    private void getPortIpInfo(QAsnGetPortIpInfoReq getPortIpInfoReq,QAsnGetPortIpInfoRsp getPortIpInfoRsp, Context context)
            throws MdpCommunicationException 
    {
        MSGHead head = new MSGHead();
        head.cmdCode = 11545840;
        head.receiverProcID = '\u0bce';
        head.receiverModule = 0;
        head.msgType = 6;
        MdpSessionImpl mplsmessageSession = new MdpSessionImpl();
        mplsmessageSession.sendMessage(head, getPortIpInfoReq, getPortIpInfoRsp, TIMEOUT);
    }
    
    /**
     * Adds one LSR/node pair to the reply for each MplsCommonCfg change recorded in the context,
     * then replaces the whole oResult with the result derived from those changes. When nothing was
     * recorded, it only logs and leaves rsp as it was.
     */
    public void setLsrIDRsp(QAsnSetLsrIDRsp rsp, Context context)
    {
        Set<MplsCommonCfg> mos = context.getChangeRecord(MplsCommonCfg.class).getAllChanges();
        if (CollectionUtils.isEmpty(mos))
        {
            getLogger().error("mos is empty.");
            return;
        }
        
        for(MplsCommonCfg mo : mos)
        {
            QAsnLsrNodeIDPair asn = new QAsnLsrNodeIDPair();
            asn.neID = mo.getDevID();
            asn.strLsrID = StringUtil.globalByte(mo.getMplsLsrID());
            rsp.lstLsrNodeIDPair.add(asn);
        }
        OperResult operResult = context.getOperResult();
        rsp.oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
    }

}
