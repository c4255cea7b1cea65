/*
 * Validates a batch of requests to create MCSP monitor entries, creates the ones that pass on
 * their devices, and fills the response with one result entry per request item. execute runs three
 * steps in a fixed order: preProcess checks each item and sorts the accepted ones by neID into
 * reqHashMap, process creates them, and encode derives the overall result code. A rejected item
 * goes into rsp.mcspList during preProcess and is never created. Accepted items are added to the
 * list by process after every rejected item, grouped by device in HashMap iteration order rather
 * than request order.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPTNMCSPInfo;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnPTNMCSPMonPara;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnPTNCreateMCSPReq;
import com.huawei.network.qasn.m_q_ip_common_op.QAsnPTNCreateMCSPRsp;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.ICompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.fservice.mcsp.model.Mcsp;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CreateMCSPTask {

    /**
     * Maps a device neID to the items that passed every check in preProcess for that device;
     * process reads only these items.
     */
    public HashMap<Integer, Collection<QAsnPTNMCSPInfo>> reqHashMap = new HashMap<Integer, Collection<QAsnPTNMCSPInfo>>();

    private QAsnPTNCreateMCSPReq req = null;

    private QAsnPTNCreateMCSPRsp rsp = null;

    /**
     * The task argument is not used; req and rsp are stored in fields because the three steps read
     * them rather than taking parameters.
     */
    public void execute(QAsnPTNCreateMCSPReq req, QAsnPTNCreateMCSPRsp rsp, Task task)
    {
        this.req = req;
        this.rsp = rsp;
        // The overall result starts at 0 and is changed only by encode, when some entry in the
        // response reports a failure.
        this.rsp.result.result = 0;
        this.preProcess();
        this.process();
        this.encode();
    }

    /**
     * Checks run in a fixed order and the first one that fails decides the error code, after which
     * the item is skipped, so one item never gets more than one error.
     */
    private void preProcess()
    {
        /*
         * 先校验, 再按网元分类
         */
        QAsnPTNMCSPInfo asn;
        // Each failing check adds a copy of the request item with a failed result to rsp.mcspList;
        // only items that pass every check reach reqHashMap.
        for (Iterator<?> iterator = req.mcspList.iterator(); iterator.hasNext();)
        {
            asn = (QAsnPTNMCSPInfo) iterator.next();

            /*MCSP 引用的隧道不存在的相关处理*/
            if (asn.mcspPathInfo.poTunnelKey == null)
            {
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.result.isSuccess = false;
                qAsnPTNMCSPInfo.result.retCode = 42510;
                qAsnPTNMCSPInfo.result.reason = "".getBytes();
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }

            /*NMS 业务监控重复重复引用 同一个隧通的检测*/
            Collection<Mcsp> mcsps = TEDaoUtility.doGetMcspsByNeid(asn.neID);
            // Compares against MCSPs already stored for the same device, so two items in one
            // request that name the same tunnel are not caught here.
            if (isDuplicateTunnel(new String(asn.mcspPathInfo.poTunnelKey.strFDN),mcsps))
            {
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.result.isSuccess = false;
                qAsnPTNMCSPInfo.result.retCode = 44555;
                qAsnPTNMCSPInfo.result.reason = "".getBytes();
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }

            /*接口检测*/
            if (asn.mcspPathInfo.spPathID.intValue() < 1 || asn.mcspPathInfo.spPathID.intValue() > 2)
            {
                // Accepts only path IDs 1 and 2; for example 0 or 3 is rejected with this code.
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.result.isSuccess = false;
                qAsnPTNMCSPInfo.result.retCode = 38752;
                qAsnPTNMCSPInfo.result.reason = "".getBytes();
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }

            // Only the MPLSTE channel type is accepted.
            if (asn.mcspPathInfo.spChannelID.intValue() != Mcsp.CHANNEL_TYPE_ENUM.MPLSTE.intValue())
            {
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.result.isSuccess = false;
                qAsnPTNMCSPInfo.result.retCode = 44556;
                qAsnPTNMCSPInfo.result.reason = "".getBytes();
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }
            // Hello间隔时间
            if ((asn.poMcspMonPara != null) && (asn.poMcspMonPara.spHelloInterval.intValue() < 1 || asn.poMcspMonPara.spHelloInterval.intValue() > 10))
            {
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                // Monitor-parameter failures are reported on a copied poMcspMonPara result rather
                // than on the item's own result, which stays null; encode checks both places. The
                // interval must be 1 to 10, so 10 passes and 11 fails.
                qAsnPTNMCSPInfo.poMcspMonPara = new QAsnPTNMCSPMonPara(asn.poMcspMonPara);
                qAsnPTNMCSPInfo.poMcspMonPara.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.poMcspMonPara.result.isSuccess = false;
                qAsnPTNMCSPInfo.poMcspMonPara.result.retCode = 44181;
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }
            // Hello超时时间
            if ((asn.poMcspMonPara != null) && (asn.poMcspMonPara.spTimeOutCount.intValue() < 30 || asn.poMcspMonPara.spTimeOutCount.intValue() > 3600))
            {
                // The timeout count must be 30 to 3600, so 29 fails and 30 passes.
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.poMcspMonPara = new QAsnPTNMCSPMonPara(asn.poMcspMonPara);
                qAsnPTNMCSPInfo.poMcspMonPara.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.poMcspMonPara.result.isSuccess = false;
                qAsnPTNMCSPInfo.poMcspMonPara.result.retCode = 44182;
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }
            // When the device has no static tunnels, or none has the referenced tunnel's ID, the
            // item is rejected with the same code used for a missing tunnel key.
            Collection<StaticTunnel> statcTunnels = TEDaoUtility.doGetStaticTunnelByNeid(asn.neID);
            if (!hasExistedInAllTunnels(new String(asn.mcspPathInfo.poTunnelKey.strFDN), statcTunnels))
            {
                QAsnPTNMCSPInfo qAsnPTNMCSPInfo = new QAsnPTNMCSPInfo(asn);
                qAsnPTNMCSPInfo.result = new QAsnSingleReturn();
                qAsnPTNMCSPInfo.result.isSuccess = false;
                qAsnPTNMCSPInfo.result.retCode = 42510;
                rsp.mcspList.add(qAsnPTNMCSPInfo);
                continue;
            }
            // Groups accepted items by device so process handles each device's items together.
            if (reqHashMap.containsKey(asn.neID))
            {
                reqHashMap.get(asn.neID).add(asn);
            }
            else
            {
                Collection<QAsnPTNMCSPInfo> asns = new ArrayList<QAsnPTNMCSPInfo>();
                asns.add(asn);
                reqHashMap.put(asn.neID, asns);
            }

        }
    }

    /**
     * Returns true when an existing MCSP on the device is bound to the tunnel named by the FDN; a
     * null collection gives false. The FDN is parsed again for each MCSP compared.
     */
    private boolean isDuplicateTunnel(String tunnelFDN, Collection<Mcsp> mcsps)
    {
        boolean ret = false;

        if(mcsps != null)
        {
            for(Iterator iterator = mcsps.iterator(); iterator.hasNext();)
            {
                Mcsp mcsp = (Mcsp) iterator.next();
                StaticTunnel staticTunnel = new StaticTunnelFdnParser().getIndexMo(tunnelFDN);
                if(staticTunnel.getTunnelName().equals(mcsp.getBindTunnelName()))
                {
                    ret = true;
                    break;
                }
            }
        }


        return ret;
    }
    /**
     * Matches by tunnel ID, compared as int values, not by name: an FDN whose parsed ID is 5
     * matches any stored tunnel with ID 5.
     */
    private boolean hasExistedInAllTunnels(String tunnelFDN, Collection<StaticTunnel> staticTunnels)
    {
        boolean ret = false;

        if(staticTunnels != null)
        {
            for (Iterator iterator = staticTunnels.iterator(); iterator.hasNext();)
            {
                StaticTunnel staticTunnel = (StaticTunnel) iterator.next();
                if(staticTunnel.getTunnelId().intValue() == new StaticTunnelFdnParser().getIndexMo(tunnelFDN).getTunnelId().intValue())
                {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Each accepted item is created on its own, so one failure does not stop the rest; each gets a
     * response copy marked successful when the returned result is 0, or failed with that result as
     * retCode.
     */
    private void process()
    {
        for (Map.Entry<Integer, Collection<QAsnPTNMCSPInfo>> neid : reqHashMap.entrySet())
        {
            Collection<QAsnPTNMCSPInfo> asns = neid.getValue();

            for (QAsnPTNMCSPInfo asn : asns)
            {
                QAsnErrInfoReturn ret = add(asn);

                QAsnPTNMCSPInfo rsp = new QAsnPTNMCSPInfo(asn);
                rsp.result = new QAsnSingleReturn();

                if (ret.result == 0)
                {
                    rsp.result.isSuccess = true;
                }
                else
                {
                    rsp.result.isSuccess = false;
                    rsp.result.retCode = ret.result;
                }

                this.rsp.mcspList.add(rsp);
            }
        }
    }

    /**
     * Builds a create transaction holding a single Mcsp change record, runs it through the
     * composite service, and turns the created MOs and the operation result into the error-info
     * return that process inspects.
     */
    private QAsnErrInfoReturn add(QAsnPTNMCSPInfo asn)
    {
        Context context = new Context();

        // Marks the context as a create operation for the composite service.
        context.addProperty(EOperationType.class.getName(), EOperationType.CREATE);

        IMOChangeRecord<Mcsp> recorder = context.addChangeRecord(Mcsp.class);
        Mcsp mo = new Mcsp();
        mo.setDevID(asn.neID);
        mo.setMcspId(asn.mcspPathInfo.spPathID.intValue());
        mo.setChannelType(asn.mcspPathInfo.spChannelID.intValue());
        // poMcspMonPara is optional; preProcess checks its ranges only when it is present, and
        // when it is absent the MO keeps its default monitor parameters.
        if (asn.poMcspMonPara != null)
        {
            mo.setHelloInterval(asn.poMcspMonPara.spHelloInterval.intValue());
            mo.setHelloTimeOut(asn.poMcspMonPara.spTimeOutCount.intValue());
        }

        /*造绑定隧道名称*/
        StaticTunnel staticTunnel = new StaticTunnelFdnParser().getIndexMo(new String(asn.mcspPathInfo.poTunnelKey.strFDN));
        // The MO stores the tunnel name parsed from the FDN, which is the value isDuplicateTunnel
        // later compares for further requests on this device.
        mo.setBindTunnelName(staticTunnel.getTunnelName());

        recorder.addCreate(mo);

        OperResult operResult;

        ICompositeService compositeService = new DefaultCompositeService(Mcsp.class);

        compositeService.create(context);

        // The created set is read back from the context after create, not taken from the local MO,
        // so the translation sees what the service recorded.
        Set<Mcsp> mcsps = context.getChangeRecord(Mcsp.class).getCreates();

        operResult = context.getOperResult();

        QAsnErrInfoReturn modifyReturn = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mcsps, operResult);
        return modifyReturn;

    }

    /**
     * Sets the overall result to the failure code if any entry has a failed result, either on the
     * item or on its monitor parameters; with no failures it stays 0.
     */
    private void encode()
    {
        QAsnPTNMCSPInfo asn;
        for (Iterator<QAsnPTNMCSPInfo> iterator = rsp.mcspList.iterator(); iterator.hasNext();)
        {
            asn = iterator.next();

            // Entries rejected for monitor parameters have a null item result, so this test alone
            // would miss them.
            if (asn.result != null && !asn.result.isSuccess)
            {
                this.rsp.result.result = 1107329313;
            }

            if (asn.poMcspMonPara != null && asn.poMcspMonPara.result != null && !asn.poMcspMonPara.result.isSuccess)
            {
                this.rsp.result.result = 1107329313;
            }
        }
    }

}
