/*
 * Fills in vrIDs on VirtualRouter objects of a change record during incremental sync for feature
 * VS. For created routers, query encodes a request with the device's schema translator, sends it
 * as a NETCONF get with a subtree filter, and decodes the reply into the query context. Each
 * created router then takes the vrID of the device entry with the same devID and vrName. Deleted
 * routers take their vrID from stored database rows matched the same way. Every service comes from
 * Activator's static context, so the bundle must have received its ApplicationContext before a
 * sync runs.
 */
package com.huawei.vmf.adapter.lrvr.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.device.AdapterRpcReplyUtil;
import com.huawei.vmf.adapter.framework.mediation.FeatureAdapterInfo;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.IFeatureSchemaTranslatorServiceMgr;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.lrvr.model.VirtualRouter;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.lrvr.Activator;
import com.huawei.vmf.netconf.common.datadefination.GetArg;
import com.huawei.vmf.netconf.common.error.NetconfException;
import com.huawei.vmf.netconf.common.service.FilterType;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.IRpcReply;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.datadefination.ReqCmd;
import com.huawei.vmf.netconf.datadefination.RpcArg;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public class VirtualRouterSyncHandler extends AbstractFeatureSyncHandler
{
    /**
     * Insertion-ordered set holding only VirtualRouter; getTopMoClasses returns this instance
     * itself, so callers all see the same set.
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
    
    /**
     * Filled lazily by getNetconfClientFactory rather than in the constructor.
     */
    private INetconfClientFactory<NetconfAccessInfo> netconfClientFactory;
    
    public VirtualRouterSyncHandler()
    {
        moTypes.add(VirtualRouter.class);
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandler#getFeatureName()
     */
    @Override
    public FeatureName getFeatureName()
    {
        return FeatureName.VS;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see com.huawei.vmf.adapter.framework.syncdata.IFeatureSyncHandler#getTopMoClasses()
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses()
    {
        return moTypes;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @throws VMFException
     * 
     */
    @Override
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException
    {
        getLogger().info("Begin VirtualRouterSyncHandler");
        IMOChangeRecord<VirtualRouter> changeRecord = incrSyncContext.getContext().getChangeRecord(
                VirtualRouter.class);
        // A context with no VirtualRouter record returns quietly, without the closing log line.
        if (changeRecord == null)
        {
            return;
        }
        // Creates are handled before deletes. Both only set vrID on the change-record objects in
        // place, and modified routers are not touched here.
        doCreate(incrSyncContext, changeRecord);
        doDelete(incrSyncContext, changeRecord);
        getLogger().info("End VirtualRouterSyncHandler");
    }
    
    public void doDelete(IncreaseSyncTranslationContext incrSyncContext,
            IMOChangeRecord<VirtualRouter> changeRecord)
    {
        if (CollectionUtils.isEmpty(changeRecord.getDeletes()))
        {
            return;
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // Database rows are selected by the devID and vrName values of the deleted objects,
        // because the vrID is the value being looked up.
        String[] queryNeIdAndVrNames = { "devID", "vrName" };
        try
        {
            Collection<VirtualRouter> vrDBs = dao.queryByFields(VirtualRouter.class, queryNeIdAndVrNames,
                    changeRecord.getDeletes(), false);
            if (CollectionUtils.isEmpty(vrDBs))
            {
                getLogger().error("doDelete query VirtualRouter by vrName is empty");
                return;
            }
            
            for (VirtualRouter vrDB : vrDBs)
            {
                for (VirtualRouter vr : changeRecord.getDeletes())
                {
                    // Compares device IDs by intValue, so equal numbers match even when the
                    // Integer objects differ. The break gives each row's vrID only to the first
                    // matching deleted object. For example, a row (device 3, "vpn1", vrID 9) sets
                    // vrID 9 on the first deleted entry with device 3 and "vpn1".
                    if (vr.getDevID().intValue() == vrDB.getDevID().intValue()
                            && vr.getVrName().equals(vrDB.getVrName()))
                    {
                        vr.setVrID(vrDB.getVrID());
                        break;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Any exception, runtime ones included, is logged and swallowed, and vrIDs stay
            // unchanged; doDelete declares no checked exception.
            getLogger().error("doDelete query VirtualRouter by vrName error ", e);
        }
    }
    
    public void doCreate(IncreaseSyncTranslationContext incrSyncContext,
            IMOChangeRecord<VirtualRouter> changeRecord) throws VMFException
    {
        if (CollectionUtils.isEmpty(changeRecord.getCreates()))
        {
            return;
        }
        
        // The query context is scoped to the sync's device ID, not to the devIDs carried by the
        // individual routers.
        QuerySchemaTranslatorContext querySchemaTranslatorContext = new QuerySchemaTranslatorContext(
                incrSyncContext.getDevID());
        for (VirtualRouter vr : changeRecord.getCreates())
        {
            querySchemaTranslatorContext.addQueryAttributes(FeatureName.VS, vr, null);
        }
        // If addQueryAttributes produced no attributes, no device round trip is made.
        if (CollectionUtils.isEmpty(querySchemaTranslatorContext.getQueryAttributes()))
        {
            return;
        }
        try
        {
            query(querySchemaTranslatorContext);
        }
        catch(Exception e)
        {
            // A failed query is only logged; matching continues with whatever results the context
            // holds, possibly none, which leaves vrIDs unset.
            getLogger().error("doCreate query dev error ", e);
        }
        Collection<VirtualRouter> vrDevs = querySchemaTranslatorContext.getQueryResult(VirtualRouter.class);
        if (!CollectionUtils.isEmpty(vrDevs))
        {
            for (VirtualRouter vrDev : vrDevs)
            {
                for (VirtualRouter vr : changeRecord.getCreates())
                {
                    // Uses the same rule as doDelete: numeric devID plus an exact vrName match,
                    // and the first match wins.
                    if (vr.getDevID().intValue() == vrDev.getDevID().intValue()
                            && vr.getVrName().equals(vrDev.getVrName()))
                    {
                        vr.setVrID(vrDev.getVrID());
                        break;
                    }
                }
            }
        }
    }
    
    public void query(QuerySchemaTranslatorContext querySchemaTranslatorContext) throws VMFException
    {
        IFeatureSchemaTranslator translator = findSchemaTranslator(FeatureName.VS,
                querySchemaTranslatorContext.getDevID());
        // A missing translator, including a lookup error that findSchemaTranslator turns into
        // null, ends the query with no results added.
        if (translator == null)
        {
            getLogger().error("devID:{} featureName:{} IFeatureSchemaTranslator is null.",
                    querySchemaTranslatorContext.getDevID(), FeatureName.VS);
            return;
        }
        
        Map<Class<? extends VmfMO>, Collection<VmfMO>> groupMoMap = new HashMap<Class<? extends VmfMO>, Collection<VmfMO>>();
        
        // Every feature group goes under the single VirtualRouter key; each put replaces the
        // previous one, so the map ends up with at most one entry.
        for (Map.Entry<FeatureName, Collection<VmfMO>> featureGroupMoEntry : querySchemaTranslatorContext.getFeatureMap().entrySet())
        {
            groupMoMap.put(VirtualRouter.class, featureGroupMoEntry.getValue());
        }
        
        ReqMsg reqMsg = translator.encode(groupMoMap, querySchemaTranslatorContext);
        if (reqMsg == null)
        {
            return;
        }
        ReqCmd reqCmd = genGetCmd(reqMsg.getContent(), reqMsg.getLogContent());
        
        // A failure in getDevIPByID is logged and then treated like a missing IP: nothing is sent.
        IDeviceService deviceSrv = Activator.getService(IDeviceService.class);
        String devIp = null;
        try
        {
            devIp = deviceSrv.getDevIPByID(querySchemaTranslatorContext.getDevID());
        }
        catch (VMFException e)
        {
            getLogger().error("getDevIPByID error ", e);
        }
        if (null == devIp)
        {
            getLogger().error("devID:{} devIp is null.", querySchemaTranslatorContext.getDevID());
            return;
        }
        List<IRpcReply> rpcReplys = new ArrayList<IRpcReply>();
        // The client is requested for this device's ID and IP under this class's name. The finally
        // block returns it to the factory whether execute succeeds or throws NetconfException.
        INetconfClient netconfClient = getNetconfClientFactory().getNetconfClient(
                new NetconfAccessInfo(querySchemaTranslatorContext.getDevID(), devIp),
                this.getClass().getName());
        try
        {
            IRpcReply reply = netconfClient.execute(reqCmd);
            rpcReplys.add(reply);
        }
        catch (NetconfException e)
        {
            getLogger().error("netconfClient execute reqCmd error ", e);
        }
        finally
        {
            getNetconfClientFactory().close(netconfClient);
        }
        
        // rpcReplys gains an element only when execute returned normally, so a failed call stops
        // here.
        if (CollectionUtils.isEmpty(rpcReplys))
        {
            return;
        }
        
        // Parsed replies are grouped by a string key and then an integer key. Each innermost
        // string collection becomes node trees that are decoded into the same context, and
        // doCreate later reads those accumulated results through getQueryResult.
        Map<String, Map<Integer, Collection<String>>> replyContents = AdapterRpcReplyUtil.parseRpcReplyContext(rpcReplys);
        
        for (Map.Entry<String, Map<Integer, Collection<String>>> replyContent : replyContents.entrySet())
        {
            for (Map.Entry<Integer, Collection<String>> entry : replyContent.getValue().entrySet())
            {
                List<INode> rootNodes = NodeFactory.parse(entry.getValue());
                translator.decode(rootNodes, querySchemaTranslatorContext);
            }
        }
        
    }
    
    /**
     * netconf get
     * 
     * @param sndBuf
     *            netconf请求报文
     * @param logSndBuf
     *            用于日志输出的netconf请求报文
     * @return ReqCmd netconf请求对象
     */
    public ReqCmd genGetCmd(String sndBuf, String logSndBuf)
    {
        GetArg operationArg = null;
        
        try
        {
            operationArg = new GetArg(FilterType.SUBTREE);
        }
        catch (NetconfException e)
        {
            // When GetArg construction throws, operationArg stays null and the ReqCmd below is
            // still built with it.
            getLogger().error("Get netconf operationArg failed!", e);
        }
        List<RpcArg> rpcArgList = new ArrayList<RpcArg>(1);
        // Every get request carries this one fixed RPC argument in addition to the encoded
        // content.
        rpcArgList.add(new RpcArg("hwcontext", "vs=admin"));
        
        return new ReqCmd(sndBuf, logSndBuf, true, rpcArgList, operationArg);
    }
    
    private IFeatureSchemaTranslator findSchemaTranslator(FeatureName feature, int devID)
            throws VMFException
    {
        // Exceptions thrown by Activator.getService are not caught here and propagate to the
        // caller.
        IFeatureSchemaTranslatorServiceMgr schemaTranslatorServiceMgr = Activator
                .getService(IFeatureSchemaTranslatorServiceMgr.class);
        try
        {
            return (IFeatureSchemaTranslator)schemaTranslatorServiceMgr
                    .getAdapterService(new FeatureAdapterInfo(devID, feature));
        }
        catch (com.huawei.vmf.common.exception.VMFException e)
        {
            // Only this exception type from the translator lookup is turned into null; query
            // treats null as "no translator".
            getLogger().error("IFeatureSchemaTranslatorServiceMgr getAdapterService error ", e);
            return null;
        }
    }
    
    protected INetconfClientFactory<NetconfAccessInfo> getNetconfClientFactory()
    {
        // Cached after the first non-null lookup; a null result is looked up again on the next
        // call.
        if (null == netconfClientFactory)
        {
            netconfClientFactory = Activator.getService(INetconfClientFactory.class);
        }
        return netconfClientFactory;
    }
    
}
