/*
 * Answers a tunnel query for a list of network elements. It reads static CR tunnels, RSVP-TE
 * tunnels, SR-TE tunnels and static LSPs through the DAO layer, attaches matching interface
 * records, and encodes everything with ASN translators into one shared QAsnQueryTunnelRsp. When
 * the request has no session, all data piles up in that single response. When it has one, each
 * tunnel type is read in DAO packages and intermediate frames are sent through the message
 * session, with a frame counter threaded through the readers in a fixed order: static CR, RSVP-TE,
 * SR-TE, static LSP. A VMFException from any step is copied into the overall result and into every
 * per-NE entry of lstFail.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.frameutil.CommonDBInfoUtil;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrID;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnNeIDResult;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQueryTunnelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.MessageSessionFactory;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.service.ITeTunnelService;
import com.huawei.vmf.adapter.framework.dao.DaoPackage;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRSVPTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSRTETunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnSrTeTunnelInfoACTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticLspTunnelInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * The query helpers all fill the same rsp object in place, so list clearing and flag writes in one
 * helper change what the next helper sends.
 */
public class QueryTunnelTask extends AbstractQTask<QAsnQueryTunnelReq, QAsnQueryTunnelRsp>
{
    /**
     * Written to rsp.oResult.result at the start of each path as the success code; a caught
     * VMFException overwrites it.
     */
    private static final int ZERO = 0;
    
    /**
     * Config section name that isSupportQueryRemainBwCt0 passes to
     * CommonDBInfoUtil.getUserCfgInfo.
     */
    public static final String NEMGR_V8PTN_TDT_NAME = "NEMGR_V8PTN";

    /**
     * Key within that config section; its string value is parsed as a boolean.
     */
    private static final String ISSUPPORT_QUERY_RemainBwCt0 = "isSupportQueryRemainBwCt0";

    /**
     * Value that req.poSession must decode to, via StringUtil.globalString, before remaining CT0
     * bandwidth is refreshed from devices.
     */
    private static final String NBI_FLAG = "NBI";
    
    /**
     * Treats lstSignalType as an exclusion list. It returns true (query this type) when the list
     * is null or lacks iSignalType, and false when it holds it. E.g. a list {4} with iSignalType 4
     * gives false, so RSVP-TE tunnels are skipped; the same list with 7 gives true. An empty list
     * excludes nothing.
     */
    protected boolean isQuery(QAsnTinyIntList lstSignalType, int iSignalType)
    {
        if (null == lstSignalType)
        {
            return true;
        }
        
        // Each element is unboxed through an Integer cast, so a non-Integer element throws
        // ClassCastException.
        for (Object i : lstSignalType)
        {
            if (iSignalType == ((Integer) i))
            {
                return false;
            }
        }
        
        return true;
    }
    
    @Override
    protected void executeTask(QAsnQueryTunnelReq req, QAsnQueryTunnelRsp rsp, Task task)
    {
        // The NE IDs are copied out once and reused by every query helper.
        List<Integer> devIdList = new ArrayList<Integer>(req.lstNeIDAndVrID.size());
        for (Object obj : req.lstNeIDAndVrID)
        {
            QAsnNeIDAndVrID neIDAndVrID = (QAsnNeIDAndVrID)obj;
            devIdList.add(neIDAndVrID.iNeID);
            // Every requested NE gets an entry in lstFail preset to errCode 0; the entries are
            // only overwritten when a query throws.
            QAsnNeIDResult neRet = new QAsnNeIDResult();
            neRet.oNeID = neIDAndVrID.iNeID;
            neRet.oResult.errCode = 0;
            rsp.lstFail.add(neRet);
        }
        
        getLogger().info("query tunnel by devid " + devIdList);
        // A null session selects the single-response path: everything is appended to rsp and
        // nothing is sent from this method.
        if (null == req.poSession)
        {
            try
            {
                rsp.oResult.result = ZERO;
                // Static CR tunnels are always queried here; only the other three types depend on
                // the signal type list.
                queryStaticCRTunnel(devIdList, rsp);
                if (isQuery(req.poSignalTypeList, 4))
                {
                    queryRsvpTeTunnel(devIdList, rsp);
                }

                // When the AC model is supported, SR-TE tunnels are left out of this path
                // entirely; only the packaged path has an AC reader.
                if (isQuery(req.poSignalTypeList, 7) && !MplsUtil.isSupportACModel())
                {
                    querySrTeTunnel(devIdList, rsp);
                }

                if (isQuery(req.poSignalTypeList, 2))
                {
                    queryStaticLsp(devIdList, rsp);
                }
            }
            catch (VMFException e)
            {
                // One exception marks every requested NE as failed with the same code and message.
                // Data appended to rsp before the throw stays in it.
                rsp.oResult.result = e.getErrorCode();
                for (Object obj : rsp.lstFail)
                {
                    QAsnNeIDResult neRet = (QAsnNeIDResult)obj;
                    neRet.oResult.errCode = e.getErrorCode();
                    neRet.oResult.strOperDesc = StringUtil.globalByte(e.getErrorMessage());
                }
                
                getLogger().error("QueryTunnelTask query failed", e);
            }
            return;
        }
        
        // From here each tunnel type is read in packages, and intermediate frames are sent through
        // the session while this method runs.
        getLogger().info("begin deal to data by subpackage");
        // Frame sequence number passed into and returned by the readers. E.g. two static CR
        // packages are sent as frames 0 and 1, returning 2. Three RSVP-TE packages then send
        // frames 2 and 3, keep the third in rsp as frame 4, and return 4, so the closing response
        // carries poCount 4.
        int count = 0;
        try
        {
            rsp.oResult.result = ZERO;
            // A null poFrameRdSize is passed on to every DaoPackage as -1.
            int reqSize = req.poFrameRdSize != null ? req.poFrameRdSize : -1;
            count = queryStaticCRTunnelBySubpackage(req, devIdList, rsp, reqSize, task, count);
            
            if (isQuery(req.poSignalTypeList, 4))
            {
                count = queryRsvpTeTunnelBySubpackage(devIdList, rsp, reqSize, task, count);
            }
            
            if (isQuery(req.poSignalTypeList, 7))
            {
                Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(ITeTunnelService.class);
                if (extPoint == null || !MplsUtil.isSupportACModel())
                {
                    // The plain SR-TE path is taken when no ITeTunnelService extension is
                    // registered, even if the AC model is enabled. Neither SR-TE branch returns a
                    // count, so it is read back from rsp afterwards.
                    querySrTeTunnelBySubpackage(devIdList, rsp, reqSize, task, count);
                }
                else
                {
                    querySrTeTunnelACBySubpackage(devIdList, rsp, reqSize, task, count);
                }
                count = AsnUtil.intValue(rsp.poCount);
            }
            
            if (isQuery(req.poSignalTypeList, 2))
            {
                count = queryStaticLspBySubpackage(devIdList, rsp, reqSize, task, count);
            }
            
            // The closing response carries the last frame number and the finished mark, together
            // with whatever the last reader left in its lists.
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = true;
        }
        catch (VMFException e)
        {
            rsp.oResult.result = e.getErrorCode();
            // The error frame is numbered one past the poCount already in rsp, or 0 when none was
            // set; e.g. poCount 3 becomes 4.
            int tempCount = 0;
            if(null != rsp.poCount)
            {
                tempCount = AsnUtil.intValue(rsp.poCount);
                tempCount ++;
            }
            rsp.poCount = AsnUtil.bigIntegerValue(tempCount);
            rsp.poFinished = true;
            // Both finish flags are set true here, as in the readers' finishing branches, so this
            // error frame is marked as the last one.
            rsp._poFinished = true;

            for (Object obj : rsp.lstFail)
            {
                QAsnNeIDResult neRet = (QAsnNeIDResult)obj;
                neRet.oResult.errCode = e.getErrorCode();
                neRet.oResult.strOperDesc = StringUtil.globalByte(e.getErrorMessage());
            }
            
            getLogger().error("QueryTunnelTask query failed", e);

        }
    }

    /**
     * Reads SR-TE tunnels as SrTeTunnelAcModel packages and encodes them with the AC translator.
     * executeTask selects it only when an ITeTunnelService extension exists and the AC model is
     * supported. count is the first frame number to use, and the caller reads the resulting number
     * from rsp.poCount.
     */
    private void querySrTeTunnelACBySubpackage(List<Integer> devIdList, QAsnQueryTunnelRsp rsp, int reqSubpackageSize, Task task, int count) throws VMFException
    {
        Collection<Integer> neIDs = new ArrayList<Integer>(devIdList.size());
        // The DAO feature name is built from RsvpTeTunnel's feature root, the same name
        // queryRsvpTeTunnelBySubpackage uses.
        String featureName = "tunnel_" + new RsvpTeTunnel().getFeatureName().getFeatureRootName();
        for (Object obj : devIdList)
        {
            neIDs.add((Integer)obj);
        }
        DaoPackage<SrTeTunnelAcModel> daoPackage = new DaoPackage<SrTeTunnelAcModel>(SrTeTunnelAcModel.class, neIDs, featureName, true,reqSubpackageSize);
        // With zero packages the method only stamps the incoming count and the finished flags on
        // rsp, then returns without sending.
        int totalPackageNum = daoPackage.getTotalPackageSize();
        if(0 == totalPackageNum)
        {
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = true;
            rsp._poFinished = true;
            
            getLogger().error("ExecuteTask QAsnQueryTunnelReq querySrTeTunnel totalPackageNum is zero");
            return;
        }
        boolean isFinished = false;
        while (!isFinished && daoPackage.hasNext())
        {
            // Computed before getNext, so it compares the index DaoPackage reports at that moment
            // with total-1; once true, the loop ends after this pass.
            isFinished = daoPackage.getCurrentPackageIndex() == (daoPackage.getTotalPackageSize() - 1);
            Collection<SrTeTunnelAcModel> tunnels = daoPackage.getNext();
            // An empty package is skipped, but if it was the last one, rsp is still marked
            // finished with the current count.
            if(CollectionUtils.isEmpty(tunnels))
            {
                if (isFinished)
                {
                    rsp.poCount = AsnUtil.bigIntegerValue(count);
                    rsp.poFinished = true;
                    rsp._poFinished = true;
                }
                continue;
            }
            getLogger().info("ExecuteTask QAsnQueryTunnelReq querySrTeTunnel CurrentPackageIndex = " 
                                +  daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " 
                                + daoPackage.getTotalPackageSize() + " ,isFinished = " + isFinished + " ,conunt = " + count + ", size = " + tunnels.size());
        
            // A fresh translator and a translation context holding a new transaction Context are
            // built for each package.
            QAsnSrTeTunnelInfoACTranslator translator = new QAsnSrTeTunnelInfoACTranslator(true);
            IAsnTranslationContext context = new AsnTranslationContext();
            context.setTransactionContext(new Context());
            // The SR-TE list is replaced rather than appended to, so each frame carries only this
            // package's SR-TE entries, while entries left in other lists by earlier readers are
            // still in rsp.
            rsp.poLstSRTETunnel = new QAsnSRTETunnelInfoList();
            rsp.poLstSRTETunnel.addAll(translator.encode(tunnels, context));
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = isFinished;
            rsp._poFinished = true;
            
            if(!isFinished)
            {
                // A failed send is only logged; the counter still advances and the entries are
                // cleared, so that frame is not retried.
                int result = MessageSessionFactory.getSession().sendResponseMessage(task, rsp);
                if (0 != result)
                {
                    getLogger().error("ExecuteTask QAsnQueryTunnelReq queryRsvpTeTunnel sendRspMessage failed ,count=" + count);
                }
                count++;
                // The list is cleared after sending so the next package does not resend these
                // entries. The final package is left in the list for the next send.
                rsp.poLstSRTETunnel.removeAllElements();
                // This drops the RSVP-TE final package that queryRsvpTeTunnelBySubpackage left in
                // rsp, once it has gone out with this frame.
                rsp.lstRsvpTunnelInfo.removeAllElements();
            }
        }
    }

    /**
     * Streams RSVP-TE tunnels package by package, starting at frame number count, and returns the
     * frame number for the final frame, which stays unsent in rsp. With zero packages it marks rsp
     * finished and returns count unchanged.
     */
    private int queryRsvpTeTunnelBySubpackage(List<Integer> devIdList, QAsnQueryTunnelRsp rsp, int reqSubpackageSize, Task task, int count) throws VMFException
    {
        Collection<Integer> neIDs = new ArrayList<Integer>(devIdList.size());
        String featureName = "tunnel_" + new RsvpTeTunnel().getFeatureName().getFeatureRootName();
        for (Object obj : devIdList)
        {
            neIDs.add((Integer)obj);
        }
        DaoPackage<RsvpTeTunnel> daoPackage = new DaoPackage<RsvpTeTunnel>(RsvpTeTunnel.class, neIDs, featureName, true,reqSubpackageSize);
        int totalPackageNum = daoPackage.getTotalPackageSize();
        if(0 == totalPackageNum)
        {
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = true;
            rsp._poFinished = true;
            
            getLogger().error("ExecuteTask QAsnQueryTunnelReq queryRsvpTeTunnel totalPackageNum is zero");
            return count;
        }
        boolean isFinished = false;
        while (!isFinished && daoPackage.hasNext())
        {
            isFinished = daoPackage.getCurrentPackageIndex() == (daoPackage.getTotalPackageSize() - 1);
            Collection<RsvpTeTunnel> tunnels = daoPackage.getNext();
            if(CollectionUtils.isEmpty(tunnels))
            {
                if (isFinished)
                {
                    rsp.poCount = AsnUtil.bigIntegerValue(count);
                    rsp.poFinished = true;
                    rsp._poFinished = true;
                }
                continue;
            }
            getLogger().info("ExecuteTask QAsnQueryTunnelReq queryRsvpTeTunnel CurrentPackageIndex = " 
                                +  daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " 
                                + daoPackage.getTotalPackageSize() + " ,isFinished = " + isFinished + " ,conunt = " + count + ", size = " + tunnels.size());
            // Interfaces and key-reference objects are loaded onto the tunnels before they are
            // encoded.
            loadRsvpTeTunnelInterface(tunnels);
            MplsDao.newInstance().queryKeyRefMO(tunnels);
            
            QAsnRSVPTunnelInfoTranslator tunnelTranslator = new QAsnRSVPTunnelInfoTranslator();
            Collection<QAsnRSVPTunnelInfo> rsvpTunnelInfoList = tunnelTranslator.encode(tunnels, new AsnTranslationContext());
            // Appended: the list is empty on each pass, because it is cleared after every sent
            // frame and the static CR reader never fills it.
            rsp.lstRsvpTunnelInfo.addAll(rsvpTunnelInfoList);
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = isFinished;
            rsp._poFinished = true;
            
            // The final package is not sent here. It stays in lstRsvpTunnelInfo with poFinished
            // true until a later reader's first sent frame or the closing response carries it.
            if(!isFinished)
            {
                int result = MessageSessionFactory.getSession().sendResponseMessage(task, rsp);
                if (0 != result)
                {
                    getLogger().error("ExecuteTask QAsnQueryTunnelReq queryRsvpTeTunnel sendRspMessage failed ,count=" + count);
                }

                // count advances only after a sent frame, so the returned value equals the frame
                // number of the retained final package.
                count++;
                rsp.lstRsvpTunnelInfo.removeAllElements();
            }
        }
        
        return count;
    }

    /**
     * Non-AC SR-TE reader. It runs the same package loop as the RSVP-TE reader but returns
     * nothing, leaving its frame number in rsp.poCount. Unlike the AC variant, it appends to
     * poLstSRTETunnel and creates the list only when it is null.
     */
    private void querySrTeTunnelBySubpackage(List<Integer> devIdList, QAsnQueryTunnelRsp rsp, int reqSubpackageSize, Task task, int count) throws VMFException
    {
        Collection<Integer> neIDs = new ArrayList<Integer>();
        String featureName = "tunnel_" + new SrTeTunnel().getFeatureName().getFeatureRootName();
        for (Object obj : devIdList)
        {
            neIDs.add((Integer)obj);
        }
        DaoPackage<SrTeTunnel> daoPackage = new DaoPackage<SrTeTunnel>(SrTeTunnel.class, neIDs, featureName, true,reqSubpackageSize);
        int totalPackageNum = daoPackage.getTotalPackageSize();
        if(0 == totalPackageNum)
        {
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = true;
            rsp._poFinished = true;
            
            getLogger().error("ExecuteTask QAsnQueryTunnelReq querySrTeTunnel totalPackageNum is zero");
            return;
        }
        boolean isFinished = false;
        while (!isFinished && daoPackage.hasNext())
        {
            isFinished = daoPackage.getCurrentPackageIndex() == (daoPackage.getTotalPackageSize() - 1);
            Collection<SrTeTunnel> tunnels = daoPackage.getNext();
            if(CollectionUtils.isEmpty(tunnels))
            {
                if (isFinished)
                {
                    rsp.poCount = AsnUtil.bigIntegerValue(count);
                    rsp.poFinished = true;
                    rsp._poFinished = true;
                }
                continue;
            }
            getLogger().info("ExecuteTask QAsnQueryTunnelReq querySrTeTunnel CurrentPackageIndex = " 
                                +  daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " 
                                + daoPackage.getTotalPackageSize() + " ,isFinished = " + isFinished + " ,conunt = " + count + ", size = " + tunnels.size());
            // Interfaces are matched by tunnel name before encoding.
            loadSrTeTunnelInterface(tunnels);
            QAsnSRTETunnelInfoTranslator tunnelTranslator = new QAsnSRTETunnelInfoTranslator();
            Collection<QAsnSRTETunnelInfo> srTeTunnelInfoList = tunnelTranslator.encode(tunnels, new AsnTranslationContext());
            if (null == rsp.poLstSRTETunnel)
            {
                rsp.poLstSRTETunnel = new QAsnSRTETunnelInfoList();
            }
            rsp.poLstSRTETunnel.addAll(srTeTunnelInfoList);
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = isFinished;
            rsp._poFinished = true;
            
            if(!isFinished)
            {
                int result = MessageSessionFactory.getSession().sendResponseMessage(task, rsp);
                if (0 != result)
                {
                    getLogger().error("ExecuteTask QAsnQueryTunnelReq querySrTeTunnel sendRspMessage failed ,count=" + count);
                }

                count++;
                rsp.poLstSRTETunnel.removeAllElements();
                // This also clears the RSVP-TE entries held back by the previous reader, since
                // this frame has just carried them.
                rsp.lstRsvpTunnelInfo.removeAllElements();
            }
        }
    }

    /**
     * Single-response RSVP-TE query. It reads all tunnels of the given NEs, attaches interfaces
     * and key-reference objects, and appends their encoding to lstRsvpTunnelInfo. An empty result
     * leaves rsp unchanged.
     */
    private void queryRsvpTeTunnel(List<Integer> devIdList, QAsnQueryTunnelRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        
        Collection<RsvpTeTunnel> tunnels = dao.queryByNeID(RsvpTeTunnel.class, devIdList, true);

        loadRsvpTeTunnelInterface(tunnels);
        dao.queryKeyRefMO(tunnels);
        
        QAsnRSVPTunnelInfoTranslator tunnelTranslator = new QAsnRSVPTunnelInfoTranslator();
        if(!CollectionUtils.isEmpty(tunnels))
        {
            Collection<QAsnRSVPTunnelInfo> rsvpTunnelInfoList = tunnelTranslator
                    .encode(tunnels, new AsnTranslationContext());
            rsp.lstRsvpTunnelInfo.addAll(rsvpTunnelInfoList);
        }
    }
    
    /**
     * Appends the encoded static LSPs of all listed NEs to lstStaticTunnelInfo; no interface
     * lookup is done for this type.
     */
    private void queryStaticLsp(List<Integer> devIdList, QAsnQueryTunnelRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        Collection<StaticLsp> staticLsps = dao.queryByNeID(StaticLsp.class, devIdList, true);
        if (!CollectionUtils.isEmpty(staticLsps))
        {
            QAsnStaticLspTunnelInfoTranslator lspTranslator = new QAsnStaticLspTunnelInfoTranslator();
            rsp.lstStaticTunnelInfo.addAll(lspTranslator.encode(staticLsps, new AsnTranslationContext()));
        }
    }
    
    /**
     * Single-response SR-TE query using the non-AC translator. poLstSRTETunnel is created on first
     * use because it can be null in the response.
     */
    private void querySrTeTunnel(List<Integer> devIdList, QAsnQueryTunnelRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
     
        Collection<SrTeTunnel> tunnels = dao.queryByNeID(SrTeTunnel.class, devIdList, true);
        loadSrTeTunnelInterface(tunnels);

        QAsnSRTETunnelInfoTranslator tunnelTranslator = new QAsnSRTETunnelInfoTranslator();
        if(!CollectionUtils.isEmpty(tunnels))
        {
            Collection<QAsnSRTETunnelInfo> srTeTunnelInfoList = tunnelTranslator
                    .encode(tunnels, new AsnTranslationContext());
            if (null == rsp.poLstSRTETunnel)
            {
                rsp.poLstSRTETunnel = new QAsnSRTETunnelInfoList();
            }
            rsp.poLstSRTETunnel.addAll(srTeTunnelInfoList);
        }
    }
    
    /**
     * Single-response static CR query. It returns quietly if the DAO factory yields null, and it
     * never refreshes remaining bandwidth on this path.
     */
    private void queryStaticCRTunnel(List<Integer> devIdList, QAsnQueryTunnelRsp rsp) throws VMFException
    {
        MplsDao dao = MplsDao.newInstance();
        if (null == dao)
        {
            getLogger().error("dao is null.");
            return;
        }

        Collection<StaticTunnel> tunnels = dao.queryByNeID(StaticTunnel.class, devIdList, true);

        loadStaticTunnelInterfaceByName(tunnels);
        
        QAsnStaticCRTunnelInfoTranslator translator = new QAsnStaticCRTunnelInfoTranslator();
        if(!CollectionUtils.isEmpty(tunnels))
        {
            Collection<QAsnStaticCRTunnelInfo> rsvpTunnelInfoList = translator.encode(tunnels,
                    new AsnTranslationContext());
            rsp.lstStaticCRTunnelInfo.addAll(rsvpTunnelInfoList);
        }
    }
    
    /**
     * True only when the user config value stored under NEMGR_V8PTN_TDT_NAME and
     * ISSUPPORT_QUERY_RemainBwCt0 reads "true", ignoring case. A missing (null) value gives false
     * under Boolean.parseBoolean.
     */
    private boolean isSupportQueryRemainBwCt0()
    {
        boolean result = false;
        String flag = CommonDBInfoUtil.getUserCfgInfo(NEMGR_V8PTN_TDT_NAME,
                ISSUPPORT_QUERY_RemainBwCt0);
        result = Boolean.parseBoolean(flag);
        return result;
    }

    /**
     * Static CR reader for the packaged path. Unlike the other readers, it sends every non-empty
     * package, the last one included, as an unfinished frame and clears its list after each. It
     * never leaves data in rsp and returns the next free frame number. With zero packages it
     * returns count and leaves rsp untouched.
     */
    private int queryStaticCRTunnelBySubpackage(QAsnQueryTunnelReq req, List<Integer> devIdList,QAsnQueryTunnelRsp rsp, int reqSubpackageSize, Task task, int count) throws VMFException
    {
        int localCount = count;
        Collection<Integer> neIDs = new ArrayList<Integer>(devIdList.size());
        String featureName = "tunnel_" + new StaticTunnel().getFeatureName().getFeatureRootName();
        for (Object obj : devIdList)
        {
            neIDs.add((Integer)obj);
        }
        DaoPackage<StaticTunnel> daoPackage = new DaoPackage<StaticTunnel>(StaticTunnel.class, neIDs, featureName, true,reqSubpackageSize);
        int totalPackageNum = daoPackage.getTotalPackageSize();
        if(0 == totalPackageNum)
        {
            return localCount;
        }
        // returnCount starts at the package total and drops by one for each empty package. The
        // comparison uses the value before the decrement, so the early return happens only on an
        // empty package met after returnCount has already fallen below zero, and it then returns
        // that negative counter instead of localCount.
        int returnCount = totalPackageNum;
        while (daoPackage.hasNext())
        {
            Collection<StaticTunnel> tunnels = daoPackage.getNext();
            if(CollectionUtils.isEmpty(tunnels))
            {
                getLogger().info("ExecuteTask QueryTunnelTask queryStaticCRTunnelBySubpackage CurrentPackageIndex = "
                        + daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " + totalPackageNum
                        + " ,conunt = " + localCount + ", size = 0");
                if (returnCount-- < 0)
                {
                    return returnCount;
                }
                continue;
            }

            loadStaticTunnelInterfaceByName(tunnels);
            
            // The remaining CT0 bandwidth refresh needs the appName system property to equal
            // "nemgr_v8ptn", the session to decode to NBI_FLAG, and the config switch to be on.
            // The switch is re-read for each package that passes the first checks.
            String appName = System.getProperty("appName");
            if (!StringUtils.isEmpty(appName) && StringUtils.equals("nemgr_v8ptn", appName)
                    && NBI_FLAG.equals(StringUtil.globalString(req.poSession)) 
                    && isSupportQueryRemainBwCt0())
            {
                refreshRemainBwCt0(tunnels);
            }
            
            getLogger().info("ExecuteTask QueryTunnelTask queryStaticCRTunnelBySubpackage CurrentPackageIndex = " 
                                +  daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " 
                                + totalPackageNum + " ,conunt = " + localCount + ", size = " + tunnels.size());
        
            QAsnStaticCRTunnelInfoTranslator translator = new QAsnStaticCRTunnelInfoTranslator();
            Collection<QAsnStaticCRTunnelInfo> staticCRTunnelInfoList = translator.encode(tunnels, new AsnTranslationContext());
            rsp.lstStaticCRTunnelInfo.addAll(staticCRTunnelInfoList);
            // Every frame from this reader is stamped unfinished; the finished mark comes from
            // later readers or from executeTask.
            handleRsp(rsp, localCount);
            int result = MessageSessionFactory.getSession().sendResponseMessage(task, rsp);
            if (0 != result)
            {
                getLogger().error("ExecuteTask QAsnQueryTunnelReq queryStaticCRTunnel sendRspMessage failed ,count=" + count);
            }

            localCount++;
            rsp.lstStaticCRTunnelInfo.removeAllElements();
        }
        
        return localCount;
    }
    
    /**
     * Stamps rsp as an intermediate frame numbered localCount.
     */
    private void handleRsp(QAsnQueryTunnelRsp rsp,int localCount)
    {
        rsp.poFinished = false;
        rsp._poFinished = true;
        rsp.poCount = AsnUtil.bigIntegerValue(localCount);
    }
    
    /**
     * Static LSP reader, last in the packaged order; it returns the frame number of the final
     * package it keeps in rsp. Each sent frame also clears the RSVP-TE and SR-TE lists, so entries
     * held back by earlier readers go out only once.
     */
    private int queryStaticLspBySubpackage(List<Integer> devIdList, QAsnQueryTunnelRsp rsp, int reqSubpackageSize, Task task, int inPutCount) throws VMFException
    {
        int count = inPutCount;
        Collection<Integer> neIDs = new ArrayList<Integer>(devIdList.size());
        String featureName = "tunnel_" + new StaticLsp().getFeatureName().getFeatureRootName();
        for (Object obj : devIdList)
        {
            neIDs.add((Integer)obj);
        }
        DaoPackage<StaticLsp> daoPackage = new DaoPackage<StaticLsp>(StaticLsp.class, neIDs, featureName, true,reqSubpackageSize);
        int totalPackageNum = daoPackage.getTotalPackageSize();
        if(0 == totalPackageNum)
        {
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = true;
            rsp._poFinished = true;
            
            getLogger().error("ExecuteTask QAsnQueryTunnelReq queryStaticLsp totalPackageNum is zero");
            return count;
        }
        boolean isFinished = false;
        while (!isFinished && daoPackage.hasNext())
        {
            isFinished = daoPackage.getCurrentPackageIndex() == (daoPackage.getTotalPackageSize() - 1);
            Collection<StaticLsp> staticLsps = daoPackage.getNext();
            if(CollectionUtils.isEmpty(staticLsps))
            {
                if (isFinished)
                {
                    rsp.poCount = AsnUtil.bigIntegerValue(count);
                    rsp.poFinished = true;
                    rsp._poFinished = true;
                }
                continue;
            }
            getLogger().info("ExecuteTask QAsnQueryTunnelReq queryStaticLsp CurrentPackageIndex = " 
                                +  daoPackage.getCurrentPackageIndex() + " , TotalPackageSize = " 
                                + daoPackage.getTotalPackageSize() + ", isFinished = " + isFinished + ", conunt = " + count + ", size = " + staticLsps.size());
            
            QAsnStaticLspTunnelInfoTranslator lspTranslator = new QAsnStaticLspTunnelInfoTranslator();
            rsp.lstStaticTunnelInfo.addAll(lspTranslator.encode(staticLsps, new AsnTranslationContext()));
            rsp.poCount = AsnUtil.bigIntegerValue(count);
            rsp.poFinished = isFinished;
            rsp._poFinished = true;

            if (!isFinished)
            {
                int result = MessageSessionFactory.getSession().sendResponseMessage(task, rsp);
                if (0 != result)
                {
                    getLogger().error("ExecuteTask QAsnQueryTunnelReq queryStaticLsp sendRspMessage failed,count=", count);
                }
                count++;
                rsp.lstStaticTunnelInfo.removeAllElements();
                rsp.lstRsvpTunnelInfo.removeAllElements();
                // poLstSRTETunnel stays null when no SR-TE reader created it, hence the check
                // before clearing.
                if (null != rsp.poLstSRTETunnel)
                {
                    rsp.poLstSRTETunnel.removeAllElements();
                }
            }
        }
        
        return count;
    }
    
    /**
     * Attaches to each static tunnel the Interface whose device ID, VR ID and interface name match
     * the tunnel's device, VR and tunnel name. Tunnels without a name or without a match are left
     * unchanged.
     */
    private void loadStaticTunnelInterfaceByName(Collection<StaticTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            getLogger().error("tunnels is empty.");
            return;
        }

        // Interfaces are fetched in one batch query and indexed by a composed key, so each tunnel
        // is matched by a map lookup. When two interfaces share a key, the later one wins.
        List<Interface> conditions = MplsUtil.translateStaticTunnels2InterfacesForQueryTunnel(tunnels);
        Collection<Interface> ifms = MplsDao.newInstance().queryByKey(Interface.class, conditions, false);

        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : ifms)
        {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }

        for (StaticTunnel tunnel : tunnels)
        {
            if (null == tunnel.getTunnelName())
            {
                continue;
            }
            
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            if (null != ifm)
            {
                tunnel.addKeyRefMo(ifm);
            }
        }
    }
    
    /**
     * Uses the same batch-and-match approach as the static-tunnel loader, with conditions built by
     * MplsUtil.translate2Interfaces. Each tunnel is passed whatever the map holds for its key,
     * which is null when nothing matched, and tunnel names are not checked first.
     */
    private void loadRsvpTeTunnelInterface(Collection<RsvpTeTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            getLogger().error("tunnels is empty.");
            return;
        }

        List<Interface> conditions = MplsUtil.translate2Interfaces(tunnels);
        Collection<Interface> ifms = MplsDao.newInstance().queryByKey(Interface.class, conditions, false);

        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : ifms)
        {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }

        for (RsvpTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            tunnel.addKeyRefMo(ifm);
        }
    }
    
    /**
     * Overwrites each tunnel's RemainBwCt0 with the value MplsDevDao.queryRemainBw returns for the
     * tunnel with the same device, VR and name. Tunnels with no match, or whose match has a null
     * value, keep their current RemainBwCt0.
     */
    private void refreshRemainBwCt0(Collection<StaticTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            getLogger().error("tunnels is empty.");
            return;
        }
        Collection<StaticTunnel> devStaticTunnels = MplsDevDao.newInstance().queryRemainBw(tunnels);
        if (CollectionUtils.isEmpty(devStaticTunnels))
        {
            getLogger().error("devStaticTunnels is empty.");
            return;
        }
        Map<String, StaticTunnel> tunnelMap = new HashMap<String, StaticTunnel>();
        for (StaticTunnel devStaticTunnel : devStaticTunnels)
        {
            String key = CommonUtil.composeTmpKey(devStaticTunnel.getDevID(),
                    devStaticTunnel.getVrID(), devStaticTunnel.getTunnelName());
            tunnelMap.put(key, devStaticTunnel);
        }

        for (StaticTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            StaticTunnel devStaticTunnel = tunnelMap.get(key);
            if (devStaticTunnel != null)
            {
                if(devStaticTunnel.getRemainBwCt0() != null)
                {
                    tunnel.setRemainBwCt0(devStaticTunnel.getRemainBwCt0());
                }
            }
        }
    }
    
    /**
     * SR-TE counterpart of loadRsvpTeTunnelInterface. Its conditions come from
     * MplsUtil.translate2InterfacesSrTeTunnel, and every tunnel receives the map lookup result,
     * null included.
     */
    private void loadSrTeTunnelInterface(Collection<SrTeTunnel> tunnels) throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))
        {
            getLogger().error("tunnels is empty.");
            return;
        }

        List<Interface> conditions = MplsUtil.translate2InterfacesSrTeTunnel(tunnels);
        Collection<Interface> ifms = MplsDao.newInstance().queryByKey(Interface.class, conditions, false);

        Map<String, Interface> ifmMap = new HashMap<String, Interface>();
        for (Interface ifm : ifms)
        {
            String key = CommonUtil.composeTmpKey(ifm.getDevID(), ifm.getVrID(), ifm.getIfName());
            ifmMap.put(key, ifm);
        }

        for (SrTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            Interface ifm = ifmMap.get(key);
            tunnel.addKeyRefMo(ifm);
        }
    }
    
}
